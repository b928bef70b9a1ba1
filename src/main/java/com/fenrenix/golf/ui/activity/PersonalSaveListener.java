package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
 * Save in the title bar of the edit personal information screen: closes the open field and saves
 * the member's fields in the screen's save thread.
 */
class PersonalSaveListener implements View.OnClickListener {
    final EditPersonalInformationActivity activity;

    PersonalSaveListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commitEdits();
        EditPersonalInformationActivity.SaveMemberThread thread = activity.new SaveMemberThread(activity.buildMemberInfo());
        activity.showWaitingDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
