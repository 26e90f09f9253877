// Stand-in for Umeng social share's service: no platform servers; a post gets 200 where a sign-in handler was added.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
	private final SocializeConfig mConfig = new SocializeConfig();
	private final Map<SHARE_MEDIA, BaseShareContent> mMedia = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
	private String mText;

	public SocializeConfig getConfig() {
		return mConfig;
	}

	public void setShareContent(String text) {
		mText = text;
	}

	/**
	 * The image is ignored in this stub, unlike Umeng, which attaches it to the shared post.
	 */
	public void setShareImage(UMImage image) {
	}

	public void setAppWebSite(String url) {
	}

	public void setShareMedia(BaseShareContent content) {
		mMedia.put(content.platform, content);
	}

	public void openShare(Activity activity, boolean forceLogin) {
		final List<SHARE_MEDIA> platforms = mConfig.getPlatforms();
		String[] names = new String[platforms.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = platforms.get(i).name();
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				post(platforms.get(which));
			}
		}).show();
	}

	private void post(SHARE_MEDIA platform) {
		BaseShareContent content = mMedia.get(platform);
		Log.i("UMSocial", platform + ": " + (content != null ? content.text : mText));
		int status = mConfig.getSsoHandler(UMSsoHandler.requestCode(platform)) != null ? 200 : 400;
		for (SnsPostListener listener : mConfig.listeners) {
			listener.onStart();
			listener.onComplete(platform, status, new SocializeEntity());
		}
	}
}
