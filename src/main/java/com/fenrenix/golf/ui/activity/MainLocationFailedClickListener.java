/*
 * Click listener that sends MainActivity to its city chooser, the same call the title city
 * listener makes.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainLocationFailedClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainLocationFailedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens city selection when clicked.
        this.activity.chooseCity();
    }
}
