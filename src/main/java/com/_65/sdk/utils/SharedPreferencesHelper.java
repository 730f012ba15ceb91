/*
 * Stores the login ids in private preferences "_65sdk", keys "uid" and "s_uid"; getters return
 * null until set.
 */
package com._65.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** 保存渠道 uid (uid) 与 65 uid (s_uid) */
public class SharedPreferencesHelper {

	private static final SharedPreferencesHelper instance = new SharedPreferencesHelper();

	public static SharedPreferencesHelper getInstance() {
		return instance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("_65sdk", Context.MODE_PRIVATE);
	}

	public String getUserUId(Context context) {
		return prefs(context).getString("s_uid", null);
	}

	public void setUserUId(Context context, String sUid) {
		// apply updates the in-memory value at once and writes to disk later, so a following get
		// already sees it.
		prefs(context).edit().putString("s_uid", sUid).apply();
	}

	public String getUserChannelId(Context context) {
		return prefs(context).getString("uid", null);
	}

	public void setUserChannelId(Context context, String uid) {
		prefs(context).edit().putString("uid", uid).apply();
	}
}
