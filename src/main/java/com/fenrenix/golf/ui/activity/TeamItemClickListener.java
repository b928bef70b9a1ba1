package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens TeamInfoActivity for the tapped team. The teamList entry at the tapped position is put
 * into a Bundle under the key "teamInfo" and added to the intent.
 */
class TeamItemClickListener implements AdapterView.OnItemClickListener {
    final TeamMainActivity activity;

    TeamItemClickListener(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent(activity, TeamInfoActivity.class);

        Bundle data = new Bundle();
        // The cast needs each teamList entry to implement Serializable, or it throws
        // ClassCastException. The tapped position is used directly as the teamList index.
        data.putSerializable("teamInfo",
                (Serializable) activity.teamList.get(position));
        intent.putExtras(data);

        activity.startActivity(intent);
    }
}
