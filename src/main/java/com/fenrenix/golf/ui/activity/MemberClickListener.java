/*
 * Tap handler for one cell of the group settings member grid, chosen by the cell position measured
 * against the adapter's friends list. Once the activity has loaded, the last cell toggles editMode
 * and redraws the grid, the second to last opens CircuseeGroupChatStartActivity for the group, and
 * every other cell opens that member's detail page. Before loading, the last cell opens the group
 * chat start screen and the others open details.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class MemberClickListener implements View.OnClickListener {
   final CircuseeGroupSettingActivity.FriendGridAdapter adapter;
   final int position;

   MemberClickListener(CircuseeGroupSettingActivity.FriendGridAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View view) {
      // loaded decides how many trailing cells act as controls: two once loaded, one before.
      if(this.adapter.activity.loaded) {
         // Example: with 5 entries, position 4 toggles edit mode, position 3 opens the chat start
         // screen, and positions 0 to 2 open details.
         if(this.position == this.adapter.friends.size() - 1) {
            CircuseeGroupSettingActivity settingActivity;
            if(this.adapter.activity.editMode) {
               settingActivity = this.adapter.activity;
               Boolean editOff = Boolean.valueOf(false);
               settingActivity.editMode = editOff.booleanValue();
            } else {
               settingActivity = this.adapter.activity;
               Boolean editOn = Boolean.valueOf(true);
               settingActivity.editMode = editOn.booleanValue();
            }

            // Redraws the grid against the new editMode value.
            this.adapter.notifyDataSetChanged();
         } else {
            Intent intent;
            if(this.position == this.adapter.friends.size() - 2) {
               intent = new Intent(this.adapter.activity, CircuseeGroupChatStartActivity.class);
               intent.putExtra("targetId", this.adapter.activity.targetId);
               intent.putExtra("ConversationType", this.adapter.activity.conversationType);
               // Request code 1 lets onActivityResult tell this result apart from the detail
               // page's 521.
               this.adapter.activity.startActivityForResult(intent, 1);
            } else {
               intent = new Intent(this.adapter.activity, CircuseeFriendDetailActivity.class);
               // The element at position is cast to Serializable; its type must implement it or
               // the cast throws.
               intent.putExtra("friend", (Serializable)this.adapter.friends.get(this.position));
               intent.putExtra("isRong", "false");
               this.adapter.activity.startActivityForResult(intent, 521);
            }
         }
      } else if(this.position == this.adapter.friends.size() - 1) {
         Intent chatIntent = new Intent(this.adapter.activity, CircuseeGroupChatStartActivity.class);
         chatIntent.putExtra("targetId", this.adapter.activity.targetId);
         chatIntent.putExtra("ConversationType", this.adapter.activity.conversationType);
         this.adapter.activity.startActivityForResult(chatIntent, 1);
      } else {
         Intent detailIntent = new Intent(this.adapter.activity, CircuseeFriendDetailActivity.class);
         detailIntent.putExtra("isRong", "false");
         detailIntent.putExtra("friend", (Serializable)this.adapter.friends.get(this.position));
         this.adapter.activity.startActivityForResult(detailIntent, 521);
      }

   }
}
