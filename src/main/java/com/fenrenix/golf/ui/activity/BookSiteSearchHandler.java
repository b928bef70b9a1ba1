/*
 * Applies results posted from background work to the book-site search screen. Message 1001 carries
 * a list of sites that replaces the shown list. Message 1002 carries one site's detail, which is
 * forwarded to the stadium detail screen. Both cases read and write the activity's fields.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.BookSite;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.adapter.BookSiteAdapter;

import java.util.ArrayList;

class BookSiteSearchHandler extends Handler {

    final BookSiteSearchActivity activity;

    BookSiteSearchHandler(BookSiteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.sites = (ArrayList<BookSite>) msg.obj;
                activity.siteListView.setVisibility(View.VISIBLE);
                // The adapter is created and attached only for the first result; later searches
                // reuse it and just swap in the new sites.
                if (activity.searchTask == null) {
                    activity.searchTask = new BookSiteAdapter(activity, activity.sites);
                    activity.siteListView.setAdapter(activity.searchTask);
                } else {
                    activity.searchTask.setSites(activity.sites);
                }

                activity.historyContainer.setVisibility(View.GONE);
                activity.dismissAsyncDialog();
                break;

            case 1002:
                activity.dismissAsyncDialog();
                activity.selectedSite = (BookSiteDetail) msg.obj;

                Intent intent = new Intent(activity, BookDetailsStadiumActivity.class);
                // Reads from sites at selectedIndex, so a 1001 list must already be stored and
                // selectedIndex set before a 1002 message arrives.
                intent.putExtra("closed_field", activity.sites.get(activity.selectedIndex).getClosed_field());

                Bundle bookSiteDetailBundle = new Bundle();
                bookSiteDetailBundle.putSerializable("bookSiteDetail", activity.selectedSite);
                intent.putExtras(bookSiteDetailBundle);
                activity.startActivity(intent);
                break;
        }
    }
}
