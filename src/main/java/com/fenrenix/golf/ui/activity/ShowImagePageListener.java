/*
 * Shows the selected image's place as "n/total" in the title, using imageUrls' length as the
 * total.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ShowImagePageListener implements AdapterView.OnItemSelectedListener {
    final ShowImageActivity activity;

    ShowImagePageListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Evaluation is left to right, so position + 1 is added as numbers first. Position 0 of 5
        // URLs gives "1/5", not "01/5".
        this.activity.setTitleText(position + 1 + "/" + this.activity.imageUrls.length);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
