/*
 * Checks the stored login for MainActivity: without an auth it sends 1111 to handler58; with one
 * it looks up the member.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;

class MainResumeRunnable implements Runnable {
    final MainActivity activity;

    MainResumeRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
        if (!auth.isEmpty()) {
            MemberInfo memberInfo = MemberInfoDao.findByAuth(auth);

            // With a stored phone number it is hashed and the drawer unlocked; an empty number
            // returns with no change.
            if (!memberInfo.memberPhoneNum.isEmpty()) {
                this.activity.md5Encode(memberInfo.memberPhoneNum);
                // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED.
                this.activity.drawerLayout.setDrawerLockMode(0);
                return;
            }
            return;
        }
        this.activity.handler58.sendEmptyMessage(1111);
    }
}
