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
        if(i != activity.displayedItems.size()){
        	// Only entries absent from existingItems are taken out of addedItems. An existing
        	// entry is only removed from the displayed list.
        	if(!activity.existingItems.contains(activity.displayedItems.get(i))){
        		activity.addedItems.remove(activity.displayedItems.get(i));
        	}
        	activity.displayedItems.remove(i);
        	activity.itemAdapter.notifyDataSetChanged();
        }
    }

    final CaddyNewRegisterActivity activity;
}
