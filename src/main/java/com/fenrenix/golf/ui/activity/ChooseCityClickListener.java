/*
 * Opens the city picker from the list held by BookSiteListHandler, tagging the intent so the
 * picker sees it came from "RESERVE_COURT_ACTIVITY".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ChooseCityClickListener implements View.OnClickListener {
    final BookSiteListHandler owner;

    ChooseCityClickListener(BookSiteListHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.owner.activity, ChooseCityActivity.class);
        intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
        // The owner activity's onActivityResult must match request code 12 to pick up the picker's
        // result.
        this.owner.activity.startActivityForResult(intent, 12);
    }
}
