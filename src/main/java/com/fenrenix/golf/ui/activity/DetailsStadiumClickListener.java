/*
 * One listener serves many views of the order screen and branches on the clicked view's id. Each
 * click reads the activity's current fields, such as siteId, commodityId, site, bookDate and
 * selectedWeather. The people row's text is a number followed by a one-character suffix, and both
 * the send and people branches rely on that format.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.auth.AuthHelper;

/**
 * The order screen's views: the send icon opens the booking confirmation, the picture icon the
 * course details, the location icon its map, the weather row the forecast, back closes the
 * screen, the date and time rows open the picker, the people row asks for 1 to 4 players (the
 * totals follow), and the phone and contact rows can be edited.
 */
class DetailsStadiumClickListener implements View.OnClickListener {
	final DetailsStadiumActivity activity;

	DetailsStadiumClickListener(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent is made per click; only the branches that start a screen use it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.details_stadium_img_send:
			// Member info is read from the saved login string, defaulting to "" when none is
			// saved; a null result shows the toast and stops before anything is stored.
			if (AuthHelper.getMemberInfo(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "")) == null) {
				Toast.makeText(activity, "请您先登录", Toast.LENGTH_SHORT).show();
				return;
			}
			String people = activity.peopleTextView.getText().toString();
			// Drops the last character: "3人" stores "3" as Result_People_Num. commit() writes
			// synchronously, before the confirmation screen is started.
			GolfHousekeeper.defaultPrefs.edit().putString("Result_People_Num", people.substring(0, people.length() - 1)).commit();
			intent.setClass(activity, ConfirmationOrderActivity.class);
			intent.putExtra("SITE_ID", activity.siteId);
			intent.putExtra("COMMODITY_ID", activity.commodityId);
			activity.startActivity(intent);
			break;
		case R.id.details_stadium_img_pp:
			intent.setClass(activity, DetailsStadiumInfoActivity.class);
			intent.putExtra("SITE_ID", activity.siteId);
			intent.putExtra("COMMODITY_ID", activity.commodityId);
			activity.startActivity(intent);
			break;
		case R.id.details_stadium_img_location:
			intent.setClass(activity, CourtChooseMapActivity.class);
			intent.putExtra("SITE_ID", activity.siteId);
			activity.startActivity(intent);
			break;
		case R.id.details_stadium_layout_weather:
			intent.setClass(activity, WeatherForecastActivity.class);
			intent.putExtra("city", activity.site.city);
			// bookDate is passed as epoch milliseconds.
			intent.putExtra("date", activity.bookDate.getTime());
			intent.putExtra("weatherInfo", activity.selectedWeather);
			activity.startActivity(intent);
			break;
		case R.id.details_stadium_btn_back:
			activity.finish();
			break;
		case R.id.details_stadium_layout_dd:
		case R.id.details_stadium_layout_dt:
			// The date and time rows open the same popup, anchored to the bottom of the window's
			// decor view.
			activity.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			break;
		case R.id.details_stadium_layout_dr:
		case R.id.details_stadium_text_dr:
			// A new picker is created on each click and kept on the activity so the dialog's
			// confirm button can read its value.
			activity.numberPicker = new NumberPicker(activity);
			activity.numberPicker.setMinValue(1);
			activity.numberPicker.setMaxValue(4);
			String count = activity.peopleTextView.getText().toString();
			// Strips the suffix and parses the rest: "2人" gives 2. Text that is not digits plus
			// one trailing character throws NumberFormatException.
			activity.numberPicker.setValue(Integer.parseInt(count.substring(0, count.length() - 1)));
			activity.dialogBuilder = new AlertDialog.Builder(activity);
			activity.dialogBuilder.setTitle("打球人数").setView(activity.numberPicker)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The suffix is written back so that the next parse of this text still
							// works.
							activity.peopleTextView.setText(activity.numberPicker.getValue() + "人");
							// Totals are recomputed for the new player count.
							activity.refreshTotal(activity.site);
						}
					}).setNegativeButton("取消", null).show();
			break;
		case R.id.details_stadium_text_dm:
		case R.id.details_stadium_text_do:
			// The clicked view is itself the text to edit, so both ids must belong to TextViews.
			final TextView target = (TextView) v;
			final EditText input = new EditText(activity);
			input.setText(target.getText());
			new AlertDialog.Builder(activity).setView(input)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The trimmed text replaces the view's text; cancelling leaves it
							// unchanged.
							target.setText(input.getText().toString().trim());
						}
					}).setNegativeButton("取消", null).show();
			break;
		// Any other id does nothing.
		default:
			break;
		}
	}
}
