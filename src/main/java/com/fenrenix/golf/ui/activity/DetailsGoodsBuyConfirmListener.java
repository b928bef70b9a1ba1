/*
 * Sends the chosen size, the chosen colour and the quantity shown in the given text view back to
 * the calling activity as RESULT_OK extras, then finishes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class DetailsGoodsBuyConfirmListener implements View.OnClickListener {

    final DetailsGoodsBuyActivity activity;
    final TextView view;

    DetailsGoodsBuyConfirmListener(DetailsGoodsBuyActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onClick(View v) {
        Intent intent = new Intent();

        intent.putExtra("xsize", activity.size);
        intent.putExtra("xcolour", activity.colour);
        Log.i("info", "返回的数据========="+activity.colour+"        "+activity.size);
        // The quantity goes back as the view's text string, not parsed into a number, so the
        // caller receives exactly what was shown.
        intent.putExtra("buynum", view.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
