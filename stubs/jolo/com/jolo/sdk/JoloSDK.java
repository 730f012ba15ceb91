/*
 * Stand-in for the channel's sign-in and billing SDK, which is not to be had here. Each call
 * starts an activity for result with an Intent that carries the SDK's answer as extras; the host
 * hands that Intent back as the result, as the SDK's own screen would on a device. It signs in one
 * test account and answers every pay unpaid, both signed with its test key, whose public key is
 * htcPUBLICKEY in _65_config.properties; only a test's own call to setPaid makes it answer paid.
 */
package com.jolo.sdk;

import android.app.Activity;
import android.content.Intent;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JoloSDK {

	private static final String TEST_PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBANraavKEAzeHQ20rItgKB4D938OOlQlmOr8xP0HCDKReZv/MbdgWf6ZWlYKG/PTNU6ktV2JPuBSiSyv5HfsByOWs58dV231/8WmiIrQHP5hrVthwhBApA3Bwd3VEYUZbMx+YMi11wuZ6XoTVIv0MwsVgtdtXB8WuQr+YeQnUT+edAgMBAAECgYAY6kbEpzzKhI6rjf6gg7vI9p4T4FadRFMp0wx1iwbva4PkWTykHiOYJ0FMI9wGbp24o93P5m15g+R09B5ypghdz3IjcCdjQtEARPFsLfknQKJvSakh1SXErIXgYFLh87eEkE2pBEKok3kn0Ald7fuEOwUs8vj2GCYj778e118PTQJBAPmQ8IuWsUAqyJn7mmk8H3r3p2zOLSVyh1dG/7stJunJ9UravHoZ/CLeJtRvnGP089NTs5Mi8NkP7cth+X7/hHsCQQDgfsgpzHPJUp44Xw7uxaKINktlnzCVTUD+wBdyPXsAIa8p0jts1MV8iHR4aIKvRgol9C/tI8HAbo2pcC+BegTHAkEAulxUdDhsVjlcoTf0P39JFr9Ww/ZWWi9jB3aaQwDdnRlV1bbvpdI/qR3xKxPJWg8yAG3xm/8skTrG3OhlskNGfwJBAM21vwr2Kt8+0nbLPC61cOKqBdq/zU/yM218bb+j8JLFSvHij8uBCNm9XCR9d8rOPjxbDpOZIVCIvUyW3SEiwz8CQQCYTrEAnuieEZBYa9n+4XcHn+7rrQ/FIHMV8Ytx+byAL8eg62Isp7YOw+YSFnerKQk6yNvK+yhGomtl1rCN1Ahr";
	private static final String TEST_ACCOUNT = "10001";

	private static String gameCode;
	private static boolean paid;

	public static void initJoloSDK(Activity activity, String appId) {
		gameCode = appId;
		activity.startActivityForResult(new Intent("jolo.INIT"), 1000);
	}

	public static void login(Activity activity) {
		Intent answer = new Intent("jolo.LOGIN")
				.putExtra("user_name", "tester" + TEST_ACCOUNT)
				.putExtra("user_id", TEST_ACCOUNT)
				.putExtra("user_session", gameCode + "-" + System.nanoTime())
				.putExtra("signature_string", TEST_ACCOUNT)
				.putExtra("game_signature", sign(TEST_ACCOUNT))
				.putExtra("realname_type", 1)
				.putExtra("user_information_birth", "19900101")
				.putExtra("certificate_type", 1);
		activity.startActivityForResult(answer, 102);
	}

	public static void startPay(Activity activity, String order, String sign) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("result_code", paid ? 200 : 402);
		result.put("result_msg", paid ? "paid" : "unpaid");
		result.put("jolo_order_id", "J" + System.currentTimeMillis());
		try {
			result.put("real_amount", new JSONObject(order).optString("amount"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String answer = new JSONObject(result).toString();
		activity.startActivityForResult(new Intent("jolo.PAY")
				.putExtra("pay_resp_order", answer)
				.putExtra("pay_resp_sign", sign(answer)), 103);
	}

	public static void logout(Activity activity) {
		activity.startActivityForResult(new Intent("jolo.LOGOUT"), 109);
	}

	public static void releaseJoloSDK() {
		gameCode = null;
	}

	/** Tests only: whether the next pays are answered paid. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	private static String sign(String content) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.getDecoder().decode(TEST_PRIVATE_KEY))));
			signature.update(content.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
