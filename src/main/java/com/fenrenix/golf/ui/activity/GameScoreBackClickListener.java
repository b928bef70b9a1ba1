package com.fenrenix.golf.ui.activity;

import android.view.View;

class GameScoreBackClickListener implements View.OnClickListener {
    final GameScoreUserActivity activity;

    GameScoreBackClickListener(GameScoreUserActivity gameScoreUserActivity) {
        this.activity = gameScoreUserActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
