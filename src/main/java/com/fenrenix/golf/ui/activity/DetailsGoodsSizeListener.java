/*
 * Drives the five size choices on the goods detail screen as one radio group. On each change the
 * chosen button's text turns white and the other four turn gray #4B4B4B, and the chosen button's
 * label is copied into selectedSize. The stored size is therefore whatever text the button shows.
 * Any id other than the five size buttons leaves the colors and the selection untouched.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.fenrenix.golf.R;

class DetailsGoodsSizeListener implements RadioGroup.OnCheckedChangeListener {

    final DetailsGoodsActivity activity;

    DetailsGoodsSizeListener(DetailsGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Each case sets all five colors, not only the one checked before, so the result does not
        // depend on the earlier choice. For example, moving from size 2 to size 4 leaves only
        // sizeRadio4 white.
        switch (id) {
            case R.id.rb_goods_details_size1:
                activity.sizeRadio1.setTextColor(Color.parseColor("#ffffff"));
                activity.sizeRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                // The size comes from the label text rather than a fixed value, so relabelling a
                // button changes what is stored.
                activity.selectedSize = activity.sizeRadio1.getText().toString();
                break;
            case R.id.rb_goods_details_size2:
                activity.sizeRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio2.setTextColor(Color.parseColor("#ffffff"));
                activity.sizeRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                activity.selectedSize = activity.sizeRadio2.getText().toString();
                break;
            case R.id.rb_goods_details_size3:
                activity.sizeRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio3.setTextColor(Color.parseColor("#ffffff"));
                activity.sizeRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                activity.selectedSize = activity.sizeRadio3.getText().toString();
                break;
            case R.id.rb_goods_details_size4:
                activity.sizeRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio4.setTextColor(Color.parseColor("#ffffff"));
                activity.sizeRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                activity.selectedSize = activity.sizeRadio4.getText().toString();
                break;
            // Adding a sixth size needs a new case here and a sixth white or gray line in every
            // existing case.
            case R.id.rb_goods_details_size5:
                activity.sizeRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.sizeRadio5.setTextColor(Color.parseColor("#ffffff"));
                activity.selectedSize = activity.sizeRadio5.getText().toString();
                break;
        }
    }
}
