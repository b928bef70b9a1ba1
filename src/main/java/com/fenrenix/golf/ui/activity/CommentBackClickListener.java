/*
 * Finishes the StudentCommentCoachVideo screen it was built with on any click, without setting a
 * result.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {
    private final StudentCommentCoachVideo video;

    CommentBackClickListener(final StudentCommentCoachVideo video) {
        this.video = video;
    }

    /**
     * Closes the video screen on click.
     */
    @Override
    public void onClick(View paramView) {
        video.finish();
    }
}
