// Stand-in for the host game SDK framework's API (the program that loads the adapter; not in this project).
package com.dordavex.rh.listener;

public interface RHInitLisener {
	void Success(String msg);

	void Failed(String msg);
}
