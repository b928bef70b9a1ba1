/*
 * When the dialog is clicked, builds a new scoring group for the chosen site from the owner
 * activity's inputs and opens the scoring control screen with it. It collects the filled name
 * fields and reads the par of each hole of the site named in the site text. It then creates one
 * player per filled name, puts the logged-in member first, and stores the group on the activity
 * before starting the next screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.member.MemberInfoDao;

import java.util.ArrayList;
import java.util.Map;

class ScoringStartDialogListener implements android.content.DialogInterface.OnClickListener {
    final InputResultsClickListener owner;

    ScoringStartDialogListener(InputResultsClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The logged-in member's name comes from the record found for the saved login auth value.
        String keeper = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "")).name;
        // 获取已填写个数及位置
        ArrayList<EditText> editTexts = new ArrayList<EditText>();
        int count = 0;
        // Only the first three name fields are read and blank ones are skipped, so filling fields
        // 1 and 3 gives a count of 2 with those two names in order.
        for (int i = 0; i < 3; i++) {
            EditText editText = owner.activity.editTexts.get(i);
            String text = editText.getText().toString();
            if (!text.equals("")) {
                count++;
                editTexts.add(editText);
            }
        }

        ArrayList<Integer> pars = new ArrayList<Integer>();
        Map<String, ArrayList<ScoringBallPark>> cupMaps = owner.activity.selectedSite.getMap();
        // Only the cup whose name equals the site text adds pars, one per hole in list order. The
        // list size then sets the length of each player's score arrays, so 9 holes give arrays of
        // 9.
        for (String cupName : cupMaps.keySet()) {
            if (cupName.equals(owner.activity.siteText.getText().toString())) {
                for (ScoringBallPark cup : cupMaps.get(cupName)) {
                    pars.add(Integer.valueOf(cup.PAR));
                }
            }
        }
        owner.activity.playerGroup = new ScoringPlayerGroup();

        ArrayList<ScoringPlayer> players = new ArrayList<ScoringPlayer>();
        for (int i = 0; i < count; i++) {
            ScoringPlayer player = new ScoringPlayer();
            player.initValues(pars.size());
            player.initPutValues(pars.size());
            player.setName(editTexts.get(i).getText().toString());
            player.setType(owner.activity.siteText.getText().toString());
            players.add(player);
        }

        ScoringPlayer keeperPlayer = new ScoringPlayer();
        keeperPlayer.initValues(pars.size());
        keeperPlayer.initPutValues(pars.size());
        keeperPlayer.setName(keeper);
        keeperPlayer.setType(owner.activity.siteText.getText().toString());
        // Inserting at index 0 makes the member the first player, ahead of the typed names; with
        // two typed names, the group holds three players.
        players.add(0, keeperPlayer);

        owner.activity.playerGroup.setFirstSiteName(owner.activity.siteText.getText().toString());
        owner.activity.playerGroup.setScoringSite(owner.activity.selectedSite);
        owner.activity.playerGroup.setPars(pars);
        owner.activity.playerGroup.setScoringPlayers(players);
        // The group is stored on the activity as well as being passed in the intent.
        owner.activity.playerGroup.setTime(owner.activity.date);
        Intent intent = new Intent(owner.activity, ScoringControlActivity.class);
        intent.putExtra("ScoringPlayerGroup", owner.activity.playerGroup);
        owner.activity.startActivity(intent);
    }
}
