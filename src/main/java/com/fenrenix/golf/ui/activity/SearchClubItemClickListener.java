/*
 * Item click handler for the club search list that returns the tapped club to the calling activity
 * and closes the search screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.Club;

class SearchClubItemClickListener implements AdapterView.OnItemClickListener {
    final SearchClubActivity activity;

    SearchClubItemClickListener(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list position is used directly as an index into activity.clubs, so list rows must
        // map one to one onto that list.
        bundle.putParcelable("club", (Club) activity.clubs.get(position));
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
