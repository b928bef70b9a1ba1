/*
 * Keeps the activity's selectedTags collection in step with the tag checkboxes. A box's label text
 * is added when it becomes checked and removed when it is unchecked, so entries are keyed by the
 * text shown.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyRegisterCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CaddyRegisterActivity.TagAdapter holder;

    CaddyRegisterCheckListener(CaddyRegisterActivity.TagAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.activity.selectedTags.add(buttonView.getText().toString());
        } else {
            holder.activity.selectedTags.remove(buttonView.getText().toString());
        }
    }
}
