/*
 * Click listener that keeps a ConfirmCallOutClickListener reference and has an empty onClick, so
 * taps on its view have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SelectionNoopClickListener implements View.OnClickListener{
	final ConfirmCallOutClickListener listener;

    
	SelectionNoopClickListener(ConfirmCallOutClickListener confirmCallOutClickListener) {listener=confirmCallOutClickListener;
    }

    @Override
	public void onClick(View v) {
    }
}
