/*
 * Click listener that starts CoachEditInfoActivity from the activity held in the CoachHolder.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 进入编辑教练信息页面
 */
class IdentityConfirmClickListener implements android.view.View.OnClickListener {
    final CoachHolder holder;

    IdentityConfirmClickListener(CoachHolder coachholder)
    {
        holder = coachholder;
    }

    @Override
    public void onClick(View view)
    {
        // holder.identity serves as both the Intent's context and the starting activity, so it
        // must be non-null at click time.
        Intent intent = new Intent(holder.identity, CoachEditInfoActivity.class);
        holder.identity.startActivity(intent);
    }
}
