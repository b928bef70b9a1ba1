/*
 * Reacts to messages by code and writes its results straight into the activity's fields. These are
 * a batch of courses to append and render, a status change for one course, a plain failure toast,
 * or a coach to open in a detail screen. surplusCourses holds only the latest batch, while
 * completeCourses gathers every batch and is the list the adapter shows. The activity's status
 * counter limits the empty-state image to the first batch.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.entity.CourseDetaile;
import com.fenrenix.golf.adapter.CourseAdapter;

import java.util.ArrayList;

// Handler that moves the paged course list from loading to rendered state.
class CourseListHolder extends Handler {
    final CoachStudentClassSurplusAndCompleteActivity activity;

    CourseListHolder(CoachStudentClassSurplusAndCompleteActivity coachStudentClassSurplusAndCompleteActivity) {
        this.activity = coachStudentClassSurplusAndCompleteActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 1001:
                this.activity.dismissAsyncDialog();
                this.activity.surplusCourses = (ArrayList)msg.obj;
                // page picks which set of empty-state images applies. status equals 1 only until
                // the first batch has been handled, because every 1001 message adds one to it at
                // the end, so an empty later batch keeps the list visible.
                if(this.activity.page == 1) {
                    if(this.activity.status == 1 && this.activity.surplusCourses.size() == 0) {
                        // The empty image differs depending on whether the screen was opened from
                        // CoachStudentDetailActivity.
                        if("CoachStudentDetailActivity".equals(this.activity.from)) {
                            this.activity.noCourseImage.setImageResource(R.drawable.coach_residualcourse_nocourse);
                        } else {
                            this.activity.noCourseImage.setImageResource(R.drawable.students_residualcourse_nocourse);
                        }

                        this.activity.noCourseImage.setVisibility(View.VISIBLE);
                        this.activity.listView.setVisibility(View.GONE);
                    } else {
                        this.activity.noCourseImage.setImageResource(R.drawable.coach_completedcourse_nocourse);
                        this.activity.noCourseImage.setVisibility(View.GONE);
                        this.activity.listView.setVisibility(View.VISIBLE);
                    }
                } else if(this.activity.page == 2) {
                    if(this.activity.status == 1 && this.activity.surplusCourses.size() == 0) {
                        if(!"CoachStudentDetailActivity".equals(this.activity.from)) {
                            this.activity.noCourseImage.setImageResource(R.drawable.students_completedcourse_nocourse);
                        } else {
                            this.activity.noCourseImage.setImageResource(R.drawable.coach_completedcourse_nocourse);
                        }

                        this.activity.noCourseImage.setVisibility(View.VISIBLE);
                        this.activity.listView.setVisibility(View.GONE);
                    } else {
                        this.activity.noCourseImage.setVisibility(View.GONE);
                        this.activity.listView.setVisibility(View.VISIBLE);
                    }
                }

                // A batch of fewer than 10 courses is taken as the end of the data, so
                // pull-to-load-more is turned off. For example, 7 items turn it off and 10 items
                // keep it on.
                if(this.activity.surplusCourses.size() < 10) {
                    this.activity.listView.setPullLoadEnable(false);
                } else {
                    this.activity.listView.setPullLoadEnable(true);
                }

                // Appending instead of replacing is what keeps earlier pages in the list. The
                // adapter is created once with this same list and is handed it again on later
                // batches.
                this.activity.completeCourses.addAll(this.activity.surplusCourses);
                if(this.activity.adapter == null) {
                    this.activity.adapter = new CourseAdapter(this.activity, this.activity.completeCourses, this.activity.from);
                    this.activity.listView.setAdapter(this.activity.adapter);
                } else {
                    this.activity.adapter.setCourses(this.activity.completeCourses);

                }

                this.activity.adapter.notifyDataSetChanged();
                // The item listeners are rebuilt on every batch, and each one is given this
                // handler rather than the activity.
                this.activity.adapter.setOrderListener(new StudentCourseItemListener(this));
                this.activity.adapter.setHomeworkListener(new BaseActivityDialogListener(this));
                this.activity.status = this.activity.status + 1;
                break;
            case 1002:
                // activity.total is used as the index of the course to mark with status 1, so it
                // must lie within completeCourses.
                this.activity.dismissAsyncDialog();
                ((CourseDetaile)this.activity.completeCourses.get(this.activity.total)).setStatus(1);
                this.activity.adapter.setCourses(this.activity.completeCourses);
                break;
            case 1003:
                this.activity.dismissAsyncDialog();
                Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
                break;
            case 1005:
                this.activity.dismissAsyncDialog();
                Coach coach = (Coach)msg.obj;
                // The chosen coach is passed to CoachDetailActivity as a Serializable extra under
                // the key "coach".
                Intent intent = new Intent(this.activity, CoachDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("coach", coach);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            default:
        }
    }

}
