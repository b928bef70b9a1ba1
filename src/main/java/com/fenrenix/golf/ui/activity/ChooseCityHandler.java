/*
 * Builds the city screen's lists on the handler's thread once the city data is ready (what 1). It
 * hides the floating letter overlay (what 3), which ChooseCityLetterListener sends 100 ms after a
 * letter is released. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.adapter.CityAdapter;
import com.fenrenix.golf.adapter.CityListAdapter;

class ChooseCityHandler extends Handler{

	final ChooseCityActivity activity;

	ChooseCityHandler(ChooseCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
			case 1:
				// Only when domestic cities exist does the grid get an adapter and the head view
				// join the list. The header is added before the list adapter is set below.
				if(activity.domesticCities != null){
					activity.cityAdapter = new CityAdapter(activity.domesticCities, activity);
					activity.gridView.setAdapter(activity.cityAdapter);
					activity.sectionListView.addHeaderView(activity.headView);
				}
				activity.cityListAdapter = new CityListAdapter(activity, activity.displayList);
				activity.sectionListView.setAdapter(activity.cityListAdapter);
				break;
			case 3:
				activity.floatingView.setVisibility(View.INVISIBLE);
				activity.floatingLetter.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
	}
}
