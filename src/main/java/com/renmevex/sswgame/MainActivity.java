/*
 * Hosts the Unity game and wires it to payment, social sharing, feedback and update services.
 * onCreate reads the keys from the manifest meta-data, initializes MMPay with the payment pair,
 * registers share handlers with the social keys, then starts an update check. Unity later calls
 * initShare to set the app key and build content for each platform, and openShare to change the
 * text and show the share panel. initShare must run before openShare, because openShare uses the
 * content objects that initShare creates. Share results go back to Unity's "EasySDK" object, and
 * onActivityResult passes SSO login results to the matching handler.
 */
package com.renmevex.sswgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

@SuppressLint("NewApi")
public class MainActivity extends UnityPlayerActivity {
	/**
	 * Static and created once when the class loads; its init is called from initParameters on
	 * every onCreate.
	 */
	public static MMPay mmPay = new MMPay();

	private String weixinAppID;
	private String weixinAppSecret;
	private String qqAppID;
	private String qqAppSecret;
	private String mmPayAppId;
	private String mmPayAppSecret;
	private String baiduChannel;
	/**
	 * These content objects stay null until initShare runs; openShare edits them in place, so
	 * later shares keep the new text.
	 */
	WeiXinShareContent weixinContent;
	CircleShareContent circleMedia;
	QQShareContent qqShareContent;
	QZoneShareContent qzone;
	SinaShareContent sinaShareContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initMediaApp, which passes the IDs read here into the share handler
		// constructors.
		initParameters();//读取预设参数
		initMediaApp();//初始化分享平台
		UmengUpdateAgent.update(this);//自动更新
	}
	
	/**
	 * 设置manifest中预设下列参数
	 * weixinAppID
	 * weixinAppSecret
	 * qqAppID
	 * qqAppSecret
	 * mmPayAppId
	 * mmPayAppSecret
	 * BaiduMobAd_CHANNEL
	 */
	private void initParameters() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = this.getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		weixinAppID = appInfo.metaData.getString("weixinAppID");
		weixinAppSecret = appInfo.metaData.getString("weixinAppSecret");
		// substring(1) keeps everything after the first character, so a stored "x123" becomes
		// "123".
		qqAppID = appInfo.metaData.getString("qqAppID").substring(1);
		qqAppSecret = appInfo.metaData.getString("qqAppSecret");
		mmPayAppId = appInfo.metaData.getString("mmPayAppId").substring(1);
		Log.i("sswgame", mmPayAppId);
		mmPayAppSecret = appInfo.metaData.getString("mmPayAppSecret");
		// The payment SDK is started here, so it is set up again each time the activity is
		// created.
		mmPay.init(mmPayAppId, mmPayAppSecret);
		baiduChannel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
	}
	
	
	/**
	 * As a field initializer this runs before onCreate, so mController exists when initMediaApp
	 * registers handlers with it.
	 */
	public final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Entry point for Unity; MMPay posts the order to its handler instead of ordering here.
	 */
	public void Unity_Order(String temp_paycode) {

		mmPay.Unity_Order(temp_paycode);
	}

	public void openShare(String shareContent, String shareTitle)
	{

		// A null or empty argument leaves the current text in place, so passing "" shows the text
		// from initShare or from an earlier call.
		if(shareContent != null && !shareContent.equals(""))
		{
			weixinContent.setShareContent(shareContent);
			circleMedia.setShareContent(shareContent);
			qqShareContent.setShareContent(shareContent);
			qzone.setShareContent(shareContent);
			sinaShareContent.setShareContent(shareContent);
		}
		
		if(shareTitle != null && !shareTitle.equals(""))
		{
			// The title is changed only on the circle content; the other platforms keep the title
			// set in initShare.
			circleMedia.setTitle(shareTitle);
		}

		// Unity may call this off the UI thread, and the share panel is UI, so it is posted to the
		// UI thread.
		runOnUiThread(new Runnable()
		{  
			@Override
			public void run()
			{
				mController.openShare(MainActivity.this, false);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/** 使用SSO授权必须添加如下代码 */
		super.onActivityResult(requestCode, resultCode, data);
		// The handler is looked up by requestCode; results that match no SSO handler get null and
		// only reach super.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void initMediaApp() {

		// Two WeChat handlers use the same keys; the second is marked setToCircle so it posts to
		// the circle feed instead of a chat.
		UMWXHandler wxHandler = new UMWXHandler(this, weixinAppID,
				weixinAppSecret);
		wxHandler.addToSocialSDK();
		UMWXHandler wxCircleHandler = new UMWXHandler(this, weixinAppID,
				weixinAppSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppID,
				qqAppSecret);
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, qqAppID,
				qqAppSecret);
		qZoneSsoHandler.addToSocialSDK();

		// sina
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		// The Sina handler is set on the controller config rather than added through
		// addToSocialSDK like the others.
		mController.getConfig().setSsoHandler(sinaSsoHandler);
		mController.getConfig().registerListener(
				new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
					}
					@Override
					public void onComplete(SHARE_MEDIA platform, int stCode,
							SocializeEntity entity) {
						// Only stCode 200 counts as success; both outcomes send an empty string
						// payload.
						if (stCode == 200) {
							UnityPlayer.UnitySendMessage("EasySDK",
									"ShareCallBackSuccess", "");
						} else {
							UnityPlayer.UnitySendMessage("EasySDK",
									"ShareCallBackFailed", "");
						}
					}
				});
	}

	public void initShare(String umengAppKey, String mShareTitle,
			String mShareContent, String mShareUrl, boolean useQQ,
			boolean useWeixin, boolean useWeibo) {

		// 友盟分享
		SocializeConstants.APPKEY = umengAppKey;
		// The same app key also goes to analytics and update config, along with the share constant
		// set above.
		AnalyticsConfig.setAppkey(umengAppKey);
		UpdateConfig.setAppkey(umengAppKey);
		Bitmap bitmap = null;
		// The stream is closed automatically; an IOException is only logged, and bitmap stays
		// null.
		try (InputStream shareImg = getClass()
				.getResourceAsStream("/res/drawable-ldpi/shareimg.jpg")) {
			bitmap = BitmapFactory.decodeStream(shareImg);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 设置分享内容
		mController.setShareContent(mShareContent);
		// 设置分享图片, 参数2为本地图片的资源引用
		UMImage mUMImgBitmap = new UMImage(this, bitmap);
		// 设置分享图片
		mController.setShareImage(mUMImgBitmap);
		mController.setAppWebSite(""); // 把应用列表footer上应用链接去掉
		// Every platform gets the same text, URL and image, and the objects are kept in fields so
		// openShare can edit them.
		weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(mShareContent);
		weixinContent.setTitle(mShareTitle);
		weixinContent.setTargetUrl(mShareUrl);
		weixinContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(weixinContent);
		// 朋友圈
		circleMedia = new CircleShareContent();
		circleMedia.setShareContent(mShareContent);
		circleMedia.setTitle(mShareTitle);
		circleMedia.setShareImage(mUMImgBitmap);
		circleMedia.setTargetUrl(mShareUrl);
		mController.setShareMedia(circleMedia);
		// 腾讯QQ分享
		qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(mShareContent);
		qqShareContent.setTitle(mShareTitle);
		qqShareContent.setShareImage(mUMImgBitmap);
		qqShareContent.setTargetUrl(mShareUrl);
		mController.setShareMedia(qqShareContent);
		// qq空间分享
		qzone = new QZoneShareContent();
		qzone.setShareContent(mShareContent);
		qzone.setTargetUrl(mShareUrl);
		qzone.setTitle(mShareTitle);
		qzone.setShareImage(mUMImgBitmap);
		mController.setShareMedia(qzone);
		// 新浪微博
		sinaShareContent = new SinaShareContent();
		sinaShareContent.setShareContent(mShareContent);
		sinaShareContent.setTitle(mShareTitle);
		sinaShareContent.setTargetUrl(mShareUrl);
		sinaShareContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(sinaShareContent);

		// 排序
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.TENCENT,
				SHARE_MEDIA.SINA, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		//移除渠道
		mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
				SHARE_MEDIA.DOUBAN);
		// The flags can only remove platforms; RENREN and DOUBAN are always removed. With useQQ
		// and useWeibo both false, only WEIXIN and WEIXIN_CIRCLE remain.
		if (!useQQ) {
			mController.getConfig().removePlatform(SHARE_MEDIA.QQ,
					SHARE_MEDIA.QZONE);
		}
		if (!useWeixin) {
			mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE);
		}
		if (!useWeibo) {
			mController.getConfig().removePlatform(SHARE_MEDIA.SINA,
					SHARE_MEDIA.TENCENT);
		}
	}

	/**
	 * 展示友盟的用户反馈界面
	 */
	public void ShowFeedback() {
		// A new agent is created on every call, and it opens the feedback screen from this
		// activity.
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.startFeedbackActivity();
	}

	/**
	 * These lifecycle overrides only call super.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

}
