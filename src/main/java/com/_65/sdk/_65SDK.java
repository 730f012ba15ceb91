/*
 * Process-wide hub between the game and a channel: init stores the game activity and listener and
 * loads the config from assets, other classes read both back through getInstance, and the
 * on*Result methods pass channel outcomes to the listener. Lifecycle events reach a channel only
 * through the callback it registers.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class _65SDK {

	/**
	 * Created on the first getInstance and kept for the process; a later init overwrites the
	 * activity, listener and params.
	 */
	private static _65SDK instance;

	private Activity context;
	private ISDKListener listener;
	private SDKParams params;
	private IActivityCallback activityCallback;

	public static _65SDK getInstance() {
		if (instance == null) {
			instance = new _65SDK();
		}
		return instance;
	}

	/** 初始化: 读取 assets 中的 _65_config.properties */
	public void init(Activity activity, ISDKListener listener) {
		this.context = activity;
		this.listener = listener;
		Properties configs = new Properties();
		// A missing or unreadable file is only logged, leaving params empty so every getString
		// returns null.
		try (InputStream in = activity.getAssets().open(
				"_65_config.properties")) {
			configs.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		params = new SDKParams(configs);
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return params;
	}

	public void setActivityCallback(IActivityCallback callback) {
		this.activityCallback = callback;
	}

	public void onActivityResult(int requestCode, int resultCode,
			Intent data, Activity act) {
		if (activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data,
					act);
		}
	}

	public void onDestroy(Activity act) {
		if (activityCallback != null) {
			activityCallback.onDestroy(act);
		}
	}

	/**
	 * init must have run first: these methods call the listener without a null check. All coded
	 * results share onResult, so the game tells them apart by code alone.
	 */
	public void onInitResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
	}

	public void onPayResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onExit(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLogoutResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onSwitchAccount(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onAntiAddiction(int code, String msg) {
		listener.onResult(code, msg);
	}
}
