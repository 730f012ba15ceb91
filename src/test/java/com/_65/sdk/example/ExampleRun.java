/*
 * Helpers the tests share, plus a run that opens the game, answers the init and login screens and
 * prints the saved 65 uid.
 */
package com._65.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com._65.sdk.server.Server65;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The example (not a test): the game opens, inits and signs in against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		Server65.start();
		GameActivity game = Robolectric.setupActivity(GameActivity.class);
		answer(game, Activity.RESULT_OK);
		game.user.login();
		answer(game, Activity.RESULT_OK);
		await(() -> game.results.size() == 2);
		System.out.println("65 uid: " + game.user.get65Uid());
	}

	/** Hands the JoloSDK screen's Intent back to the game as its result, as the screen would on a device. */
	public static Intent answer(Activity game, int resultCode) {
		// Takes and removes the latest started-for-result Intent; it already carries JoloSDK's
		// answer as extras, so it doubles as the result data.
		Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
		shadowOf(game).receiveResult(screen, resultCode, screen);
		return screen;
	}

	/** Runs the main looper until the condition holds (the 65 server answers on other threads), 5 s at most. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Idling the main looper lets queued onPostExecute callbacks run; on timeout it just
		// returns, leaving the caller's assertions to fail.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
