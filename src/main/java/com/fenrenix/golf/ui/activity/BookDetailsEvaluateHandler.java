/*
 * Handles message 1001, which carries a course rating. It closes the progress dialog, stores the
 * rating on the activity, then opens the evaluation detail screen or shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.BookSiteRank;

class BookDetailsEvaluateHandler extends Handler{
	
	final BookDetailsStadiumInfoActivity activity;
	
	BookDetailsEvaluateHandler(BookDetailsStadiumInfoActivity activity){
		super();
		this.activity=activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			activity.dismissAsyncDialog();
			// Stored on the activity before the null check, so a null result also clears any
			// earlier rating.
			activity.bookSiteRank = (BookSiteRank) msg.obj;
			// A null obj means no rating exists, so the user only gets a short toast and no screen
			// opens.
			if (activity.bookSiteRank != null) {
				Intent i = new Intent(activity,BookSiteEvaluateDetailActivity.class);
				Bundle bundle = new Bundle();
				// The detail screen reads the rating as a serializable extra under the key
				// "bookSiteRank".
				bundle.putSerializable("bookSiteRank",activity.bookSiteRank);
				i.putExtras(bundle);
				activity.startActivity(i);
			} else {
				Toast.makeText(activity,"暂无评价", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
