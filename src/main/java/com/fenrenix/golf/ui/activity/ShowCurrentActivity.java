/*
 * Weather screen that loads the show_current_weatherforecast layout without a title bar, registers
 * four views with the base class's pre-draw listeners, and opens history weather through
 * HistoryWeatherClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.fenrenix.golf.R;

public class ShowCurrentActivity extends BaseActivity {
	private Button button;
	private void registerViewIds() {
		addPreDrawListeners(new int[] { R.id.showcurrent_bottom_layout_back,
				R.id.showcurrent_bottom_layout_home, R.id.showcurrent_forecast_content,R.id.showcurrent_histroy_weather});
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android throws when a
		// window feature is requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_current_weatherforecast);
		registerViewIds();
		button = (Button) findViewById(R.id.showcurrent_histroy_weather);
		button.setOnClickListener(new HistoryWeatherClickListener(this));
	}
}
