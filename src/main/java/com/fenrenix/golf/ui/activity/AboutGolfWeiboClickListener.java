/*
 * Opens the Weibo info screen when the attached view is clicked, starting AboutWeiboActivity from
 * the stored AboutGolfActivity with no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutGolfWeiboClickListener implements View.OnClickListener {

    final AboutGolfActivity activity;

    AboutGolfWeiboClickListener(AboutGolfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(activity, AboutWeiboActivity.class);
        activity.startActivity(intent);
    }

}
