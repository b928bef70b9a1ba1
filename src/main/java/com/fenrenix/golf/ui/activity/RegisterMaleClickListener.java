/*
 * Marks male as the chosen gender in the registration profile fragment: selectedGender becomes 1,
 * the male icon takes the selected image and the female icon takes the plain one.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class RegisterMaleClickListener implements View.OnClickListener {
    final RegisterProfileFragment fragment;

    RegisterMaleClickListener(RegisterProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.selectedGender = 1;
        this.fragment.maleIcon.setImageResource(R.drawable.coach_sex_button1);
        this.fragment.femaleIcon.setImageResource(R.drawable.coach_sex_button);
    }
}
