/*
 * Built with the no-argument Handler constructor, so messages run on the thread that created it.
 * Before message 1 is sent, the player's comments and, for playback, videoPath must already be
 * set.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.MediaController;

import com.fenrenix.golf.adapter.StudentCommentAdapter;

// Handler that shows the loaded comments and, when asked, starts playing the video.
class PlayerCommentHandler extends Handler {
    final CoachMyVideoPlayer player;

    PlayerCommentHandler(CoachMyVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages other than 1 are ignored.
        if (msg.what == 1) {
            // The adapter is created and attached on the first message; later messages only pass
            // it the new comments.
            if (this.player.commentAdapter == null) {
                this.player.commentAdapter = new StudentCommentAdapter(this.player, this.player.comments);
                this.player.commentList.setAdapter(this.player.commentAdapter);
            } else {
                this.player.commentAdapter.setComments(this.player.comments);
            }

            // Every message 1 dismisses the dialog, whether or not playback starts.
            this.player.dismissAsyncDialog();
            // Playback starts only when arg1 is 10001; any other value just refreshes the
            // comments.
            if (msg.arg1 == 10001) {
                this.player.videoView.setVideoPath(this.player.videoPath);
                MediaController mediaController = new MediaController(this.player);
                mediaController.show();
                this.player.videoView.setMediaController(mediaController);
                this.player.videoView.showContextMenu();
                this.player.videoView.start();
            }
        }
    }
}
