/*
 * Reacts to a choice in the five-button colour group. The checked button's text turns white and
 * the other four turn grey (#4B4B4B). That button's label is stored in the activity's
 * selectedColor. Because each case sets all five colours, whichever button was checked before is
 * reset without being tracked. An id that matches none of the five cases changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.fenrenix.golf.R;

class GoodsColorCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final DetailsGoodsActivity activity;

    GoodsColorCheckListener(final DetailsGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
        // paramInt is the id of the newly checked button, matched against the five layout ids.
        switch (paramInt) {
            case R.id.rb_goods_details_color1:
                // Text colour is set by hand rather than following the checked state, so every
                // case has to give all five buttons their colour explicitly. A new button needs a
                // line in every case.
                activity.colorRadio1.setTextColor(Color.parseColor("#ffffff"));
                activity.colorRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                // selectedColor holds the button's visible text, not its id or its position in the
                // group.
                activity.selectedColor = activity.colorRadio1.getText().toString();
                break;
            // The same pattern repeats for each remaining button: only the checked one gets white
            // text, and only its label is stored.
            case R.id.rb_goods_details_color2:
                activity.colorRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio2.setTextColor(Color.parseColor("#ffffff"));
                activity.colorRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                activity.selectedColor = activity.colorRadio2.getText().toString();
                break;
            case R.id.rb_goods_details_color3:
                activity.colorRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio3.setTextColor(Color.parseColor("#ffffff"));
                activity.colorRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                activity.selectedColor = activity.colorRadio3.getText().toString();
                break;
            case R.id.rb_goods_details_color4:
                activity.colorRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio4.setTextColor(Color.parseColor("#ffffff"));
                activity.colorRadio5.setTextColor(Color.parseColor("#4B4B4B"));
                activity.selectedColor = activity.colorRadio4.getText().toString();
                break;
            case R.id.rb_goods_details_color5:
                activity.colorRadio1.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio2.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio3.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio4.setTextColor(Color.parseColor("#4B4B4B"));
                activity.colorRadio5.setTextColor(Color.parseColor("#ffffff"));
                activity.selectedColor = activity.colorRadio5.getText().toString();
                break;
        }
    }
}
