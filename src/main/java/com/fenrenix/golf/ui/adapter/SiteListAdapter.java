package com.fenrenix.golf.ui.adapter;

import android.content.Context;

import com.fenrenix.golf.adapter.SiteAdapter;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The course rows of the club lists: the app's site rows, filled and emptied by the list screens.
 */
public class SiteListAdapter extends SiteAdapter {

	public SiteListAdapter(Context context) {
		super(context);
	}

	public void setData(List<SiteDetail> sites, boolean highlight) {
		setSites(sites, highlight);
	}

	/**
	 * Shows no rows. A new list is set, so the list given to setData before stays as it is.
	 */
	public void clear() {
		setSites(new ArrayList<SiteDetail>(), false);
	}
}
