// Stand-in for Huawei's HMS SDK (a sign-in and billing service, not served here): called members only.
// It answers through the main looper; its answers are plain static state that a test may set.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.UUID;

public final class HMSAgent {
	/** The application given to init. */
	public static Application application;
	/** The code that connect answers with. */
	public static int connectCode = 0;

	private HMSAgent() {
	}

	public static void init(Application app) {
		application = app;
	}

	public static void connect(Activity activity, final ConnectHandler handler) {
		final int code = connectCode;
		answer(new Runnable() {
			@Override
			public void run() {
				handler.onConnect(code);
			}
		});
	}

	public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
		answer(new Runnable() {
			@Override
			public void run() {
				handler.onResult(0);
			}
		});
	}

	private static void answer(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static final class Game {
		/** The code that login answers with. */
		public static int loginCode = 0;
		/** The device's signed-in player; each successful login stamps it with a new ts and sign. */
		public static GameUserData player = signedInPlayer();
		/** The handler of the last login, which hears of an account change. */
		public static LoginHandler loginHandler;
		/** The player info last saved. */
		public static GamePlayerInfo savedInfo;
		/** Whether the float window shows. */
		public static boolean floatWindowShown;

		private Game() {
		}

		private static GameUserData signedInPlayer() {
			GameUserData user = new GameUserData();
			user.setDisplayName("Player");
			user.setPlayerId("1");
			user.setIsAuth(1);
			user.setPlayerLevel(1);
			return user;
		}

		public static void login(final LoginHandler handler, int forceLogin) {
			loginHandler = handler;
			final int code = loginCode;
			final GameUserData user = code == 0 ? player : null;
			if (user != null) {
				user.setTs(String.valueOf(System.currentTimeMillis()));
				user.setGameAuthSign(UUID.randomUUID().toString());
			}
			answer(new Runnable() {
				@Override
				public void run() {
					handler.onResult(code, user);
				}
			});
		}

		public static void savePlayerInfo(GamePlayerInfo info, final SaveInfoHandler handler) {
			savedInfo = info;
			answer(new Runnable() {
				@Override
				public void run() {
					handler.onResult(0);
				}
			});
		}

		public static void showFloatWindow(Activity activity) {
			floatWindowShown = true;
		}

		public static void hideFloatWindow(Activity activity) {
			floatWindowShown = false;
		}
	}

	public static final class Pay {
		/** The code that pay answers with: unpaid unless a test sets it. */
		public static int payCode = -1;
		/** The result that pay answers with: none unless a test sets it. */
		public static PayResultInfo payResult;
		/** The request last paid. */
		public static PayReq request;

		private Pay() {
		}

		public static void pay(PayReq payReq, final PayHandler handler) {
			request = payReq;
			final int code = payCode;
			final PayResultInfo result = payResult;
			answer(new Runnable() {
				@Override
				public void run() {
					handler.onResult(code, result);
				}
			});
		}
	}
}
