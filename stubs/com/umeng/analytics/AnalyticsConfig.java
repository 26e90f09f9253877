// Stand-in for Umeng analytics' settings.
package com.umeng.analytics;

public class AnalyticsConfig {
	static String sAppkey;

	public static void setAppkey(String appkey) {
		sAppkey = appkey;
	}
}
