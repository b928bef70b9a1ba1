/*
 * Leaves the insurance purchase dialog for the payment screen. It bundles the order values fixed
 * when the listener was created with the voucher settings and the signed-contract value that the
 * activity holds at tap time.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class HoleInOneWebPayClickListener implements View.OnClickListener {
    final HoleInOneWebActivity activity;
    /**
     * These values are captured at construction and do not follow later changes in the activity.
     */
    final String siteName;
    final String siteId;
    final Long date;
    final String policyHolder;
    final String insuranceAmount;
    final int applicantPrice;
    final int fiveCount;
    final int sixCount;
    final int fiveMoney;
    final int tenMoney;

    HoleInOneWebPayClickListener(HoleInOneWebActivity activity, String siteName, String siteId, Long date, String policyHolder, String insuranceAmount, int applicantPrice, int fiveCount, int sixCount, int fiveMoney, int tenMoney) {
        this.activity = activity;
        this.siteName = siteName;
        this.siteId = siteId;
        this.date = date;
        this.policyHolder = policyHolder;
        this.insuranceAmount = insuranceAmount;
        this.applicantPrice = applicantPrice;
        this.fiveCount = fiveCount;
        this.sixCount = sixCount;
        this.fiveMoney = fiveMoney;
        this.tenMoney = tenMoney;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the payment screen starts.
        activity.dialog.dismiss();
        Intent intent = new Intent(activity, HoleInOneWebPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sitename", siteName);
        bundle.putString("siteid", siteId);
        // date must not be null here, because longValue() on a null Long throws.
        bundle.putLong("date", date.longValue());
        bundle.putString("applicant_policy_holder", policyHolder);
        bundle.putString("insurance_amount", insuranceAmount);
        bundle.putInt("applicant_price", applicantPrice);
        bundle.putInt("five_count", fiveCount);
        bundle.putInt("six_count", sixCount);
        bundle.putInt("fivemoney", fiveMoney);
        bundle.putInt("tenmoney", tenMoney);
        // The voucher flags and selectedSite are read from the activity when tapped, so the latest
        // choices are sent. selectedSite must be non-null.
        bundle.putInt("isvoucher", activity.voucherFlag);
        bundle.putBoolean("is_notusevoucher", activity.noVoucherFlag);
        bundle.putString("sign_contract", activity.selectedSite.getSign_contract());
        // The payment screen has to read each value back under the same key strings used here.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
