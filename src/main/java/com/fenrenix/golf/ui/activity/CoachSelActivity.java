/*
 * A small choice screen with up to three options and a cancel button, relabelled by the "type"
 * extra. For "sex", the third option and its divider are hidden and two options are labelled. For
 * "level", three coach levels are shown, and any other type keeps the layout's own texts. onCreate
 * finds the views, applies the type and then sets one listener class per option.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class CoachSelActivity extends BaseActivity {

	TextView threeText;
	TextView twoText;
	TextView oneText;
	private TextView cancelText;
	private String type;
	private View lineTwo;

	private void setListeners() {
		oneText.setOnClickListener(new CoachSelConfirmListener(this));
		twoText.setOnClickListener(new CoachSelConfirmClickListener(this));
		threeText.setOnClickListener(new CoachSelResultClickListener(this));
		cancelText.setOnClickListener(new CoachSelCloseListener(this));

	}

	private void applyType() {
		type = getIntent().getStringExtra("type");
		// The comparison starts from the literal, so a missing extra (null) simply matches neither
		// branch.
		if ("sex".equals(type)) {
			threeText.setVisibility(View.GONE);
			lineTwo.setVisibility(View.GONE);
			twoText.setText("男");
			oneText.setText("女");

		} else if ("level".equals(type)) {
			threeText.setText("高级教练");
			twoText.setText("中级教练");
			oneText.setText("初级教练");
		}
	}

	private void initView() {
		threeText = (TextView) this.findViewById(R.id.sel_three);
		twoText = (TextView) this.findViewById(R.id.sel_two);
		oneText = (TextView) this.findViewById(R.id.sel_one);
		lineTwo = (View) this.findViewById(R.id.l2);
		cancelText = (TextView) this.findViewById(R.id.cancel);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_sel);
		initView();
		applyType();
		setListeners();

	}
}
