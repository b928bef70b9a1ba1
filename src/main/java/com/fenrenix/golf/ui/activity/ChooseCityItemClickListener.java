/*
 * Sends the tapped city's name back to the activity that started ChooseCityActivity, under the
 * extra key city with RESULT_OK, and closes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.CityAll;

class ChooseCityItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityActivity activity;

	ChooseCityItemClickListener(final ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the hot-city header, so the first row never returns a city.
		if (position >= 1) {
			Object itemAtPosition = parent.getItemAtPosition(position);
			// Rows that are not CityAll items are ignored, so tapping such a row leaves the screen
			// open.
			if(itemAtPosition instanceof CityAll){
				CityAll city = (CityAll) itemAtPosition;
				if(city == null){
					return;
				}
				
				String cityName = city.name;
				Bundle bundle = new Bundle();
				bundle.putString("city", cityName);
				Intent mIntent = new Intent();
				mIntent.putExtras(bundle);
				// setResult must come before finish so that the caller's onActivityResult receives
				// the name.
				activity.setResult(Activity.RESULT_OK, mIntent);
				activity.finish();
			}
		}
	}
}
