package com.fenrenix.golf.ui.activity;

/**
 * The member tab's courses of a city on the given day, posted as 1002.
 */
class MemberLoader extends DayLoader {

	MemberLoader(GolfClubListActivity2 activity, String city, String dateStr) {
		super(activity, city, dateStr, 1002);
	}
}
