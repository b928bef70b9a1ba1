/*
 * Handles the submit tap on the booking details screen. It checks the sold-out and closed states,
 * then reads party size, date, time and contact from the screen into the activity's fields. It
 * then either starts an order-submission thread under a waiting dialog or stops to show a contract
 * or hole-in-one dialog first.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.DateUtils;

import java.util.Calendar;

class BookDetailsSubmitClickListener implements View.OnClickListener {

    final BookDetailsStadiumActivity activity;

    BookDetailsSubmitClickListener(BookDetailsStadiumActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // In a flash-sale booking, a remaining count of zero makes the tap do nothing.
        if (activity.seckill) {
            if (activity.siteDetail.getSum() == 0) {
                return;
            }
        }

        // A closed field, flagged as 1, also blocks submission without any message.
        if (activity.closedField == 1) {
            return;
        }
        String peopleStr = activity.peopleCountView.getText().toString();
        // The last character of the people text is cut off and the rest must be a whole number. An
        // empty text makes substring throw, and a non-numeric rest makes parseInt throw.
        peopleStr = peopleStr.substring(0, peopleStr.length() - 1);
        activity.reservedInt = Integer.parseInt(peopleStr);// 预定人数
        // The date view holds no year, so the year is chosen here. With a currentMonth of 11 or
        // more and the year picker on next year, next year is used; otherwise the current year is
        // used.
        if( 12 - activity.currentMonth <= 1 && activity.yearPicker.getValue() == activity.currentYear+1 ) {
            activity.calendar = Calendar.getInstance();
            activity.calendar.add(Calendar.YEAR, 1);
        }else {
            activity.calendar = Calendar.getInstance();
        }
        String dateStr = activity.calendar.get(Calendar.YEAR) + "年" + activity.dateView.getText().toString();
        String timeStr = activity.timeView.getText().toString();
        activity.reservedTime = DateUtils.parseDateTime(dateStr + " "
                + timeStr);
        String linkMan = activity.contactNameEdit.getText()
                .toString();
        activity.reservedText = activity.contactPhoneEdit
                .getText().toString().trim();


        Thread thread;
        // With no policyholder or nothing selected, the order is submitted directly; both branches
        // build the same thread.
        if(TextUtils.isEmpty(activity.applicantPolicyHolder) || activity.selectedChockFive.size() == 0) {
            thread = activity.new SubmitOrderThread(
                    activity.siteId, activity.reservedInt,
                    activity.reservedTime, linkMan,
                    activity.reservedText,
                    activity.applicantPolicyHolder, activity.insuranceAmount);
        }else {
            // Otherwise a contract-signing dialog is shown first, or a hole-in-one dialog when
            // isBuy is 1. In either case no order is submitted from this tap.
            if(activity.siteDetail.getSign_contract() == 1) {
                //需要签协议
                activity.showSignSiteDialog();
                activity.surpriseDialog.show();
                return;
            }
            if(activity.isBuy == 1) {
                activity.showHoleInOneDialog();
                activity.surpriseDialog.show();
                return;
            }
            thread = activity.new SubmitOrderThread(
                    activity.siteId, activity.reservedInt,
                    activity.reservedTime, linkMan,
                    activity.reservedText,
                    activity.applicantPolicyHolder, activity.insuranceAmount);
        }

        // The waiting dialog is tied to the thread before the thread starts.
        activity.startThreadDialog(R.string.common_waiting_please,
                thread);
        thread.start();
    }
}
