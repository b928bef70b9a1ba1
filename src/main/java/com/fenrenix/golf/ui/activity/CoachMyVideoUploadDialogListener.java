/*
 * For each of three video slots that has a selection, deletes its file, clears its frame and
 * collects fields from the comma-separated entry; all delete boxes are hidden and unchecked. It
 * then starts an UploadVideoTask thread behind a waiting dialog and puts the screen back into
 * upload mode.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fenrenix.golf.R;

import java.io.File;

class CoachMyVideoUploadDialogListener implements DialogInterface.OnClickListener {
	final CoachMyVideoActivity activity;

	CoachMyVideoUploadDialogListener(CoachMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String videoIds = "";
		String lastSegment = "";
		for (int k = 0; k < 3; ++k) {
			if (activity.selectedVideoPaths[k] != null) {
				new File(activity.selectedVideoPaths[k]).delete();
				activity.videoFrames[k].setVideoState("", false);
				// Example: entries "a,7,x" and "b,9,y" give videoIds "7,9," and lastSegment "y",
				// because the third field is overwritten by each later slot.
				videoIds = videoIds + activity.selectedVideoPaths[k].split(",")[1] + ",";
				lastSegment = activity.selectedVideoPaths[k].split(",")[2];
			}
			activity.deleteBoxes[k].setVisibility(View.GONE);
			activity.deleteBoxes[k].setChecked(false);
		}

		CoachMyVideoActivity.UploadVideoTask task = activity.new UploadVideoTask(videoIds, lastSegment);
		Thread uploadThread = new Thread(task);
		activity.startThreadDialog(R.string.common_waiting_please, uploadThread);
		uploadThread.start();
		activity.uploadButton.setText("上传视频");
		activity.uploadMode = true;
		activity.resumeFlag = false;
	}
}
