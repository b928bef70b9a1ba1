/*
 * Builds in code a white horizontal row for a coach map marker: a 36 dp round image on the left,
 * then a column with the name in darker grey over the club name in lighter grey. Callers set both
 * texts and load the picture through getIcon.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 教练地图标注：头像、姓名、所在球会
 */
public class CoachMarkerView extends LinearLayout {

	private final ImageView icon;
	private final TextView nameView;
	private final TextView clubView;

	public CoachMarkerView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.WHITE);
		// Sizes are in dp scaled by density: at density 3 the 4 dp padding is 12 px and the icon
		// 108 px square.
		float density = getResources().getDisplayMetrics().density;
		int pad = (int) (4 * density);
		setPadding(pad, pad, pad, pad);
		icon = new RoundedImageView(context);
		addView(icon, new LayoutParams((int) (36 * density), (int) (36 * density)));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		// Left padding only, to separate the text column from the icon.
		texts.setPadding(pad, 0, 0, 0);
		nameView = new TextView(context);
		nameView.setTextColor(Color.rgb(51, 51, 51));
		texts.addView(nameView);
		clubView = new TextView(context);
		clubView.setTextColor(Color.rgb(102, 102, 102));
		texts.addView(clubView);
		addView(texts);
	}

	public void setName(String name) {
		nameView.setText(name);
	}

	public void setClubName(String clubName) {
		clubView.setText(clubName);
	}

	/**
	 * 头像视图，供加载教练头像
	 */
	public ImageView getIcon() {
		return icon;
	}
}
