package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Switches the video screen between upload mode and delete mode over three video slots, changing
 * the checkboxes, the frame clickability and the button text.
 */
class CoachMyVideoEditListener implements View.OnClickListener {
    final CoachMyVideoActivity activity;

    CoachMyVideoEditListener(CoachMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while the first slot is empty, so at least slot 0 must hold a path
        // before the mode can change.
        if (activity.videoPaths[0] == null)
            return;
        if (activity.uploadMode) {
            // 切换到删除模式，显示checkbox
            for (int j = 0; j < 3; j++) {
                if (activity.videoPaths[j] != null) {
                    activity.deleteBoxes[j].setChecked(false);
                    activity.deleteBoxes[j].setVisibility(View.VISIBLE);
                }
                activity.videoFrames[j].setClickable(false);
            }
            activity.uploadButton.setText("删除视频");
            activity.uploadMode = false;

        } else {
            // 切换到上传模式，隐藏checkbox
            for (int j = 0; j < 3; j++) {
                activity.videoFrames[j].setClickable(true);
                activity.deleteBoxes[j].setVisibility(View.GONE);
                activity.deleteBoxes[j].setChecked(false);
            }
            activity.uploadButton.setText("上传视频");
            activity.uploadMode = true;
        }

    }
}
