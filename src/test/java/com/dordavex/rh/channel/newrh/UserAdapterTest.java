/*
 * Tests the newrh user adapter against HMSAgent.Game. Login maps the HMS player into RHUserInfo
 * and shows the float window, and a player who is not authorised gets no answer. A failed login
 * reports -1 and is retried only for code 7004, and an account change logs in again. Role info
 * goes to HMS only for some scenes. Listener calls are recorded in successes and failures for
 * comparison.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordavex.rh.adapter.IUserAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.dordavex.rh.listener.RHLoginListener;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAdapterTest {
	private final List<RHUserInfo> successes = new ArrayList<>();
	private final List<Integer> failures = new ArrayList<>();
	private final RHLoginListener listener = new RHLoginListener() {
		@Override
		public void onSuccess(RHUserInfo userInfo) {
			successes.add(userInfo);
		}

		@Override
		public void fail(int code) {
			failures.add(code);
		}
	};
	private Activity activity;
	private IUserAdapter user;

	@Before
	public void setUp() {
		Host.resetHms();
		activity = Host.activity();
		user = new IAdapterImpl().getIUserAdapter();
	}

	@Test
	public void loginGivesThePlayer() throws Exception {
		user.login(activity, listener);
		Host.idle(100);

		// The player that resetHms restored, whose fields the result must carry.
		GameUserData player = HMSAgent.Game.player;
		assertEquals(1, successes.size());
		RHUserInfo info = successes.get(0);
		assertEquals(player.getPlayerId(), info.getUid());
		assertEquals(player.getGameAuthSign(), info.getToken());
		assertEquals(player.getDisplayName(), info.getUserName());
		// nick is a JSON string holding the auth sign, player id and timestamp.
		JSONObject nick = new JSONObject(info.getNick());
		assertEquals(player.getGameAuthSign(), nick.getString("gameAuthSign"));
		assertEquals(player.getPlayerId(), nick.getString("playerId"));
		assertEquals(player.getTs(), nick.getString("ts"));
		assertTrue(HMSAgent.Game.floatWindowShown);
		assertTrue(failures.isEmpty());
	}

	@Test
	public void unauthorisedPlayerCallsNeither() {
		// isAuth 0: the test expects neither listener method to be called, not even fail.
		GameUserData player = new GameUserData();
		player.setPlayerId("2");
		player.setIsAuth(0);
		HMSAgent.Game.player = player;
		user.login(activity, listener);
		Host.idle(100);

		assertTrue(successes.isEmpty());
		assertTrue(failures.isEmpty());
	}

	@Test
	public void failureRetriesOnlyFor7004() {
		// Failure is reported at once as -1. The 7004 retry is due 500 ms later, so after 100 +
		// 300 ms nothing has succeeded, and after another 200 ms, with the code now 0, exactly one
		// login has.
		HMSAgent.Game.loginCode = 7004;
		user.login(activity, listener);
		Host.idle(100);
		assertEquals(List.of(-1), failures);
		HMSAgent.Game.loginCode = 0;
		Host.idle(300);
		assertTrue("no retry before 500 ms", successes.isEmpty());
		Host.idle(200);
		assertEquals(1, successes.size());

		failures.clear();
		// 7005 reports -1 once, and nothing is retried even over a full second.
		HMSAgent.Game.loginCode = 7005;
		user.login(activity, listener);
		Host.idle(1000);
		assertEquals(List.of(-1), failures);
	}

	@Test
	public void accountChangeLogsInAgain() {
		user.login(activity, listener);
		Host.idle(100);
		// The handler the adapter registered with HMS during login; firing its change callback
		// must bring a second success.
		HMSAgent.Game.loginHandler.onChange();
		Host.idle(100);

		assertEquals(2, successes.size());
	}

	@Test
	public void roleIsSavedForItsScenes() {
		// Each saving scene maps zone to area, level to rank and name to role, and sends an empty
		// sociaty.
		for (String scene : new String[] {"createRole", "enterServer", "levelUp"}) {
			HMSAgent.Game.savedInfo = null;
			GameRoleInfo role = role(scene);
			user.setGameRoleInfo(activity, role);
			Host.idle(100);

			assertSame(role, user.getGameRoleInfo());
			GamePlayerInfo saved = HMSAgent.Game.savedInfo;
			assertEquals(scene, "s1", saved.area);
			assertEquals(scene, "7", saved.rank);
			assertEquals(scene, "Hero", saved.role);
			assertEquals(scene, "", saved.sociaty);
		}
	}

	@Test
	public void otherScenesKeepTheRoleWithoutSaving() {
		// A null scene is handled too: the role is kept and nothing is saved.
		for (String scene : new String[] {"enterGame", null}) {
			GameRoleInfo role = role(scene);
			user.setGameRoleInfo(activity, role);
			Host.idle(100);

			assertSame(role, user.getGameRoleInfo());
			assertNull(HMSAgent.Game.savedInfo);
		}
	}

	private static GameRoleInfo role(String scene) {
		GameRoleInfo role = new GameRoleInfo();
		role.setScene_Id(scene);
		role.setZoneId("s1");
		role.setRoleLevel("7");
		role.setRoleName("Hero");
		return role;
	}
}
