/*
 * Finishes the favorites screen on click; the held activity reference is its only state and is
 * never changed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeMyFavoriteCloseListener  implements View.OnClickListener
{

    CircuseeMyFavoriteCloseListener(CircuseeMyFavoriteActivity circuseemyfavoriteactivity)
    {
        activity = circuseemyfavoriteactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    final CircuseeMyFavoriteActivity activity;
}
