/*
 * Confirms a score entered for one player on the current hole of the simple scoring screen. It
 * reads the score text as strokes relative to the hole's par. It writes that offset, the gross
 * strokes and a fixed putt count of 2 into the player's maps in both scoringPlayers and temPlayer.
 * It then repaints the hole cell, the par total and the player's total. When the group has a room
 * id, the score is also sent as JSON over the activity's socket service. Last, it checks whether
 * the first nine or the whole round is complete and, for the group creator only, opens the site
 * selection or summary screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteCup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.json.JSONObject;

class ScoringSimpleConfirmClickListener2 implements View.OnClickListener {
    final ScoringSimpleActivity activity;
    /**
     * The TextView whose text is the chosen score: "+0", "+n", or another integer string such as
     * "-1", each read as strokes relative to par.
     */
    final TextView scoreInput;

    ScoringSimpleConfirmClickListener2(ScoringSimpleActivity activity, TextView textView) {
        this.activity = activity;
        this.scoreInput = textView;
    }

    /**
     * Returns after showing a dialog when the group is closed or no hole cell is selected.
     * Everything after those checks uses rootLayout, currentTextView, currentCup, startCup and
     * placeholderPlayer, so they must be set.
     */
    public void onClick(View v) {
        // Both popups are dismissed and dropped together, so teeColumnPopup must be non-null
        // whenever scoringWindowPopup is showing.
        if (this.activity.scoringWindowPopup != null && this.activity.scoringWindowPopup.isShowing()) {
            this.activity.scoringWindowPopup.dismiss();
            this.activity.teeColumnPopup.dismiss();
            this.activity.scoringWindowPopup = null;
            this.activity.teeColumnPopup = null;
        }
        // Whether every player already had a score for the current hole before this input
        boolean flag2 = true;
        // Taken before the new score is written; it is later compared with the state after writing
        // to tell whether this input completed the hole.
        int i2 = 0;
        while (true) {
            if (i2 >= this.activity.playerGroup.scoringPlayers.size()) {
                break;
            } else if (this.activity.playerGroup.scoringPlayers.get(i2).realValue.get(this.activity.currentCup.getCupName()) == null) {
                flag2 = false;
                break;
            } else {
                i2++;
            }
        }
        // A closed group is checked before a missing selection; neither dialog branch changes any
        // score.
        if (this.activity.playerGroup.isClose()) {
            this.activity.showConfirmDialog(this.activity, "", "直播已经结束", new ScoringFinishedClickListener(this));
        } else if (this.activity.rootLayout == null || this.activity.currentTextView == null) {
            this.activity.showConfirmDialog(this.activity, "", "请先选择要记分的球洞", new ScoringSimpleGridPlaceholderClickListener(this));
        } else {
            int tempNum;
            ArrayList<SiteCup> list;
            int position;
            int i;
            int flag = 1;
            // Index of the start hole in its site's cup list: the last matching name wins, and 0
            // is used if no name matches.
            list = this.activity.playerGroup.scoringSite.cupMaps.get(this.activity.startCup.getSiteName());
            int startIndex = 0;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getCupName().equals(this.activity.startCup.getCupName())) {
                    startIndex = j;
                }
            }
            // Flags the start hole and adds its name to parNames only once, so repeated confirms
            // add no duplicates.
            this.activity.playerGroup.scoringSite.cupMaps.get(this.activity.startCup.getSiteName()).get(startIndex).setFlag(true);
            if (!this.activity.playerGroup.parNames.contains(this.activity.startCup.getCupName())) {
                this.activity.playerGroup.parNames.add(this.activity.startCup.getCupName());
            }
            // Stores the current hole's par under its name; for example, cupNum "4" maps that
            // hole's name to 4.
            this.activity.playerGroup.parMap.put(this.activity.currentCup.getCupName(), Integer.parseInt(this.activity.currentCup.getCupNum().trim()));
            int size = this.activity.playerGroup.scoringPlayers.size();
            // These empty maps are kept only when placeholderPlayer's id matches no scoring
            // player; otherwise the player's own maps are taken and edited.
            LinkedHashMap<String, Integer> realValue = new LinkedHashMap<>();
            LinkedHashMap<String, Integer> value = new LinkedHashMap<>();
            LinkedHashMap<String, Integer> putValue = new LinkedHashMap<>();
            for (int i3 = 0; i3 < size; i3++) {
                if (this.activity.placeholderPlayer.id == this.activity.playerGroup.scoringPlayers.get(i3).id) {
                    value = this.activity.playerGroup.scoringPlayers.get(i3).getValue();
                    putValue = this.activity.playerGroup.scoringPlayers.get(i3).getPutvalue();
                    realValue = this.activity.playerGroup.scoringPlayers.get(i3).getRealValue();
                    break;
                }
            }
            // substring(0, 2) needs at least two characters. With par 4, "+0" stores offset 0 and
            // gross 4, "+2" stores 2 and 6, and "-1" reaches the last branch and stores -1 and 3.
            if (this.scoreInput.getText().toString().substring(0, 2).equals("+0")) {
                value.put(this.activity.currentCup.getCupName(), 0);
                realValue.put(this.activity.currentCup.getCupName(), Integer.parseInt(this.activity.currentCup.getCupNum()));
            } else if (this.scoreInput.getText().toString().substring(0, 1).equals("+")) {
                value.put(this.activity.currentCup.getCupName(), Integer.parseInt(this.scoreInput.getText().toString().substring(1, this.scoreInput.getText().toString().length())));
                realValue.put(this.activity.currentCup.getCupName(), Integer.parseInt(this.activity.currentCup.getCupNum()) + Integer.parseInt(this.scoreInput.getText().toString().substring(1, this.scoreInput.getText().toString().length())));
            } else {
                value.put(this.activity.currentCup.getCupName(), Integer.parseInt(this.scoreInput.getText().toString()));
                realValue.put(this.activity.currentCup.getCupName(), Integer.parseInt(this.activity.currentCup.getCupNum()) + Integer.parseInt(this.scoreInput.getText().toString()));
            }
            // Putts are not entered on this screen; each confirmed hole records 2.
            putValue.put(this.activity.currentCup.getCupName(), 2);
            int i4 = 0;
            while (true) {
                if (i4 >= size) {
                    break;
                } else if (this.activity.placeholderPlayer.id == this.activity.playerGroup.scoringPlayers.get(i4).id) {
                    // Writes the edited maps back onto the scoring player with the matching id; if
                    // none matches, nothing is stored in scoringPlayers.
                    this.activity.playerGroup.scoringPlayers.get(i4).setValue(value);
                    this.activity.playerGroup.scoringPlayers.get(i4).setRealValue(realValue);
                    this.activity.playerGroup.scoringPlayers.get(i4).setPutvalue(putValue);
                    break;
                } else {
                    i4++;
                }
            }
            for (int i5 = 0; i5 < this.activity.playerGroup.temPlayer.size(); i5++) {
                // temPlayer may be in ranked order, so it is searched by id, with its own size as
                // the bound.
                if (this.activity.placeholderPlayer.id == this.activity.playerGroup.temPlayer.get(i5).id) {
                    this.activity.playerGroup.temPlayer.get(i5).setValue(value);
                    this.activity.playerGroup.temPlayer.get(i5).setRealValue(realValue);
                    this.activity.playerGroup.temPlayer.get(i5).setPutvalue(putValue);
                    break;
                }
            }
            // flag ends as 0 when every player has an offset for the start hole and stays 1
            // otherwise; it becomes the start hole's background color code.
            int size2 = this.activity.playerGroup.scoringPlayers.size();
            int i6 = 0;
            while (true) {
                if (i6 >= size2) {
                    flag = 0;
                    break;
                } else if (this.activity.playerGroup.scoringPlayers.get(i6).value.get(this.activity.startCup.getCupName()) == null) {
                    break;
                } else {
                    i6++;
                }
            }
            ArrayList<SiteCup> list2 = this.activity.playerGroup.scoringSite.cupMaps.get(this.activity.startCup.getSiteName());
            int intValue = 0;
            int i7 = 0;
            // Finds the start hole's index the same way as startIndex: the last match wins, 0 if
            // none.
            while (i7 < list2.size()) {
                if (list2.get(i7).getCupName().equals(this.activity.startCup.getCupName())) {
                    tempNum = i7;
                } else {
                    tempNum = intValue;
                }
                i7++;
                intValue = tempNum;
            }
            this.activity.playerGroup.scoringSite.cupMaps.get(this.activity.startCup.getSiteName()).get(intValue).setBgColor(flag);
            // position becomes 1 once every player has a gross for the current hole, counting the
            // one just stored.
            int i8 = 0;
            while (true) {
                if (i8 >= this.activity.playerGroup.scoringPlayers.size()) {
                    position = 1;
                    break;
                } else if (this.activity.playerGroup.scoringPlayers.get(i8).realValue.get(this.activity.currentCup.getCupName()) == null) {
                    position = 0;
                    break;
                } else {
                    i8++;
                }
            }
            // True only when this input completed the hole, meaning all players have scored it now
            // but not before. The ranking list is then filled on first use and re-sorted by score.
            if (!(position == 0 || flag2)) {
                if (this.activity.playerGroup.temPlayer.size() == 0) {
                    this.activity.playerGroup.temPlayer.addAll(this.activity.playerGroup.getScoringPlayers());
                }
                Collections.sort(this.activity.playerGroup.temPlayer, this.activity.new PlayerScoreComparator());
                this.activity.refreshNameLayouts();
            }
            // The selected cell turns gray and shows the gross in white 22-size text. Its
            // background depends on the input form: black for "+0", blue for "+n", red for the
            // plain-number branch. With par 4, "+2" shows 6 on blue.
            this.activity.rootLayout.setBackgroundResource(R.drawable.scoring_cardbg_gray);
            this.activity.currentTextView.setVisibility(View.VISIBLE);
            this.activity.currentTextView.setTextColor(Color.WHITE);
            this.activity.currentTextView.setTextSize(22.0f);
            if (this.scoreInput.getText().toString().substring(0, 2).equals("+0")) {
                this.activity.currentTextView.setText((Integer.parseInt(this.activity.currentCup.getCupNum()) + Integer.parseInt(this.scoreInput.getText().toString().substring(1, this.scoreInput.getText().toString().length()))) + "");
                this.activity.currentTextView.setBackgroundResource(R.drawable.scoring_teecolor_black);
            } else if (this.scoreInput.getText().toString().substring(0, 1).equals("+")) {
                this.activity.currentTextView.setText((Integer.parseInt(this.activity.currentCup.getCupNum()) + Integer.parseInt(this.scoreInput.getText().toString().substring(1, this.scoreInput.getText().toString().length()))) + "");
                this.activity.currentTextView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
            } else {
                this.activity.currentTextView.setBackgroundResource(R.drawable.scoring_teecolor_red);
                this.activity.currentTextView.setText((Integer.parseInt(this.activity.currentCup.getCupNum()) + Integer.parseInt(this.scoreInput.getText().toString())) + "");
            }
            this.activity.totalParText.setText(this.activity.getTotalPar(this.activity.playerGroup));
            // Only layouts 1 to 4 have a total field, so any other layoutIndex updates none. The
            // total is read from placeholderPlayer.realValue.
            switch (this.activity.layoutIndex) {
                case 1:
                    this.activity.totalScore1.setText(this.activity.getTotalScore(this.activity.placeholderPlayer.realValue));
                    break;
                case 2:
                    this.activity.totalScore2.setText(this.activity.getTotalScore(this.activity.placeholderPlayer.realValue));
                    break;
                case 3:
                    this.activity.totalScore3.setText(this.activity.getTotalScore(this.activity.placeholderPlayer.realValue));
                    break;
                case 4:
                    this.activity.totalScore4.setText(this.activity.getTotalScore(this.activity.placeholderPlayer.realValue));
                    break;
            }
            // Scores are sent live only when the group has a room id; without one they stay on the
            // device.
            if (this.activity.playerGroup.getRoomId() != null) {
                // A failing put is swallowed by the empty catch, and the keys added before it are
                // still sent.
                JSONObject scoreData = new JSONObject();
                try {
                    scoreData.put("score_room_id", this.activity.playerGroup.getRoomId());
                    scoreData.put("mender", this.activity.memberPhone);
                    // Zero-based position of the current site in siteNames, or -1 if the name is
                    // not there.
                    scoreData.put("childScoreSiteNumber", this.activity.siteNames.indexOf(this.activity.currentCup.getSiteName()));
                    ArrayList<SiteCup> currentSiteCups = this.activity.playerGroup.scoringSite.cupMaps.get(this.activity.currentCup.getSiteName());
                    // Zero-based index of the current hole within its site, with the last match
                    // winning and 0 if none matches; for example, the third hole gives 2.
                    int scoreHoleNumber = 0;
                    for (int i9 = 0; i9 < currentSiteCups.size(); i9++) {
                        if (currentSiteCups.get(i9).getCupName().equals(this.activity.currentCup.getCupName())) {
                            scoreHoleNumber = i9;
                        }
                    }
                    scoreData.put("scoreHoleNumber", scoreHoleNumber);
                    scoreData.put("hole_owner", this.activity.placeholderPlayer.name);
                    // gross is the same number shown in the cell, sent as a string; par is sent as
                    // the raw cupNum text.
                    if (this.scoreInput.getText().toString().substring(0, 2).equals("+0")) {
                        scoreData.put("gross", Integer.parseInt(this.activity.currentCup.getCupNum()) + "");
                    } else if (this.scoreInput.getText().toString().substring(0, 1).equals("+")) {
                        scoreData.put("gross", (Integer.parseInt(this.activity.currentCup.getCupNum()) + Integer.parseInt(this.scoreInput.getText().toString().substring(1, this.scoreInput.getText().toString().length()))) + "");
                    } else {
                        scoreData.put("gross", (Integer.parseInt(this.activity.currentCup.getCupNum()) + Integer.parseInt(this.scoreInput.getText().toString())) + "");
                    }
                    scoreData.put("putt", "2");
                    scoreData.put("par", this.activity.currentCup.getCupNum() + "");
                    // Epoch milliseconds at the moment the message is built.
                    scoreData.put("modify_time", Calendar.getInstance().getTimeInMillis());
                    // isHasSecondSite is 1 only for a hole outside the first site when the group
                    // has a second site; holes on the first site send 0.
                    if (this.activity.playerGroup.getSecondSiteName_true().isEmpty() || this.activity.playerGroup.getFirstSiteName_true().equals(this.activity.currentCup.getSiteName())) {
                        scoreData.put("isHasSecondSite", 0);
                    } else {
                        scoreData.put("isHasSecondSite", 1);
                    }
                } catch (Exception e) {
                }
                Log.e("TAGGG", "发送" + scoreData);
                this.activity.socketService.send(scoreData);
            }
            if (this.activity.siteCount == 1) {
                // The ninth hole of the current site decides whether the first half is finished
                String cupName = this.activity.playerGroup.scoringSite.cupMaps.get(this.activity.currentCup.getSiteName()).get(8).getCupName();
                // When the ninth hole itself is confirmed, the half is done once every player has
                // a gross for it. For any other hole, the half is done once every player holds
                // exactly nine gross entries.
                if (cupName.equals(this.activity.currentCup.getCupName())) {
                    int i10 = 0;
                    while (true) {
                        if (i10 >= this.activity.playerGroup.scoringPlayers.size()) {
                            i = 1;
                            break;
                        } else if (this.activity.playerGroup.scoringPlayers.get(i10).realValue.get(cupName) == null) {
                            i = 0;
                            break;
                        } else {
                            i10++;
                        }
                    }
                } else {
                    int i11 = 0;
                    while (true) {
                        if (i11 >= this.activity.playerGroup.scoringPlayers.size()) {
                            i = 1;
                            break;
                        } else if (this.activity.playerGroup.scoringPlayers.get(i11).realValue.size() != 9) {
                            i = 0;
                            break;
                        } else {
                            i11++;
                        }
                    }
                }
                // Only the creator moves on to choosing the next site; for other players this
                // click ends here.
                if (i != 0 && this.activity.playerGroup.isCreator()) {
                    Intent intent = new Intent(this.activity, ScoringSelectSiteType.class);
                    intent.putExtra("from", this.activity.fromSource);
                    intent.putExtra("ScoringPlayerGroup", this.activity.playerGroup);
                    this.activity.startActivity(intent);
                }
            }
            // Every player has scored all holes of the round
            int allFinished;
            // With a single ballpark, each player needs exactly 9 gross entries; otherwise each
            // needs exactly 18. Any other count, including more, means the round is not finished.
            if (this.activity.playerGroup.scoringSite.ballparks.size() == 1) {
                int i12 = 0;
                while (true) {
                    if (i12 >= this.activity.playerGroup.scoringPlayers.size()) {
                        allFinished = 1;
                        break;
                    } else if (this.activity.playerGroup.scoringPlayers.get(i12).realValue.size() != 9) {
                        allFinished = 0;
                        break;
                    } else {
                        i12++;
                    }
                }
            } else {
                int i13 = 0;
                while (true) {
                    if (i13 >= this.activity.playerGroup.scoringPlayers.size()) {
                        allFinished = 1;
                        break;
                    } else if (this.activity.playerGroup.scoringPlayers.get(i13).realValue.size() != 18) {
                        allFinished = 0;
                        break;
                    } else {
                        i13++;
                    }
                }
            }
            // Only the creator finalizes the round. Ranked players are sorted, saved picture URLs
            // are cleared and local saving is turned off before the summary opens with request
            // code 1010.
            if (allFinished != 0 && this.activity.playerGroup.isCreator()) {
                this.activity.prepareScoreData();
                Collections.sort(this.activity.playerGroup.sortTemPlayer, this.activity.new PlayerRankComparator());
                this.activity.clearSavedPictureUrls();
                this.activity.localSaveEnabled = false;
                Intent intent2 = new Intent(this.activity, ScoringSummaryActivity.class);
                intent2.putExtra("roomId", this.activity.playerGroup.getRoomId());
                intent2.putExtra("ScoringPlayerGroup", this.activity.playerGroup);
                this.activity.startActivityForResult(intent2, 1010);
            }
        }
    }
}
