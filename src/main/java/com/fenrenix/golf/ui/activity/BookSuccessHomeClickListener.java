/*
 * Returns to the main screen after a successful booking. It starts MainActivity and finishes the
 * success screen so that screen leaves the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BookSuccessHomeClickListener implements View.OnClickListener {

    final BookSiteSuccessfulActivity activity;

    BookSuccessHomeClickListener(BookSiteSuccessfulActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        //返回首页
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
