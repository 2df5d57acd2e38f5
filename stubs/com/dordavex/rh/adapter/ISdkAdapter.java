// Stand-in for the host game SDK framework's API (the program that loads the adapter; not in this project).
package com.dordavex.rh.adapter;

import android.app.Activity;
import android.content.Context;

import com.dordavex.rh.listener.RHExitListener;
import com.dordavex.rh.listener.RHInitLisener;

import java.util.HashMap;

import org.json.JSONObject;

public interface ISdkAdapter {
	void init(Activity activity, String s, JSONObject jsonObject,
			  HashMap<String, Object> hashMap, RHInitLisener listener);

	boolean exit(Activity activity, RHExitListener exitListener);

	void onApplicationInit(Context context);

	void applicationDestroy(Context context);

	boolean startWelcomanie(Activity activity);
}
