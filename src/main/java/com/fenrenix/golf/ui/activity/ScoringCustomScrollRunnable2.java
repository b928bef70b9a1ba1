package com.fenrenix.golf.ui.activity;

class ScoringCustomScrollRunnable2
  implements Runnable
{
  final ScoringCustomActivity activity;
  final int scrollX;
  
  ScoringCustomScrollRunnable2(ScoringCustomActivity scoringCustomActivity, int scrollX)
  {
    this.activity = scoringCustomActivity;
    this.scrollX = scrollX;
  }
  
  @Override
  public void run()
  {
    this.activity.scoringCardScroll.scrollTo(this.scrollX, 0);
  }
}
