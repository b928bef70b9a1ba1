/*
 * Click handler that opens a birthday picker set to the fragment's stored year, month and day,
 * with selectable years limited to the hundred years ending at the current year.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;
import com.fenrenix.golf.util.widget.picker.PickerConfig;

class BirthdayPickClickListener implements View.OnClickListener {
    final RegisterProfileFragment fragment;

    BirthdayPickClickListener(final RegisterProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // PickerConfig's bounds are static, so they are set again before each dialog is built;
        // with current year Y, years Y-100 through Y are offered.
        PickerConfig.minYear = DateUtils.getCurrentYear() - 100;
        PickerConfig.maxYear = DateUtils.getCurrentYear();
        BirthPickerDialog birthPickerDialog = new BirthPickerDialog(fragment.getActivity(),
                fragment.birthYear, fragment.birthMonth, fragment.birthDay);
        birthPickerDialog.setTitleText("选择生日");
        birthPickerDialog
                .setOnPickListener(new ScoringDatePickerListener(this));
        birthPickerDialog.showPicker();
    }
}
