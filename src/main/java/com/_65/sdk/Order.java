/*
 * Collects order fields under fixed snake_case keys and turns them into a JSON string. Each setter
 * writes one key, so calling it again replaces the earlier value, and a field never set is absent
 * from the JSON.
 */
package com._65.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** 渠道订单 */
public class Order {

	/**
	 * Keys are the JSON names; values stay strings, so the amount is sent as text, for example
	 * "600".
	 */
	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	public void setChannel_reserved(String value) {
		fields.put("channel_reserved", value);
	}

	public void setVip_level(String value) {
		fields.put("vip_level", value);
	}

	public void setRole_id(String value) {
		fields.put("role_id", value);
	}

	public void setRole_name(String value) {
		fields.put("role_name", value);
	}

	public void setRole_level(String value) {
		fields.put("role_level", value);
	}

	public void setArea_server(String value) {
		fields.put("area_server", value);
	}

	public void setArea_server_id(String value) {
		fields.put("area_server_id", value);
	}

	public void setAmount(String value) {
		fields.put("amount", value);
	}

	public void setGameCode(String value) {
		fields.put("game_code", value);
	}

	public void setGameName(String value) {
		fields.put("game_name", value);
	}

	public void setGameOrderid(String value) {
		fields.put("game_order_id", value);
	}

	public void setNotifyUrl(String value) {
		fields.put("notify_url", value);
	}

	public void setProductDes(String value) {
		fields.put("product_des", value);
	}

	public void setProductName(String value) {
		fields.put("product_name", value);
	}

	public void setProductID(String value) {
		fields.put("product_id", value);
	}

	/**
	 * Stored as session_id; likewise setGameOrderid writes game_order_id and setUsercode writes
	 * user_code.
	 */
	public void setSession(String value) {
		fields.put("session_id", value);
	}

	public void setUsercode(String value) {
		fields.put("user_code", value);
	}

	/** 订单 JSON, 键为 setter 名的下划线形式 */
	public String toJsonOrder() {
		// Example: after setAmount("600") and setProductID("gem") the result holds "amount":"600"
		// and "product_id":"gem" and no other keys.
		return new JSONObject(fields).toString();
	}
}
