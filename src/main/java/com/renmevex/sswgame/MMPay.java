/*
 * Bridges in-app billing between the Unity game and the purchase SDK, and reports results back to
 * the Unity object "EasySDK" by method name. init must run first: it takes the current Unity
 * activity as context, configures the Purchase singleton and registers this object as the SDK
 * listener. Order and cache-clear requests are posted as messages to a Handler, so the SDK calls
 * run on the looper of the thread that constructed this object, not on the caller's thread. Orders
 * go through only after onInitFinish has set mOrderable.
 */
package com.renmevex.sswgame;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MMPay implements OnPurchaseListener {
	Purchase mPur;
	Context mContext;
	/**
	 * Gate checked by Order; it stays false until the SDK reports init finished, so orders sent
	 * earlier are dropped.
	 */
	boolean mOrderable = false;

	/**
	 * Message "what" codes; handleMessage acts only on Order and ClearCache, and the others fall
	 * to its default branch.
	 */
	static final int MsgType_Instance = 1000;
	static final int MsgType_Init = 1001;
	static final int MsgType_Order = 1002;
	static final int MsgType_ClearCache = 1003;
	static final int MsgType_Query = 1004;

	/**
	 * UnitySendMessage takes a target object name, a method name and one string, so these name the
	 * receiver of every callback.
	 */
	final String CallBackObject = "EasySDK";
	final String InitSuccMethod = "InitSuccess";
	final String PaySuccMethod = "PaySuccess";
	final String PayFailMethod = "PayFail";
	final String QuerySuccMethod = "QuerySuccess";
	final String QueryFailMethod = "QueryFail";

	/**
	 * Packs the paycode under the key "paycode", the same key handleMessage reads back before
	 * calling Order.
	 */
	public void Unity_Order(String temp_paycode) {
		Message m = new Message();
		m.what = MsgType_Order;
		Bundle data = new Bundle();
		data.putString("paycode", temp_paycode);
		m.setData(data);
		handler.sendMessage(m);
	}

	public void Unity_ClearCache() {
		Message m = new Message();
		m.what = MsgType_ClearCache;
		handler.sendMessage(m);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MsgType_Order:
				Bundle data = msg.getData();
				String paycode = data.getString("paycode");
				Order(paycode);
				break;
			case MsgType_ClearCache:
				// Needs init to have run first, because mPur is only assigned there.
				mPur.clearCache(mContext);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	void init(String temp_appid, String temp_appkey) {

		mContext = UnityPlayer.currentActivity;
		mPur = Purchase.getInstance();
		// Each SDK step has its own try, so a failing setAppInfo still lets init register the
		// listener.
		try {
			// 购买代码计费 appid appkey 1
			mPur.setAppInfo(temp_appid, temp_appkey, 1);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			mPur.init(mContext, this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Nothing is queued: a call before init finishes does nothing and sends no PayFail to Unity.
	 */
	void Order(String temp_paycode) {
		if (mOrderable)
			mPur.order(mContext, temp_paycode, this);
	}

	@Override
	public void onInitFinish(int code) {
		mOrderable = true;
		if (mOrderable) {
			UnityPlayer.UnitySendMessage(CallBackObject, InitSuccMethod,
					"true");
		} else {
			UnityPlayer.UnitySendMessage(CallBackObject, InitSuccMethod,
					"false");
		}
	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
		// 102, 104 and 1001 are the billing success codes
		if (code == 102 || code == 104 || code == 1001) {
			if (result != null) {
				// The paycode is read from the result map key "Paycode"; if result is null, no
				// success message reaches Unity.
				String paycode = (String) result.get("Paycode");
				UnityPlayer.UnitySendMessage(CallBackObject, PaySuccMethod,
						paycode);
			}
		} else {
			// The failure code is sent as text, e.g. code 5 becomes "5".
			UnityPlayer.UnitySendMessage(CallBackObject, PayFailMethod, code
					+ "");
		}

	}

	@Override
	public void onQueryFinish(int code, HashMap result) {

	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onAfterDownload() {

	}

}
