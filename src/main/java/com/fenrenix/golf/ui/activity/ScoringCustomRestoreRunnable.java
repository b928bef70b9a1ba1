/*
 * Scrolls the activity's scoring card view to a saved horizontal offset when run.
 */
package com.fenrenix.golf.ui.activity;

class ScoringCustomRestoreRunnable
  implements Runnable
{
  final ScoringCustomActivity activity;
  final int scrollX;
  
  ScoringCustomRestoreRunnable(ScoringCustomActivity scoringCustomActivity, int scrollX)
  {
    this.activity = scoringCustomActivity;
    this.scrollX = scrollX;
  }
  
  @Override
  public void run()
  {
    // Y is fixed at 0, so only the horizontal position is restored.
    this.activity.scoringCardScroll.scrollTo(this.scrollX, 0);
  }
}
