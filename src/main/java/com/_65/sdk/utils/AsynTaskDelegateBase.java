/*
 * Saves the uids only for code "0"; the raw reply always reaches the game afterwards, even when
 * refused or unparseable.
 */
package com._65.sdk.utils;

import android.content.Context;

import com._65.sdk._65SDK;

import org.json.JSONException;
import org.json.JSONObject;

/** 登录验证结果: 成功时保存渠道 uid 与 65 uid, 并把结果交给游戏 */
public class AsynTaskDelegateBase implements AsynTaskDelegate {

	@Override
	public void execute(String response) {
		try {
			JSONObject jobj = new JSONObject(response);
			// A reply that is empty, not JSON, or code 0 without a data object throws and saves
			// nothing.
			if ("0".equals(jobj.optString("code"))) {
				JSONObject data = jobj.getJSONObject("data");
				SharedPreferencesHelper helper = SharedPreferencesHelper
						.getInstance();
				Context context = _65SDK.getInstance().getContext();
				helper.setUserChannelId(context, data.optString("uid"));
				helper.setUserUId(context, data.optString("s_uid"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_65SDK.getInstance().onLoginResult(response);
	}
}
