// Stand-in for Umeng feedback: a screen to type feedback in; nothing is sent.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class FeedbackAgent {
	private final Context mContext;

	public FeedbackAgent(Context context) {
		mContext = context;
	}

	public void startFeedbackActivity() {
		new AlertDialog.Builder(mContext).setTitle("Feedback")
				.setView(new EditText(mContext))
				.setPositiveButton("Send", null).show();
	}
}
