// Stand-in for Umeng's update check: there is no update server, so no update is found.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	public static void update(Context context) {
		Log.i("UmengUpdate", "no update");
	}
}
