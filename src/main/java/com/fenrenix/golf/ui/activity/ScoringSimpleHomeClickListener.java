/*
 * Returns from the simple scoring screen to home. The record is saved to a file first, then
 * MainActivity is started and this activity is finished.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSimpleHomeClickListener
  implements View.OnClickListener
{
  final ScoringSimpleActivity activity;
  
  ScoringSimpleHomeClickListener(ScoringSimpleActivity scoringSimpleActivity)
  {
    this.activity = scoringSimpleActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.saveRecordToFile();
    Intent intent = new Intent(this.activity, MainActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
