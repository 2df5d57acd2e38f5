// Stand-in for the host game SDK framework's API (the program that loads the adapter; not in this project).
package com.dordavex.rh.adapter;

import android.app.Activity;

import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHLoginListener;
import com.dordavex.rh.listener.RHLogoutLisenter;

import org.json.JSONObject;

public interface IUserAdapter {
	void login(Activity activity, RHLoginListener listener);

	void setLogoutLisenter(RHLogoutLisenter lisenter);

	void switchUser(Activity activity, String userId);

	void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo);

	GameRoleInfo getGameRoleInfo();

	boolean loginResult(int requestCode, String data, JSONObject extra);
}
