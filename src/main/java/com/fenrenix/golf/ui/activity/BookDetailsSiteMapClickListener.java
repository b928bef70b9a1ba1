/*
 * Opens the site map screen from the booking details screen and hands it the activity's site
 * details as a Serializable extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class BookDetailsSiteMapClickListener implements View.OnClickListener {
    final BookDetailsStadiumActivity activity;

    BookDetailsSiteMapClickListener(BookDetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, BookSiteMapActivity.class);
        Bundle bundle = new Bundle();
        // siteDetail is read when the view is tapped, so the map gets whatever details the
        // activity holds at that moment.
        bundle.putSerializable("bookSiteDetail", activity.siteDetail);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
