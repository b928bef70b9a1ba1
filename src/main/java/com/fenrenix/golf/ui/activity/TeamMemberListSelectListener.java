/*
 * Click handler for a member row in TeamMemberListActivity whose effect depends on idType. In
 * "captain" mode it makes this row the only checked captain. In "secretary" mode it toggles the
 * row and adds or removes the member id in secretaryIds. In both modes the adapter is refreshed
 * and the activity's items list is cleared.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.TeamMemberInfo;

class TeamMemberListSelectListener implements View.OnClickListener {
	final TeamMemberListActivity.MemberListAdapter adapter;
	final int position;
	final int memberIndex;

	TeamMemberListSelectListener(final TeamMemberListActivity.MemberListAdapter adapter, int position, int memberIndex) {
		this.adapter = adapter;
		this.position = position;
		this.memberIndex = memberIndex;
	}

	@Override
	public void onClick(View v) {
		if (adapter.outer.idType.equals("captain")) {
			// captainMemberId changes only when the row was not already checked; every row is then
			// unchecked and this one checked, so exactly one captain stays selected.
			if (!adapter.outer.checkedAsCaptain.get(position)) {
				adapter.outer.captainMemberId = adapter.members.get(memberIndex).getMemberId();
			}
			for (Integer index : adapter.outer.checkedAsCaptain.keySet()) {
				adapter.outer.checkedAsCaptain.put(index, false);
			}
			adapter.outer.checkedAsCaptain.put(position, true);
		} else if (adapter.outer.idType.equals("secretary")) {
			// Checked state is keyed by position while the id comes from memberIndex, so both must
			// point at the same member.
			boolean selected = !adapter.outer.checkedAsSecretary.get(position);
			if (selected) {
				adapter.outer.secretaryIds.add(adapter.members.get(memberIndex).getMemberId());
			} else {
				adapter.outer.secretaryIds.remove(adapter.members.get(memberIndex).getMemberId());
			}
			adapter.outer.checkedAsSecretary.put(position, selected);
		}
		adapter.notifyDataSetChanged();
		adapter.outer.items.clear();
	}
}
