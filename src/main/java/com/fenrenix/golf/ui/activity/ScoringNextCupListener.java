/*
 * Records the strokes and putts of the current player on the current cup, then moves on. It goes
 * to the next player without a score for this cup or, once all have one, to the summary, the next
 * unplayed cup or the site type choice. All state lives in the shared ScoringControlActivity and
 * its playerGroup, which is changed in place and passed on as an extra. Moving to another cup
 * starts a new ScoringControlActivity with the changed siteCup and finishes this one.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.util.widget.ScoringNameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

class ScoringNextCupListener implements View.OnClickListener
{

    final ScoringControlActivity activity;

    ScoringNextCupListener(ScoringControlActivity scoringcontrolactivity)
    {
        activity = scoringcontrolactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Cups of the site the current cup belongs to; used both to flag the cup and to find its
        // index for the colour marker.
        ArrayList<SiteCup> arraylist = activity.playerGroup.scoringSite.cupMaps.get(activity.siteCup.getSiteName());
        boolean moved = false;
        // mark the current cup as played
        for (int i = 0; i < arraylist.size(); i++)
        {
            // Matches by cup name and flags only the first match; a flagged cup is skipped by the
            // next-cup searches below.
            if (activity.playerGroup.scoringSite.cupMaps.get(activity.siteCup.getSiteName()).get(i).getCupName().equals(activity.siteCup.getCupName()))
            {
                activity.playerGroup.scoringSite.cupMaps.get(activity.siteCup.getSiteName()).get(i).setFlag(true);
                break;
            }
        }
        // parNames holds each cup name once, in the order the cups were finished.
        if (!activity.playerGroup.parNames.contains(activity.siteCup.getCupName()))
        {
            activity.playerGroup.parNames.add(activity.siteCup.getCupName());
        }
        // Par is the cup number; parseInt throws NumberFormatException if the trimmed text is not
        // an integer.
        activity.playerGroup.parMap.put(activity.siteCup.getCupName(), Integer.parseInt(activity.siteCup.getCupNum().trim()));
        int playerCount = activity.playerGroup.scoringPlayers.size();
        LinkedHashMap<String, Integer> scoreMap = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> putMap = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> realMap = new LinkedHashMap<>();
        // These are the group player's own maps, so the puts below change them directly; if no
        // player matches currentPlayer's id, fresh empty maps are filled instead.
        if (playerCount != 0)
        {
            for (int j = 0; j < playerCount; j++)
            {
                if (activity.currentPlayer.id == activity.playerGroup.scoringPlayers.get(j).id)
                {
                    scoreMap = activity.playerGroup.scoringPlayers.get(j).value;
                    putMap = activity.playerGroup.scoringPlayers.get(j).putvalue;
                    realMap = activity.playerGroup.scoringPlayers.get(j).realValue;
                    break;
                }
            }
        }
        // Strokes are the wheel index plus one, and the score is strokes minus par: wheel item 4
        // on a par 4 gives real 5 and score +1. The key is parNameView's text, while the checks
        // below read siteCup's cup name, so both must name the same cup.
        realMap.put(activity.parNameView.getText().toString(), Integer.valueOf(activity.scoreWheel.getCurrentItem() + 1));
        activity.currentPlayer.realValue = realMap;
        scoreMap.put(activity.parNameView.getText().toString(), Integer.valueOf(activity.scoreWheel.getCurrentItem() + 1 - activity.parValue));
        activity.currentPlayer.value = scoreMap;
        // Putts are the wheel index itself, so item 0 means no putts.
        putMap.put(activity.parNameView.getText().toString(), Integer.valueOf(activity.putterWheel.getCurrentItem()));
        activity.currentPlayer.putvalue = putMap;
        // Writes the maps back to the group player with the same id, which matters when the fresh
        // maps were filled above.
        for (int i = 0; i < playerCount; i++)
        {
            if (activity.currentPlayer.id == activity.playerGroup.scoringPlayers.get(i).id)
            {
                activity.playerGroup.scoringPlayers.get(i).setValue(scoreMap);
                activity.playerGroup.scoringPlayers.get(i).setRealValue(realMap);
                activity.playerGroup.scoringPlayers.get(i).setPutvalue(putMap);
                break;
            }
        }
        // 1 while some player has no score for this cup yet
        int unscored = 0;
        for (int i = 0; i < playerCount; i++)
        {
            if (activity.playerGroup.scoringPlayers.get(i).value.get(activity.siteCup.getCupName()) == null)
            {
                unscored = 1;
                break;
            }
        }
        // Index of the current cup in the site list, or -1 when absent, in which case no colour is
        // set.
        int cupIndex = -1;
        for (int k = 0; k < arraylist.size(); k++)
        {
            if (arraylist.get(k).getCupName().equals(activity.siteCup.getCupName()))
            {
                cupIndex = k;
                break;
            }
        }
        if (cupIndex != -1)
        {
            // Colour marker 0 means every player has scored this cup, and 1 means some are still
            // missing.
            activity.playerGroup.scoringSite.cupMaps.get(activity.siteCup.getSiteName()).get(cupIndex).setBgColor(unscored);
        }
        // Position of the current player in scoringPlayers, which also indexes nameLayouts; it
        // stays 0 when no id matches.
        int current = 0;
        for (int i = 0; i < activity.playerGroup.scoringPlayers.size(); i++)
        {
            if (activity.playerGroup.scoringPlayers.get(i).id == activity.currentPlayer.id)
            {
                current = i;
                break;
            }
        }
        ((ScoringNameLayout)activity.nameLayouts.get(current)).setBackgroundResource(R.drawable.scoring_button_press_bg);
        ((ScoringNameLayout)activity.nameLayouts.get(current)).refresh();
        // team numbers of the players that already have a score for this cup
        String s = "";
        for (int k = 0; k < playerCount; k++)
        {
            if (activity.playerGroup.scoringPlayers.get(k).value.get(activity.siteCup.getCupName()) != null)
            {
                // Each number is followed by a comma: for three players where the first and third
                // have scored, this builds "0,2,".
                s = s + activity.indexOfPlayer(activity.playerGroup, activity.playerGroup.scoringPlayers.get(k).id) + ",";
            }
        }
        int next;
        // Picks the lowest team number that is missing from the string and below the player count,
        // so at most four players are served. With "0,2," and three players, next is 1; -1 means
        // everyone has scored this cup.
        if (s.indexOf("0") == -1 && playerCount > 0)
        {
            next = 0;
        } else
        if (s.indexOf("1") == -1 && playerCount > 1)
        {
            next = 1;
        } else
        if (s.indexOf("2") == -1 && playerCount > 2)
        {
            next = 2;
        } else
        if (s.indexOf("3") == -1 && playerCount > 3)
        {
            next = 3;
        } else
        {
            next = -1;
        }
        if (next == -1)
        {
            // every player has scored this cup: either the round is over or move on to the next cup
            Intent summaryIntent = null;
            // One ballpark means a nine-cup round, otherwise eighteen; the summary opens as soon
            // as any player's score map reaches that size.
            if (activity.playerGroup.scoringSite.ballparks.size() == 1)
            {
                for (int k = 0; k < playerCount; k++)
                {
                    if (activity.playerGroup.scoringPlayers.get(k).value.size() == 9)
                    {
                        activity.updateParValues();
                        activity.updateParValues();
                        Collections.sort(activity.playerGroup.sortTemPlayer, activity.new ScoreComparator());
                        activity.shouldSaveOnPause = false;
                        activity.saveScoring();
                        summaryIntent = new Intent(activity, ScoringSummaryActivity.class);
                        break;
                    }
                }
            } else
            {
                for (int k = 0; k < playerCount; k++)
                {
                    if (activity.playerGroup.scoringPlayers.get(k).value.size() == 18)
                    {
                        activity.updateParValues();
                        activity.shouldSaveOnPause = false;
                        activity.saveScoring();
                        activity.updateParValues();
                        Collections.sort(activity.playerGroup.sortTemPlayer, activity.new ScoreComparator());
                        summaryIntent = new Intent(activity, ScoringSummaryActivity.class);
                        break;
                    }
                }
            }
            // The summary receives the whole group, and the listener returns without finishing
            // this activity.
            if (summaryIntent != null)
            {
                summaryIntent.putExtra("ScoringPlayerGroup", activity.playerGroup);
                activity.startActivity(summaryIntent);
                return;
            }
            LinkedHashMap<String, ArrayList<SiteCup>> cupMaps = activity.playerGroup.scoringSite.cupMaps;
            ArrayList<SiteCup> cups = new ArrayList<>();
            ArrayList<SiteCup> firstCups = new ArrayList<>();
            ArrayList<SiteCup> secondCups = new ArrayList<>();
            // With two site names, the two sites' cups are joined in nameList order, so index 9
            // onward belongs to the second site.
            if (activity.nameList.size() == 2)
            {
                firstCups = cupMaps.get(activity.nameList.get(0));
                secondCups = cupMaps.get(activity.nameList.get(1));
                for (int k = 0; k < firstCups.size(); k++)
                {
                    cups.add(firstCups.get(k));
                }
                for (int k = 0; k < secondCups.size(); k++)
                {
                    cups.add(secondCups.get(k));
                }
            } else
            {
                cups = cupMaps.get(activity.siteCup.getSiteName());
            }
            int currentCup = 0;
            // There is no break, so a repeated cup name yields its last position, and 0 if none
            // matches.
            for (int k = 0; k < cups.size(); k++)
            {
                if (cups.get(k).getCupName().equals(activity.siteCup.getCupName()))
                {
                    currentCup = k;
                }
            }
            // For a nine-cup list only cups after the current one are searched, with no
            // wrap-around to earlier cups.
            if (cups.size() == 9)
            {
                for (int k = currentCup + 1; k < cups.size(); k++)
                {
                    if (cups.get(k).isFlag())
                    {
                        continue;
                    }
                    // siteCup is changed in place before it is put into the intent, so the new
                    // screen receives the next cup; parValue is taken from that cup's number.
                    activity.siteCup.setCupName(cups.get(k).getCupName());
                    activity.siteCup.setCupNum(cups.get(k).getCupNum());
                    activity.siteCup.setId(cups.get(k).getId());
                    activity.parValue = Integer.parseInt(cups.get(k).getCupNum().trim());
                    Intent intent = new Intent(activity, ScoringControlActivity.class);
                    intent.putExtra("from", activity.fromPage);
                    intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
                    intent.putStringArrayListExtra("nameList", activity.nameList);
                    intent.putExtra("siteCup", activity.siteCup);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.from_right_anim2, R.anim.out_left_anim);
                    // Finishing right after the start replaces this scoring screen with the one
                    // for the next cup, entered with the slide animation.
                    activity.finish();
                    moved = true;
                    break;
                }
            } else
            {
                // Scans forward from the current cup for the first unflagged one; in a joined
                // list, k decides which site name siteCup gets, e.g. k = 11 takes the second name.
                for (int k = currentCup + 1; k < cups.size(); k++)
                {
                    if (cups.get(k).isFlag())
                    {
                        continue;
                    }
                    activity.siteCup.setCupName(cups.get(k).getCupName());
                    activity.siteCup.setCupNum(cups.get(k).getCupNum());
                    activity.siteCup.setId(cups.get(k).getId());
                    // the first nine cups belong to the first site
                    if (k < 9 || activity.nameList.size() < 2)
                    {
                        activity.siteCup.setSiteName((String)activity.nameList.get(0));
                    } else
                    {
                        activity.siteCup.setSiteName((String)activity.nameList.get(1));
                    }
                    activity.parValue = Integer.parseInt(cups.get(k).getCupNum().trim());
                    Intent intent = new Intent(activity, ScoringControlActivity.class);
                    intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
                    intent.putStringArrayListExtra("nameList", activity.nameList);
                    intent.putExtra("siteCup", activity.siteCup);
                    intent.putExtra("from", activity.fromPage);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.from_right_anim2, R.anim.out_left_anim);
                    activity.finish();
                    moved = true;
                    break;
                }
                // Reached when every cup after the current one is flagged; the scan restarts at
                // index 0, so cups skipped at the start of the round are played last.
                if (!moved)
                {
                    // wrap around to the first cup not played yet
                    for (int k = 0; k < cups.size(); k++)
                    {
                        if (!cups.get(k).isFlag())
                        {
                            activity.siteCup.setCupName(cups.get(k).getCupName());
                            activity.siteCup.setCupNum(cups.get(k).getCupNum());
                            activity.siteCup.setId(cups.get(k).getId());
                            if (k < 9 || activity.nameList.size() < 2)
                            {
                                activity.siteCup.setSiteName((String)activity.nameList.get(0));
                            } else
                            {
                                activity.siteCup.setSiteName((String)activity.nameList.get(1));
                            }
                            activity.parValue = Integer.parseInt(cups.get(k).getCupNum().trim());
                            Intent intent = new Intent(activity, ScoringControlActivity.class);
                            intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
                            intent.putStringArrayListExtra("nameList", activity.nameList);
                            intent.putExtra("siteCup", activity.siteCup);
                            intent.putExtra("from", activity.fromPage);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.from_right_anim2, R.anim.out_left_anim);
                            activity.finish();
                            moved = true;
                            break;
                        }
                    }
                }
            }
            // Returning here keeps the site type screen from also opening.
            if (moved)
            {
                return;
            }
            // No unflagged cup was found and no player has a full round, so the user is sent to
            // choose the site type, with fromPage and the group passed on.
            Intent intent = new Intent(activity, ScoringSelectSiteType.class);
            intent.putExtra("from", activity.fromPage);
            intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
            activity.startActivity(intent);
            return;
        }
        // Next indexes both getScoringPlayers() and nameLayouts. The new player's layout turns
        // blue, and the wheels are reloaded for this cup before their values are copied to that
        // layout and the score view.
        activity.currentPlayer = (ScoringPlayer)activity.playerGroup.getScoringPlayers().get(next);
        ((ScoringNameLayout)activity.nameLayouts.get(next)).setBackgroundResource(R.drawable.scoring_button_blau_bg);
        activity.updateWheels(activity.siteCup.getCupName());
        ((ScoringNameLayout)activity.nameLayouts.get(next)).setPutValue("" + activity.putterWheel.getCurrentItem());
        ((ScoringNameLayout)activity.nameLayouts.get(next)).setAllValue((new StringBuilder()).append(activity.scoreWheel.getCurrentItem() + 1).append("").toString());
        activity.playerNameView.setText(activity.currentPlayer.name);
        TextView textview = activity.scoreView;
        textview.setText(activity.formatScore(activity.computeScore(activity.currentPlayer)));
    }
}
