/*
 * Base for a channel adapter: initSDK reads the shared settings into fields, lets the subclass
 * read its own keys, then starts the channel SDK; subRoleMsg reports a role to the 65 server with
 * the uids saved at login.
 */
package com._65.sdk;

import android.app.Activity;

import com._65.sdk.utils.ReqTask;
import com._65.sdk.utils.SharedPreferencesHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** 渠道适配基类 */
public abstract class _65SDKAdapter2 {

	protected String gid;
	protected String ctype;
	protected String cver;
	protected String loginUrl;
	protected String roleUrl;

	/**
	 * Order matters: parseSDKParams runs before initSDK(activity), so the subclass's own settings
	 * and these five fields are set by the time it starts the channel SDK. A missing key leaves
	 * its field null.
	 */
	public void initSDK(Activity activity, SDKParams params) {
		gid = params.getString("GameID");
		ctype = params.getString("ctype");
		cver = params.getString("cver");
		loginUrl = params.getString("loginUrl");
		roleUrl = params.getString("roleUrl");
		parseSDKParams(params);
		initSDK(activity);
	}

	/** 上报角色信息到 65 服务器 */
	protected void subRoleMsg(UserExtraData data) {
		SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
		Activity context = _65SDK.getInstance().getContext();
		Map<String, String> map = new HashMap<String, String>();
		map.put("gid", gid);
		// Both ids come from the preferences written after a successful login check, so before one
		// they are null.
		map.put("uid", helper.getUserChannelId(context));
		map.put("s_uid", helper.getUserUId(context));
		map.put("serverid", data.getServerID() != 0 ? "" + data.getServerID()
				: data.getServerIDStr());
		map.put("roleid", data.getRoleID());
		map.put("rolelevel", data.getRoleLevel());
		try {
			// Names are URL-encoded here because ReqTask sends values as given; "一区" goes out
			// percent-encoded and is decoded by the receiver. roleid and rolelevel are sent
			// unencoded.
			map.put("servername",
					URLEncoder.encode("" + data.getServerName(), "utf-8"));
			map.put("rolename",
					URLEncoder.encode("" + data.getRoleName(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// No delegate, so the server's reply is discarded.
		new ReqTask(null, map, roleUrl).execute();
	}

	protected abstract void parseSDKParams(SDKParams params);

	protected abstract void initSDK(Activity activity);

	public abstract void login(Activity context);

	public abstract void pay(Activity context, PayParams params);

	public abstract void logout(Activity context);

	public abstract void switchLogin();

	public abstract void submitExtraData(UserExtraData extraData);

	public abstract void showSdkFloatWindow();

	public abstract void hideSdkFloatWindow();

	public abstract void onAntiAddiction();

	public abstract void exit();
}
