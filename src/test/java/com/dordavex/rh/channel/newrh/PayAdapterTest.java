/*
 * Tests the newrh pay adapter against HMSAgent.Pay. It covers the request the adapter builds (its
 * fields, defaults, two-decimal amount and RSA signature), the signature check on a paid result,
 * and the close message for every answer. setUp runs init with Host.params before the pay adapter
 * is fetched. The pay helper then idles 100 ms and returns the request HMSAgent last received.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex7.pay.SjyxPaymentInfo;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayAdapterTest {
	/**
	 * Messages passed to the pay listener, in arrival order.
	 */
	private final List<String> received = new ArrayList<>();
	private Activity activity;
	private IPayAdapter pay;

	@Before
	public void setUp() throws Exception {
		Host.resetHms();
		activity = Host.activity();
		// IPayAdapterImpl copies IEvnValues when its class first loads: init comes first.
		IAdapter adapter = new IAdapterImpl();
		// A null init listener is passed, because only the stored parameters matter here.
		adapter.getISdkAdapter().init(activity, "", Host.params(), new HashMap<String, Object>(), null);
		Host.idle(100);
		pay = adapter.getIPayAdapter();
	}

	/**
	 * Subject is fixed to gems and bill number to order-1. If pay sends nothing,
	 * HMSAgent.Pay.request still holds the earlier request, or null after resetHms.
	 */
	private PayReq pay(String amount, String productName, String extraInfo) {
		SjyxPaymentInfo info = new SjyxPaymentInfo();
		info.setSubject("gems");
		info.setProductname(productName);
		info.setExtraInfo(extraInfo);
		info.setBillNo("order-1");
		info.setAmount(amount);
		pay.pay(activity, new JSONObject(), info, null, received::add);
		Host.idle(100);
		return HMSAgent.Pay.request;
	}

	@Test
	public void payBuildsSignedRequestAndCloses() throws Exception {
		PayReq request = pay("12.5", "Gems", "zone 1");

		// 12.5 is written with two decimals, as 12.50.
		assertEquals("12.50", request.amount);
		assertEquals("Gems", request.productName);
		assertEquals("gems", request.productDesc);
		assertEquals("zone 1", request.extReserved);
		assertEquals("order-1", request.requestId);
		assertEquals("cp-1", request.merchantId);
		assertEquals("app-1", request.applicationID);
		// The same company value that SdkAdapterTest expects init to store in
		// IEvnValues.companyName.
		assertEquals("Blend Games", request.merchantName);
		// Verifying with the public key shows that sign was made with init's private key over
		// exactly the text content() rebuilds; any difference in fields or order fails the check.
		Signature check = Signature.getInstance("SHA256withRSA");
		check.initVerify(Host.KEYS.getPublic());
		check.update(content(request));
		assertTrue(check.verify(Base64.getDecoder().decode(request.sign)));
		// Even with the default answer, the listener gets close exactly once.
		assertEquals(List.of("close"), received);
	}

	@Test
	public void emptyFieldsGetDefaults() {
		PayReq request = pay("", "", "");

		// An empty amount becomes 0.00, and an empty product name or extra info is replaced by a
		// fixed default text.
		assertEquals("0.00", request.amount);
		assertEquals("游戏币", request.productName);
		assertEquals("扩展信息不存在", request.extReserved);
	}

	@Test
	public void paidResultIsCheckedWithThePublicKey() throws Exception {
		// The test signs the result itself in the same content() form. payCode 0 then makes the
		// adapter check that signature against the public key from init.
		PayResultInfo result = new PayResultInfo();
		result.orderID = "hw-1";
		result.amount = "6.00";
		result.requestId = "order-1";
		Signature signer = Signature.getInstance("SHA256withRSA");
		signer.initSign(Host.KEYS.getPrivate());
		signer.update(content(result));
		result.sign = Base64.getEncoder().encodeToString(signer.sign());
		HMSAgent.Pay.payCode = 0;
		HMSAgent.Pay.payResult = result;
		pay("6", "Gems", "");

		assertTrue(ShadowLog.getLogsForTag("blend").stream()
				.anyMatch(item -> item.msg.endsWith("pay success and checksign=true")));
		assertEquals(List.of("close"), received);
	}

	@Test
	public void everyOtherAnswerCloses() {
		// Each of these four codes, and then 0 with no paid result set, gives one close: five in
		// all.
		for (int code : new int[] {-1005, 30002, 30005, -1}) {
			HMSAgent.Pay.payCode = code;
			pay("6", "Gems", "");
		}
		HMSAgent.Pay.payCode = 0;
		pay("6", "Gems", "");

		assertEquals(List.of("close", "close", "close", "close", "close"), received);
	}

	/** The signed text: the non-empty fields but sign, sorted, as key=value joined by &. */
	private static byte[] content(Object bean) throws IllegalAccessException {
		// TreeMap orders the keys, so amount=6.00, orderID=hw-1 and requestId=order-1 give
		// amount=6.00&orderID=hw-1&requestId=order-1.
		Map<String, String> fields = new TreeMap<>();
		// getFields returns only public fields, inherited ones included.
		for (Field field : bean.getClass().getFields()) {
			Object value = field.get(bean);
			// Null and empty values are left out entirely, not written as key= with nothing after
			// it.
			if (!field.getName().equals("sign") && value != null && !value.toString().isEmpty()) {
				fields.put(field.getName(), value.toString());
			}
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : fields.entrySet()) {
			// An ampersand goes before every pair except the first.
			text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
		}
		return text.toString().getBytes(StandardCharsets.UTF_8);
	}
}
