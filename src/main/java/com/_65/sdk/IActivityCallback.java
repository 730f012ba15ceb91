/*
 * Declares the activity lifecycle hooks a channel integration can receive; _65SDK keeps one
 * registered implementation but forwards only onActivityResult and onDestroy to it.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/** 游戏 Activity 生命周期回调 */
public interface IActivityCallback {

	void onPause(Activity act);

	void onActivityResult(int requestCode, int resultCode, Intent data,
			Activity act);

	void onNewIntent(Intent newintent, Activity act);

	void onDestroy(Activity act);

	void onCreate(Bundle savedInstanceState, Activity act);

	void onConfigurationChanged(Configuration newConfig, Activity act);

	void onBackPressed(Activity act);

	void onStart(Activity act);

	void onRestart(Activity act);

	void onStop(Activity act);

	void onResume(Activity act);
}
