/*
 * Adapts the generic user API to HtcSDK: creating it sets up the shared HtcSDK with the Activity
 * and _65SDK's parameters, and login, logout, switch, exit, role data and the anti-addiction query
 * are passed to that singleton. The other methods keep the adapter's default behaviour.
 */
package com._65.sdk;

import android.app.Activity;

import com._65.sdk.utils.SharedPreferencesHelper;

import java.util.Arrays;

public class HtcUser extends _65UserAdapter {

	/**
	 * The only names for which isSupportMethod returns true.
	 */
	private String[] supportedMethods = { "login", "exit", "logout" };
	private Activity activity;

	public HtcUser(Activity activity) {
		this.activity = activity;

		// Setup happens in the constructor, so an HtcUser must be created before any HtcSDK login
		// or pay call can use its stored Activity.
		HtcSDK.getInstance().initSDK(activity,
				_65SDK.getInstance().getSDKParams());
	}

	/** 登录 */
	@Override
	public void login() {
		HtcSDK.getInstance().login(activity);
	}

	/** 带参数登录 */
	@Override
	public void loginCustom(String customParamStr) {
		super.loginCustom(customParamStr);
	}

	/** 切换登录 */
	@Override
	public void switchLogin() {
		HtcSDK.getInstance().switchLogin();
	}

	/** 用户中心 */
	@Override
	public boolean showAccountCenter() {
		return super.showAccountCenter();
	}

	/** 登出 */
	@Override
	public void logout() {
		HtcSDK.getInstance().logout(activity);
	}

	/** 创建角色 进入游戏 */
	@Override
	public void submitExtraData(UserExtraData extraData) {
		HtcSDK.getInstance().submitExtraData(extraData);
	}

	/** 退出游戏 */
	@Override
	public void exit() {
		HtcSDK.getInstance().exit();
	}

	/** 提交礼包码 */
	@Override
	public void postGiftCode(String code) {
		super.postGiftCode(code);
	}

	/** 注册实名制信息 */
	@Override
	public void realNameRegister() {
		super.realNameRegister();
	}

	/** 防沉迷查询 */
	@Override
	public void queryAntiAddiction() {
		// The answer comes back through the _65SDK callback, not a return value.
		HtcSDK.getInstance().onAntiAddiction();
	}

	/** 打开悬浮框 */
	@Override
	public void showSdkFloatWindow() {
		super.showSdkFloatWindow();
	}

	/** 关闭悬浮框 */
	@Override
	public void hideSdkFloatWindow() {
		super.hideSdkFloatWindow();
	}

	/** 创建角色 */
	@Override
	public void createRole(UserExtraData createRoleInfo) {
		super.createRole(createRoleInfo);
	}

	/** 进入游戏 */
	@Override
	public void enterGame(UserExtraData enterGameInfo) {
		super.enterGame(enterGameInfo);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// The match is exact and case-sensitive, so "Login" returns false.
		return Arrays.asList(supportedMethods).contains(methodName);
	}

	@Override
	public String get65Uid() {
		// Read from shared preferences for the Activity given to the constructor.
		return SharedPreferencesHelper.getInstance().getUserUId(activity);
	}
}
