/*
 * Tapping anywhere on a member row toggles that row's check box.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class TeamMemberListToggleItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final TeamMemberListActivity activity;

    
	TeamMemberListToggleItemClickListener(TeamMemberListActivity teammemberlistactivity)
    {

		activity=teammemberlistactivity;
    }

    @Override
	public void onItemClick(AdapterView<?> adapterview, View view, int index, long id)
    {
        // The row view's tag must be a MemberViewHolder, or the cast throws; a row whose holder
        // has no check box ignores the tap.
        TeamMemberListActivity.MemberViewHolder viewHolder = (TeamMemberListActivity.MemberViewHolder)view.getTag();
        if(viewHolder.checkBox != null)
            viewHolder.checkBox.toggle();
    }

}
