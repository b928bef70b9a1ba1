/*
 * Offers two visibility choices and a cancel option for a match. openToAll returns RESULT_OK with
 * matchStatus 2, and openToTeam returns RESULT_OK with matchStatus 1. Cancel finishes without
 * setting a result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class ScoringMatchStatusActivity extends BaseActivity {
    private String fromActivity;

    private void readIntentExtras() {
        fromActivity = getIntent().getStringExtra("from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_matchstatus);
        readIntentExtras();

        TextView openToAll = (TextView) findViewById(R.id.openToAll);
        TextView openToTeam = (TextView) findViewById(R.id.openToTeam);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        // In team mode only the two labels swap, so the openToAll view reads "对队内公开" yet still
        // returns 2.
        if (fromActivity.equals("TeamMatchInfoActivity")) {
            openToTeam.setText("对所有人公开");
            openToAll.setText("对队内公开");
        }
        openToAll.setOnClickListener(new StatusClickListener());
        openToTeam.setOnClickListener(new StatusClickListener());
        cancel.setOnClickListener(new StatusClickListener());
    }

    class StatusClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent i = new Intent();
            int rid = 0;
            // Clicks from any other view are ignored and do not close the screen.
            switch (v.getId()) {
                case R.id.openToAll:
                    rid = 2;
                    break;
                case R.id.openToTeam:
                    rid = 1;
                    break;
                case R.id.cancel:
                    break;
                default:
                    return;
            }
            if (rid > 0) {
                i.putExtra("matchStatus", rid);
                ScoringMatchStatusActivity.this.setResult(RESULT_OK, i);
            }
            ScoringMatchStatusActivity.this.finish();
        }
    }
}
