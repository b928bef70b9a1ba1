/*
 * Switches the city chooser between browsing and searching as the search field gains or loses
 * focus.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CitySearchFocusListener
    implements android.view.View.OnFocusChangeListener
{
    final ChooseCityActivity activity;

    CitySearchFocusListener(ChooseCityActivity choosecityactivity)
    {
        activity = choosecityactivity;
    }

    public void onFocusChange(View view, boolean flag)
    {
        // On losing focus the cursor is hidden, but the city layout returns and the search icon
        // hides only when the field is empty, so typed text keeps the search view.
        if (!flag)
        {
            activity.searchEdit.setCursorVisible(false);
            if (activity.searchEdit.getText().toString().length() <= 0)
            {
                activity.cityLayout.setVisibility(View.VISIBLE);
                activity.searchIcon.setVisibility(View.GONE);
            }
            return;
        } else
        {
            // On gaining focus the cursor shows, the city layout becomes INVISIBLE and keeps its
            // space, and the search icon appears.
            activity.searchEdit.setCursorVisible(true);
            activity.cityLayout.setVisibility(View.INVISIBLE);
            activity.searchIcon.setVisibility(View.VISIBLE);
            return;
        }
    }
}
