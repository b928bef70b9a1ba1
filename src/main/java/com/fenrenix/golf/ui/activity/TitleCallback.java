/*
 * Handles the title click for TeamMatchInfoActivity by reading and changing its editMode flag and
 * its layouts.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// Click listener that leaves edit mode, or finishes the activity when not editing.
class TitleCallback implements View.OnClickListener {
    final TeamMatchInfoActivity activity;

    TitleCallback(TeamMatchInfoActivity teamMatchInfoActivity) {
        this.activity = teamMatchInfoActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.editMode) {
            // Leaving edit mode hides the create form, shows the match layout, hides the arrows
            // and clears the flag, so the next click finishes the activity.
            this.activity.createLinear.setVisibility(View.GONE);
            this.activity.createMatchLayout.setVisibility(View.VISIBLE);
            this.activity.setArrowsVisible(View.INVISIBLE);
            this.activity.editMode = false;
            return;
        }
        this.activity.finish();
    }
}
