/*
 * Confirm handler for logging out: clears GolfHousekeeper's temporary flag and login auth, resets
 * appTag, opens MainActivity, disconnects and logs out of RongIM, then finishes the owner's
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;

import io.rong.imkit.RongIM;

class LogoutConfirmClickListener implements View.OnClickListener {
    /**
     * The owner's activity is used both as the Intent context and as the screen finished at the
     * end.
     */
    final LogoutClickListener owner;

    LogoutConfirmClickListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        GolfHousekeeper.cleanTempFlag();
        GolfHousekeeper.clearLoginAuth();
        GolfHousekeeper.appTag = "";
        Intent main = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(main);
        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();
        owner.activity.finish();
    }
}
