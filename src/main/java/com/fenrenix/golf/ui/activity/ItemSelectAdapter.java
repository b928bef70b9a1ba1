package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.adapter.CoachStudentAdapter;

class ItemSelectAdapter implements CoachStudentAdapter.OnAddListener {
    private final CoachAddStudentHandler holder;

    ItemSelectAdapter(final CoachAddStudentHandler holder) {
        this.holder = holder;
    }

    /**
     * Forwards the added position to the activity's letter highlight.
     */
    @Override
    public void onAdd(int paramInt) {
        holder.activity.highlightLetter(paramInt);
    }
}
