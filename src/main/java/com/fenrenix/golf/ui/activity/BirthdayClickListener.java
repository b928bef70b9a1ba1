/*
 * Opens PersonalEditInfoActivity's birthday picker after moving focus to the birthday view and
 * hiding the soft keyboard.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BirthdayClickListener implements android.view.View.OnClickListener
{

    final PersonalEditInfoActivity activity;

    BirthdayClickListener(PersonalEditInfoActivity personaleditinfoactivity)
    {
        activity = personaleditinfoactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.birthdayView.requestFocus();
        InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService("input_method");
        // The keyboard is hidden only while the input method is active, using the window token of
        // the clicked view.
        if(inputmethodmanager.isActive())
        {
            inputmethodmanager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        activity.showBirthPicker();
    }
}
