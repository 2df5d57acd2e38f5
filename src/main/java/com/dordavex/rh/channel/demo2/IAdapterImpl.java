/*
 * Stub channel adapter in which one object fills every adapter role and mostly just logs. Role
 * info and a logout listener are stored, and the helper maps are handed back untouched. No SDK
 * calls are made and no listener passed in is ever invoked.
 */
package com.dordavex.rh.channel.demo2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dordavex.rh.adapter.IActivityAdapter;
import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IApplicationAdapter;
import com.dordavex.rh.adapter.IHelperAdapter;
import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.adapter.IUserAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHExitListener;
import com.dordavex.rh.listener.RHInitLisener;
import com.dordavex.rh.listener.RHLoginListener;
import com.dordavex.rh.listener.RHLogoutLisenter;
import com.dordavex.rh.listener.RHPayLisenter;
import com.dordavex7.pay.SjyxPaymentInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class IAdapterImpl implements IAdapter, ISdkAdapter, IActivityAdapter,
		IHelperAdapter, IUserAdapter, IPayAdapter {

	@Override
	public String[] getRHID() {
		return new String[] { "" };
	}

	@Override
	public IActivityAdapter getIActivityAdapter() {
		// Each sub-adapter getter returns this same instance, so state set through one role (role
		// info, logout listener) is visible through every other.
		return this;
	}

	@Override
	public IApplicationAdapter getIApplicationAdapter() {
		// Null rather than this, because the class does not implement IApplicationAdapter and so
		// has no application adapter to hand back.
		return null;
	}

	@Override
	public IHelperAdapter getIHelperAdapter() {
		return this;
	}

	@Override
	public IPayAdapter getIPayAdapter() {
		return this;
	}

	@Override
	public ISdkAdapter getISdkAdapter() {
		return this;
	}

	@Override
	public IUserAdapter getIUserAdapter() {
		return this;
	}

	@Override
	public void login(Activity activity, RHLoginListener listener) {
		// Only logs; the login listener is never called, so a caller waiting on it gets no result.
		Log.i("blend", "login");

	}

	/**
	 * Set by setLogoutLisenter; each call replaces the previous listener, and null is stored as
	 * given.
	 */
	RHLogoutLisenter rhLogoutLisenter = null;
	@Override
	public void setLogoutLisenter(RHLogoutLisenter lisenter) {
		Log.i("blend", "setLogoutLisenter");
		rhLogoutLisenter = lisenter;
	}

	@Override
	public void switchUser(Activity activity, String user) {

	}

	/**
	 * Last value passed to setGameRoleInfo, returned as is by getGameRoleInfo; null until the
	 * first set.
	 */
	GameRoleInfo info = null;

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		Log.i("blend", "setGameRoleInfo");
		info = gameRoleInfo;
	}

	@Override
	public GameRoleInfo getGameRoleInfo() {
		return info;
	}

	@Override
	public boolean loginResult(int code, String message, JSONObject result) {
		// Always false, whatever the code, message and result are.
		return false;
	}

	@Override
	public void init(Activity activity, String s, JSONObject jsonObject,
					 HashMap<String, Object> hashMap, RHInitLisener listener) {
		// Logs only; the init listener is never invoked, so no success or failure is reported.
		Log.i("blend", "jw init");
	}

	@Override
	public boolean exit(Activity activity, RHExitListener exitListener) {
		Log.i("blend", "exit");
		// No confirmation dialog is shown and exitListener is not called; the method just reports
		// false.
		return false;
	}

	@Override
	public void onApplicationInit(Context context) {
		Log.i("blend", "onApplicationInit");
	}

	@Override
	public void applicationDestroy(Context context) {
		Log.i("blend", "applicationDestroy");
	}

	@Override
	public boolean startWelcomanie(Activity activity) {
		Log.i("blend", "startWelcomanie");
		// False because no welcome screen is shown.
		return false;
	}

	@Override
	public void pay(Activity activity, JSONObject object, SjyxPaymentInfo payInfo,
					GameRoleInfo info, RHPayLisenter listener) {
		// Logs only; the pay listener is never called for any input.
		Log.i("blend", "pay");
	}

	@Override
	public HashMap<String, Object> getInitMap(HashMap<String, Object> maps) {
		// Returns the given map object itself, unchanged; getLoginMap and getPayMap below behave
		// the same way.
		return maps;
	}

	@Override
	public HashMap<String, Object> getLoginMap(HashMap<String, Object> maps) {
		return maps;
	}

	@Override
	public HashMap<String, Object> getPayMap(HashMap<String, Object> maps) {
		return maps;
	}

	@Override
	public void onNewIntent(Intent data) {
		Log.i("blend", "onNewIntent");
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		// This and every lifecycle callback below only log a tag, with no other effect.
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

	}

	@Override
	public void onPause(Activity activity) {
		Log.i("blend", "onPause");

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
