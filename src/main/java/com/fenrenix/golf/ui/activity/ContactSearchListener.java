/*
 * Reacts to the contact search box by swapping the adapter's player list between the full list and
 * a filtered one. Empty text, or a tap on clear, restores the full list from formatDateTime
 * together with the section indexer and the title bar. Other text is trimmed and passed to
 * filterContacts, and the title bar is hidden.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.ui.util.SearchEditText;

/**
 * 搜索框监听器
 */
class ContactSearchListener implements SearchEditText.OnSearchListener {


    final SelectContactActivity activity;

    ContactSearchListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        // Clearing restores the full list and its section indexer but does not reset the list
        // view's adapter, unlike the two text callbacks.
        activity.contacts = activity.formatDateTime();
        activity.contactAdapter.setPlayers(activity.contacts);
        activity.contactAdapter.setSectionIndexer(activity.indexer);
        activity.titleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChange(String text) {
        // Only exactly "" counts as empty; whitespace-only text goes to the filter branch and is
        // trimmed to "" before filterContacts runs.
        if (text.equals("")) {
            activity.contacts = activity.formatDateTime();
            activity.contactAdapter.setPlayers(activity.contacts);
            activity.contactAdapter.setSectionIndexer(activity.indexer);
            activity.titleLayout.setVisibility(View.VISIBLE);
        } else {
            // The section indexer is left as it was in the filtered branch, and the title bar is
            // hidden.
            activity.contacts = activity.filterContacts(text.trim());
            activity.contactAdapter.setPlayers(activity.contacts);
            activity.titleLayout.setVisibility(View.GONE);
        }
        // Setting the adapter again makes the list view rebind to the new players list.
        activity.listView.setAdapter(activity.contactAdapter);
    }

    @Override
    public void onSearchSubmit(String text) {
        // Submitting follows the same two branches as onTextChange, so pressing search gives the
        // same result as typing.
        if (text.equals("")) {

            activity.contacts = activity.formatDateTime();
            activity.contactAdapter.setPlayers(activity.contacts);
            activity.contactAdapter.setSectionIndexer(activity.indexer);
            activity.titleLayout.setVisibility(View.VISIBLE);

        } else {
            activity.contacts = activity.filterContacts(text.trim());
            activity.contactAdapter.setPlayers(activity.contacts);
            activity.titleLayout.setVisibility(View.GONE);
        }
        activity.listView.setAdapter(activity.contactAdapter);
    }
}
