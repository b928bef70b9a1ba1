/*
 * Applies background results to the student order state screen: what 10003 shows a coach photo,
 * 10004 leaves for CoachMyOrderActivity, and 10005 reports the outcome of adding a coach.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class StudentOrderStateHandler extends Handler {

	StudentOrderStateActivity activity;

	StudentOrderStateHandler(StudentOrderStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		Intent intent;

		switch (msg.what) {
		// 获取教练头像
		case 10003:

			activity.photoBitmap = (Bitmap) msg.obj;
			// A null bitmap leaves the current photo in place.
			if (activity.photoBitmap != null) {
				activity.userPhoto.setImageBitmap(activity.photoBitmap);
			}

			break;
		case 10004:

			activity.dismissThreadDialog();
			intent = new Intent(activity, CoachMyOrderActivity.class);
			activity.startActivity(intent);
			activity.finish();

			break;
		case 10005:

			activity.dismissThreadDialog();

			// A null msg.obj means success: a toast, then CoachMyOrderActivity opens and this
			// screen finishes; the two known strings give their own toasts, and any other string
			// shows nothing.
			String stringValue = (String) msg.obj;

			if (stringValue != null) {

				if (stringValue.equals("该教练已拉黑")) {
					Toast.makeText(activity.getApplicationContext(), "该教练已被拉黑", Toast.LENGTH_SHORT).show();
				} else if (stringValue.equals("该教练已收藏")) {
					Toast.makeText(activity.getApplicationContext(), "该教练已被收藏", Toast.LENGTH_SHORT).show();
				}

			} else {// 添加成功，跳转

				// 提示添加成功
				Toast.makeText(activity.getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();

				intent = new Intent(activity, CoachMyOrderActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		// Other message codes are ignored.
		default:
			break;
		}
	}
}
