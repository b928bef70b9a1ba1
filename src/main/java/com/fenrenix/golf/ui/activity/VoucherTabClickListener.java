/*
 * Tab handler on the voucher screen that selects the usable-voucher tab. It restyles both tab
 * labels, then shows either an empty-state message or the list of usable vouchers.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.VoucherAdapter;

class VoucherTabClickListener implements View.OnClickListener {
    final AccountVoucherActivity activity;

    VoucherTabClickListener(AccountVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 改变按钮背景色
        activity.canUseVoucherText.setTextColor(activity.getResources().getColor(R.color.default_color));
        activity.canUseVoucherText.setBackgroundResource(R.drawable.shape_one_voucher);

        activity.noUseVoucherText.setBackgroundColor(Color.parseColor("#ffffff"));
        activity.noUseVoucherText.setTextColor(Color.parseColor("#000000"));

        // A null list and an empty list both count as no vouchers, so the empty layout shows and
        // the list view hides.
        if (activity.usableVouchers == null || activity.usableVouchers.size() == 0) {
            activity.noVoucherLayout.setVisibility(View.VISIBLE);
            activity.voucherListView.setVisibility(View.GONE);
            activity.noVoucherText.setText("您现在还没有可用的代金券哦 ~");
        } else {
            activity.noVoucherLayout.setVisibility(View.GONE);
            activity.voucherListView.setVisibility(View.VISIBLE);
            // 设置适配器
            activity.voucherAdapter = new VoucherAdapter(activity, activity.usableVouchers);
            activity.voucherListView.setAdapter(activity.voucherAdapter);
        }
    }
}
