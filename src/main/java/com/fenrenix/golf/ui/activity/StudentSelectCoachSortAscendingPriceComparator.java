/*
 * Orders coaches by price from lowest to highest, parsing each price string as an integer; for
 * example, prices 200 and 150 put 150 first, and a null or non-numeric price throws
 * NumberFormatException.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

class StudentSelectCoachSortAscendingPriceComparator implements Comparator<CoachInfo> {

	final StudentSelectCoachSortListener adapter;
	StudentSelectCoachSortAscendingPriceComparator(StudentSelectCoachSortListener adapter)
	{
		this.adapter = adapter;
	}
	@Override
	public int compare(CoachInfo info1, CoachInfo info2) 
	{
		int price1 = Integer.valueOf(info1.getPrice());
		int price2 = Integer.valueOf(info2.getPrice());
		return ((Integer)price1).compareTo(price2);
	}
}
