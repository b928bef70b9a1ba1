package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.adapter.CoachStudentAdapter;

class ItemSelectAdapter implements CoachStudentAdapter.OnAddListener {
    private final CoachAddStudentHandler holder;

    ItemSelectAdapter(final CoachAddStudentHandler holder) {
        this.holder = holder;
    }

    /**
     * Forwards the tapped position to the activity, which adds that student.
     */
    @Override
    public void onAdd(int paramInt) {
        holder.activity.addStudent(paramInt);
    }
}
