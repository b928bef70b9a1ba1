package com.fenrenix.golf.ui.activity;

/**
 * Scrolls ScoringSimpleActivity's score card back to the stored offset.
 */
class ScrollRunnable implements Runnable {
    final ScoringSimpleActivity activity;
    final int scrollX;

    ScrollRunnable(ScoringSimpleActivity activity, int scrollX) {
        this.activity = activity;
        this.scrollX = scrollX;
    }

    @Override
    public void run() {
        activity.scoringCardScroll.scrollTo(scrollX, 0);
    }
}
