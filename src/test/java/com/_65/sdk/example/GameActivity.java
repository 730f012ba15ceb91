/*
 * Records every result as a string, "code msg" for coded results and "login " plus the raw reply,
 * in results, which the tests read.
 */
package com._65.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com._65.sdk.HtcUser;
import com._65.sdk.ISDKListener;
import com._65.sdk._65SDK;

import java.util.ArrayList;
import java.util.List;

/** The game's part: init with a listener that prints (and keeps) each result, and forwards its activity events. */
public class GameActivity extends Activity {

	public final List<String> results = new ArrayList<String>();
	public HtcUser user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_65SDK.getInstance().init(this, new ISDKListener() {
			@Override
			public void onResult(int code, String msg) {
				told(code + " " + msg);
			}

			@Override
			public void onLoginResult(String result) {
				told("login " + result);
			}
		});
		// Created after init, so _65SDK already holds this activity and listener when HtcUser is
		// built.
		user = new HtcUser(this);
	}

	private void told(String result) {
		System.out.println("game is told: " + result);
		results.add(result);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Channel screens answer through here; _65SDK passes it on only if a channel registered an
		// activity callback.
		_65SDK.getInstance().onActivityResult(requestCode, resultCode, data, this);
	}

	@Override
	protected void onDestroy() {
		_65SDK.getInstance().onDestroy(this);
		super.onDestroy();
	}
}
