/*
 * Switches the team change screen into appoint mode when the button becomes checked. It sets the
 * share button to its save text and mode to 3, and clears every member's flag. It refreshes the
 * adapter, dismisses an open popup, and swaps the radio group for the group layout.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.Iterator;

class TeamChangeAppointCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TeamChangeActivity activity;

    TeamChangeAppointCheckListener(TeamChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking does nothing, so leaving this mode is handled outside this listener.
        if (isChecked) {
            this.activity.setShareButton("保存");
            this.activity.mode = 3;
            Iterator iterator = this.activity.teamMembers.iterator();

            while (iterator.hasNext()) {
                TeamMemberInfo member = (TeamMemberInfo) iterator.next();
                // Every member's flag is cleared, so appoint mode starts with no member marked.
                member.setFlag(false);
            }

            this.activity.adapter.setMembers(this.activity.teamMembers);
            // The change hint is shown only when a popup was actually open and has just been
            // dismissed.
            if (this.activity.popupWindow != null && this.activity.popupWindow.isShowing()) {
                this.activity.popupWindow.dismiss();
                this.activity.showChangeHint();
            }

            // The done layout replaces the edit layout.
            this.activity.changeRadioGroup.setVisibility(View.GONE);
            this.activity.groupLayout.setVisibility(View.VISIBLE);
        }

    }
}
