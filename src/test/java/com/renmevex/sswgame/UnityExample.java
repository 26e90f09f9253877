package com.renmevex.sswgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// Plays Unity's part: starts the plug-in, calls what Unity calls and prints the log.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() {
		// Prints each log line to the console as it is written, so the run can be followed without
		// assertions.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.Unity_Order("30000000000001");
		MainActivity.mmPay.Unity_ClearCache();
		// Runs the main-looper work of both calls before sharing starts.
		shadowOf(Looper.getMainLooper()).idle();
		activity.initShare("appkey", "Title", "Come and play", "http://example.com", true, true, true);
		activity.openShare("I scored 100", "");
		// Reads the panel's item names, which the share stub builds from the configured platforms
		// in their order.
		CharSequence[] panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		System.out.println("Share panel: " + String.join(", ", panel));
		// Posts to the first listed platform.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// In the stubs QQ's request code is 5650, that is 5650 plus ordinal 0.
		activity.onActivityResult(UMSsoHandler.requestCode(SHARE_MEDIA.QQ), -1, null);
		activity.ShowFeedback();
		System.out.println("Feedback showing: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
