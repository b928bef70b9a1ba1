package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ListenerOwner owner;

    NoOpClickListener(ListenerOwner listenerOwner) {
        this.owner = listenerOwner;
    }

    @Override
    public void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
