/*
 * Builds a signed payment request and hands it to HMSAgent.Pay. createPayReq fills the request
 * from the game's payment info and the channel values in IEvnValues, then signs it with the
 * private key. The result callback checks the returned signature with the public key on success
 * and then reports to the game listener.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Activity;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHPayLisenter;
import com.dordavex7.pay.SjyxPaymentInfo;

import java.util.Locale;

import org.json.JSONObject;

/*
 * 支付接口实现
 */
class IPayAdapterImpl implements IPayAdapter {

	private static final String pay_priv_key = IEvnValues.pay_priv_key;// 支付私钥
	private static final String pay_pub_key = IEvnValues.pay_pub_key;// 支付公钥
	private static final String appId = IEvnValues.appId;
	private static final String cpId = IEvnValues.cpId;

	/**
	 * 实现SDK的支付接口
	 * */
	@Override
	public void pay(Activity activity, JSONObject object, SjyxPaymentInfo paymentInfo,
					GameRoleInfo role, final RHPayLisenter listener) {
		Log.i("blend", "pay");
		Log.i("blend", "pay");
		PayReq request = createPayReq(paymentInfo, role);
		HMSAgent.Pay
				.pay(request, new PayHandler() {
					@Override
					public void onResult(int retCode, PayResultInfo payInfo) {
						// Only a zero code with a non-null result gets its signature checked, and
						// the check outcome is only logged, never passed on.
						if (retCode == 0 && payInfo != null) {
							// 校验支付结果签名
							boolean checkRst = PaySignUtil.checkSign(payInfo,
									pay_pub_key);
							Log.i("blend", "game pay: onResult: pay success and checksign=" + checkRst);
						} else if (retCode == -1005 || retCode == 30002 || retCode == 30005) {
						} else {
							// Every code other than zero and the three listed above is logged as a
							// failure; those three are neither checked nor logged.
							Log.i("blend", "game pay: onResult: pay fail=" + retCode);
						}
						// Runs after every branch, so the listener receives success("close")
						// whatever retCode was.
						listener.success("close");
					}
				});

	}

	private PayReq createPayReq(SjyxPaymentInfo payInfo, GameRoleInfo role) {

		String subject = payInfo.getSubject();
		// A null or empty product name falls back to a fixed default; extraInfo below follows the
		// same rule with its own default.
		String productName = payInfo.getProductname() != null
				&& !payInfo.getProductname().equals("") ? payInfo
				.getProductname() : "游戏币";
		String extraInfo = payInfo.getExtraInfo() != null
				&& !payInfo.getExtraInfo().equals("") ? payInfo
				.getExtraInfo() : "扩展信息不存在";
		PayReq payReq = new PayReq();
		Log.i("blend", "pay amount is "+ (payInfo.getAmount() != null
				&& !payInfo.getAmount().equals("") ? payInfo.getAmount() : "0"));
		// Parsed as a float and printed with two decimals under Locale.US, so the separator is
		// always a dot: "6" becomes "6.00", and null or empty becomes "0.00". A non-numeric amount
		// throws NumberFormatException out of pay.
		String amount = String
				.format(Locale.US, "%.2f",
						Float.parseFloat(payInfo.getAmount() != null
								&& !payInfo.getAmount().equals("") ? payInfo
								.getAmount() : "0"));
		payReq.productName = productName;// 商品名称
		payReq.productDesc = subject;
		payReq.merchantId = cpId;
		payReq.applicationID = appId;
		payReq.amount = amount;

		payReq.requestId = payInfo.getBillNo();
		// 运行服务区
		payReq.country = "CN";
		payReq.currency = "CNY";
		payReq.sdkChannel = 1;
		payReq.urlVer = "2";
		// Read from IEvnValues on each call, so it reflects whatever company name init last
		// stored.
		payReq.merchantName = IEvnValues.companyName;
		payReq.serviceCatalog = "X6";
		payReq.extReserved = extraInfo;
		// Must come after every other field is set, because the whole request is passed in for
		// signing; changing a field afterwards would leave the signature out of step with it.
		payReq.sign = PaySignUtil.calculateSignString(payReq, pay_priv_key);

		Log.i("bland",
				"payInfo=" + "\npayamount=" + payReq.amount + "\napplicationID="
						+ payReq.applicationID + "\ncountry=" + payReq.country
						+ "\ncurrency=" + payReq.currency + "\nexpireTime="
						+ payReq.expireTime + "\nextReserved="
						+ payReq.extReserved + "\nmerchantId="
						+ payReq.merchantId + "\nmerchantName="
						+ payReq.merchantName + "\npartnerIDs="
						+ payReq.partnerIDs + "\nproductDesc="
						+ payReq.productDesc + "\nproductName="
						+ payReq.productName + "\nrequestId="
						+ payReq.requestId + "\nsdkChannel=" + payReq.sdkChannel
						+ "\nserviceCatalog=" + payReq.serviceCatalog
						+ "\nsign=" + payReq.sign + "\nurl=" + payReq.url
						+ "\nurlVer=" + payReq.urlVer + "\nvalidTime="
						+ payReq.validTime);

		return payReq;
	}

}
