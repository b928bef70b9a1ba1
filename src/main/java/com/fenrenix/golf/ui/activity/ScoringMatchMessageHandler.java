/*
 * Handles results for the scoring match list screen. Message 1 opens the password input. Message
 * 10001 takes the loaded matches, marks the one named by matchName and builds a new adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringMatch;

import java.util.ArrayList;
import java.util.Iterator;

class ScoringMatchMessageHandler extends Handler {
    final ScoringMatchActivity activity;

    ScoringMatchMessageHandler(ScoringMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.passwordView.showPasswordInput();
                break;
            case 10001:
                activity.dismissAsyncDialog();
                // obj must be null or an ArrayList of ScoringMatch, or this cast throws.
                activity.matches = (ArrayList<ScoringMatch>)msg.obj;
                if (activity.matches != null && activity.matches.size() != 0) {
                    ScoringMatch match;
                    // With matchName "Cup", the matches ["Open", "Cup"] give is_join 2 to the
                    // second one only. Every entry with an equal name is marked.
                    if (!TextUtils.isEmpty(activity.matchName)) {
                        for (Iterator<ScoringMatch> i = activity.matches.iterator(); i.hasNext(); ) {
                            match = i.next();
                            if (activity.matchName.equals(match.getName()))
                                match.setIs_join(2);
                        }
                    }
                } else {
                    // A null or empty result shows the tip view, but the adapter is still created
                    // below with that null or empty list.
                    activity.findViewById(R.id.tip).setVisibility(View.VISIBLE);
                }
                // MatchAdapter is an inner class of the activity, so it is built through the
                // activity instance.
                activity.matchAdapter = activity.new MatchAdapter(activity, activity.matches);
                activity.matchList.setAdapter(activity.matchAdapter);
                break;
        }
    }
}
