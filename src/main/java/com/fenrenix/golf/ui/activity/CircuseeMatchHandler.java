/*
 * Writes each finished load straight into the match screen's fields and list view. The two list
 * cases follow one pattern. Each remembers where the old rows ended and appends the page. On page
 * 1 it builds the group list from an optional cached group plus the live list. Then it creates or
 * refreshes the adapter, sets load-more from the page size, expands the groups again and advances
 * its page counter. All paging state lives on the activity, which this handler changes directly.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.adapter.MatchAdapter;
import com.fenrenix.golf.adapter.MatchAdapter2;
import com.fenrenix.golf.entity.ScoringPlayerGroup;

import java.util.ArrayList;

/**
 * Applies loaded results on the list. 10001 appends a page of all matches, 10002 a page of scoring
 * matches, 10003 opens one player group's details, and 10004 ends a page load that failed.
 */
class CircuseeMatchHandler extends Handler {

    /**
     * The activity whose fields each case reads and writes directly.
     */
    final CircuseeMatchActivity activity;
    CircuseeMatchHandler(CircuseeMatchActivity activity)
    {
        // The no-argument Handler constructor binds to the looper of the thread that builds it, so
        // this must be built on the UI thread for handleMessage to touch the list view.
        super();this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                // The progress dialog is closed first, so it goes away even when the page adds no
                // rows.
                activity.dismissAsyncDialog();
                ArrayList all = (ArrayList) msg.obj;
                // lastPosition is the row count before appending, which is the index of the first
                // new row; with 6 rows already shown it is 6.
                activity.lastPosition = activity.allMatches.size();
                activity.allMatches.addAll(all);
                // Groups are built only on the first page: an optional cached group, then the
                // allMatches list itself. Because that list is added by reference, later pages
                // appended to it show without adding it again, while adding it on every page would
                // repeat the group.
                if (activity.allMatchPage == 1) {
                    if (activity.cachedMatches != null && activity.cachedMatches.size() != 0) {
                        activity.cachedMatchPages.add(activity.cachedMatches);
                    }
                    activity.cachedMatchPages.add(activity.allMatches);
                }

                // The first delivered page creates the adapter over cachedMatchPages, and later
                // pages pass the same group list to setMatches and set the adapter again.
                if (activity.matchAdapter == null) {
                    activity.matchAdapter = new MatchAdapter(activity, activity.cachedMatchPages);
                    activity.listView.setAdapter(activity.matchAdapter);
                    // fewer than a full page means there is nothing more to load
                    if (all == null || all.size() < 6) {
                        // Load-more is stopped and turned off, an open filter popup is closed, and
                        // allRefreshing becomes false; a page of 4 lands here, while a page of 6
                        // keeps load-more on.
                        activity.listView.stopLoadMore();
                        activity.listView.setPullLoadEnable(false);
                        if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
                            activity.filterPopup.dismiss();
                            activity.filterPopup = null;
                        }
                        activity.canLoadMore = true;
                        activity.allRefreshing = false;
                    } else {
                        activity.allRefreshing = true;
                        activity.listView.setPullLoadEnable(true);
                    }
                    // Pull-to-refresh is turned off when the adapter is first made, leaving only
                    // load-more at the bottom.
                    activity.listView.setPullRefreshEnable(false);

                    // With a cached group the list has two groups, cached then live, and both are
                    // expanded; otherwise the live list is group 0.
                    if (activity.cachedMatches != null && activity.cachedMatches.size() != 0) {
                        for (int i = 0; i < 2; i++) {
                            activity.listView.expandGroup(i);
                        }
                    } else {
                        activity.listView.expandGroup(0);
                    }
                } else {
                    activity.matchAdapter.setMatches(activity.cachedMatchPages);
                    if (all == null || all.size() < 6) {
                        activity.listView.stopLoadMore();
                        activity.listView.setPullLoadEnable(false);
                        if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
                            activity.filterPopup.dismiss();
                            activity.filterPopup = null;
                        }
                        activity.canLoadMore = true;
                        activity.allRefreshing = false;
                    } else {
                        activity.allRefreshing = true;
                        activity.listView.setPullLoadEnable(true);
                    }

                    // Setting the adapter again rebuilds the list, which is why the groups are
                    // expanded again and the selection restored below.
                    activity.listView.setAdapter(activity.matchAdapter);
                    if (activity.cachedMatches != null && activity.cachedMatches.size() != 0) {
                        for (int i = 0; i < 2; i++) {
                            activity.listView.expandGroup(i);
                        }
                    } else {
                        activity.listView.expandGroup(0);
                    }
                    // Scrolls back near where the user was, to the child five rows above the first
                    // new row in the live group. With lastPosition 12 it selects child 7 of group
                    // 1 when a cached group exists, else of group 0. Below 5 no selection is made,
                    // which keeps the index from going negative.
                    if (activity.lastPosition >= 5) {
                        if (activity.cachedMatches != null && activity.cachedMatches.size() != 0) {
                            activity.listView.setSelectedChild(1, activity.lastPosition - 5, true);
                        } else {
                            activity.listView.setSelectedChild(0, activity.lastPosition - 5, true);
                        }
                    }
                }

                // Any filter popup still showing is closed, whichever branch ran.
                if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
                    activity.filterPopup.dismiss();
                    activity.filterPopup = null;
                }
                // The page counter advances only after a page is delivered, so the next request
                // asks for the following page; 10004 leaves it unchanged.
                activity.allMatchPage++;

                // canLoadMore reopens loading, and allLoaded marks that the all-matches list has
                // received a page.
                activity.canLoadMore = true;

                activity.allLoaded = true;
                break;
            case 10002:
                // Mirrors 10001 for the scoring matches, using scoringMatches, scoringMatchCache,
                // scoringMatchPages, MatchAdapter2, mineMatchPage and mineRefreshing; a paging
                // change in one case has to be made in the other to keep both lists alike.
                activity.dismissAsyncDialog();
                ArrayList mine = (ArrayList) msg.obj;
                activity.lastPosition = activity.scoringMatches.size();
                activity.scoringMatches.addAll(mine);
                // scoringMatches is added to the group list by reference on page 1 only, after the
                // optional cached group.
                if (activity.mineMatchPage == 1) {
                    if (activity.scoringMatchCache != null && activity.scoringMatchCache.size() != 0) {
                        activity.scoringMatchPages.add(activity.scoringMatchCache);
                    }
                    activity.scoringMatchPages.add(activity.scoringMatches);
                }

                if (activity.scoringAdapter == null) {
                    activity.scoringAdapter = new MatchAdapter2(activity, activity.scoringMatchPages);
                    activity.listView.setAdapter(activity.scoringAdapter);
                    if (mine == null || mine.size() < 6) {
                        activity.listView.stopLoadMore();
                        activity.listView.setPullLoadEnable(false);
                        if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
                            activity.filterPopup.dismiss();
                            activity.filterPopup = null;
                        }
                        activity.canLoadMore = true;
                        activity.mineRefreshing = false;
                    } else {
                        activity.listView.setPullLoadEnable(true);
                        activity.mineRefreshing = true;
                    }
                    activity.listView.setPullRefreshEnable(false);

                    if (activity.scoringMatchCache != null && activity.scoringMatchCache.size() != 0) {
                        for (int i = 0; i < 2; i++) {
                            activity.listView.expandGroup(i);
                        }
                    } else {
                        activity.listView.expandGroup(0);
                    }
                } else {
                    // setGroups receives the same group list, and the adapter is then set again,
                    // so expansion and selection are redone below.
                    activity.scoringAdapter.setGroups(activity.scoringMatchPages);
                    if (mine == null || mine.size() < 6) {
                        activity.listView.stopLoadMore();
                        activity.listView.setPullLoadEnable(false);
                        if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
                            activity.filterPopup.dismiss();
                            activity.filterPopup = null;
                        }
                        activity.canLoadMore = true;
                        activity.mineRefreshing = false;
                    } else {
                        activity.mineRefreshing = true;
                        activity.listView.setPullLoadEnable(true);
                    }

                    activity.listView.setAdapter(activity.scoringAdapter);

                    if (activity.scoringMatchCache != null && activity.scoringMatchCache.size() != 0) {
                        for (int i = 0; i < 2; i++) {
                            activity.listView.expandGroup(i);
                        }
                    } else {
                        activity.listView.expandGroup(0);
                    }
                    // Same restore as for all matches: lastPosition 8 selects child 3 of the live
                    // group.
                    if (activity.lastPosition >= 5) {
                        if (activity.scoringMatchCache != null && activity.scoringMatchCache.size() != 0) {
                            activity.listView.setSelectedChild(1, activity.lastPosition - 5, true);
                        } else {
                            activity.listView.setSelectedChild(0, activity.lastPosition - 5, true);
                        }
                    }
                }

                if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
                    activity.filterPopup.dismiss();
                    activity.filterPopup = null;
                }
                // Only delivered pages advance mineMatchPage, and mineLoaded marks this list as
                // loaded.
                activity.mineMatchPage++;

                activity.canLoadMore = true;

                activity.mineLoaded = true;
                break;
            case 10003:
                activity.dismissAsyncDialog();
                // The group is stored on the activity before the null check, so a null result
                // clears any earlier playerGroup and opens nothing.
                activity.playerGroup = (ScoringPlayerGroup) msg.obj;
                if(activity.playerGroup != null) {
                    // The details screen gets "from" naming this screen and the group itself as an
                    // extra, which requires ScoringPlayerGroup to be Serializable or Parcelable.
                    Intent intent = new Intent(activity, CircuseeMatchDetailsActivity.class);
                    intent.putExtra("from", "CircuseeMatchActivity");
                    intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
                    activity.startActivity(intent);
                }
                break;
            // A page that failed leaves the lists as they are; load-more may be tried again.
            case 10004:
                activity.dismissAsyncDialog();
                // stopLoadMore ends the footer's loading state and canLoadMore reopens loading;
                // the page counter is not advanced, so a retry targets the same page.
                activity.listView.stopLoadMore();
                activity.canLoadMore = true;
                break;
        }
    }
}
