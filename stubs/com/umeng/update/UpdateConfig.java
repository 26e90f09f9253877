// Stand-in for Umeng update's settings.
package com.umeng.update;

public class UpdateConfig {
	public static void setAppkey(String appkey) {
	}
}
