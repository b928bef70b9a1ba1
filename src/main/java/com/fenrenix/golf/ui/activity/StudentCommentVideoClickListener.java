/*
 * Click listener bound to a StudentCommentCoachVideo; a click leaves both the video and the screen
 * unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentCommentVideoClickListener implements View.OnClickListener {

    final StudentCommentCoachVideo video;

    StudentCommentVideoClickListener(StudentCommentCoachVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
    }
}
