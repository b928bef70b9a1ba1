/*
 * Click handler that closes the HoleInOneApplicantDetailActivity it was built with: any click on
 * its view finishes that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 *  返回监听器
 */
class ApplicantBackListener implements android.view.View.OnClickListener {
    final HoleInOneApplicantDetailActivity activity;

    ApplicantBackListener(HoleInOneApplicantDetailActivity holeinoneapplicantdetailactivity)
    {
        activity = holeinoneapplicantdetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
