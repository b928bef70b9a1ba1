/*
 * Checks the tip amount typed on the friend detail screen and starts the matching payment thread.
 * Blank input, a value that parses to zero, or, for pay type 4, an amount above the member's
 * balance each shows a toast and stops. Pay type 4 runs TransferThread behind a waiting dialog;
 * other types run PayOrderThread with a final argument of 2 and no dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.StringUtils;

class FriendTipClickListener implements View.OnClickListener {
    final CircuseeFriendDetailActivity activity;

    FriendTipClickListener(CircuseeFriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isBlank(activity.rewardEdit.getText().toString())) {
            Toast.makeText(activity.getApplicationContext(), "请输入打赏金额", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Blank text is rejected above; text that is not a number, or is zero, is rejected
            // here.
            if (NumberUtils.parseDoubleOr(activity.rewardEdit.getText().toString(), 0) == 0) {
                Toast.makeText(activity.getApplicationContext(), "请输入有效的打赏金额", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // With pay type 4, an input of 50 and a balance of "30.00", 50 > 30 and the
                // balance toast shows. Other pay types skip the balance check.
                if (activity.selectedPayType == 4 && Double.parseDouble(activity.rewardEdit.getText().toString()) > Double.parseDouble(activity.member.balance)) {
                    Toast.makeText(activity.getApplicationContext(), "账户余额不足", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Thread t;
                    if (activity.selectedPayType == 4) {
                        t = activity.new TransferThread(activity.friend.userId, activity.selectedPayType, Double.parseDouble(activity.rewardEdit.getText().toString()));
                        // For transfers the thread is passed to startThreadDialog before it is
                        // started below.
                        activity.startThreadDialog(R.string.common_waiting_please, t);
                    } else {
                        t = activity.new PayOrderThread(activity.friend.userId, activity.selectedPayType, Double.parseDouble(activity.rewardEdit.getText().toString()), 2);
                    }
                    t.start();

                }
            }
        }
    }
}
