/*
 * Main-thread message handler for the course-comment screen that turns worker-thread results into
 * UI changes on the owning activity. Every case except 99 first dismisses the async waiting dialog
 * and then binds ratings, shows a result dialog, or schedules a refresh. Case 99 is the one that
 * opens that waiting dialog for a thread. Codes without a case fall through to the activity's
 * handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.NumberUtils;

import java.util.Map;

class BookCommentMessageHandler extends Handler {
	final BookCommentOnStadiumActivity activity;

	BookCommentMessageHandler(BookCommentOnStadiumActivity bookcommentonstadiumactivity) {
		activity = bookcommentonstadiumactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			activity.dismissAsyncDialog();
			// Unhandled codes go to the activity's shared handling after the dialog is closed.
			activity.handleMessage2(activity, msg);
			break;

		case 23:
			activity.dismissAsyncDialog();
			// The ratings map is kept on the activity so later steps can reuse it; the unchecked
			// cast assumes the sender put a Map<String, String> in obj.
			activity.ratingsMap = (Map<String, String>) msg.obj;
			activity.bindComment(activity.ratingsMap);
			break;

		case 99:
			// Only opens the waiting dialog for the given thread and does not dismiss anything,
			// since work is about to start.
			activity.startThreadDialog(R.string.common_waiting_please, (Thread) msg.obj);
			break;

		case 20:
			activity.dismissAsyncDialog();
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
			TextView title = new TextView(activity);
			title.setText("提交成功");
			// Title size scales with the screen factor: with pixelScale 1.5 the text is 60px and
			// the title height rounds to 150px.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40F * GolfHousekeeper.pixelScale);
			title.setGravity(Gravity.CENTER);
			title.setHeight(NumberUtils.roundFloatToInt(100F * GolfHousekeeper.pixelScale));
			builder.setCustomTitle(title);
			// Not cancelable, so the dialog closes only through its button, whose listener
			// receives this handler.
			builder.setCancelable(false);
			builder.setPositiveButton("确定", new SubmitCommentSuccessListener(this));
			
			AlertDialog alert = builder.create();
			alert.show();
			break;

		case 22:
			activity.dismissAsyncDialog();
			// A refresh is scheduled only when arg2 is positive; zero or negative just closes the
			// dialog.
			if (msg.arg2 > 0) {
				Thread thread = activity.new DelayedRefreshThread(1000);
				activity.startThreadDialog(R.string.common_stadium, thread);
				thread.start();
			}

			break;

		case 2023: 
			activity.dismissAsyncDialog();
			
			// Same title layout as the success dialog, but the button listener handles the
			// failed-comment path.
			android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(activity);
			TextView title2 = new TextView(activity);
			title2.setText("点评失败");
			title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40F * GolfHousekeeper.pixelScale);
			title2.setGravity(Gravity.CENTER);
			title2.setHeight(NumberUtils.roundFloatToInt(100F * GolfHousekeeper.pixelScale));
			builder2.setCustomTitle(title2);
			builder2.setCancelable(false);
			builder2.setPositiveButton("确定", new SubmitCommentFailListener(this));
			
			AlertDialog alert2 = builder2.create();
			alert2.show();
			
			break;
		}
	}
}
