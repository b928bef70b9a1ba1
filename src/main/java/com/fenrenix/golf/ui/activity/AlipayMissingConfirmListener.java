/*
 * Click listener holding a CaddyRewardScanHandler; its onClick is empty, so a click has no effect
 * here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AlipayMissingConfirmListener  implements View.OnClickListener
{
    final CaddyRewardScanHandler holder;

    @Override
    public void onClick(View view)
    {
    }

    AlipayMissingConfirmListener(CaddyRewardScanHandler handler)
    {
        holder = handler;
    }
}
