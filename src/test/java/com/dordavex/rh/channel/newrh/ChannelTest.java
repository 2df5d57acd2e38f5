/*
 * Tests the newrh adapter's simpler parts: the channel ids it reports, HMS setup from the
 * application hooks, the float window on resume and pause, and the helper maps that pass through.
 * Each test starts from Host.resetHms, since HMSAgent's fields are static and would otherwise
 * carry state over from an earlier test.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dordavex.rh.adapter.IActivityAdapter;
import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IApplicationAdapter;
import com.dordavex.rh.adapter.IHelperAdapter;
import com.huawei.android.hms.agent.HMSAgent;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets a fresh adapter.
	 */
	private final IAdapter adapter = new IAdapterImpl();

	@Before
	public void setUp() {
		Host.resetHms();
	}

	@Test
	public void channelIds() {
		// The order of the ids matters, because the arrays are compared element by element.
		assertArrayEquals(new String[] {"687", "628", "594", "609"}, adapter.getRHID());
	}

	@Test
	public void applicationStartInitialisesHms() {
		Application application = RuntimeEnvironment.getApplication();
		IApplicationAdapter applicationAdapter = adapter.getIApplicationAdapter();
		// Both hooks run in Android's order. The check is for the very Application passed in, not
		// an equal one.
		applicationAdapter.applicationAttachBaseContext(application);
		applicationAdapter.onApplicationCreate();

		assertSame(application, HMSAgent.application);
	}

	@Test
	public void resumeShowsAndPauseHidesFloatWindow() {
		Activity activity = Host.activity();
		IActivityAdapter lifecycle = adapter.getIActivityAdapter();
		// Resume must set the shown flag and pause must clear it, on the same adapter.
		lifecycle.onResume(activity);
		assertTrue(HMSAgent.Game.floatWindowShown);
		lifecycle.onPause(activity);
		assertFalse(HMSAgent.Game.floatWindowShown);
	}

	@Test
	public void helperMapsPassThrough() {
		IHelperAdapter helper = adapter.getIHelperAdapter();
		HashMap<String, Object> map = new HashMap<>();
		assertSame(map, helper.getInitMap(map));
		assertSame(map, helper.getLoginMap(map));
		assertSame(map, helper.getPayMap(map));
	}
}
