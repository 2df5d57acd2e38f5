/*
 * Starts the channel SDK. init copies keys and IDs from the JSON config and the app's manifest
 * meta-data into IEvnValues, then connects through HMSAgent, reconnecting a bounded number of
 * times on result 13 and reporting success or failure to the init listener. exit asks the user to
 * confirm before finishing the activity and ending the process. startWelcomanie covers the window
 * with a splash image for two seconds when the package has one.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.listener.RHExitListener;
import com.dordavex.rh.listener.RHInitLisener;

import java.util.HashMap;

import org.json.JSONObject;

/*
 * SDK初始化、退出与欢迎页接口实现
 */
class ISdkAdapterImpl implements ISdkAdapter {

	/**
	 * Kept so the asynchronous connect callback can still report after init has returned; may be
	 * null, and it is checked before each use.
	 */
	RHInitLisener rhInitListener;
	// 返回13时最多重新连接的次数
	private static final int MAX_CONNECT_RETRIES = 3;
	/**
	 * Counts reconnects made for result 13 during the current init.
	 */
	private int connectRetries;

	/**
	 * 实现SDK初始化接口
	 * */
	@Override
	public void init(final Activity activity, String s, JSONObject jsonObject,
					 HashMap<String, Object> hashMap, RHInitLisener listener) {
		Log.i("blend", "jw init");

		try {
			this.rhInitListener = listener;
			// Each value is copied only if its key is present, so missing keys leave earlier
			// values in place.
			if (jsonObject.has("pay_privateKey"))
				IEvnValues.pay_priv_key = jsonObject.getString("pay_privateKey");
			if (jsonObject.has("pay_publicKey"))
				IEvnValues.pay_pub_key = jsonObject.getString("pay_publicKey");
			if (jsonObject.has("AppID"))
				IEvnValues.appId = jsonObject.getString("AppID");
			if (jsonObject.has("PayID"))
				IEvnValues.payId = jsonObject.getString("PayID");
			if (jsonObject.has("CpID"))
				IEvnValues.cpId = jsonObject.getString("CpID");
			// Any exception here, including a null meta-data bundle, is printed and swallowed;
			// values read before the failure stay set and the connection still proceeds.
			ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			IEvnValues.companyName = ai.metaData.getString("huaweiCompany");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 连接华为移动服务
		connectRetries = 0;
		connect(activity);
	}

	/**
	 * 连接华为移动服务，返回13时重新连接（最多MAX_CONNECT_RETRIES次），其他错误通知初始化失败
	 */
	private void connect(final Activity activity) {
		HMSAgent.connect(activity, new ConnectHandler() {
			@Override
			public void onConnect(int rst) {
				// HMSAgent.connect回调处理
				Log.i("blend", "HMS connect end:" + rst);
				// The post-increment compares the old count: with a limit of 3, a result of 13
				// reconnects while the count is 0, 1 or 2, and a fourth 13 falls through to the
				// failure branch.
				if (rst == 13 && connectRetries++ < MAX_CONNECT_RETRIES) {
					connect(activity);
				} else if (rst == 0) {
					if (rhInitListener != null) {
						rhInitListener.Success("succeed");
					}
					// 更新提示
					HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {
						@Override
						public void onResult(int rst) {
						}
					});
				} else if (rhInitListener != null) {
					// Any other code, including 13 once retries are used up, reports failure;
					// nothing is reported when no listener was given.
					rhInitListener.Failed("HMS connect failed:" + rst);
				}
			}
		});
	}

	/**
	 * 弹出退出确认对话框，总是返回true
	 */
	@Override
	public boolean exit(final Activity activity, final RHExitListener exitListener) {

		Log.i("blend", "exit");
		// 确认退出
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("确定要退出游戏吗？");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Finishes the activity, notifies the listener and then ends the process,
						// in that order; a null exitListener would throw before System.exit runs.
						activity.finish();
						exitListener.success("exit");
						System.exit(0);
					}
				});

		// 返回
		builder.setNegativeButton("返回",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
		// Returns at once; the user's choice is handled later in the button listeners.
		return true;
	}

	@Override
	public void onApplicationInit(Context context) {
		Log.i("blend", "onApplicationInit");

	}

	@Override
	public void applicationDestroy(Context context) {
		Log.i("blend", "applicationDestroy");

	}

	/**
	 * {@link ISdkAdapter#startWelcomanie(Activity)}启动欢迎页面
	 *
	 * @return 总是返回true；包中含有drawable/sjcomeon时全屏显示该图片2秒
	 */
	@Override
	public boolean startWelcomanie(final Activity activity) {
		Log.i("blend", "startWelcomanie");
		activity.getResources().getConfiguration();
		// Zero means no drawable with that name exists in the app package, and then nothing is
		// shown.
		int resId = resourceId(activity, "sjcomeon", "drawable");
		if (resId != 0) {
			final ImageView imageView = new ImageView(
					activity.getApplicationContext());
			final ViewGroup rootView = (ViewGroup) activity.getWindow()
					.getDecorView();
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(lp);
			// 图片显示为拉伸样式
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// 默认背景
			imageView.setBackgroundResource(resId);
			// Added to the window's decor view, so the image covers all existing content.
			rootView.addView(imageView);

			// Alpha stays at 1 from start to end, so the animation acts only as a two-second timer
			// for removing the overlay.
			AlphaAnimation anim = new AlphaAnimation(1, 1);
			anim.setDuration(2000);
			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// 动画结束后，删除画面
					rootView.clearAnimation();
					rootView.removeView(imageView);
				}
			});
			imageView.startAnimation(anim);
		}
		return true;
	}

	public int resourceId(Context context, String resourceName,
						  String resourceType) {
		// getIdentifier looks the resource up by name at run time and returns 0 when it is not
		// found.
		return context.getResources().getIdentifier(resourceName, resourceType,
				context.getPackageName());
	}

}
