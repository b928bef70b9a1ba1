/*
 * Shows the photo screen's popup menu as a dropdown under the tapped view, calling showPopupMenu
 * before popupWindow is shown.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringShowPhotoMenuClickListener  implements View.OnClickListener
{

    ScoringShowPhotoMenuClickListener(ScoringShowPhotoActivity scoringshowphotoactivity)
    {
        activity = scoringshowphotoactivity;
    }

    public void onClick(View view)
    {
        activity.showPopupMenu();
        activity.popupWindow.showAsDropDown(view);
    }

    final ScoringShowPhotoActivity activity;
}
