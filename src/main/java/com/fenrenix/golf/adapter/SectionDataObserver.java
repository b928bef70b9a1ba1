/*
 * Recomputes the owning SectionListAdapter's section names and counts whenever the wrapped data
 * set reports a change or an invalidation.
 */
package com.fenrenix.golf.adapter;

import android.database.DataSetObserver;

class SectionDataObserver extends DataSetObserver {

	SectionDataObserver(final SectionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		owner.refreshSections();

	}

	@Override
	public void onInvalidated() {
		super.onInvalidated();
		owner.refreshSections();

	}

	final SectionListAdapter owner;
}
