/*
 * Keeps the activity's position label in step with the selected item of an AdapterView, showing it
 * as a one-based position over the size of the images list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CaddyRegisterPageSelectedListener implements AdapterView.OnItemSelectedListener {
    final CaddyRegisterActivity activity;
    final List images;

    CaddyRegisterPageSelectedListener(CaddyRegisterActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position is zero-based and Java evaluates left to right, so position + 1 is
            // added as numbers before the text is joined; position 0 with 5 images gives "1/5".
            activity.positionText.setText(position + 1 + "/" + this.images.size());
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
}
