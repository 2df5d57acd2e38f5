/*
 * Application subclass whose adapter methods call the matching Application superclass hooks.
 * Attaching stores the base context, and creation later passes that context to HMSAgent.init, so
 * attach must run before create.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.dordavex.rh.adapter.IApplicationAdapter;

public class IApplicationAdapterImpl extends Application implements IApplicationAdapter{
	private Application context;
	@Override
	public void applicationAttachBaseContext(Context base) {
		super.attachBaseContext(base);
		Log.i("blend", "applicationAttachBaseContext");
		// The cast requires base to be an Application; any other Context type throws
		// ClassCastException here.
		context = (Application) base;
	    Log.i("blend", "applicationAttachBaseContext" + context + " arg0 is " + base);

	}

	@Override
	public void onApplicationConfigurationChanged(Configuration newConfig) {
		
		
	}

	@Override
	public void onApplicationCreate() {
		super.onCreate();
		Log.i("blend", "onApplicationCreate");
		// context is still null at this point if applicationAttachBaseContext has not been called
		// first.
		HMSAgent.init(context);
	}

	@Override
	public void onApplicationLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onApplicationTerminate() {
		super.onTerminate();
		
	}

}
