/*
 * Builds the form fields for a login check: data carries the JSON URL-encoded, since ReqTask sends
 * values raw, and gid the configured GameID.
 */
package com._65.sdk.utils;

import com._65.sdk._65SDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ParamsUtil {

	/** 登录验证参数: data 为 URL 编码的 JSON, gid 为 GameID */
	public static Map<String, String> loginMap(String json) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			map.put("data", URLEncoder.encode(json, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Needs _65SDK.init first, otherwise getSDKParams is null here.
		map.put("gid", _65SDK.getInstance().getSDKParams().getString("GameID"));
		return map;
	}
}
