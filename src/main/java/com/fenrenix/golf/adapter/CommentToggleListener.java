/*
 * Click handler for a comment row's toggle button. It unfolds or folds the comment at the tagged
 * position, updates the icon's selected state, flips the adapter's flag and notifies the adapter's
 * callback.
 */
package com.fenrenix.golf.adapter;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

class CommentToggleListener implements View.OnClickListener{

	final CommentAdapter owner;
	final TextView textView; 
	
	CommentToggleListener(CommentAdapter owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}
	
	@Override
	public void onClick(View v) {
		int position = Integer.parseInt(v.getTag().toString());
		if(!owner.expanded[position]){
			owner.expand(position);
			textView.setSelected(true);
		}else{
			owner.collapse(position);
			textView.setSelected(false);
		}
		
		owner.expanded[position] = !owner.expanded[position];
		
		owner.callback.handleMessage(new Message());
	}	
}
