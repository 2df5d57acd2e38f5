// Stand-in for the host game SDK framework's API (the program that loads the adapter; not in this project).
package com.dordavex.rh.adapter;

public interface IAdapter {
	String[] getRHID();

	IActivityAdapter getIActivityAdapter();

	IApplicationAdapter getIApplicationAdapter();

	IHelperAdapter getIHelperAdapter();

	IPayAdapter getIPayAdapter();

	ISdkAdapter getISdkAdapter();

	IUserAdapter getIUserAdapter();
}
