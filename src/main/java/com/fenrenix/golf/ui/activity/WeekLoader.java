package com.fenrenix.golf.ui.activity;

/**
 * The week tab's courses of a city on the given day, posted as 1003.
 */
class WeekLoader extends DayLoader {

	WeekLoader(GolfClubListActivity2 activity, String city, String dateStr) {
		super(activity, city, dateStr, 1003);
	}
}
