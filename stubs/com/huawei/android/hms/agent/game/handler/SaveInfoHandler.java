// Stand-in for Huawei's HMS SDK (a sign-in and billing service, not served here): called members only.
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
	void onResult(int retCode);
}
