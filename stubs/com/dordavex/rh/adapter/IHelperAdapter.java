// Stand-in for the host game SDK framework's API (the program that loads the adapter; not in this project).
package com.dordavex.rh.adapter;

import java.util.HashMap;

public interface IHelperAdapter {
	HashMap<String, Object> getInitMap(HashMap<String, Object> maps);

	HashMap<String, Object> getLoginMap(HashMap<String, Object> maps);

	HashMap<String, Object> getPayMap(HashMap<String, Object> maps);
}
