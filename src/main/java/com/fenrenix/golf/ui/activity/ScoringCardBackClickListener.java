/*
 * Leaves the old scoring card screen in one of two ways, chosen by fromTag. With no tag, it
 * returns the photo names to the caller as the result. With "savescoring", it goes to MainActivity
 * instead.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ScoringCardBackClickListener
  implements View.OnClickListener
{
  final ScoringCardOldActivity activity;
  
  ScoringCardBackClickListener(ScoringCardOldActivity scoringCardOldActivity)
  {
    this.activity = scoringCardOldActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.activity.fromTag == null)
    {
      // With no fromTag, the caller gets RESULT_OK and a "picname" extra, which is "" when
      // picUrlList is null or empty.
      Intent intent = new Intent();
      String picNames;
      if ((this.activity.picUrlList != null) && (this.activity.picUrlList.size() > 0)) {
        picNames = this.activity.joinPicNames(this.activity.picUrlList);
      } else {
        picNames = "";
      }
      intent.putExtra("picname", picNames);
      this.activity.setResult(Activity.RESULT_OK, intent);
    }
    else
    {
      // Any other non-null fromTag returns early, so the click does nothing and the screen stays
      // open.
      if (!this.activity.fromTag.equals("savescoring")) {
        return;
      }
      Intent intent = new Intent(this.activity, MainActivity.class);
      this.activity.startActivity(intent);
    }
    this.activity.finish();
  }
}
