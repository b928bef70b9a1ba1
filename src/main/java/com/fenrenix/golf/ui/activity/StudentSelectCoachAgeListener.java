/*
 * Dialog item listener for the coach age filter: it shows the picked label after "年龄" in ageText
 * and maps that label to StudentSelectCoachActivity's ageType.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class StudentSelectCoachAgeListener implements DialogInterface.OnClickListener {
   final StudentSelectCoachActivity activity;
   final String[] ages;

   StudentSelectCoachAgeListener(StudentSelectCoachActivity activity, String[] ages) {
      this.activity = activity;
      this.ages = ages;
   }

   public void onClick(DialogInterface dialog, int which) {
      String ageLabel = "年龄 " + this.ages[which];
      this.activity.ageText.setText(ageLabel);
      // The six labels map to 0 through 5 in the order listed; e.g. "30-40" gives ageType 3. A
      // label matching none of them leaves ageType unchanged, although the text still updates.
      if(this.ages[which].equals("不限")) {
         this.activity.ageType = 0;
      } else if(this.ages[which].equals("20以下")) {
         this.activity.ageType = 1;
      } else if(this.ages[which].equals("20-30")) {
         this.activity.ageType = 2;
      } else if(this.ages[which].equals("30-40")) {
         this.activity.ageType = 3;
      } else if(this.ages[which].equals("40-50")) {
         this.activity.ageType = 4;
      } else if(this.ages[which].equals("50以上")) {
         this.activity.ageType = 5;
      }

   }
}
