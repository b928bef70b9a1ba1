/*
 * Click handler that closes GameScoreUserActivity by calling its finish() from whatever view it is
 * attached to.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GameScoreUserCloseClickListener implements View.OnClickListener {
    final GameScoreUserActivity activity;

    GameScoreUserCloseClickListener(GameScoreUserActivity gameScoreUserActivity) {
        this.activity = gameScoreUserActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
