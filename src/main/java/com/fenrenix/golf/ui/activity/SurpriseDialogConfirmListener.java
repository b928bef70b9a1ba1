/*
 * Confirm click of the hole-in-one order dialog, holding the order values it was built with. With
 * exactly one five-money applicant and no ten-money ones, the order is submitted at once on a
 * SubmitOrderThread behind a waiting dialog. Otherwise the dialog closes and
 * HoleInOneWebPayActivity opens, with the order, the counts, the prices and the screen's voucher
 * flags in its extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrenix.golf.R;

class SurpriseDialogConfirmListener implements View.OnClickListener {
    final HoleInOneWebActivity activity;
    final String siteId, siteName, applicantPolicyHolder, insuranceAmount;
    final int sixCount, applicantTotal, fiveCount, tenMoney, fiveMoney;
    final Long date;


    SurpriseDialogConfirmListener(HoleInOneWebActivity holeInOneWebActivity, String siteName, String siteId, String applicantPolicyHolder, String insuranceAmount, Long date, int applicantTotal, int fiveMoney, int fiveCount, int sixCount, int tenMoney) {
        this.activity = holeInOneWebActivity;
        this.siteName = siteName;
        this.siteId = siteId;
        this.applicantPolicyHolder = applicantPolicyHolder;
        this.insuranceAmount = insuranceAmount;
        this.date = date;
        this.applicantTotal = applicantTotal;
        this.fiveMoney = fiveMoney;
        this.fiveCount = fiveCount;
        this.sixCount = sixCount;
        this.tenMoney = tenMoney;
    }

    @Override
    public void onClick(View v) {
        // Both lists are read from the activity at click time, not from the counts given to the
        // constructor.
        if (activity.fiveMoneyApplicants.size() == 1 && activity.tenMoneyApplicants.size() == 0) {
            HoleInOneWebActivity.SubmitOrderThread task = activity.new SubmitOrderThread(siteName, siteId, applicantPolicyHolder, insuranceAmount, date, applicantTotal);
            activity.startThreadDialog(R.string.common_waiting_please, task);
            task.start();
        } else {
            // The five-money amount is taken off the total before paying: applicantTotal 30 with
            // fiveMoney 5 gives an applicant_price of 25.
            int applicant_price = applicantTotal - fiveMoney;
            activity.dialog.dismiss();
            Intent intent = new Intent(activity, HoleInOneWebPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("sitename", siteName);
            bundle.putString("siteid", siteId);
            // putLong unboxes date, so a null date throws NullPointerException here.
            bundle.putLong("date", date);
            bundle.putString("applicant_policy_holder", applicantPolicyHolder);
            bundle.putString("insurance_amount", insuranceAmount);
            bundle.putInt("applicant_price", applicant_price);
            bundle.putInt("five_count", fiveCount);
            bundle.putInt("six_count", sixCount);
            bundle.putInt("fivemoney", fiveMoney);
            bundle.putInt("tenmoney", tenMoney);
            bundle.putInt("isvoucher", activity.voucherFlag);
            bundle.putBoolean("is_notusevoucher", activity.noVoucherFlag);
            bundle.putString("sign_contract", activity.selectedSite.getSign_contract());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
