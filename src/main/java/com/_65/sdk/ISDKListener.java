/*
 * Game-side results: coded ones via onResult, the raw login reply via onLoginResult.
 */
package com._65.sdk;

/** 游戏实现的回调 */
public interface ISDKListener {

	void onResult(int code, String msg);

	void onLoginResult(String result);
}
