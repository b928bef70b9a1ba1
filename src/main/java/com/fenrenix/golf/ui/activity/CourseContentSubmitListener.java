/*
 * Returns the typed course content to the caller: a click puts the text field's contents into a
 * result intent under "content" with RESULT_OK and finishes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CourseContentSubmitListener
    implements android.view.View.OnClickListener
{
    final CoachCouseAddCoachContentActivity activity;

    CourseContentSubmitListener(CoachCouseAddCoachContentActivity coachcouseaddcoachcontentactivity)
    {
        activity = coachcouseaddcoachcontentactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("content", activity.contentEdit.getText().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult is called before finish so that the caller receives the content with the
        // result.
        activity.finish();
    }
}
