// Stand-in for the host game SDK framework's API (the program that loads the adapter; not in this project).
package com.dordavex.rh.adapter;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationAdapter {
	void applicationAttachBaseContext(Context base);

	void onApplicationConfigurationChanged(Configuration newConfig);

	void onApplicationCreate();

	void onApplicationLowMemory();

	void onApplicationTerminate();
}
