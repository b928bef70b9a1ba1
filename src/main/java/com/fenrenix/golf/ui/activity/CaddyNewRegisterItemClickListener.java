/*
 * Removes a tapped tag from the caddy registration's selected tags and refreshes the tag grid.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CaddyNewRegisterItemClickListener implements AdapterView.OnItemClickListener
{

    CaddyNewRegisterItemClickListener(CaddyNewRegisterActivity caddynewregisteractivity)
    {
        activity = caddynewregisteractivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // the position right after the last item is not a removable entry
        if(i != activity.selTags.size()){
        	// A tag that is not in caddyTypeList is also dropped from allTags, while a tag from
        	// caddyTypeList stays in allTags.
        	if(!activity.caddyTypeList.contains(activity.selTags.get(i))){
        		activity.allTags.remove(activity.selTags.get(i));
        	}
        	// The tag is removed by index only after the lookups, so the earlier get(i) calls
        	// still refer to the tapped tag.
        	activity.selTags.remove(i);
        	activity.tagAdapter.notifyDataSetChanged();
        }
    }

    final CaddyNewRegisterActivity activity;
}
