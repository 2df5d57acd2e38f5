/*
 * Adapts the HMSAgent game login and player-info APIs to the IUserAdapter interface. The public
 * login stores the caller's RHLoginListener and starts a private login, which runs
 * HMSAgent.Game.login on the activity's UI thread. That login's handler turns an authorised
 * GameUserData into an RHUserInfo for onSuccess and reports fail(-1) otherwise. It starts login
 * again 500 ms after a 7004 result, and at once when the handler reports a change. setGameRoleInfo
 * keeps the latest GameRoleInfo, which getGameRoleInfo returns, and sends zone, level and role
 * name to HMSAgent.Game.savePlayerInfo for three scene ids.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.dordavex.rh.adapter.IUserAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.dordavex.rh.listener.RHLoginListener;
import com.dordavex.rh.listener.RHLogoutLisenter;

import org.json.JSONObject;

class IUserAdapterImpl implements IUserAdapter{

    /**
     * Last role info passed to setGameRoleInfo, null until then, and returned as is by
     * getGameRoleInfo.
     */
    GameRoleInfo info = null;

    RHLogoutLisenter rhLogoutLisenter   = null;

    /**
     * Read by every login attempt, including delayed retries and onChange restarts, so each result
     * goes to the most recent listener passed to the public login.
     */
    RHLoginListener rhLoginlistener = null;

    @Override
    public void login(Activity activity, RHLoginListener listener) {

        Log.i("blend","login");

        // Set before the request starts because the HMS callback reads this field, not the method
        // parameter.
        rhLoginlistener = listener;

        login(activity);
    }

    private void login(final Activity activity) {

        // runOnUiThread lets login be called from any thread while the HMS request itself always
        // starts on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HMSAgent.Game.login(new LoginHandler() {

                    @Override
                    public void onResult(int retCode, GameUserData gameUserData) {
                        // Success needs both a zero code and non-null user data; any other case,
                        // such as retCode 0 with null data, takes the failure branch and reports
                        // fail(-1).
                        if (0 == retCode && gameUserData != null)
                        {
                            if (activity != null)
                            {
                                HMSAgent.Game.showFloatWindow(activity);
                            }

                            Log.i("blend","game login: onResult: retCode=" + retCode +
                                    "  displayName=" + gameUserData.getDisplayName() +
                                    " | playerId is= " + gameUserData.getPlayerId() +
                                    " |isAuth is " + gameUserData.getIsAuth() +
                                    " | ts is " + gameUserData.getTs() +
                                    "| playerLevel " + gameUserData.getPlayerLevel());

                            // Only players with isAuth equal to 1 reach the listener; any other
                            // isAuth value ends the callback with neither onSuccess nor fail
                            // called.
                            if (gameUserData.getIsAuth() == 1)
                            {
                                // Packs all six GameUserData values into one JSON string, later
                                // stored as the nick, so the caller receives the full login data.
                                JsonObject jsobj = new JsonObject();
                                jsobj.addProperty("displayName",gameUserData.getDisplayName());
                                jsobj.addProperty("playerId",gameUserData.getPlayerId());
                                jsobj.addProperty("gameAuthSign",gameUserData.getGameAuthSign());
                                jsobj.addProperty("isAuth",gameUserData.getIsAuth());
                                jsobj.addProperty("ts",gameUserData.getTs());
                                jsobj.addProperty("playerLevel",gameUserData.getPlayerLevel());

                                RHUserInfo loginMessage = new RHUserInfo();
                                loginMessage.setMessage("登录成功");
                                loginMessage.setResult(true);
                                // The game auth sign becomes the token, the player id the uid, and
                                // the display name the user name.
                                loginMessage.setToken(gameUserData.getGameAuthSign());
                                loginMessage.setUid(gameUserData.getPlayerId());
                                loginMessage.setUserName(gameUserData.getDisplayName());
                                loginMessage.setNick(jsobj.toString());

                                Log.i("blend","onLoginSuccess rhLoginListener " + rhLoginlistener );

                                if (rhLoginlistener != null) {
                                    rhLoginlistener.onSuccess(loginMessage);
                                }

                            }
                        }
                        else
                        {
                            Log.i("blend","game login: onResult: retCode=" + retCode);

                            if (rhLoginlistener != null) {
                                // The reported code is always -1; the HMS retCode appears only in
                                // the log.
                                rhLoginlistener.fail(-1);
                            }

                            // retry the login shortly after this error code
                            if (retCode == 7004)
                            {
                                Handler handler = new Handler();
                                // After 500 ms the private login runs again with the same activity
                                // and the stored listener, so a caller can get fail(-1) first and
                                // onSuccess later.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (activity != null)
                                        {
                                            login(activity);
                                        }

                                    }
                                },500);

                            }
                        }
                    }

                    @Override
                    public void onChange() {
                        Log.i("blend","game login: login changed!");

                        // A change notification restarts the whole login flow, and its result goes
                        // to the same stored listener.
                        login(activity);
                    }
                }, 1);

            }
        });

    }

    @Override
    public void setLogoutLisenter(RHLogoutLisenter lisenter) {

        Log.i("blend","setLogoutLisenter");

        rhLogoutLisenter = lisenter;
    }

    @Override
    public void switchUser(Activity activity, String userId) {

    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {

        Log.i("blend","setGameRoleInfo");

        info = gameRoleInfo;

        // A null role info or null scene id is still stored above, but nothing is sent to HMS.
        if (gameRoleInfo != null && gameRoleInfo.getScene_Id() != null) {
            String scene_Id = gameRoleInfo.getScene_Id();

            Log.i("blend","scene_Id is " + scene_Id + " info " + info.toString());

            // The three recognised scene ids send identical data; any other scene id only updates
            // the stored info.
            if (scene_Id.equals("createRole")) {
                savePlayerInfo(info.getZoneId(),info.getRoleLevel(),info.getRoleName());
            } else if (scene_Id.equals("enterServer")) {
                savePlayerInfo(info.getZoneId(),info.getRoleLevel(),info.getRoleName());
            }else if (scene_Id.equals("levelUp")) {
                savePlayerInfo(info.getZoneId(),info.getRoleLevel(),info.getRoleName());
            }
        }
    }

    /**
     * Maps zone id to area, role level to rank and role name to role, and sends the guild field as
     * an empty string; the HMS result code is only logged.
     */
    private void savePlayerInfo(String area,String rank,String role){
        GamePlayerInfo gpi = new GamePlayerInfo();
        gpi.area = area;// 区服信息
        gpi.rank = rank;// 等级信息
        gpi.role = role;// 角色信息
        gpi.sociaty = "";// 工会信息
        HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {
            @Override
            public void onResult(int retCode) {
                Log.i("blend","game savePlayerInfo: onResult=" + retCode);
            }
        });
    }

    @Override
    public GameRoleInfo getGameRoleInfo() {
        return info;
    }

    @Override
    public boolean loginResult(int requestCode, String data, JSONObject extra) {

        return false;
    }
}
