/*
 * Checks the TeamCreateActivity form and, when every field passes, builds a TeamInfo and submits
 * it on a CreateTeamThread behind a waiting dialog. The checks run in a fixed order: team name,
 * owner name, phone, then handicap. The first empty field stops the click with a short toast
 * naming it, so only one error is shown per click.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.TeamInfo;

class TeamCreateClickListener implements View.OnClickListener {
   final TeamCreateActivity activity;

   TeamCreateClickListener(TeamCreateActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(TextUtils.isEmpty(this.activity.teamNameEdit.getText().toString().trim())) {
         Toast.makeText(this.activity.getApplicationContext(), "请输入球队名称", Toast.LENGTH_SHORT).show();
      } else if(TextUtils.isEmpty(this.activity.ownerNameEdit.getText().toString().trim())) {
         Toast.makeText(this.activity.getApplicationContext(), "请输入我的名字", Toast.LENGTH_SHORT).show();
      } else if(TextUtils.isEmpty(this.activity.ownerPhoneEdit.getText().toString().trim())) {
         Toast.makeText(this.activity.getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
      } else if(TextUtils.isEmpty(this.activity.ownerDifferencePointEdit.getText().toString().trim())) {
         Toast.makeText(this.activity.getApplicationContext(), "请输入我的差点", Toast.LENGTH_SHORT).show();
      } else if(Integer.parseInt(this.activity.ownerDifferencePointEdit.getText().toString().trim()) <= 99 && Integer.parseInt(this.activity.ownerDifferencePointEdit.getText().toString().trim()) >= -10) {
         // A fresh TeamInfo is built on every valid click from the trimmed fields and the
         // activity's imageData, and is kept on the activity before the thread gets it.
         this.activity.teamInfo = new TeamInfo();
         this.activity.teamInfo.setTeamIcon(this.activity.imageData);
         this.activity.teamInfo.setTeamName(this.activity.teamNameEdit.getText().toString().trim());
         this.activity.teamInfo.setCreatorName(this.activity.ownerNameEdit.getText().toString().trim());
         this.activity.teamInfo.setCreatorPhone(this.activity.ownerPhoneEdit.getText().toString().trim());
         this.activity.teamInfo.setCreatorAlmost(Integer.parseInt(this.activity.ownerDifferencePointEdit.getText().toString().trim()));
         TeamCreateActivity teamActivity = this.activity;
         Thread createThread = teamActivity.new CreateTeamThread(teamActivity.teamInfo);
         // The waiting dialog is tied to the thread before start is called.
         this.activity.startThreadDialog(R.string.common_waiting_please, createThread);
         createThread.start();
      } else {
         Toast.makeText(this.activity.getApplicationContext(), "差点在-10～+99之间", Toast.LENGTH_SHORT).show();
      }
   }
}
