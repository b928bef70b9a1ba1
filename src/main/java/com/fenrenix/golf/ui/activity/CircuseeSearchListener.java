/*
 * Wires the search box of CircuseeAddFriendActivity. Submitting stores the text as phoneNum and
 * runs searchFriend. Clearing empties phoneNum, hides the result list and shows the default layout
 * and divider again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.ui.util.SearchEditText;

class CircuseeSearchListener implements SearchEditText.OnSearchListener {
    final CircuseeAddFriendActivity activity;

    CircuseeSearchListener(CircuseeAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        activity.phoneNum = "";
        activity.friendsListView.setVisibility(View.GONE);
        activity.totalLayout.setVisibility(View.VISIBLE);
        activity.dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Typing alone does nothing; a search runs only on submit.
     */
    @Override
    public void onTextChange(String text) {
    }

    @Override
    public void onSearchSubmit(String text) {
        activity.phoneNum = text;
        activity.searchFriend(text);
    }
}
