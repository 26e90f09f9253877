// Stand-in for Umeng social share's sign-in handlers: no sign-in service, the result goes to the log.
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMSsoHandler {
	public static final Map<Integer, UMSsoHandler> sHandlers = new HashMap<Integer, UMSsoHandler>();
	protected SHARE_MEDIA mPlatform;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		mPlatform = platform;
	}

	public static int requestCode(SHARE_MEDIA platform) {
		return 5650 + platform.ordinal();
	}

	public void addToSocialSDK() {
		sHandlers.put(requestCode(mPlatform), this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.i("UMSso", mPlatform + " authorized: " + resultCode);
	}
}
