/*
 * Handles activity lifecycle callbacks for the channel. Apart from logging, only onResume and
 * onPause do work: they show the HMSAgent game float window when the activity resumes and hide it
 * when it pauses, so the window is present only while the activity is in the foreground.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.dordavex.rh.adapter.IActivityAdapter;

/**
 * SDK对于activity生命周期的回调处理
 */
class IActivityAdapterImpl implements IActivityAdapter {

	@Override
	public void onNewIntent(Intent intent) {
		Log.i("blend", "onNewIntent");

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i("blend", "onActivityResult");

	}

	@Override
	public void onCreate(Activity activity) {
		Log.i("blend", "onApplicationCreate");

	}

	@Override
	public void onStart(Activity activity) {
		Log.i("blend", "onStart");

	}

	@Override
	public void onResume(Activity activity) {
		Log.i("blend", "onResume");
		// Paired with hideFloatWindow in onPause; each resume shows the window again.
		HMSAgent.Game.showFloatWindow(activity);
	}

	@Override
	public void onPause(Activity activity) {
		Log.i("blend", "onPause");
		HMSAgent.Game.hideFloatWindow(activity);

	}

	@Override
	public void onStop(Activity activity) {
		Log.i("blend", "onStop");

	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i("blend", "onDestroy");

	}

	@Override
	public void onRestart(Activity activity) {
		Log.i("blend", "onRestart");
	}

}
