/*
 * Drives HtcSDK and HtcUser end to end under Robolectric: each test opens GameActivity, answers
 * JoloSDK's screens through ExampleRun.answer, and waits with ExampleRun.await for Server65's
 * replies. Results are checked as the strings GameActivity records, requests as the params
 * Server65 kept per file name.
 */
package com._65.sdk;

import static com._65.sdk.example.ExampleRun.answer;
import static com._65.sdk.example.ExampleRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com._65.sdk.example.GameActivity;
import com._65.sdk.server.Server65;
import com.jolo.sdk.JoloSDK;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HtcSDKTest {

	private GameActivity game;

	@Before
	public void openGame() throws Exception {
		// start does nothing once running; clearing received keeps one test's requests out of the
		// next, and setPaid(false) restores the unpaid answer.
		Server65.start();
		Server65.received.clear();
		JoloSDK.setPaid(false);
		// Clears HtcSDK's static instance so each test builds a fresh one instead of keeping the
		// previous test's state.
		Field instance = HtcSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		game = Robolectric.setupActivity(GameActivity.class);
		// setupActivity runs onCreate, which calls _65SDK.init; answering the screen started
		// during setup gives the "1 init success" result every test starts from.
		answer(game, Activity.RESULT_OK);
	}

	private void signIn() throws Exception {
		game.user.login();
		answer(game, Activity.RESULT_OK);
		// Two results means init plus the login reply, which arrives only after the HTTP check to
		// the server completes.
		await(() -> game.results.size() == 2);
	}

	private String last() {
		return game.results.get(game.results.size() - 1);
	}

	private PayParams payOf(int price) {
		PayParams params = new PayParams();
		params.setPrice(price);
		params.setOrderID("order-1");
		params.setProductId("gem");
		return params;
	}

	/** Pays and waits for the JoloSDK pay screen. */
	private void pay(PayParams params) throws Exception {
		HtcSDK.getInstance().pay(game, params);
		// pay reaches the server before the pay screen starts, so this waits for that screen's
		// Intent instead of reading it at once.
		await(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
	}

	@Test
	public void initTellsTheGame() {
		assertEquals(Arrays.asList("1 init success"), game.results);
	}

	@Test
	public void loginSavesTheUids() throws Exception {
		signIn();
		// s_uid is "65" followed by the account, so account 10001 gives 6510001.
		assertEquals("login {\"code\":\"0\",\"data\":{\"uid\":\"10001\",\"s_uid\":\"6510001\"}}", last());
		assertEquals("6510001", game.user.get65Uid());
	}

	@Test
	public void refusedLoginCheckReachesTheGameAndSavesNothing() throws Exception {
		game.user.loginCustom("custom");
		Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
		// Changes the signed string while game_signature still signs 10001, so the server's sign
		// check fails and answers code 1.
		screen.putExtra("signature_string", "10002");
		shadowOf(game).receiveResult(screen, Activity.RESULT_OK, screen);
		await(() -> game.results.size() == 2);
		assertTrue(last().startsWith("login {\"code\":\"1\""));
		assertNull(game.user.get65Uid());
	}

	@Test
	public void switchAndLogoutTellTheGame() {
		game.user.switchLogin();
		game.user.logout();
		// No await: both calls are expected to report at once, each as "8 switch" followed by "35
		// switch".
		assertEquals(Arrays.asList("1 init success", "8 switch", "35 switch", "8 switch", "35 switch"),
				game.results);
	}

	@Test
	public void supportsItsMethodsOnly() {
		assertTrue(game.user.isSupportMethod("login"));
		assertTrue(game.user.isSupportMethod("exit"));
		assertTrue(game.user.isSupportMethod("logout"));
		assertFalse(game.user.isSupportMethod("pay"));
	}

	@Test
	public void roleReachesTheServerAndIsKeptForPay() throws Exception {
		signIn();
		UserExtraData role = new UserExtraData();
		role.setServerIDStr("s9");
		role.setServerName("一区");
		role.setRoleID("r7");
		role.setRoleName("张三");
		role.setRoleLevel("12");
		game.user.createRole(role);
		// Role reports go out on a background thread, so the test waits until the server has
		// logged role.php.
		await(() -> Server65.received.containsKey("role.php"));
		Map<String, String> sent = Server65.received.get("role.php");
		// The server decodes the form values, so the Chinese names come back as sent; gid 1001
		// comes from the config file.
		assertEquals("[1001, 10001, 6510001, s9, 一区, r7, 张三, 12]", Arrays.asList(sent.get("gid"), sent.get("uid"),
				sent.get("s_uid"), sent.get("serverid"), sent.get("servername"), sent.get("roleid"),
				sent.get("rolename"), sent.get("rolelevel")).toString());
		pay(payOf(6));
		sent = Server65.received.get("create_order.php");
		assertEquals("[s9, 一区, r7, 张三, 12]", Arrays.asList(sent.get("serverid"), sent.get("servername"),
				sent.get("roleid"), sent.get("rolename"), sent.get("rolelevel")).toString());
	}

	@Test
	public void payIsToldUnpaidThenPaid() throws Exception {
		signIn();
		pay(payOf(6));
		assertEquals("6", Server65.received.get("check_pay.php").get("price"));
		// The pay check gets the price as given and the order a hundred times it, 6 becoming 600.
		assertEquals("600", Server65.received.get("create_order.php").get("amount"));
		answer(game, Activity.RESULT_OK);
		// JoloSDK answers 402 unpaid by default, and the failure message carries that code and
		// message.
		assertEquals("11 支付失败402unpaid", last());
		JoloSDK.setPaid(true);
		pay(payOf(6));
		answer(game, Activity.RESULT_OK);
		assertEquals("10 支付成功", last());
	}

	@Test
	public void tamperedPayAnswerFails() throws Exception {
		signIn();
		pay(payOf(6));
		Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
		// Editing the answer after it was signed breaks the sign, so pay fails without the code
		// and message a verified answer would add.
		screen.putExtra("pay_resp_order", screen.getStringExtra("pay_resp_order").replace("402", "200"));
		shadowOf(game).receiveResult(screen, Activity.RESULT_OK, screen);
		assertEquals("11 支付失败", last());
	}

	@Test
	public void cancelledPayFails() throws Exception {
		signIn();
		pay(payOf(6));
		answer(game, Activity.RESULT_CANCELED);
		assertEquals("11 支付失败", last());
	}

	@Test
	public void payMistakesShowToasts() throws Exception {
		// Neither mistake starts a pay screen, so the pay helper, which waits for one, is not
		// used.
		HtcSDK.getInstance().pay(game, payOf(6));
		assertEquals("未登录无法进行支付", ShadowToast.getTextOfLatestToast());
		signIn();
		HtcSDK.getInstance().pay(game, payOf(0));
		assertEquals("未输入金额无法进行支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void antiAddictionFollowsTheSignIn() throws Exception {
		// Each row: realname_type, birth date, expected result.
		String[][] cases = { { "1", "19900101", "40 已成年" }, { "1", "20200101", "41 未成年" },
				{ "0", "", "47 未实名" } };
		for (String[] c : cases) {
			game.user.login();
			Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
			screen.putExtra("realname_type", Integer.parseInt(c[0]));
			screen.putExtra("user_information_birth", c[1]);
			shadowOf(game).receiveResult(screen, Activity.RESULT_OK, screen);
			game.user.queryAntiAddiction();
			assertEquals(c[2], last());
		}
		// Seven results: init, three anti-addiction answers and the three login replies, which
		// arrive late over HTTP.
		await(() -> game.results.size() == 7);
	}

	@Test
	public void exitTellsTheGameBeforeTheProcessEnds() throws Exception {
		Field listener = _65SDK.class.getDeclaredField("listener");
		listener.setAccessible(true);
		ISDKListener told = (ISDKListener) listener.get(_65SDK.getInstance());
		// Wraps the listener so a result that arrives after the process was killed is marked " too
		// late".
		listener.set(_65SDK.getInstance(), new ISDKListener() {
			@Override
			public void onResult(int code, String msg) {
				told.onResult(code, msg + (ShadowProcess.wasKilled(android.os.Process.myPid()) ? " too late" : ""));
			}

			@Override
			public void onLoginResult(String result) {
				told.onLoginResult(result);
			}
		});
		game.user.exit();
		answer(game, Activity.RESULT_OK);
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// No suffix means the game was told before the process was killed.
		assertEquals("8 logout sucess", last());
	}
}
