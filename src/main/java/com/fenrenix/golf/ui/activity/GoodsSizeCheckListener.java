/*
 * Keeps five size radio buttons in step with the group's selection: the checked one gets white
 * text, the others #4B4B4B, and its label is stored in activity.size.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrenix.golf.R;

/**
 * 商品尺寸radiobutton被选中的监听器
 */
class GoodsSizeCheckListener implements RadioGroup.OnCheckedChangeListener {

	DetailsGoodsBuyActivity activity;

	/**
	 * The five buttons must be the ones with ids rb_goods_details_size1 to size5 in that order, as
	 * each case colours and reads the button of the same number.
	 */
	RadioButton sizeButton1;
	RadioButton sizeButton2;
	RadioButton sizeButton3;
	RadioButton sizeButton4;
	RadioButton sizeButton5;

	GoodsSizeCheckListener(DetailsGoodsBuyActivity activity, RadioButton sizeButton1, RadioButton sizeButton2,
			RadioButton sizeButton3, RadioButton sizeButton4, RadioButton sizeButton5) {
		this.activity = activity;
		this.sizeButton1 = sizeButton1;
		this.sizeButton2 = sizeButton2;
		this.sizeButton3 = sizeButton3;
		this.sizeButton4 = sizeButton4;
		this.sizeButton5 = sizeButton5;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		// An id outside the five size ids matches no case, so the colours and activity.size stay
		// unchanged.
		switch (id) {
		case R.id.rb_goods_details_size1:
			// First size: only sizeButton1 is white.
			sizeButton1.setTextColor(Color.parseColor("#ffffff"));
			sizeButton2.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton3.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton4.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton5.setTextColor(Color.parseColor("#4B4B4B"));
			// activity.size comes from the button's current label text, so changing a label
			// changes the stored value.
			activity.size = sizeButton1.getText().toString();
			break;
		// Second size: sizeButton2 turns white, the rest grey, and its label is stored.
		case R.id.rb_goods_details_size2:
			sizeButton1.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton2.setTextColor(Color.parseColor("#ffffff"));
			sizeButton3.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton4.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton5.setTextColor(Color.parseColor("#4B4B4B"));
			activity.size = sizeButton2.getText().toString();
			break;
		// Third size: sizeButton3 turns white, the rest grey, and its label is stored.
		case R.id.rb_goods_details_size3:
			sizeButton1.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton2.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton3.setTextColor(Color.parseColor("#ffffff"));
			sizeButton4.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton5.setTextColor(Color.parseColor("#4B4B4B"));
			activity.size = sizeButton3.getText().toString();
			break;
		// Fourth size: sizeButton4 turns white, the rest grey, and its label is stored.
		case R.id.rb_goods_details_size4:
			sizeButton1.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton2.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton3.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton4.setTextColor(Color.parseColor("#ffffff"));
			sizeButton5.setTextColor(Color.parseColor("#4B4B4B"));
			activity.size = sizeButton4.getText().toString();
			break;
		// Fifth size: sizeButton5 turns white, the rest grey, and its label is stored.
		case R.id.rb_goods_details_size5:
			sizeButton1.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton2.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton3.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton4.setTextColor(Color.parseColor("#4B4B4B"));
			sizeButton5.setTextColor(Color.parseColor("#ffffff"));
			activity.size = sizeButton5.getText().toString();
			break;
		}
	}
}
