/*
 * Returns the tapped city to the screen that opened the chooser: the name goes back under the
 * "city" extra with RESULT_OK, and the chooser closes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.CityAll;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCityActivity activity;

    CityItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            // The adapter item at the tapped position is cast to CityAll, so every entry the
            // adapter serves must be of that type.
            String cityName = ((CityAll) activity.cityAdapter.getItem(position)).name;

            Bundle bundle = new Bundle();
            bundle.putString("city", cityName);

            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
