/*
 * Implements SectionIndexer from items already ordered by group. It records a section name and
 * start position each time the group changes.
 */
package com.fenrenix.golf.util.sectionlist;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * 按各项的分组名（相邻相同者为一组）建立的索引
 */
public class ItemSectionIndexer implements SectionIndexer {

	private final SectionItem[] items;
	private final List<String> sections = new ArrayList<String>();
	private final List<Integer> starts = new ArrayList<Integer>();

	public ItemSectionIndexer(SectionItem[] items) {
		this.items = items;
		String current = null;
		for (int i = 0; i < items.length; i++) {
			String section = items[i].section;
			// Null-safe comparison with the previous item's group. A group that reappears later
			// becomes a separate section: A,A,B,A gives sections A,B,A starting at 0,2,3.
			if (i == 0 || (section == null ? current != null : !section.equals(current))) {
				sections.add(section);
				starts.add(i);
				current = section;
			}
		}
	}

	@Override
	public Object[] getSections() {
		// Returns a new array on each call.
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		if (section < 0 || section >= starts.size()) {
			return -1;
		}
		return starts.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= items.length) {
			return -1;
		}
		// Returns the last section whose start is at or before the position.
		for (int i = starts.size() - 1; i >= 0; i--) {
			if (position >= starts.get(i)) {
				return i;
			}
		}
		return -1;
	}
}
