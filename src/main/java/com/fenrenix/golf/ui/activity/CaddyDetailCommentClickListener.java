/*
 * Opens the caddy comment screen on click, passing the shown caddy's _id under the extra key
 * caddyId.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyDetailCommentClickListener implements View.OnClickListener {
    final CaddyDetailActivity activity;

    CaddyDetailCommentClickListener(CaddyDetailActivity caddyDetailActivity) {
        this.activity = caddyDetailActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, CaddyCommemtActivity.class);
        // Reads caddy at click time, so it must already be set on the activity.
        intent.putExtra("caddyId", this.activity.caddy._id);
        this.activity.startActivity(intent);
    }
}
