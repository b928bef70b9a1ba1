/*
 * Switches MainActivity to its located city on click, saves that choice and shows it as the title.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.view.View;

class MainCityChangeListener implements View.OnClickListener{

	final MainActivity activity;

	MainCityChangeListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.city = activity.locationCity;
		//记住选择的城市名字
		SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("dingwei", activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("Location_city_select", activity.city);
		// commit writes synchronously, so Location_city_select in the dingwei preferences is saved
		// before the title updates.
		editor.commit();
		activity.setTitleText(activity.city);
	}
}
