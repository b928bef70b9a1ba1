/*
 * Handles voucher-load result messages on the main thread and fills AccountVoucherActivity's views
 * and lists. A 1001 message carries the voucher list in obj. Its entries are split by status into
 * usable and unusable lists, the tab labels show both counts, and the usable list is bound to a
 * new VoucherAdapter. A null obj, an empty usable list or a 1002 message shows the empty layout
 * instead. All state lives in the activity's fields, which this handler writes directly.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.AccountVoucher;
import com.fenrenix.golf.adapter.VoucherAdapter;

import java.util.List;

class AccountVoucherHandler extends Handler {
    private final AccountVoucherActivity activity;

    AccountVoucherHandler(AccountVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.dismissThreadDialog();
                if (null == msg.obj) {
                    activity.noVoucherLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.vouchers = (List<AccountVoucher>) msg.obj;

                    if (activity.vouchers != null && activity.vouchers.size() != 0) {
                        for (AccountVoucher voucher : activity.vouchers) {
                            // Only status "1" counts as usable; any other value, null included,
                            // goes to the unusable list.
                            if ("1".equals(voucher.status)) {
                                activity.usableVouchers.add(voucher);
                            } else {
                                activity.unusableVouchers.add(voucher);
                            }
                        }
                    }

                    if (activity.usableVouchers == null || activity.usableVouchers.size() == 0) {
                        activity.voucherListView.setVisibility(View.GONE);
                        activity.noVoucherLayout.setVisibility(View.VISIBLE);
                        activity.noVoucherText.setText("您现在还没有可用的代金券哦 ~");
                    } else {
                        // Labels carry counts: for example, 3 usable and 2 used or expired
                        // vouchers give "可用（3）" and "已用/过期（2）".
                        activity.canUseVoucherText.setText("可用（" + activity.usableVouchers.size() + "）");
                        activity.noUseVoucherText.setText("已用/过期（" + activity.unusableVouchers.size() + "）");

                        // 从订金页面进入时，把类型为5的代金券移到列表前面
                        if (activity.fromPage.equals("HoleInOneWebPayActivity")) {
                            // Each type 5 voucher is removed and reinserted at index 0. Because of
                            // the shift, the next element stays at i + 1, so none is skipped. For
                            // example, [A, B5, C5] ends as [C5, B5, A], with the last type 5 found
                            // first.
                            for (int i = 0; i < activity.usableVouchers.size(); i++) {
                                if (((AccountVoucher) activity.usableVouchers.get(i)).type == 5) {
                                    AccountVoucher voucher = (AccountVoucher) activity.usableVouchers.get(i);
                                    activity.usableVouchers.remove(i);
                                    activity.usableVouchers.add(0, voucher);
                                }
                            }
                        }

                        activity.voucherAdapter = new VoucherAdapter(
                                activity, activity.usableVouchers);
                        activity.voucherListView.setAdapter(activity.voucherAdapter);
                    }
                }
                break;
            case 1002:
                activity.dismissThreadDialog();
                activity.voucherListView.setVisibility(View.GONE);
                activity.noVoucherLayout.setVisibility(View.VISIBLE);
                activity.noVoucherText.setText("您现在还没有可用的代金券哦 ~");
                break;
        }
    }
}
