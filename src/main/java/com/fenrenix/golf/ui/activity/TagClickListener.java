/*
 * Opens SelTagActivity with the registration screen's full and selected tag lists; request code
 * 103 brings its result back to that activity's onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class TagClickListener implements View.OnClickListener {

    final CaddyNewRegisterActivity.TagAdapter holder;

    TagClickListener(CaddyNewRegisterActivity.TagAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, SelTagActivity.class);
        intent.putStringArrayListExtra("allTag", holder.activity.allTags);
        intent.putStringArrayListExtra("selTag", holder.activity.selTags);
        holder.activity.startActivityForResult(intent, 103);
    }
}
