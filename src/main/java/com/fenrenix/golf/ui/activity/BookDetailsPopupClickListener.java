package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsPopupClickListener implements View.OnClickListener{
	final BookDetailsStadiumActivity activity;

    BookDetailsPopupClickListener(BookDetailsStadiumActivity bookdetailsstadiumactivity) {
        activity = bookdetailsstadiumactivity;
    }

    @Override
	public void onClick(View v) {
        // showPopupMenu runs before menuPopup is read, then the popup drops below the clicked
        // view.
        activity.showPopupMenu();
        activity.menuPopup.showAsDropDown(v);
    }

}
