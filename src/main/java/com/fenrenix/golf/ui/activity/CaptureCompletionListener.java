/*
 * Rewinds the MediaPlayer to position zero when playback completes, so a later start() plays the
 * clip from its beginning.
 */
package com.fenrenix.golf.ui.activity;

import android.media.MediaPlayer;

class CaptureCompletionListener implements MediaPlayer.OnCompletionListener {
    private final CaptureActivity activity;

    CaptureCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
