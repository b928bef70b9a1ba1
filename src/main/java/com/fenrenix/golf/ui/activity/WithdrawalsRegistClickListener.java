/*
 * Checks the withdrawal account form one field at a time and copies each accepted value into the
 * activity's Withdrawals object. Once every field passes, it starts one of two submit threads that
 * work on that object. The activity's source decides between submitting a withdrawal and
 * registering an account.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.util.BankCardValidator;

// Validates the withdrawal account form and starts the matching submit thread.
class WithdrawalsRegistClickListener implements View.OnClickListener {
    final WithdrawalsRegistActivity activity;

    WithdrawalsRegistClickListener(WithdrawalsRegistActivity withdrawalsRegistActivity) {
        this.activity = withdrawalsRegistActivity;
    }

    @Override
    public void onClick(View view) {
        // The object is created on the first click and reused after that, so values set by an
        // earlier attempt stay in it.
        if(this.activity.withdrawals == null) {
            this.activity.withdrawals = new Withdrawals();
        }

        // Fields are checked in the order name, phone, card, bank. The first field that fails
        // shows a toast and stops the check, but fields already accepted stay written in
        // withdrawals.
        if(TextUtils.isEmpty(this.activity.nameInput.getText().toString().trim())) {
            Toast.makeText(this.activity, "", Toast.LENGTH_LONG).show();
        } else {
            this.activity.withdrawals.setName(this.activity.nameInput.getText().toString().trim());
            if(TextUtils.isEmpty(this.activity.phoneInput.getText().toString().trim())) {
                Toast.makeText(this.activity, "请先输入手机号", Toast.LENGTH_LONG).show();
            } else {
                this.activity.withdrawals.setPhone(this.activity.phoneInput.getText().toString().trim());
                if(TextUtils.isEmpty(this.activity.cardInput.getText().toString().trim())) {
                    Toast.makeText(this.activity, "", Toast.LENGTH_LONG).show();
                } else if(!BankCardValidator.isValidCardNumber(this.activity.cardInput.getText().toString().trim())) {
                    Toast.makeText(this.activity, "请输入正确的银行卡号", Toast.LENGTH_LONG).show();
                } else {
                    this.activity.withdrawals.setCard_number(this.activity.cardInput.getText().toString().trim());
                    if(TextUtils.isEmpty(this.activity.bankInput.getText().toString().trim())) {
                        Toast.makeText(this.activity, "请先输入卡户银行", Toast.LENGTH_LONG).show();
                    } else {
                        this.activity.withdrawals.setBank(this.activity.bankInput.getText().toString().trim());
                        // Any source other than WithdrawalsActivity, null included, starts the
                        // registration thread.
                        if("WithdrawalsActivity".equals(this.activity.source)) {
                            this.activity.new SubmitWithdrawalsThread().start();
                        } else {
                            this.activity.new SubmitRegistThread().start();
                        }

                    }
                }
            }
        }
    }

}
