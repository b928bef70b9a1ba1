/*
 * Turns DatingGameEditPerInfoActivity's edit form into request parameters on the activity and
 * hands the save on through the activity's handler, not by running a request itself.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Collects the form into paramMap; a birth date of 14 years or less is refused. The save is then
 * reported to taskHandler (1002).
 */
class SaveClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	SaveClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String birthText = activity.birthButton.getText().toString();
		// A birth text shorter than 10 characters is sent as "0" and is not passed to
		// calcBirthTimestamp.
		String birth = birthText.length() >= 10 ? activity.calcBirthTimestamp(birthText) : "0";
		if (activity.isUnder14) {
			Toast.makeText(activity, "年龄须满14岁", Toast.LENGTH_SHORT).show();
			return;
		}
		// A new map each click, so fields from an earlier attempt never carry over.
		activity.paramMap = new HashMap<String, String>();
		activity.paramMap.put("nick", activity.nickEdit.getText().toString().trim());
		activity.paramMap.put("name", activity.nameEdit.getText().toString().trim());
		activity.paramMap.put("gender", activity.genderCode);
		activity.paramMap.put("birth", birth);
		activity.paramMap.put("job", activity.jobEdit.getText().toString().trim());
		activity.paramMap.put("almost", activity.almostCode);
		activity.paramMap.put("tag", activity.getSelectedTags());
		activity.paramMap.put("more", activity.moreInfoEdit.getText().toString().trim());
		// The icon goes in only when an image was picked, so an unchanged avatar is left out.
		if (activity.imageBase64 != null) {
			activity.paramMap.put("icon", activity.imageBase64);
		}
		activity.taskHandler.sendEmptyMessage(1002);
	}
}
