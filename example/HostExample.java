/*
 * Walks one adapter through a game session in a single Robolectric test. The steps are application
 * start, SDK init with a fresh RSA key pair, the welcome screen, activity lifecycle, login, two
 * role reports, a payment, the helper maps, pause and stop, and the exit dialog. Every step goes
 * through a sub-adapter that the IAdapter hands out. After any step whose answer may be posted to
 * the main looper, idle() lets it run, so listener output prints in call order. Nothing is
 * asserted: the test fails only if a call throws, and its output is the printed log.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.dordavex.rh.adapter.IActivityAdapter;
import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IApplicationAdapter;
import com.dordavex.rh.adapter.IHelperAdapter;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.adapter.IUserAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.dordavex.rh.listener.RHInitLisener;
import com.dordavex.rh.listener.RHLoginListener;
import com.dordavex7.pay.SjyxPaymentInfo;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as a game does it: loads the adapter named by -Dadapter (the Huawei adapter by
 * default) and calls it from an Application and an Activity under Robolectric, printing the
 * adapter's log and what each listener receives. Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		// Routes android.util.Log output to standard out, so the adapter's log lines interleave
		// with the listener prints.
		ShadowLog.stream = System.out;
		// The class is picked at run time, so any IAdapter with a public no-argument constructor
		// can be driven; a wrong name or a missing constructor fails the test with the reflection
		// exception.
		IAdapter adapter = (IAdapter) Class.forName(
				System.getProperty("adapter", "com.dordavex.rh.channel.newrh.IAdapterImpl"))
				.getDeclaredConstructor().newInstance();
		Application application = RuntimeEnvironment.getApplication();
		IApplicationAdapter applicationAdapter = adapter.getIApplicationAdapter();
		// The application adapter may be null, as the demo adapter's is, and then both application
		// hooks are skipped; attachBaseContext runs before onApplicationCreate, as Android itself
		// orders them.
		if (applicationAdapter != null) {
			applicationAdapter.applicationAttachBaseContext(application);
			applicationAdapter.onApplicationCreate();
		}
		ISdkAdapter sdk = adapter.getISdkAdapter();
		sdk.onApplicationInit(application);

		// setup() takes the activity through create, start and resume, so dialogs and views the
		// adapter adds have a live window.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A new 2048-bit pair each run. The keys go to init as Base64 of their encoded forms,
		// which is the format PayAdapterTest signs and verifies with.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		JSONObject params = new JSONObject()
				.put("AppID", "10086").put("CpID", "890086000102").put("PayID", "890086000102")
				.put("pay_privateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()))
				.put("pay_publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
		// No extra string or map data is passed; the listener only prints.
		sdk.init(activity, "", params, new HashMap<String, Object>(), new RHInitLisener() {
			@Override
			public void Success(String msg) {
				System.out.println("init listener: " + msg);
			}

			@Override
			public void Failed(String msg) {
				System.out.println("init listener failed: " + msg);
			}
		});
		// init may answer from the main looper, so queued tasks run before the next step.
		idle();
		System.out.println("welcome screen: " + sdk.startWelcomanie(activity));
		idle();

		// The lifecycle calls are made by hand in Android's order, because the activity was
		// already resumed before the adapter saw it.
		IActivityAdapter lifecycle = adapter.getIActivityAdapter();
		lifecycle.onCreate(activity);
		lifecycle.onStart(activity);
		lifecycle.onResume(activity);

		IUserAdapter user = adapter.getIUserAdapter();
		user.login(activity, new RHLoginListener() {
			@Override
			public void onSuccess(RHUserInfo info) {
				System.out.println("login listener: uid=" + info.getUid() + " token=" + info.getToken()
						+ " userName=" + info.getUserName() + " message=" + info.getMessage()
						+ " result=" + info.isResult() + " nick=" + info.getNick());
			}

			@Override
			public void fail(int code) {
				System.out.println("login listener: fail " + code);
			}
		});
		idle();
		// One role object is reused: the second report changes only the level and the scene.
		GameRoleInfo role = new GameRoleInfo();
		role.setZoneId("s1");
		role.setRoleName("Hero");
		role.setRoleLevel("1");
		role.setScene_Id("createRole");
		user.setGameRoleInfo(activity, role);
		idle();
		role.setRoleLevel("2");
		role.setScene_Id("levelUp");
		user.setGameRoleInfo(activity, role);
		idle();
		// savedInfo holds the last role sent to HMS and stays null when no scene caused a save, so
		// it is printed only when set.
		GamePlayerInfo saved = HMSAgent.Game.savedInfo;
		if (saved != null) {
			System.out.println("role saved to HMS: area=" + saved.area + " rank=" + saved.rank
					+ " role=" + saved.role);
		}

		SjyxPaymentInfo payment = new SjyxPaymentInfo();
		payment.setSubject("60 gems");
		payment.setProductname("Gems");
		payment.setBillNo("order-1");
		// Going by PayAdapterTest, which turns 12.5 into 12.50, an amount of 6 reaches HMS with
		// two decimals.
		payment.setAmount("6");
		adapter.getIPayAdapter().pay(activity, new JSONObject(), payment, role,
				msg -> System.out.println("pay listener: " + msg));
		idle();

		IHelperAdapter helper = adapter.getIHelperAdapter();
		HashMap<String, Object> map = new HashMap<>();
		map.put("key", "value");
		// With the newrh adapter each map comes back as the same instance, so all three lines
		// print the one key=value entry.
		System.out.println("init map: " + helper.getInitMap(map));
		System.out.println("login map: " + helper.getLoginMap(map));
		System.out.println("pay map: " + helper.getPayMap(map));

		lifecycle.onPause(activity);
		lifecycle.onStop(activity);

		// confirm would end the process: press back instead
		System.out.println("exit: " + sdk.exit(activity,
				msg -> System.out.println("exit listener: " + msg)));
		// Null when exit showed no dialog. Otherwise the negative button is pressed, which
		// SdkAdapterTest expects to dismiss the dialog without calling the exit listener.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null) {
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			idle();
			System.out.println("exit dialog showing after back: " + dialog.isShowing());
		}
	}

	/**
	 * Runs the main-looper tasks that fall due within 100 ms of Robolectric's clock; tasks posted
	 * with longer delays stay queued.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
