/*
 * Check listener for the female gender radio. Any change marks a refresh, and checking it sets
 * evaluateFilter to 2 and unchecks the unlimited and male gender radios so one gender stays
 * chosen.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserFemaleCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CaddyUserMainActivity activity;
  
  CaddyUserFemaleCheckListener(CaddyUserMainActivity caddyUserMainActivity)
  {
    this.activity = caddyUserMainActivity;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    this.activity.isRefreshing = true;
    if (isChecked)
    {
      this.activity.evaluateFilter = 2;
      this.activity.genderUnlimitedRadio.setChecked(false);
      this.activity.genderMaleRadio.setChecked(false);
    }
  }
}
