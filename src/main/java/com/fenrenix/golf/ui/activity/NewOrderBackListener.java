/*
 * Back button of the booking order list: it sends the user to MainActivity and closes the list
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class NewOrderBackListener
    implements android.view.View.OnClickListener
{
    final BookSiteOrderListActivity activity;

    NewOrderBackListener(BookSiteOrderListActivity booksiteorderlistactivity)
    {
        activity = booksiteorderlistactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        // An existing MainActivity is reused and the activities above it are dropped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // finish() still removes this screen when no MainActivity was below it to clear down to.
        activity.finish();
    }
}
