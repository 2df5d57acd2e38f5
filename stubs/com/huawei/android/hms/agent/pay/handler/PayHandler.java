// Stand-in for Huawei's HMS SDK (a sign-in and billing service, not served here): called members only.
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {
	void onResult(int retCode, PayResultInfo payInfo);
}
