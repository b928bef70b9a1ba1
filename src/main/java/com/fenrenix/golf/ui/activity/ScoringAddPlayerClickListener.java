/*
 * Handles confirming the add-player screen of the scoring flow. It hides the keyboard and stores
 * the trimmed name and phone in ScoringAddPlayer's pendingName and pendingPhone. It then checks
 * them against the other players: a failed check opens a one-button dialog, and a passing entry
 * puts the updated currentPlayers list into a result intent and finishes the screen. The addType
 * field decides whether the player at playerNum is replaced or a new player is appended.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenrenix.golf.entity.PlayerInfo;

import java.util.ArrayList;

class ScoringAddPlayerClickListener implements View.OnClickListener {
   final ScoringAddPlayer activity;

   ScoringAddPlayerClickListener(ScoringAddPlayer activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // The keyboard is hidden through the focused view's window token; with no focused view there
      // is no token, so this step is skipped.
      InputMethodManager inputManager = (InputMethodManager)this.activity.getSystemService("input_method");
      View focused = this.activity.getCurrentFocus();
      if (focused != null) {
         IBinder windowToken = focused.getWindowToken();
         inputManager.hideSoftInputFromWindow(windowToken, 2);
      }
      ScoringAddPlayer nameTarget = this.activity;
      // Both values are trimmed before they are stored, so input of only spaces becomes empty and
      // is caught by the name check below.
      String name = this.activity.nameEditText.getText().toString().trim();
      nameTarget.pendingName = name;
      ScoringAddPlayer phoneTarget = this.activity;
      String phone = this.activity.phoneEditText.getText().toString().trim();
      phoneTarget.pendingPhone = phone;
      ScoringNoOpClickListener emptyNameListener;
      BaseActivity dialogOwner;
      // An empty name stops here with a dialog saying the player name cannot be empty; the list is
      // left unchanged and the screen stays open.
      if(TextUtils.isEmpty(this.activity.pendingName)) {
         emptyNameListener = new ScoringNoOpClickListener(this);
         dialogOwner = this.activity;
         this.activity.showCustomDialog(dialogOwner, "提示", "球员姓名不能为空", "确定", (String)null, emptyNameListener, (View.OnClickListener)null);
      } else {
         // addType must not be null here; the value "replaceplayer" replaces a player, and every
         // other value appends one.
         if(this.activity.addType.equals("replaceplayer")) {
            // A replacement is accepted only if the name is not in otherPlayerNames and the phone
            // is either empty or not in otherPlayerPhones; e.g. name "A" with no phone passes
            // unless another player is named "A".
            if(!this.activity.otherPlayerNames.contains(this.activity.pendingName) && (this.activity.pendingPhone == null || this.activity.pendingPhone.length() <= 0 || !this.activity.otherPlayerPhones.contains(this.activity.pendingPhone))) {
               PlayerInfo info = new PlayerInfo();
               String playerName = this.activity.pendingName;
               info.setPlayerName(playerName);
               String playerPhone = this.activity.pendingPhone;
               info.setPlayerPhone(playerPhone);
               int teeColor = this.activity.teeColor;
               info.setTeeColor(teeColor);
               ArrayList players = this.activity.currentPlayers;
               int playerNum = this.activity.playerNum;
               // Removing at index playerNum - 1 and inserting at that same index swaps the entry
               // in place; e.g. playerNum 2 replaces the second player and the list size is
               // unchanged.
               players.remove(playerNum - 1);
               ArrayList updatedPlayers = this.activity.currentPlayers;
               int insertIndex = this.activity.playerNum - 1;
               updatedPlayers.add(insertIndex, info);
               if(!TextUtils.isEmpty(this.activity.pendingName)) {
                  Intent intent = new Intent(this.activity, ScoringActivity.class);
                  Bundle bundle = new Bundle();
                  ArrayList resultPlayers = this.activity.currentPlayers;
                  bundle.putSerializable("currentPlayerInfo", resultPlayers);
                  intent.putExtras(bundle);
                  // The whole list goes back under "currentPlayerInfo" with result code 3 before
                  // finish, so the caller's onActivityResult receives it.
                  this.activity.setResult(3, intent);
                  this.activity.finish();
               } else {
                  Toast.makeText(this.activity.getApplicationContext(), "请输入正确的名字", Toast.LENGTH_LONG).show();
               }
               return;
            }

            // Reached when either the name or the phone matches another player; the dialog says
            // the player was already added.
            AddPlayerNoOpClickListener duplicateListener = new AddPlayerNoOpClickListener(this);
            dialogOwner = this.activity;
            this.activity.showCustomDialog(dialogOwner, "提示", "您已添加过此球员了，请不要重复添加", "确定", (String)null, duplicateListener, (View.OnClickListener)null);
         } else {
            // When appending, only the phone is checked: a non-empty phone already in
            // otherPlayerPhones blocks the add, while a repeated name is allowed.
            if(this.activity.pendingPhone != null && this.activity.pendingPhone.length() > 0 && this.activity.otherPlayerPhones.contains(this.activity.pendingPhone)) {
               StudentNoopClickListener duplicatePhoneListener = new StudentNoopClickListener(this);
               dialogOwner = this.activity;
               this.activity.showCustomDialog(dialogOwner, "提示", "您已添加过此球员了，请不要重复添加", "确定", (String)null, duplicatePhoneListener, (View.OnClickListener)null);
               return;
            }

            PlayerInfo newInfo = new PlayerInfo();
            String newName = this.activity.pendingName;
            newInfo.setPlayerName(newName);
            String newPhone = this.activity.pendingPhone;
            newInfo.setPlayerPhone(newPhone);
            // A new player always gets tee colour 3, while a replacement takes the activity's
            // teeColor.
            newInfo.setTeeColor(3);
            ArrayList players = this.activity.currentPlayers;
            players.add(newInfo);
            if(!TextUtils.isEmpty(this.activity.pendingName)) {
               Intent intent = new Intent(this.activity, ScoringActivity.class);
               Bundle bundle = new Bundle();
               ArrayList resultPlayers = this.activity.currentPlayers;
               bundle.putSerializable("currentPlayerInfo", resultPlayers);
               intent.putExtras(bundle);
               this.activity.setResult(3, intent);
               this.activity.finish();
            }

         }
      }
   }
}
