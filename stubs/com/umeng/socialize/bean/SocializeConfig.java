// Stand-in for Umeng social share: the service's platforms, sign-in handlers and listeners.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
	public final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
	private final List<SHARE_MEDIA> mOrder = new ArrayList<SHARE_MEDIA>();
	private final List<SHARE_MEDIA> mRemoved = new ArrayList<SHARE_MEDIA>();

	public UMSsoHandler getSsoHandler(int requestCode) {
		return UMSsoHandler.sHandlers.get(requestCode);
	}

	public void setSsoHandler(UMSsoHandler handler) {
		handler.addToSocialSDK();
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
		mOrder.clear();
		mOrder.addAll(Arrays.asList(platforms));
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
		mRemoved.addAll(Arrays.asList(platforms));
	}

	/**
	 * With no setPlatformOrder call this list is empty, so the share menu is empty; Umeng shows
	 * default platforms instead.
	 */
	public List<SHARE_MEDIA> getPlatforms() {
		List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(mOrder);
		platforms.removeAll(mRemoved);
		return platforms;
	}
}
