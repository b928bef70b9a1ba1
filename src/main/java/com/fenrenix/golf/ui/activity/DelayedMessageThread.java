/*
 * Waits three seconds off the UI thread, then posts empty message 1002 to the feedback activity's
 * handler64; any exception, such as an interrupt, silently skips the post.
 */
package com.fenrenix.golf.ui.activity;

class DelayedMessageThread extends Thread {
    final OpinionFeedbackHandler handler;

    DelayedMessageThread(OpinionFeedbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
            handler.activity.handler64.sendEmptyMessage(1002);
        } catch (Exception e) {
        }
    }
}
