/*
 * Shared fixtures for the newrh tests. One RSA key pair is made once per JVM and reused, so
 * signatures made in one place verify in another. The init parameters carry that pair in Base64.
 * Tests call resetHms in setUp, because HMSAgent's fields are static and outlive a single test.
 */
package com.dordavex.rh.channel.newrh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** The host's side in tests: an activity, init's params with one key pair, and the HMS stand-in reset. */
final class Host {
	static final KeyPair KEYS = keyPair();
	/**
	 * The player that exists when this class loads, kept so resetHms can restore it after a test
	 * swaps in another.
	 */
	private static final GameUserData PLAYER = HMSAgent.Game.player;

	private Host() {
	}

	private static KeyPair keyPair() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			return generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide RSA key generation, so this is not expected.
			// Wrapping the checked exception lets the static initialiser fail loudly.
			throw new AssertionError(e);
		}
	}

	static String base64(Key key) {
		return Base64.getEncoder().encodeToString(key.getEncoded());
	}

	/**
	 * A fresh object on each call, so one test's changes to it cannot reach another test.
	 */
	static JSONObject params() throws JSONException {
		return new JSONObject().put("AppID", "app-1").put("CpID", "cp-1").put("PayID", "pay-1")
				.put("pay_privateKey", base64(KEYS.getPrivate()))
				.put("pay_publicKey", base64(KEYS.getPublic()));
	}

	static Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	static void resetHms() {
		HMSAgent.application = null;
		HMSAgent.connectCode = 0;
		HMSAgent.Game.loginCode = 0;
		HMSAgent.Game.player = PLAYER;
		HMSAgent.Game.savedInfo = null;
		HMSAgent.Game.floatWindowShown = false;
		// Starts at -1, unlike the connect and login codes; PayAdapterTest sets 0 only where it
		// wants a paid result to be checked.
		HMSAgent.Pay.payCode = -1;
		HMSAgent.Pay.payResult = null;
		HMSAgent.Pay.request = null;
	}

	/**
	 * Runs the main-looper tasks due within millis of Robolectric's clock; later tasks stay
	 * queued.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
