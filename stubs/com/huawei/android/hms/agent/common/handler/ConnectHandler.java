// Stand-in for Huawei's HMS SDK (a sign-in and billing service, not served here): called members only.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
	void onConnect(int rst);
}
