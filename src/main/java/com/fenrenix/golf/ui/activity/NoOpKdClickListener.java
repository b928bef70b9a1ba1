/*
 * Click listener that keeps a reference to an AlipayPayActivityHolder but does nothing when
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpKdClickListener  implements View.OnClickListener
{
    final AlipayPayActivityHolder holder;

    @Override
    public void onClick(View view)
    {
    }

    NoOpKdClickListener(AlipayPayActivityHolder alipaypayactivityholder)
    {
        holder = alipaypayactivityholder;
    }
}
