/*
 * Opens the match picker for a result, passing the current match name under "MatchName".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchClickListener  implements View.OnClickListener
{

    ScoringMatchClickListener(ScoringActivity scoringactivity)
    {
        activity = scoringactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ScoringMatchActivity.class);
        intent.putExtra("MatchName", activity.scoringMatchName);
        // Request code 2000 identifies this result when it comes back to the activity.
        activity.startActivityForResult(intent, 2000);
    }

    final ScoringActivity activity;
}
