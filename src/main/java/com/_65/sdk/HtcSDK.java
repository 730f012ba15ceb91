/*
 * Bridges the game's generic SDK layer to JoloSDK: it stores channel settings, starts JoloSDK, and
 * turns its activity results into login, payment, init and exit callbacks on _65SDK. A payment
 * makes two server calls in a chain, check_pay.php and then create_order.php, and only then opens
 * the JoloSDK pay screen. The user id and session saved from the login result, and the role and
 * server data saved by submitExtraData, fill any order field the caller leaves empty. initSDK must
 * run first, since login, pay and exit all use the Activity it stores.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com._65.sdk.utils.AsynTaskDelegate;
import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.OtherUtil;
import com._65.sdk.utils.ParamsUtil;
import com._65.sdk.utils.PhoneUtil;
import com._65.sdk.utils.ReqTask;
import com._65.sdk.utils.SharedPreferencesHelper;
import com.jolo.sdk.JoloSDK;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class HtcSDK extends _65SDKAdapter2 {

	/**
	 * Set per instance from the runtime class, so it tags every log line with "HtcSDK".
	 */
	private String TAG = getClass().getSimpleName();

	/**
	 * Lazily creates a single shared instance, so HtcUser and the activity callback all see the
	 * same login and role state.
	 */
	public static HtcSDK getInstance() {
		if (instance == null) {
			instance = new HtcSDK();
		}
		return instance;
	}

	private static HtcSDK instance;

	/**
	 * Stored by initSDK and used by login, exit, the pay toasts and the pay screen; until initSDK
	 * runs it is null.
	 */
	private Activity activity;

	/** 配置参数 */
	private String mGameID; // 唯一标识
	/**
	 * The three values below are set only when their keys are present, otherwise they stay null;
	 * initSDK skips JoloSDK start-up when mHtcAppID is null.
	 */
	private String mHtcAppID; // 徽趣游戏ID
	private String mHtcPUBLICKEY; // 公钥
	private String mHtcprivatepkcs; // 渠道方提供私钥

	/**
	 * Base URL ending in "/", to which the notify, check_pay and create_order paths are appended.
	 */
	private String hostUrl;// 接口地址
	/**
	 * The role and server fields below are filled by submitExtraData and used by pay as fallbacks
	 * whenever PayParams leaves the matching value empty or zero.
	 */
	private String mServerName;
	private String mServerId;
	private String mRoleLevel;
	private String mRoleID;
	private String mRoleName;
	/**
	 * Set from the login result and read by onAntiAddiction: the age check runs only when
	 * mUserRealnameType is 1, and the first six characters of mUserBirth are read as year and
	 * month.
	 */
	private String mUserBirth;
	private int mCertificateType;
	private int mUserRealnameType;

	/**
	 * Filled only by the login result branch; pay refuses to start while mUserId is null.
	 */
	private String mUserName; // 徽趣账号
	private String mUserId; // 用户的ID
	private String mSession; // 参数

	/**
	 * 解析参数
	 */
	@Override
	protected void parseSDKParams(SDKParams params) {

		mGameID = params.getString("GameID");
		if (params.contains("htcAppID")) {
			mHtcAppID = params.getString("htcAppID");
		}
		if (params.contains("htcPUBLICKEY")) {
			mHtcPUBLICKEY = params.getString("htcPUBLICKEY");
		}
		if (params.contains("htcprivatepkcs")) {
			mHtcprivatepkcs = params.getString("htcprivatepkcs");
		}
		if (params.contains("activeUrl")) {
			hostUrl = params.getString("activeUrl");
			// Keeps everything up to and including the last "/", so "a/b/active.php" becomes
			// "a/b/"; a value with no "/" gives lastIndexOf -1 and so an empty string.
			hostUrl = hostUrl.substring(0, hostUrl.lastIndexOf("/") + 1);
		}
	}

	/**
	 * 初始化
	 */
	@Override
	protected void initSDK(final Activity activity) {
		this.activity = activity;
		// Registers lifecycle hooks with _65SDK; onActivityResult here is where every JoloSDK
		// screen reports back, so all login, pay, init and exit results come in through it.
		_65SDK.getInstance().setActivityCallback(new IActivityCallback() {

			@Override
			public void onPause(Activity act) {
				Log.e(TAG, "onPause");
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data, Activity act) {
				Log.e(TAG, "onActivityResult");
				Log.e(TAG, "onActivityResult requestCode=" + requestCode);
				Log.e(TAG, "onActivityResult resultCode=" + resultCode);

				// Only a RESULT_OK result that carries data is routed by request code; any other
				// result is ignored except for request code 103, which reports a failed payment in
				// the else branch.
				if (resultCode == Activity.RESULT_OK && data != null) {

					switch (requestCode) {
					case 102:
						// The login branch stores the user name, id and session for later pay
						// calls before it checks the signature with the server.
						mUserName = data.getStringExtra("user_name");
						mUserId = data.getStringExtra("user_id");
						mSession = data.getStringExtra("user_session");
						String gameSignature = data
								.getStringExtra("game_signature");
						String account = data
								.getStringExtra("signature_string");
						Log.e(TAG, "account=" + account);
						// A missing "realname_type" defaults to 3 and a missing "certificate_type"
						// defaults to 1, so onAntiAddiction treats a user with no real-name data
						// as not verified.
						mUserRealnameType = data.getIntExtra("realname_type",
								3);
						mUserBirth = data
								.getStringExtra("user_information_birth");
						mCertificateType = data.getIntExtra("certificate_type",
								1);
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("account", account);
							jsonObject.put("accountSign", gameSignature);
							Log.e(TAG, "jsonObject=" + jsonObject.toString());

							// Posts the signed account string and its signature, wrapped by
							// ParamsUtil.loginMap, to loginUrl; the base delegate is given no
							// handler for the response here.
							ReqTask checkSignValue = new ReqTask(
									new AsynTaskDelegateBase(),
									ParamsUtil.loginMap(jsonObject.toString()),
									loginUrl);
							checkSignValue.execute();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					case 103:
						String paySign = data.getStringExtra("pay_resp_sign");
						String payOrder = data.getStringExtra("pay_resp_order");
						// The pay branch trusts the order text only if its RSA signature checks
						// out against the configured public key; a failed check reports code 11
						// without parsing the order.
						boolean check = RsaSign.doCheck(payOrder, paySign,
								mHtcPUBLICKEY);
						if (check) {
							ResultOrder order = new ResultOrder(payOrder);
							int resultStatus = order.getResultCode();
							String resultMsg = order.getResultMsg();
							Log.e(TAG, "pay resultstatus===" + resultStatus);
							// A parsed result code of 200 is the only one reported as success; any
							// other code reports failure with the status and message appended,
							// e.g. "支付失败" + 500 + message.
							if (resultStatus == 200) {
								_65SDK.getInstance().onPayResult(
										10, "支付成功");
							} else {

								_65SDK.getInstance().onPayResult(
										11,
										"支付失败" + resultStatus + resultMsg);
							}
						} else {
							_65SDK.getInstance().onPayResult(11, "支付失败");
						}
						break;
					// This branch only forwards an init success to _65SDK; no init result is
					// reported unless JoloSDK returns this request code.
					case 1000:
						Log.e(TAG, "initSDK===sucess");
						_65SDK.getInstance().onInitResult(
								1, "init success");
						break;
					case 109:
						Log.e(TAG, "JoloSDK.LOGOUT_REQUESTCODE=");
						if (resultCode == Activity.RESULT_OK) {
							Log.e(TAG, "onExit=");
							// The Activity is finished and onExit is reported before the process
							// is killed, because nothing after killProcess runs.
							act.finish();
							_65SDK.getInstance().onExit(
									8, "logout sucess");
							android.os.Process.killProcess(android.os.Process
									.myPid());
						}
						break;
					default:
						Log.e(TAG, "onActivityResult requestCode= "
								+ requestCode);
						break;
					}
				} else {
					if (requestCode == 103) {
						Log.e(TAG,
								"onActivityResult JoloSDK.PAY_REQUESTCODE= ");
						_65SDK.getInstance().onPayResult(
								11, "支付失败");
					}
				}
			}

			@Override
			public void onNewIntent(Intent newintent, Activity act) {
				Log.e(TAG, "onNewIntent");

			}

			@Override
			public void onDestroy(Activity act) {
				Log.e(TAG, "onDestroy");
				// Releases JoloSDK when the host Activity is destroyed, so a later login or pay
				// needs initSDK to run again.
				JoloSDK.releaseJoloSDK();

			}

			@Override
			public void onCreate(Bundle savedInstanceState, Activity act) {
				Log.e(TAG, "onCreate");

			}

			@Override
			public void onConfigurationChanged(Configuration newConfig,
					Activity act) {
				Log.e(TAG, "onConfigurationChanged");

			}

			@Override
			public void onBackPressed(Activity act) {
				Log.e(TAG, "onBackPressed");

			}

			@Override
			public void onStart(Activity act) {
				Log.e(TAG, "onStart");
			}

			@Override
			public void onRestart(Activity act) {
				Log.e(TAG, "onRestart");

			}

			@Override
			public void onStop(Activity act) {
				Log.e(TAG, "onStop");

			}

			@Override
			public void onResume(Activity act) {
				Log.e(TAG, "onResume");

			}
		});

		// JoloSDK is started only when htcAppID was configured; without it the callbacks above are
		// still registered.
		if (mHtcAppID != null) {
			Log.e(TAG, "initSDK=start");
			JoloSDK.initJoloSDK(activity, mHtcAppID);
			Log.e(TAG, "initSDK=end");
		}
		Log.e(TAG, "initSDK=mHtcAppID" + mHtcAppID);
		Log.e(TAG, "initSDK===" + activity.getClass());
	}

	/**
	 * 登录
	 */
	@Override
	public void login(Activity context) {
		Log.e(TAG, "login=" + context.getClass());
		Log.e(TAG, "login===" + activity.getClass());
		// The stored Activity from initSDK is passed, not the context argument; the result comes
		// back through onActivityResult.
		JoloSDK.login(activity);
	}

	/**
	 * 支付
	 */
	@Override
	public void pay(final Activity context, final PayParams params) {

		try {
			// Both guards show a toast and return before any request, so no pay callback is fired
			// for a logged-out user or for a price of zero or less.
			if (mUserId == null) {
				Toast.makeText(activity, "未登录无法进行支付", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			int price = params.getPrice();
			if (price <= 0) {
				Toast.makeText(activity, "未输入金额无法进行支付",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The Order becomes the JSON passed to JoloSDK.startPay; each role or server field
			// takes the PayParams value when it is non-empty and otherwise the value saved by
			// submitExtraData.
			Order order = new Order();

			order.setChannel_reserved("Channelreserved");
			order.setVip_level("1");
			if (!TextUtils.isEmpty(params.getRoleId())) {
				order.setRole_id(params.getRoleId());
			} else {
				order.setRole_id(mRoleID);
			}

			if (!TextUtils.isEmpty(params.getRoleName())) {
				order.setRole_name(params.getRoleName());
			} else {
				order.setRole_name(mRoleName);
			}

			// A role level of 0 counts as "not given" and falls back to mRoleLevel.
			if (params.getRoleLevel() == 0) {
				order.setRole_level(mRoleLevel);
			} else {
				order.setRole_level("" + params.getRoleLevel());
			}

			if (!TextUtils.isEmpty(params.getServerName())) {
				order.setArea_server(params.getServerName());
			} else {
				order.setArea_server(mServerName);
			}

			if (!TextUtils.isEmpty(params.getServerId())) {
				order.setArea_server_id(params.getServerId());
			} else {
				order.setArea_server_id(mServerId);
			}
			// The channel amount is price times 100, so a price of 6 becomes "600"; the same
			// factor is used for the default product name and the "amount" request field.
			order.setAmount(String.valueOf(price * 100));
			order.setGameCode(mHtcAppID);
			order.setGameName(PhoneUtil.getAppName(context,
					context.getPackageName()));
			order.setGameOrderid(params.getOrderID());

			// The notify URL is hostUrl + "api/htc/" + cver + "/index.php?gid=" + mGameID; the
			// create_order request sends the same URL.
			order.setNotifyUrl(hostUrl + "api/htc/" + cver + "/index.php?gid="
					+ mGameID);

			String productId = params.getProductId();
			String productDesc = params.getProductDesc();
			String productName = params.getProductName();

			// The description takes priority over the name for the Order and for infoMapPay, and
			// both fields get the same text; with neither present the text is the amount plus
			// "充值包".
			if (!TextUtils.isEmpty(productDesc)) {
				order.setProductDes(productDesc);
				order.setProductName(productDesc);
			} else if (!TextUtils.isEmpty(productName)) {
				order.setProductName(productName);
				order.setProductDes(productName);
			} else {
				order.setProductDes(String.valueOf(price * 100) + "充值包");
				order.setProductName(String.valueOf(price * 100) + "充值包");
			}

			// An empty product id falls back to the extension string, both here and in infoMapPay.
			if (TextUtils.isEmpty(productId)) {
				order.setProductID(params.getExtension());
			} else {
				order.setProductID(params.getProductId());
			}

			order.setSession(mSession);
			order.setUsercode(mUserId);
			// Serialized once and captured as final, so the order sent to startPay is exactly the
			// one built here even though the sign arrives later.
			final String newOrder = order.toJsonOrder();
			Log.e(TAG, newOrder);

			// Parameters for the create_order.php request whose response supplies the sign for
			// this order.
			final Map<String, String> infoMapPay = new HashMap<String, String>();
			infoMapPay.put("version", "4.3.0");

			String appName = PhoneUtil.getAppName(context,
					context.getPackageName());

			// Only names that OtherUtil.isChinese flags are URL-encoded as UTF-8; other names are
			// sent as they are, and the same rule applies to the server and role names below.
			if (OtherUtil.isChinese(appName)) {
				infoMapPay.put("game_name",
						URLEncoder.encode(appName, "utf-8"));
			} else {
				infoMapPay.put("game_name", appName);
			}

			infoMapPay.put("game_code", mHtcAppID);
			infoMapPay.put("game_order_id", params.getOrderID());

			if (TextUtils.isEmpty(productId)) {
				infoMapPay.put("product_id", params.getExtension());
			} else {
				infoMapPay.put("product_id", params.getProductId());
			}
			if (!TextUtils.isEmpty(productDesc)) {
				infoMapPay.put("product_name",
						URLEncoder.encode(productDesc, "utf-8"));
				infoMapPay.put("product_des",
						URLEncoder.encode(productDesc, "utf-8"));
			} else if (!TextUtils.isEmpty(productName)) {
				infoMapPay.put("product_name",
						URLEncoder.encode(productName, "utf-8"));
				infoMapPay.put("product_des",
						URLEncoder.encode(productName, "utf-8"));
			} else {
				infoMapPay.put(
						"product_name",
						URLEncoder.encode(String.valueOf(price * 100) + "充值包",
								"utf-8"));
				infoMapPay.put(
						"product_des",
						URLEncoder.encode(String.valueOf(price * 100) + "充值包",
								"utf-8"));
			}
			infoMapPay.put("amount", "" + price * 100);

			infoMapPay.put("notify_url", hostUrl + "api/htc/" + cver
					+ "/index.php?gid=" + mGameID);
			infoMapPay.put("user_code", mUserId);
			infoMapPay.put("session_id", mSession);
			// The server and role name blocks below each have their own catch, so an encoding
			// failure drops only that field and the request still goes out.
			infoMapPay.put("gid", gid);

			try {
				if (!TextUtils.isEmpty(params.getServerId())) {
					infoMapPay.put("serverid", params.getServerId());
				} else {
					infoMapPay.put("serverid", "" + mServerId);
				}

				if (params.getRoleLevel() == 0) {
					infoMapPay.put("rolelevel", mRoleLevel);
				} else {
					infoMapPay.put("rolelevel", "" + params.getRoleLevel());
				}

				if (!TextUtils.isEmpty(params.getServerName())) {

					if (OtherUtil.isChinese(params.getServerName())) {
						infoMapPay.put("servername", URLEncoder.encode(
								params.getServerName(), "utf-8"));
					} else {
						infoMapPay.put("servername", params.getServerName());
					}

				} else {
					if (OtherUtil.isChinese(mServerName)) {
						infoMapPay.put("servername",
								URLEncoder.encode(mServerName, "utf-8"));
					} else {
						// Concatenating with "" turns a null saved value into the text "null"
						// rather than leaving the key out.
						infoMapPay.put("servername", "" + mServerName);
					}
				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}

			if (!TextUtils.isEmpty(params.getRoleId())) {
				infoMapPay.put("roleid", params.getRoleId());
			} else {
				infoMapPay.put("roleid", "" + mRoleID);
			}

			try {
				if (!TextUtils.isEmpty(params.getRoleName())) {

					if (OtherUtil.isChinese(params.getRoleName())) {
						infoMapPay.put(
								"rolename",
								URLEncoder
										.encode(params.getRoleName(), "utf-8"));
					} else {
						infoMapPay.put("rolename", params.getRoleName());
					}

				} else {
					if (OtherUtil.isChinese(mRoleName)) {
						infoMapPay.put("rolename",
								URLEncoder.encode(mRoleName, "utf-8"));
					} else {
						infoMapPay.put("rolename", "" + mRoleName);
					}

				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}

			infoMapPay.put("s_uid", SharedPreferencesHelper.getInstance()
					.getUserUId(activity));
			infoMapPay.put("uid", SharedPreferencesHelper.getInstance()
					.getUserChannelId(activity));
			// The "other" field joins the channel user id and the extension with "__".
			infoMapPay.put("other", SharedPreferencesHelper.getInstance()
					.getUserChannelId(context)
					+ "__"
					+ params.getExtension());

			// Parameters for the check_pay.php gate request; it sends the raw price, not price
			// times 100.
			final Map<String, String> infoMap = new HashMap<String, String>();
			infoMap.put("version", "4.3.0");
			infoMap.put("ctype", ctype);
			infoMap.put("gid", gid);
			infoMap.put("orderId", params.getOrderID());
			infoMap.put("other", params.getExtension());
			infoMap.put("productID", params.getProductId());
			infoMap.put("price", "" + params.getPrice());
			infoMap.put("s_uid", SharedPreferencesHelper.getInstance()
					.getUserUId(activity));
			infoMap.put("uid", SharedPreferencesHelper.getInstance()
					.getUserChannelId(activity));

			// Unlike the Order, this map prefers the product name over the description, and falls
			// back to a fixed word rather than the amount.
			try {
				if (!TextUtils.isEmpty(params.getProductName())) {
					infoMap.put(
							"productName",
							URLEncoder
									.encode(params.getProductName(), "utf-8"));
					infoMap.put(
							"productDesc",
							URLEncoder
									.encode(params.getProductName(), "utf-8"));
				} else if (!TextUtils.isEmpty(params.getProductDesc())) {
					infoMap.put(
							"productName",
							URLEncoder
									.encode(params.getProductDesc(), "utf-8"));
					infoMap.put(
							"productDesc",
							URLEncoder
									.encode(params.getProductDesc(), "utf-8"));
				} else {
					infoMap.put("productName",
							URLEncoder.encode("钻石", "utf-8"));
					infoMap.put("productDesc",
							URLEncoder.encode("钻石", "utf-8"));
				}

				if (params.getRoleLevel() == 0) {
					infoMap.put("rolelevel", mRoleLevel);
				} else {
					infoMap.put("rolelevel", "" + params.getRoleLevel());
				}

				if (!TextUtils.isEmpty(params.getServerId())) {
					infoMap.put("serverid", params.getServerId());
				} else {
					infoMap.put("serverid", "" + mServerId);
				}

				if (!TextUtils.isEmpty(params.getServerName())) {
					if (OtherUtil.isChinese(params.getServerName())) {
						infoMap.put("servername", URLEncoder.encode(
								params.getServerName(), "utf-8"));
					} else {
						infoMap.put("servername", params.getServerName());
					}
				} else {
					if (OtherUtil.isChinese(mServerName)) {
						infoMap.put("servername",
								URLEncoder.encode(mServerName, "utf-8"));
					} else {
						infoMap.put("servername", "" + mServerName);
					}
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			if (!TextUtils.isEmpty(params.getRoleId())) {
				infoMap.put("roleid", params.getRoleId());
			} else {
				infoMap.put("roleid", "" + mRoleID);
			}

			try {
				if (!TextUtils.isEmpty(params.getRoleName())) {
					if (OtherUtil.isChinese(params.getRoleName())) {
						infoMap.put(
								"rolename",
								URLEncoder
										.encode(params.getRoleName(), "utf-8"));
					} else {
						infoMap.put("rolename", params.getRoleName());
					}
				} else {
					if (OtherUtil.isChinese(mRoleName)) {
						infoMap.put("rolename",
								URLEncoder.encode(mRoleName, "utf-8"));
					} else {
						infoMap.put("rolename", "" + mRoleName);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Runs the check first; the sign request inside its callback runs only after the check
			// succeeds, so the two requests never overlap.
			ReqTask checkPayTask = new ReqTask(new AsynTaskDelegate() {
				@Override
				public void execute(String response) {

					try {
						JSONObject jobj = new JSONObject(response);
						String code = jobj.optString("code");
						// Only a "code" of "0" lets the order go on; any other value shows the
						// pay-disabled toast and reports no pay result.
						if ("0".equals(code)) {

							ReqTask signReqTask = new ReqTask(
									new AsynTaskDelegate() {
										@Override
										public void execute(String response) {

											try {
												JSONObject joSignStatus = new JSONObject(
														response);
												String signStatus = joSignStatus
														.optString("code");
												if (TextUtils.equals("0",
														signStatus)) {
													JSONObject joSign = joSignStatus
															.optJSONObject("data");
													String sign = joSign
															.optString("sign");
													Log.e(TAG, "sign" + sign);
													// Opens the JoloSDK pay screen with the order JSON
													// and the server's sign; its result comes back as
													// request code 103 in onActivityResult.
													JoloSDK.startPay(
															HtcSDK.this.activity,
															newOrder, sign);

												} else {
													// A non-"0" code from create_order only shows a
													// toast, so the game gets no pay callback in this
													// case.
													Toast.makeText(context,
															"支付参数为空,请重新下单",
															Toast.LENGTH_LONG)
															.show();
												}

											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}, infoMapPay, hostUrl + "api/htc/" + cver + "/create_order.php");
							signReqTask.execute();
						} else {
							Toast.makeText(context, "当前已经禁止支付,请联系客服",
									Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Only a failure while parsing the check_pay response reports code 11;
						// failures in the sign step are only logged.
						_65SDK.getInstance().onPayResult(11, "支付失败");
					}

				}
			}, infoMap, hostUrl + "check_pay.php");
			checkPayTask.execute();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * 注销
	 */
	@Override
	public void logout(Activity context) {
		Log.e(TAG, "登出成功，类型type=" + "logout");
		// Logout fires no JoloSDK call; it only reports a logout and an account switch, the same
		// two callbacks as switchLogin.
		_65SDK.getInstance().onLogoutResult(8, "switch");
		_65SDK.getInstance().onSwitchAccount(35, "switch");
	}

	/**
	 * 切换账号
	 */
	@Override
	public void switchLogin() {
		Log.e(TAG, "登出成功，类型type=" + "switchLogin");
		_65SDK.getInstance().onLogoutResult(8, "switch");
		_65SDK.getInstance().onSwitchAccount(35, "switch");
	}

	/**
	 * 创建或进入角色
	 */
	@Override
	public void submitExtraData(UserExtraData extraData) {
		// subRoleMsg gets the data before the saved fields are updated.
		subRoleMsg(extraData);
		mRoleID = extraData.getRoleID();
		mRoleName = extraData.getRoleName();
		mServerName = extraData.getServerName();
		mRoleLevel = extraData.getRoleLevel();
		// A non-zero numeric server id wins over the string id; when both are missing, mServerId
		// keeps its earlier value.
		if (extraData.getServerID() != 0) {
			mServerId = extraData.getServerID() + "";
		} else {
			if (!TextUtils.isEmpty(extraData.getServerIDStr())) {
				mServerId = extraData.getServerIDStr();
			}
		}
	}

	@Override
	public void showSdkFloatWindow() {
	}

	@Override
	public void hideSdkFloatWindow() {
	}

	@Override
	public void onAntiAddiction() {
		// Only a real-name type of 1 gets an age check; every other value reports code 47.
		if (mUserRealnameType == 1) {
			Calendar calendar = Calendar.getInstance();
			// The current year and month are read in GMT+8, so near a month boundary the result
			// can differ from the device's local time.
			calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
			String year = String.valueOf(calendar.get(Calendar.YEAR));
			String month = String
					.valueOf((calendar.get(Calendar.MONTH) + 1));

			// Reads the birth year from the first four characters and the month from the next two
			// of the string from the login result.
			String userBirthYear = mUserBirth.substring(0, 4);
			String userBirthMonth = mUserBirth.substring(4, 6);
			// age in months, 216 months = 18 years
			int ageInMonths = (Integer.valueOf(year) - Integer
					.valueOf(userBirthYear)) * 12
					+ (Integer.valueOf(month) - Integer.valueOf(userBirthMonth));
			// The age in months is the year difference times 12 plus the month difference; a year
			// difference of 18 with a month difference of -1 gives 215, which is below 216 and
			// reports code 41.
			if (ageInMonths - 216 >= 0) {
				_65SDK.getInstance().onAntiAddiction(40,
						"已成年");
			} else {
				_65SDK.getInstance().onAntiAddiction(41,
						"未成年");
			}
		} else {
			_65SDK.getInstance().onAntiAddiction(47, "未实名");

		}
	}

	/**
	 * 退出
	 */
	@Override
	public void exit() {
		Log.e(TAG, "click exit=");
		// Exit only asks JoloSDK to log out; any exit callback depends on what JoloSDK returns to
		// onActivityResult.
		JoloSDK.logout(activity);
	}
}
