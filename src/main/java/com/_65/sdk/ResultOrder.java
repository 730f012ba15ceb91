/*
 * Reads a pay answer's JSON; unparseable text becomes an empty object, so the code reads 0 and the
 * message empty.
 */
package com._65.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/** 渠道支付结果 */
public class ResultOrder {

	private JSONObject json;

	public ResultOrder(String order) {
		try {
			json = new JSONObject(order);
		} catch (JSONException e) {
			json = new JSONObject();
		}
	}

	public int getResultCode() {
		return json.optInt("result_code");
	}

	public String getResultMsg() {
		return json.optString("result_msg");
	}
}
