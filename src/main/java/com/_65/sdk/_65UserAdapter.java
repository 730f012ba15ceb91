/*
 * Base for the game's user calls: subclasses supply the abstract ones, and the rest default to
 * doing nothing.
 */
package com._65.sdk;

/** 用户接口适配基类 */
public abstract class _65UserAdapter {

	public abstract void login();

	/**
	 * Ignores customParamStr and falls back to a plain login.
	 */
	public void loginCustom(String customParamStr) {
		login();
	}

	public abstract void switchLogin();

	public boolean showAccountCenter() {
		return false;
	}

	public abstract void logout();

	public abstract void submitExtraData(UserExtraData extraData);

	public abstract void exit();

	public void postGiftCode(String code) {
	}

	public void realNameRegister() {
	}

	public abstract void queryAntiAddiction();

	public void showSdkFloatWindow() {
	}

	public void hideSdkFloatWindow() {
	}

	/**
	 * createRole and enterGame both report through submitExtraData unless a subclass overrides
	 * them.
	 */
	public void createRole(UserExtraData createRoleInfo) {
		submitExtraData(createRoleInfo);
	}

	public void enterGame(UserExtraData enterGameInfo) {
		submitExtraData(enterGameInfo);
	}

	public abstract boolean isSupportMethod(String methodName);

	public abstract String get65Uid();
}
