/*
 * Resets the site search by showing the search layout, emptying the text, clearing focus and
 * hiding the cursor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SiteSearchClearListener
    implements android.view.View.OnClickListener
{
    final ScoringSiteSelect activity;

    SiteSearchClearListener(ScoringSiteSelect scoringsiteselect)
    {
        activity = scoringsiteselect;
    }

    public void onClick(View view)
    {
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.searchEditText.setText("");
        // Focus is cleared along with the text, so the field no longer takes input after this
        // click.
        activity.searchEditText.clearFocus();
        activity.searchEditText.setCursorVisible(false);
    }
}
