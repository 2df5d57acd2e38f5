// Stand-in for Huawei's HMS SDK (a sign-in and billing service, not served here): called members only.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * RSA signing of pay requests and checking of pay results: the non-empty fields but sign, as
 * sorted key=value pairs joined by &amp;, with SHA256withRSA and base64 keys and signatures.
 */
public class PaySignUtil {
	private static final String ALGORITHM = "SHA256withRSA";

	/** The base64 signature of the request, or null when the private key can't be used. */
	public static String calculateSignString(PayReq request, String privateKey) {
		try {
			Signature signature = Signature.getInstance(ALGORITHM);
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signature.update(content(request));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			return null;
		}
	}

	/** Whether the result's sign matches its other fields under the public key. */
	public static boolean checkSign(PayResultInfo result, String publicKey) {
		try {
			Signature signature = Signature.getInstance(ALGORITHM);
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			signature.update(content(result));
			return signature.verify(Base64.getDecoder().decode(result.sign));
		} catch (Exception e) {
			return false;
		}
	}

	private static byte[] content(Object bean) throws IllegalAccessException {
		Map<String, String> fields = new TreeMap<>();
		for (Field field : bean.getClass().getFields()) {
			Object value = field.get(bean);
			if (!field.getName().equals("sign") && value != null && !value.toString().isEmpty()) {
				fields.put(field.getName(), value.toString());
			}
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : fields.entrySet()) {
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return text.toString().getBytes(StandardCharsets.UTF_8);
	}
}
