/*
 * Keeps the five colour radio buttons of the goods purchase screen in step with the selection. The
 * checked button's text turns white and the other four turn grey. The checked button's label is
 * then stored as the activity's chosen colour. The listener is built with the activity and the
 * five buttons in order. The button ids in the layout decide which case runs.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrenix.golf.R;

class DetailsGoodsColorCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final RadioButton colorButton2;
    final RadioButton colorButton4;
    final RadioButton colorButton1;
    final RadioButton colorButton3;
    final RadioButton colorButton5;
    /**
     * Receives the chosen colour label. It keeps its previous value when an unknown id arrives.
     */
    final DetailsGoodsBuyActivity activity;

    DetailsGoodsColorCheckedListener(DetailsGoodsBuyActivity activity, RadioButton colorButton1, RadioButton colorButton2,
                                     RadioButton colorButton3, RadioButton colorButton4, RadioButton colorButton5) {
        this.activity = activity;
        this.colorButton1 = colorButton1;
        this.colorButton2 = colorButton2;
        this.colorButton3 = colorButton3;
        this.colorButton4 = colorButton4;
        this.colorButton5 = colorButton5;
    }

    /**
     * Each case sets all five text colours, not only the two that changed, so the result does not
     * depend on which button was checked before.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedButton;
        switch (checkedId) {
            case R.id.rb_goods_details_color1:
                colorButton1.setTextColor(Color.parseColor("#ffffff"));
                colorButton2.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton3.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton4.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton5.setTextColor(Color.parseColor("#4B4B4B"));

                // Held so that its label can be copied after the switch; for example, checking
                // color3 stores colorButton3's text.
                checkedButton = colorButton1;
                break;
            case R.id.rb_goods_details_color2:
                colorButton1.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton2.setTextColor(Color.parseColor("#ffffff"));
                colorButton3.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton4.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton5.setTextColor(Color.parseColor("#4B4B4B"));
                checkedButton = colorButton2;
                break;
            case R.id.rb_goods_details_color3:
                colorButton1.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton2.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton3.setTextColor(Color.parseColor("#ffffff"));
                colorButton4.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton5.setTextColor(Color.parseColor("#4B4B4B"));
                checkedButton = colorButton3;
                break;
            case R.id.rb_goods_details_color4:
                colorButton1.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton2.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton3.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton4.setTextColor(Color.parseColor("#ffffff"));
                colorButton5.setTextColor(Color.parseColor("#4B4B4B"));
                checkedButton = colorButton4;
                break;
            case R.id.rb_goods_details_color5:
                colorButton1.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton2.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton3.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton4.setTextColor(Color.parseColor("#4B4B4B"));
                colorButton5.setTextColor(Color.parseColor("#ffffff"));
                checkedButton = colorButton5;
                break;
            // An id outside the five buttons, such as -1 when the group's check is cleared, leaves
            // both the text colours and the stored colour unchanged.
            default:
                return;
        }
        // The label text the button shows, not its id, becomes the stored colour.
        activity.colour = checkedButton.getText().toString();
    }
}
