/*
 * Keeps a pinned letter header in step with the contact list as it scrolls. Each scroll maps the
 * first visible row to its section, highlights that letter and sets the header text from the
 * activity's alphabet. When the next section begins one row lower, it pushes the header up by the
 * overlap. The activity's currentSection keeps the last first-visible position between calls.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class ContactSectionScrollListener
    implements android.widget.AbsListView.OnScrollListener
{
    final SelectContactActivity activity;

    ContactSectionScrollListener(SelectContactActivity selectcontactactivity)
    {
        activity = selectcontactactivity;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // i is the first visible position, and the section index also serves as the character
        // index into alphabet.
        int section = activity.contactAdapter.getSectionForPosition(i);
        int nextSectionPosition = activity.contactAdapter.getPositionForSection(section + 1);
        activity.highlightLetter(section);
        // This compares against the previous first visible position, not a section, so the header
        // resets to a zero margin and its letter whenever the top row changes.
        if (i != activity.currentSection)
        {
            ViewGroup.MarginLayoutParams marginlayoutparams = (ViewGroup.MarginLayoutParams)activity.titleLayout.getLayoutParams();
            marginlayoutparams.topMargin = 0;
            activity.titleLayout.setLayoutParams(marginlayoutparams);
            activity.titleView.setText(String.valueOf(activity.alphabet.charAt(section)));
        }
        // The next section starts at the second visible row, so the top row is the last row of its
        // section.
        if (nextSectionPosition == i + 1)
        {
            View view = abslistview.getChildAt(0);
            if (view != null)
            {
                int height = activity.titleLayout.getHeight();
                int bottom = view.getBottom();
                ViewGroup.MarginLayoutParams marginlayoutparams1 = (ViewGroup.MarginLayoutParams)activity.titleLayout.getLayoutParams();
                if (bottom < height)
                {
                    // With a header height of 40 and a first row bottom of 25, topMargin becomes
                    // -15 and the header slides up by the overlap.
                    marginlayoutparams1.topMargin = bottom - height;
                    activity.titleLayout.setLayoutParams(marginlayoutparams1);
                } else
                if (marginlayoutparams1.topMargin != 0)
                {
                    marginlayoutparams1.topMargin = 0;
                    activity.titleLayout.setLayoutParams(marginlayoutparams1);
                }
            }
        }
        activity.currentSection = i;
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
