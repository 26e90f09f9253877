// Stand-in for the MM billing SDK: no billing server, every order is answered unpaid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	private static final Purchase sInstance = new Purchase();

	public static Purchase getInstance() {
		return sInstance;
	}

	public void setAppInfo(String appId, String appKey, int type) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(401, null);
	}

	public void clearCache(Context context) {
		Log.i("Purchase", "cache cleared");
	}
}
