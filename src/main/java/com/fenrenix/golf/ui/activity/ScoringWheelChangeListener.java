/*
 * Keeps the putter wheel in step with the score wheel on the scoring control screen and writes
 * both values into the current player's name row. On each change it first finds the current
 * player's index by name. For the score wheel it then rebuilds the putter range, picks a putt
 * count and refreshes the score text. For the putter wheel it only updates the row.
 * onScrollingFinished does nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.NumberWheelAdapter;
import com.fenrenix.golf.util.widget.WheelChangeListener;
import com.fenrenix.golf.util.widget.WheelView;

class ScoringWheelChangeListener implements WheelChangeListener {
    final ScoringControlActivity activity;

    ScoringWheelChangeListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel) {
        // Matching is by name, so with duplicate names the first wins; with no match extraCounter
        // keeps its previous value.
        for (int k = 0; k < activity.playerGroup.scoringPlayers.size(); k++) {
            if (activity.playerGroup.scoringPlayers.get(k).name.equals(activity.currentPlayer.name)) {
                activity.extraCounter = k;
                break;
            }
        }
        // The putter adapter is rebuilt from 0 up to the score wheel's current item on every score
        // change.
        if (wheel.getId() == R.id.wheel_scoring) {
            // 默认最小推杆为0
            activity.putterWheel.setAdapter(new NumberWheelAdapter(0, activity.scoreWheel.getCurrentItem()));

            // With no saved putt count for this hole (keyed by cup name), putts default to the
            // score item capped at 2: item 0 gives 0, item 1 gives 1, item 5 gives 2.
            if (null == activity.currentPlayer.putvalue.get(activity.siteCup.getCupName())) {
                if (wheel.getCurrentItem() == 0) {
                    activity.putterWheel.setCurrentItem(0);
                } else if (wheel.getCurrentItem() == 1) {
                    activity.putterWheel.setCurrentItem(1);
                } else if (wheel.getCurrentItem() >= 2) {
                    if (activity.putterWheel.getCurrentItem() != 2)
                        activity.putterWheel.setCurrentItem(2);
                }
            } else {
                // Unboxing is only reached when the map entry is non-null. The saved count is
                // restored when the score item exceeds it; for example, saved 2 with item 4 gives
                // 2, while item 1 gives 1 through the default rule.
                int savedPutts = activity.currentPlayer.putvalue.get(activity.siteCup.getCupName());
                if (wheel.getCurrentItem() > savedPutts) {
                    activity.putterWheel.setCurrentItem(savedPutts);
                } else {
                    if (wheel.getCurrentItem() == 0) {
                        activity.putterWheel.setCurrentItem(0);
                    } else if (wheel.getCurrentItem() == 1) {
                        activity.putterWheel.setCurrentItem(1);
                    } else if (wheel.getCurrentItem() >= 2) {
                        if (activity.putterWheel.getCurrentItem() != 2)
                            activity.putterWheel.setCurrentItem(2);
                    }
                }
            }
            // Score items are zero-based, so +1 turns item 3 into 4 strokes.
            activity.nameLayouts.get(activity.extraCounter).setAllValue(activity.scoreWheel.getCurrentItem() + 1 + "");
            activity.nameLayouts.get(activity.extraCounter).setPutValue(activity.putterWheel.getCurrentItem() + "");
            activity.nameLayouts.get(activity.extraCounter).updateView();
            // The score text is recomputed from the player after the row values are updated.
            activity.scoreView.setText(activity.formatScore(activity.computeScore(activity.currentPlayer)));
        } else if (wheel.getId() == R.id.wheel_putter) {
            // Only the putt value changes here; the stroke value in the row is left as it was.
            activity.nameLayouts.get(activity.extraCounter).updateView();
            activity.nameLayouts.get(activity.extraCounter).setPutValue(activity.putterWheel.getCurrentItem() + "");
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }
}
