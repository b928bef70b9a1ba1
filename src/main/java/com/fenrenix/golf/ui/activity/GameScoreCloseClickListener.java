/*
 * Closes the game score screen when clicked by finishing the held activity, with no other work.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GameScoreCloseClickListener implements View.OnClickListener
{

    GameScoreCloseClickListener(GameScoreActivity gamescoreactivity)
    {
        activity = gamescoreactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    final GameScoreActivity activity;
}
