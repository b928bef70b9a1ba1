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
        // 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity is reused and the
        // activities above it are dropped.
        intent.addFlags(0x4000000);
        activity.startActivity(intent);
        activity.finish();
    }
}
