/*
 * Opens the coach info editing screen on click, using the identity of the wrapped listener's host
 * as both the Intent context and the starter.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class EditInfoClickListener2 implements View.OnClickListener {
    final CoachEditInfoClickListener fragment;
    EditInfoClickListener2(CoachEditInfoClickListener fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.host.identity, CoachEditInfoActivity.class);
        fragment.host.identity.startActivity(intent);
    }
}
