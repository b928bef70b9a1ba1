/*
 * Female option of the registration profile. It writes 0 into the fragment's selectedGender and
 * swaps the two icon images, the reverse of the male listener, which writes 1.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class RegisterFemaleClickListener implements View.OnClickListener {
    final RegisterProfileFragment fragment;

    RegisterFemaleClickListener(RegisterProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets selectedGender to 0 and gives maleIcon and femaleIcon their matching images.
     */
    @Override
    public void onClick(View view) {
        this.fragment.selectedGender = 0;
        this.fragment.maleIcon.setImageResource(R.drawable.coach_sex_button);
        this.fragment.femaleIcon.setImageResource(R.drawable.coach_sex_button1);
    }
}
