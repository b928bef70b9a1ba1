/*
 * Handles the ID-card option in the certificate type dialog: checking it sets the activity's
 * certType to "01" and its label to "身份证", then unchecks both option boxes, and any check change
 * dismisses the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class IdCardCheckListener implements CompoundButton.OnCheckedChangeListener{
	
	final HoleInOneApplicantDetailActivity activity;
	final CheckBox idCard;
	final CheckBox others;
	final Dialog dialog;
	
	IdCardCheckListener(HoleInOneApplicantDetailActivity activity,CheckBox id_card,CheckBox others,Dialog dialog){
		this.activity=activity;
		this.idCard=id_card;
		this.others=others;
		this.dialog=dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) { // 选择身份证时，证件类型设为01，并取消其他选项
			activity.certType = "01";
			activity.certTypeView.setText("身份证");
			idCard.setChecked(false);
			others.setChecked(false);
		}
		dialog.dismiss();
	}
	
}
