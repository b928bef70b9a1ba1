/*
 * Validates the registration form of RegisterProfileFragment on click and, if it passes, starts a
 * RegisterThread behind a loading dialog. The checks run in order: name, then age text, then a
 * minimum age of 14, and the first failure shows a toast and stops.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.ui.util.LoadingDialog;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterProfileFragment fragment;

    RegisterSubmitClickListener(RegisterProfileFragment fragment) {
        this.fragment = fragment;
    }

        public void onClick(View view) {
            // Must run first: it fills the fragment fields read by the checks and passed to
            // RegisterThread.
            this.fragment.readRegisterInfo();
            if(TextUtils.isEmpty(this.fragment.nameInput.getText().toString().trim())) {
                Toast.makeText(this.fragment.getActivity(), "请输入您的名字", Toast.LENGTH_LONG).show();
            } else if(TextUtils.isEmpty(this.fragment.ageText.getText().toString().trim())) {
                Toast.makeText(this.fragment.getActivity(), "请选择您的年龄", Toast.LENGTH_LONG).show();
            } else if(this.fragment.age < 14) {
                Toast.makeText(this.fragment.getActivity(), "欢迎小朋友14岁之后再使用高尔夫管家", Toast.LENGTH_LONG).show();
            } else {
                // The inner-class form creates the thread bound to this fragment, so it can act on
                // the fragment's dialog and fields.
                Thread registerThread = this.fragment.new RegisterThread(this.fragment.registerNumber, this.fragment.registerPassword, this.fragment.name, this.fragment.trimmedName, this.fragment.selectedGender, this.fragment.birthTimestamp);
                // The dialog is created and shown before the thread starts, so it is on screen
                // before any registration work runs.
                this.fragment.dialog = LoadingDialog.show(this.fragment.getActivity());
                this.fragment.dialog.show();
                registerThread.start();
            }
        }
}
