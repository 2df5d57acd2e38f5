/*
 * Tests the newrh SDK adapter. init copies its params into IEvnValues and answers through the
 * listener, and the HMS connect code decides between success, failure and retrying. The welcome
 * image sits on the decor view until its animation ends, and exit shows a confirm dialog. Both
 * listener methods record into received, with failures prefixed, so each test checks a single
 * list.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.listener.RHInitLisener;
import com.huawei.android.hms.agent.HMSAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {
	private final List<String> received = new ArrayList<>();
	private Activity activity;
	private ISdkAdapter sdk;
	private final RHInitLisener initListener = new RHInitLisener() {
		@Override
		public void Success(String msg) {
			received.add(msg);
		}

		@Override
		public void Failed(String msg) {
			received.add("failed: " + msg);
		}
	};

	@Before
	public void setUp() {
		Host.resetHms();
		activity = Host.activity();
		sdk = new IAdapterImpl().getISdkAdapter();
	}

	/**
	 * Idles 100 ms so that init's answer, posted to the looper, is recorded before asserting.
	 */
	private void init(JSONObject params) {
		sdk.init(activity, "", params, new HashMap<String, Object>(), initListener);
		Host.idle(100);
	}

	@Test
	public void initCopiesParamsAndCompanyAndSucceeds() throws Exception {
		init(Host.params());

		assertEquals("app-1", IEvnValues.appId);
		assertEquals("cp-1", IEvnValues.cpId);
		assertEquals("pay-1", IEvnValues.payId);
		assertEquals(Host.base64(Host.KEYS.getPrivate()), IEvnValues.pay_priv_key);
		assertEquals(Host.base64(Host.KEYS.getPublic()), IEvnValues.pay_pub_key);
		// The company name is set even though params carry no such key.
		assertEquals("Blend Games", IEvnValues.companyName);
		assertEquals(List.of("succeed"), received);
	}

	@Test
	public void initWithoutKeysLeavesThoseValues() throws Exception {
		init(Host.params());
		// The second init carries only AppID: appId changes, and the keys absent from it keep the
		// first init's values rather than being cleared.
		init(new JSONObject().put("AppID", "app-2"));

		assertEquals("app-2", IEvnValues.appId);
		assertEquals("cp-1", IEvnValues.cpId);
		assertEquals("pay-1", IEvnValues.payId);
		assertEquals(Host.base64(Host.KEYS.getPublic()), IEvnValues.pay_pub_key);
		assertEquals(Host.base64(Host.KEYS.getPrivate()), IEvnValues.pay_priv_key);
		// IEvnValues is static and outlives this test, so the one value it changed is put back.
		IEvnValues.appId = "app-1";
	}

	@Test
	public void connectAnswersDecideSuccess() throws Exception {
		// The code is switched to 0 after init returns but before idling. The first connect
		// therefore sees 13, and the retry run from the looper sees 0 and succeeds.
		HMSAgent.connectCode = 13;
		sdk.init(activity, "", Host.params(), new HashMap<String, Object>(), initListener);
		HMSAgent.connectCode = 0;
		Host.idle(100);
		assertEquals("13 connects again, then 0 succeeds", List.of("succeed"), received);

		received.clear();
		HMSAgent.connectCode = 6;
		init(Host.params());
		// Code 6 fails at once, and the code is appended to the message.
		assertEquals(List.of("failed: HMS connect failed:6"), received);

		received.clear();
		HMSAgent.connectCode = 13;
		sdk.init(activity, "", Host.params(), new HashMap<String, Object>(), initListener);
		// runOneTask runs the next queued task even when it is delayed. At most ten run, stopping
		// at the first answer, and the retries on 13 must give up within them.
		for (int i = 0; i < 10 && received.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals("13 that never ends gives up", List.of("failed: HMS connect failed:13"), received);
	}

	@Test
	public void welcomeScreenShowsImageUntilAnimationEnds() {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// Child count before the call, so the added view is found at that index.
		int children = decor.getChildCount();

		assertTrue(sdk.startWelcomanie(activity));
		assertEquals(children + 1, decor.getChildCount());
		View image = decor.getChildAt(children);
		assertTrue(image instanceof ImageView);
		assertNotNull(image.getBackground());

		Host.idle(100);
		// 100 ms is expected to cover the animation, after which the image is removed.
		assertEquals(children, decor.getChildCount());
	}

	@Test
	public void exitAsksAndBackDismisses() {
		assertTrue(sdk.exit(activity, received::add));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle(100);
		assertFalse(dialog.isShowing());
		assertTrue(received.isEmpty());
		// Back only dismisses: the exit listener gets nothing and the activity is not finishing.
		assertFalse(activity.isFinishing());
	}
}
