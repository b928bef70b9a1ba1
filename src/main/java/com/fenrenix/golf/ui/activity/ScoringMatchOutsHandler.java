/*
 * Applies the results of the match-outs screen's background requests on the UI thread, using
 * message codes 10001 to 10005 and 111. Page results build one match list that is shared with
 * whichever of two adapters is showing: TeamAdapter when totalCount is 1 and resultCount is 2, and
 * MatchTeamAdapter otherwise. The other codes open the match details or the simple scoring screen
 * with the group from obj, show a confirm dialog, show an error toast, or drop a deleted match
 * from the list.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.adapter.MatchTeamAdapter;
import com.fenrenix.golf.adapter.TeamAdapter;

import java.util.ArrayList;

class ScoringMatchOutsHandler extends Handler {
    final ScoringMatchOutsActivity owner;

    ScoringMatchOutsHandler(ScoringMatchOutsActivity activity) {
        owner = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        // Shared by codes 10003 and 10004, each of which builds its own intent.
        Intent intent;
        switch (msg.what) {
            case 10001:
                owner.dismissAsyncDialog();
                // A null result ends paging without touching the list or the counters.
                if (msg.obj == null) {
                    owner.teamListView.stopLoadMore();
                    owner.teamListView.setPullLoadEnable(false);
                    break;
                }
                // arg1 and arg2 carry the two counters that later pick the adapter and decide
                // whether the end button shows.
                owner.totalCount = msg.arg1;
                owner.resultCount = msg.arg2;
                ArrayList<MatchInfo> matchInfos = (ArrayList<MatchInfo>) msg.obj;
                // A full page of 10 or more rows keeps pull-to-load on. For example, 10 rows keeps
                // it on, while 6 rows stops loading and disables it.
                if (matchInfos.size() >= 10) {
                    owner.teamListView.setPullLoadEnable(true);
                } else {
                    owner.teamListView.stopLoadMore();
                    owner.teamListView.setPullLoadEnable(false);
                }
                // Page 1 replaces the list with the received one and later pages append to it, so
                // the adapters hold every page loaded.
                if (owner.pageNo == 1)
                    owner.matchInfos = (ArrayList<MatchInfo>) msg.obj;
                else
                    owner.matchInfos.addAll((ArrayList<MatchInfo>) msg.obj);

                // Only the pair 1 and 2 shows the end button and uses TeamAdapter, which also
                // receives the message handler and the event id; any other pair uses
                // MatchTeamAdapter. Each adapter is created once, and after that it is only given
                // the list again and refreshed.
                if (owner.totalCount == 1 && owner.resultCount == 2) {
                    owner.endButton.setVisibility(View.VISIBLE);
                    if (owner.scoreLoader != null) {
                        owner.scoreLoader.setMatches(owner.matchInfos);
                        owner.scoreLoader.notifyDataSetChanged();
                    } else {
                        owner.scoreLoader = new TeamAdapter(owner, owner.matchInfos, owner.messageHandler, owner.eventId);
                        owner.teamListView.setAdapter(owner.scoreLoader);
                    }
                } else {
                    if (owner.outsLoader != null) {
                        owner.outsLoader.setMatches(owner.matchInfos);
                        owner.outsLoader.notifyDataSetChanged();
                    } else {
                        owner.outsLoader = new MatchTeamAdapter(owner, owner.matchInfos);
                        owner.teamListView.setAdapter(owner.outsLoader);
                    }
                }
                break;

            case 10002:
                owner.dismissAsyncDialog();
                // Under the same 1 and 2 pair, the end button stays visible and is greyed with
                // #E8E8E8; otherwise it is hidden. obj holds the dialog text, and
                // MatchOutsToMainListener, bound to this handler, handles the confirm.
                if (owner.totalCount == 1 && owner.resultCount == 2) {
                    owner.endButton.setBackgroundColor(Color.parseColor("#E8E8E8"));
                    owner.endButton.setVisibility(View.VISIBLE);
                } else
                    owner.endButton.setVisibility(View.GONE);
                String alertMessage = (String) msg.obj;
                owner.showConfirmDialog(owner, "", alertMessage, new MatchOutsToMainListener(this));
                break;

            case 10003:
                owner.dismissAsyncDialog();
                ArrayList<Object> siteAndGroup = new ArrayList<Object>();
                siteAndGroup = (ArrayList<Object>) msg.obj;
                // obj is a two-item list: item 0 is the scoring group and item 1 is a view.
                owner.scoringGroup = (ScoringPlayerGroup) siteAndGroup.get(0);
                owner.siteCups.clear();
                // siteCups is rebuilt from the first site's cups, followed by the second site's
                // cups when a second site is named. For example, sites with 9 and 9 cups give 18
                // entries.
                if (owner.scoringGroup != null) {
                    owner.siteCups.addAll(owner.scoringGroup.scoringSite.cupMaps.get(owner.scoringGroup.getFirstSiteName()));
                    if (owner.scoringGroup.getSecondSiteName() != null)
                        owner.siteCups.addAll(owner.scoringGroup.scoringSite.cupMaps.get(owner.scoringGroup.getSecondSiteName()));
                }
                View buttonView = (View) siteAndGroup.get(1);
                // The details screen opens only for a non-null group and receives the selected
                // index and the event id along with it.
                if (owner.scoringGroup != null) {
                    intent = new Intent(owner, CircuseeMatchDetailsActivity.class);
                    intent.putExtra("ScoringPlayerGroup", owner.scoringGroup);
                    intent.putExtra("from", "ScoringMatchOutsActivity");
                    intent.putExtra("position", owner.selectedIndex);
                    intent.putExtra("eventId", owner.eventId);
                    owner.startActivity(intent);
                }
                break;
            case 10004:
                owner.dismissAsyncDialog();
                // Here obj holds the group directly. The simple scoring screen is opened with an
                // empty name list, a new SiteCup, cup position 0 and fromMatch set to true.
                owner.scoringGroup = (ScoringPlayerGroup) msg.obj;
                if (owner.scoringGroup != null) {
                    intent = new Intent(owner, ScoringSimpleActivity.class);
                    intent.putExtra("from", "ScoringMatchOutsActivity");
                    intent.putExtra("ScoringPlayerGroup", owner.scoringGroup);
                    intent.putStringArrayListExtra("nameList", new ArrayList<String>());
                    intent.putExtra("siteCup", new SiteCup());
                    intent.putExtra("cupPosition", 0);
                    intent.putExtra("fromMatch", true);
                    owner.startActivity(intent);
                }
                break;

            case 10005:
                // A failed request of one of the screen's threads: the wait closes and the error
                // is shown.
                owner.dismissAsyncDialog();
                Toast.makeText(owner, msg.arg1, Toast.LENGTH_SHORT).show();
                break;

            case 111:
                // Every match whose id equals the id in obj is removed, then scoreLoader is given
                // the list again. This step calls scoreLoader without checking it, so it must
                // already exist.
                String deleteId = (String) msg.obj;
                for (int i = 0; i < owner.matchInfos.size(); i++) {
                    if (deleteId.equals(owner.matchInfos.get(i).get_id())) {
                        owner.matchInfos.remove(i);
                    }
                }
                owner.scoreLoader.setMatches(owner.matchInfos);
                owner.scoreLoader.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
