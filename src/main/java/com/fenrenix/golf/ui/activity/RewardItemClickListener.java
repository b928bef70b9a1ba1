/*
 * Opens CaddyRewardsMessageActivity for the tapped reward, passing that reward as the Serializable
 * extra "caddyReward".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class RewardItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final CaddyRewardDetailActivity activity;

    RewardItemClickListener(CaddyRewardDetailActivity caddyrewarddetailactivity)
    {
        activity = caddyrewarddetailactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity,
                CaddyRewardsMessageActivity.class);
        // The position is shifted down by one, so list position 1 sends moreRewardList entry 0;
        // the entry must implement Serializable or the cast throws.
        intent.putExtra("caddyReward",
                (Serializable) activity.moreRewardList.get(i - 1));
        activity.startActivity(intent);
    }
}
