// Stand-in for Umeng analytics' settings.
package com.umeng.analytics;

public class AnalyticsConfig {
	public static void setAppkey(String appkey) {
	}
}
