/*
 * Toggles the coach list between two distance orders. Each click splits the list into coaches with
 * a known distance and coaches marked with the location-failure text. It sorts the located coaches
 * with one of two comparators chosen by isDistanceSorted, appends the failed ones, sets a new
 * adapter and flips the flag.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.adapter.CoachListAdapter;
import com.fenrenix.golf.entity.CoachInfo;

import java.util.ArrayList;
import java.util.Collections;

class SortCoachesClickListener implements View.OnClickListener {
   final StudentResponseCoachMapActivity activity;

   SortCoachesClickListener(StudentResponseCoachMapActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // Coaches whose location failed are kept at the end of the sorted list
      if(this.activity.isDistanceSorted) {
         ArrayList unlocated = new ArrayList();
         ArrayList located = new ArrayList();
         int index = 0;

         while(true) {
            if(index >= this.activity.responseCoachList.size()) {
               // With zero or one located coach there is nothing to reorder, so the method returns
               // without changing the list or the flag; this also covers an empty list.
               if(located.size() <= 1) {
                  return;
               }

               Collections.sort(located, new DistanceComparator(this));
               // Inserting at located.size() appends the failed coaches after the sorted ones.
               located.addAll(located.size(), unlocated);
               // removeAll on itself empties the list in place, so the same list object the
               // activity holds receives the new order.
               this.activity.responseCoachList.removeAll(this.activity.responseCoachList);
               this.activity.responseCoachList.addAll(located);
               this.activity.responseList.setAdapter(new CoachListAdapter(this.activity, this.activity.responseCoachList));
               this.activity.isDistanceSorted = false;
               break;
            }

            // getDistance() is called for every coach, so every coach must have a non-null
            // distance.
            if(((CoachInfo)this.activity.responseCoachList.get(index)).getDistance().equals("定位失败")) {
               unlocated.add(this.activity.responseCoachList.get(index));
            } else {
               located.add(this.activity.responseCoachList.get(index));
            }

            ++index;
         }
      } else {
         ArrayList unlocated = new ArrayList();
         ArrayList located = new ArrayList();
         int index = 0;

         while(true) {
            if(index >= this.activity.responseCoachList.size()) {
               if(located.size() <= 1) {
                  return;
               }

               Collections.sort(located, new CoachDistanceComparator(this));
               located.addAll(located.size(), unlocated);
               this.activity.responseCoachList.removeAll(this.activity.responseCoachList);
               this.activity.responseCoachList.addAll(located);
               this.activity.responseList.setAdapter(new CoachListAdapter(this.activity, this.activity.responseCoachList));
               this.activity.isDistanceSorted = true;
               break;
            }

            if(((CoachInfo)this.activity.responseCoachList.get(index)).getDistance().equals("定位失败")) {
               unlocated.add(this.activity.responseCoachList.get(index));
            } else {
               located.add(this.activity.responseCoachList.get(index));
            }

            ++index;
         }
      }

   }
}
