/*
 * Shows the phone-number change screen: a title with a back button handled by PhoneCancelListener,
 * and one tappable row whose clicks go to HotPhoneClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.fenrenix.golf.R;

public class ChangPhoneActivity extends BaseActivity {

    private RelativeLayout changePhoneLayout;

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_phonenumber);
        initTitleBar();
        setTitleText("手机号码修改");
        setLeftButtonText(getResources().getString(R.string.common_back_button),
                new PhoneCancelListener(this));
        changePhoneLayout = (RelativeLayout) findViewById(R.id.rl_change_phone);

        changePhoneLayout.setOnClickListener(new HotPhoneClickListener(this));

    }

    private void initTitleBar() {
        // Passes the title-bar ids plus this layout's row, label and image ids to the base class's
        // addPreDrawListeners.
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button, R.id.rl_change_pn_layout, R.id.tv_change_pn_content,
                R.id.rl_change_pn_number_lay, R.id.tv_change_pn_number, R.id.rl_change_phone,
                R.id.tv_change_phone, R.id.tv_change_phone_image});

    }

}
