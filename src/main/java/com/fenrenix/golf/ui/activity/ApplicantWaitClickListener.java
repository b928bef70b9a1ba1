/*
 * Submits one applicant on a background thread when its button is clicked. It reads the order id
 * and list type from the activity, which it reaches through the owning listener, and shows a
 * waiting dialog before the thread starts.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ApplicantWaitClickListener implements View.OnClickListener {
   final RefundClickListener owner;
   final String applicantId;
   final String applicantName;

   ApplicantWaitClickListener(RefundClickListener owner, String applicantId, String applicantName) {
      this.owner = owner;
      this.applicantId = applicantId;
      this.applicantName = applicantName;
   }

   public void onClick(View view) {
      ShowApplicantActivity activity = this.owner.holder.activity;
      Thread waitThread = activity.new SubmitApplicantThread(this.applicantId, activity.orderId, this.applicantName, this.owner.holder.activity.listType);
      // The dialog is given the thread and shown before start() is called.
      this.owner.holder.activity.startThreadDialog(R.string.common_waiting_please, waitThread);
      waitThread.start();
   }
}
