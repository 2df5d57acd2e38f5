/*
 * Checks the demo2 adapter. One object serves as every sub-adapter except the application one,
 * which is null. Each call the adapter handles writes its method name to the log under the tag
 * blend.
 */
package com.dordavex.rh.channel.demo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dordavex.rh.entity.GameRoleInfo;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DemoAdapterTest {

	@Test
	public void demoIsItsOwnSubAdaptersAndLogs() {
		IAdapterImpl adapter = new IAdapterImpl();
		assertSame(adapter, adapter.getISdkAdapter());
		assertSame(adapter, adapter.getIUserAdapter());
		assertSame(adapter, adapter.getIPayAdapter());
		assertSame(adapter, adapter.getIActivityAdapter());
		assertSame(adapter, adapter.getIHelperAdapter());
		assertNull(adapter.getIApplicationAdapter());

		GameRoleInfo role = new GameRoleInfo();
		adapter.getIUserAdapter().setGameRoleInfo(null, role);
		assertSame(role, adapter.getIUserAdapter().getGameRoleInfo());
		HashMap<String, Object> map = new HashMap<>();
		assertSame(map, adapter.getIHelperAdapter().getPayMap(map));
		// All-null arguments: the demo's pay is expected only to log, without touching any of
		// them.
		adapter.getIPayAdapter().pay(null, null, null, null, null);
		adapter.getIActivityAdapter().onResume(null);
		// Messages are joined in log order. The getters, getGameRoleInfo and getPayMap must log
		// nothing, so exactly these three names appear.
		assertEquals("setGameRoleInfo pay onResume", String.join(" ",
				ShadowLog.getLogsForTag("blend").stream().map(item -> item.msg).toList()));
	}
}
