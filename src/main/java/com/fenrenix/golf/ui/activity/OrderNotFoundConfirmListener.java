/*
 * Confirm listener that closes the activity owned by the given CoachOrderDetailHandler, reaching
 * it through the handler's activity field.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderNotFoundConfirmListener implements android.view.View.OnClickListener
{

    final CoachOrderDetailHandler host;

    OrderNotFoundConfirmListener(CoachOrderDetailHandler coachorderdetailhandler)
    {
        host = coachorderdetailhandler;
    }

    @Override
    public void onClick(View view)
    {
        host.activity.finish();
    }
}
