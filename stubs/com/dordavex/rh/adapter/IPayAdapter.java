// Stand-in for the host game SDK framework's API (the program that loads the adapter; not in this project).
package com.dordavex.rh.adapter;

import android.app.Activity;

import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHPayLisenter;
import com.dordavex7.pay.SjyxPaymentInfo;

import org.json.JSONObject;

public interface IPayAdapter {
	void pay(Activity activity, JSONObject object, SjyxPaymentInfo paymentInfo,
			 GameRoleInfo role, RHPayLisenter listener);
}
