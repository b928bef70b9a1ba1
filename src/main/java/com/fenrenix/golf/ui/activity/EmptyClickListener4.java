/*
 * A click listener that does nothing on click; it only keeps the activity passed to its
 * constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener4 implements View.OnClickListener
{

    EmptyClickListener4(android.app.Activity buttonhost)
    {
        host = buttonhost;
    }

    @Override
    public void onClick(View view) {
        
    }

    final android.app.Activity host;
}
