/*
 * Opens ScoringAddPlayer in addplayer mode with the current player list; unlike the replace
 * listeners it sends no playerNum, and the result returns under request code 2.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ScoringPlayerImageClickListener
  implements View.OnClickListener
{
  final ScoringActivity activity;
  
  ScoringPlayerImageClickListener(ScoringActivity scoringActivity)
  {
    this.activity = scoringActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ScoringAddPlayer.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("currentPlayerInfo", this.activity.playerInfos);
    intent.putExtras(bundle);
    intent.putExtra("addType", "addplayer");
    this.activity.startActivityForResult(intent, 2);
  }
}
