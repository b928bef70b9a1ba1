/*
 * Focus handler for a cup-number field in the scoring grid. Gaining focus clears the field for
 * fresh input, and leaving it empty on blur restores the cup number stored for this row.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.SiteCup;

class ScoringCustomFocusListener implements View.OnFocusChangeListener {
    final ScoringCustomActivity.ScoringGridAdapter adapterOwner;
    final ScoringCustomActivity.ScoringGridAdapter.ScoreCellHolder holder;
    final int position;

    ScoringCustomFocusListener(ScoringCustomActivity.ScoringGridAdapter adapterOwner, ScoringCustomActivity.ScoringGridAdapter.ScoreCellHolder holder, int position) {
        this.adapterOwner = adapterOwner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean cupFocusChange) {
        if (cupFocusChange) {
            holder.cupNumEdit.setText("");
        } else if (holder.cupNumEdit.getText().toString().equals("")) {
            // position must still index activity.allCups when focus leaves, since the restored
            // text is read from that list at that moment.
            holder.cupNumEdit.setText(((SiteCup) adapterOwner.activity.allCups.get(position)).getCupNum());
        }
    }
}
