// Stand-in for Umeng social share's settings.
package com.umeng.socialize.common;

public class SocializeConstants {
	public static String APPKEY;
}
