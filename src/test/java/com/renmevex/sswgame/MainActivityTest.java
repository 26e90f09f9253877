/*
 * Drives the Unity plug-in activity under Robolectric and checks what it sends back through the
 * log tags that the classes under stubs write to: "Unity" for messages to the game, "UMSocial" and
 * "UMSso" for shares and sign-ins, and "Purchase" for billing. Every test starts from the activity
 * the field builds, whose startup has already logged one "sswgame" line and the billing init
 * reply. Calls whose results are checked only after the main looper runs are followed by idle().
 * Registered sign-in handlers sit in the static map of UMSsoHandler and MainActivity.mmPay is
 * static, so both outlast a single test.
 */
package com.renmevex.sswgame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own freshly created, started
	 * and resumed activity.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	/**
	 * Collects the messages logged under one tag in the order they were written, so a test can
	 * compare the whole sequence at once.
	 */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void startReadsSettingsAndInitsBilling() {
		assertEquals(asList("300000000000"), log("sswgame"));
		// The billing stub's init always answers code 100, which the game is expected to receive
		// as InitSuccess(true).
		assertEquals(asList("EasySDK.InitSuccess(true)"), log("Unity"));
	}

	@Test
	public void orderIsAnsweredUnpaid() {
		activity.Unity_Order("30000000000001");
		// Runs the work waiting on the main looper so the order's reply is logged before the
		// check; the billing stub answers every order with 401 and a null map.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(log("Unity").contains("EasySDK.PayFail(401)"));
	}

	@Test
	public void billingResultBranches() {
		MMPay pay = new MMPay();
		pay.Order("30000000000001");
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", "30000000000002");
		// Code 1001 is expected to report the paycode from the result map, 30000000000002, not the
		// ordered one; the 104 call with a null map is expected to send nothing, since the log
		// holds only the startup message and this one.
		pay.onBillingFinish(1001, result);
		pay.onBillingFinish(104, null);
		assertEquals(asList("EasySDK.InitSuccess(true)", "EasySDK.PaySuccess(30000000000002)"), log("Unity"));
	}

	@Test
	public void clearCacheReachesBilling() {
		// Reached through the static field rather than the test's activity.
		MainActivity.mmPay.Unity_ClearCache();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("cache cleared"), log("Purchase"));
	}

	@Test
	public void initShareKeepsContentsAndPlatforms() {
		activity.initShare("appkey", "Title", "Text", "url", true, true, false);
		assertEquals("appkey", SocializeConstants.APPKEY);
		assertNotNull(activity.qzone.image.bitmap);
		assertEquals("Text", activity.sinaShareContent.text);
		// getPlatforms gives the set order minus the removed platforms; the flags (true, true,
		// false) are expected to leave the four QQ and WeChat entries.
		assertEquals(asList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE),
				activity.mController.getConfig().getPlatforms());
		// The second activity's expected list shows that it does not share the first one's
		// platforms.
		MainActivity other = Robolectric.setupActivity(MainActivity.class);
		other.initShare("appkey", "Title", "Text", "url", false, false, true);
		assertEquals(asList(SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA), other.mController.getConfig().getPlatforms());
	}

	@Test
	public void shareReportsEachPlatformsResult() {
		activity.initShare("appkey", "Title", "Text", "url", true, true, true);
		// An empty title is expected to keep the one initShare set.
		activity.openShare("New text", "");
		assertEquals("Title", activity.circleMedia.title);
		// Item 5 is SINA, as the log shows: the stub logs its own content's text, "New text", and
		// answers 200 because a Sina handler is registered, which reaches the game as
		// ShareCallBackSuccess.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		// An empty text likewise keeps "New text" while the title changes.
		activity.openShare("", "New title");
		assertEquals("New text", activity.weixinContent.text);
		assertEquals("New title", activity.circleMedia.title);
		// Item 4 is TENCENT, which has no content of its own, so the stub logs the service-wide
		// text "Text"; with no TENCENT handler it answers 400, which reaches the game as
		// ShareCallBackFailed.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		assertEquals(asList("SINA: New text", "TENCENT: Text"), log("UMSocial"));
		assertEquals(asList("EasySDK.InitSuccess(true)", "EasySDK.ShareCallBackSuccess()",
				"EasySDK.ShareCallBackFailed()"), log("Unity"));
	}

	@Test
	public void signInResultGoesToItsHandler() {
		// Request codes are 5650 plus the platform's ordinal, so SINA gives 5655 and TENCENT 5654;
		// only SINA's code is expected to find a handler, which logs the result code -1.
		activity.onActivityResult(UMSsoHandler.requestCode(SHARE_MEDIA.SINA), -1, null);
		activity.onActivityResult(UMSsoHandler.requestCode(SHARE_MEDIA.TENCENT), -1, null);
		assertEquals(asList("SINA authorized: -1"), log("UMSso"));
	}

	@Test
	public void feedbackOpens() {
		activity.ShowFeedback();
		// The feedback stub shows a dialog, so whether it is showing is the whole check.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
