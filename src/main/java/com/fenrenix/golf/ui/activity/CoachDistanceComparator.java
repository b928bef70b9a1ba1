/*
 * Orders coaches by the distance parsed from their distance strings, largest distance first.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.CoachInfo;

import java.util.Comparator;

class CoachDistanceComparator implements Comparator<CoachInfo>
{
	final SortCoachesClickListener listener;	
	
    @Override
	public int compare(CoachInfo coachInfoA, CoachInfo coachInfoB)
	{
	    // A non-numeric distance makes parseDouble throw, which aborts the whole sort.
	    Double a = Double.parseDouble(coachInfoA.getDistance());
	    Double b = Double.parseDouble(coachInfoB.getDistance());
	    // The arguments are reversed: a coach at 3.5 against one at 1.2 gives
	    // Double(1.2).compareTo(3.5) = -1, so the farther coach sorts first.
	    return Double.valueOf(b).compareTo(a);
	}

    CoachDistanceComparator(SortCoachesClickListener listener)
    {
    	this.listener=listener;
    }

}
