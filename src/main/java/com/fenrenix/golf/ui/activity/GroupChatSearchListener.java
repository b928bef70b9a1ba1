/*
 * Filters the friend list on the group chat start screen as the user types, clears or submits a
 * search. An empty query restores allFriends and shows the alphabet index. Any other query shows
 * searchFriends results for the trimmed text and hides the index. Each path re-sets the adapter on
 * the list view after updating it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.ui.util.SearchEditText;

import java.util.ArrayList;

class GroupChatSearchListener implements SearchEditText.OnSearchListener {

    final CircuseeGroupChatStartActivity activity;

    GroupChatSearchListener(CircuseeGroupChatStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        activity.displayItems = (ArrayList) activity.allFriends;
        activity.adapter.updateFriends(activity.allFriends);

        activity.alphabetLayout.setVisibility(View.VISIBLE);
        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void onTextChange(String s) {
        // The test runs before trimming, so a query of "  " takes the search branch with an empty
        // trimmed query.
        if (s.equals("")) {
            activity.displayItems = (ArrayList) activity.allFriends;
            activity.adapter.updateFriends(activity.allFriends);

            activity.alphabetLayout.setVisibility(View.VISIBLE);
        } else {
            activity.displayItems = activity.searchFriends(s.trim());
            activity.adapter.updateFriends(activity.displayItems);

            activity.alphabetLayout.setVisibility(View.GONE);
        }

        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void onSearchSubmit(String s) {
        // Same logic as onTextChange, applied when the search is submitted.
        if (s.equals("")) {
            activity.displayItems = (ArrayList) activity.allFriends;
            activity.adapter.updateFriends(activity.allFriends);

            activity.alphabetLayout.setVisibility(View.VISIBLE);
        } else {
            activity.displayItems = activity.searchFriends(s.trim());
            activity.adapter.updateFriends(activity.displayItems);

            activity.alphabetLayout.setVisibility(View.GONE);
        }

        activity.listView.setAdapter(activity.adapter);
    }
}
