// Stand-in for Huawei's HMS SDK (a sign-in and billing service, not served here): called members only.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
	public int returnCode;
	public String orderID;
	public String amount;
	public String currency;
	public String country;
	public String time;
	public String requestId;
	public String sign;
}
