/*
 * Screen for the nearby range setting. It shows the value stored under "nearby_site_value" in the
 * default preferences, or 150 if none is stored. The confirm button's NearbyRangeSaveListener
 * handles saving, and the back button uses SiteSettingFinishListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

public class NearbySiteSettingActivity extends BaseActivity
{

    public NearbySiteSettingActivity()
    {
    }

    private void bindViewIds()
    {
        // The nine ids cover the title bar, the range field and the confirm area, and they go to
        // BaseActivity's addPreDrawListeners, so the array size must match the entries.
        int ai[] = new int[9];
        ai[0] = R.id.common_title_relativeLayout;
        ai[1] = R.id.common_title_linearLayout;
        ai[2] = R.id.left_button;
        ai[3] = R.id.right_button;
        ai[4] = R.id.right_little_button;
        ai[5] = R.id.nearby_site_value_layout;
        ai[6] = R.id.nearby_site_value;
        ai[7] = R.id.confirm_layout;
        ai[8] = R.id.btn_confirm;
        addPreDrawListeners(ai);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nearby_site_setting);
        setTitleText("\u9644\u8FD1\u7684\u8303\u56F4\u8BBE\u7F6E");
        setLeftButtonText(getResources().getString(R.string.common_back_button), new SiteSettingFinishListener(this));
        siteValueInput = (EditText)findViewById(R.id.nearby_site_value);
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        // The stored int is shown as text, so a stored 300 appears as "300" and an empty store
        // shows "150".
        siteValueInput.setText(String.valueOf(GolfHousekeeper.defaultPrefs.getInt("nearby_site_value", 150)));
        confirmButton.setOnClickListener(new NearbyRangeSaveListener(this));
        bindViewIds();
    }

    EditText siteValueInput;
    private Button confirmButton;
}
