// Stand-in for Umeng update's settings.
package com.umeng.update;

public class UpdateConfig {
	static String sAppkey;

	public static void setAppkey(String appkey) {
		sAppkey = appkey;
	}
}
