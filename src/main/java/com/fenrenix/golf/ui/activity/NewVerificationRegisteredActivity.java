/*
 * Shows the registration code-entry screen for the phone number passed in the "phone" extra.
 * onCreate sets the title and fills the number text, then hands the back, customer-service and
 * confirm buttons to listener classes that each receive this activity. codeEdit and phoneNumber
 * are package-visible fields.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class NewVerificationRegisteredActivity extends BaseActivity {
    EditText codeEdit;
    String phoneNumber;
    private Button sureButton;
    private TextView numberText;

    private void setTitleBarIds() {
        // Registers the five title-bar view ids, the same ones EditPersonalInformationActivity
        // passes to adjustViews.
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_verification);
        setTitleText("用户注册");
        setTitleBarIds();
        // getStringExtra returns null when the intent has no "phone" extra.
        phoneNumber = getIntent().getStringExtra("phone");
        numberText = (TextView) findViewById(R.id.tv_new_verification_number);
        numberText.setText(phoneNumber);
        setLeftButtonText("返回", new VerificationBackListener(this));
        setRightButtonText("客服", new ServiceClickListener(this));
        codeEdit = (EditText) findViewById(R.id.et_new_verification);
        sureButton = (Button) findViewById(R.id.bt_new_verification_sure);
        sureButton.setOnClickListener(new SureClickListener(this));
    }
}
