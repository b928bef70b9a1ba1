/*
 * Opens the stadium booking screen's popup menu: showPopupMenu runs first, then menuPopup is shown
 * as a drop-down under the tapped view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CallSiteClickListener implements View.OnClickListener{
	final BookDetailsStadiumActivity activity;

    CallSiteClickListener(BookDetailsStadiumActivity bookdetailsstadiumactivity) {
        activity = bookdetailsstadiumactivity;
    }

    @Override
	public void onClick(View v) {
        activity.showPopupMenu();
        activity.menuPopup.showAsDropDown(v);
    }

}
