/*
 * Finishes the team member info screen when clicked, with nothing else done here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamMemberInfoBackListener
    implements android.view.View.OnClickListener
{
    final TeamMemberInfoActivity activity;

    TeamMemberInfoBackListener(TeamMemberInfoActivity teammemberinfoactivity)
    {
        activity = teammemberinfoactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
