/*
 * A long press opens a confirmation dialog whose confirm button runs ScoringRemoveFirstListener
 * and whose cancel button runs NoOpClickListener, both built with this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringLongClickListener
    implements android.view.View.OnLongClickListener
{
    final ScoringActivity activity;

    ScoringLongClickListener(ScoringActivity scoringactivity)
    {
        activity = scoringactivity;
    }

    public boolean onLongClick(View view)
    {
        android.view.View.OnClickListener onclicklistener = new ScoringRemoveFirstListener(this);
        android.view.View.OnClickListener onclicklistener1 = new NoOpClickListener(this);
        activity.showCustomDialog(activity, "", "\u5220\u9664\u6B64\u7403\u53CB\uFF1F", "\u786E\u5B9A", "\u53D6\u6D88", onclicklistener, onclicklistener1);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
