/*
 * Opens the scoring screen for a custom course, passing the same custom-course label as both the
 * from extra and the sitename extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CustomCourseClickListener implements View.OnClickListener {
    final ScoringMainActivity activity;

    CustomCourseClickListener(ScoringMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(this.activity, ScoringActivity.class);
        intent.putExtra("from", "自定义球场");
        intent.putExtra("sitename", "自定义球场");
        this.activity.startActivity(intent);
    }
}
