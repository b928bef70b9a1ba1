/*
 * Implements SectionIndexer for a list laid out as consecutive groups of known size. The sizes are
 * turned into start positions once, in the constructor.
 */
package com.fenrenix.golf.util.sectionlist;

import android.widget.SectionIndexer;

/**
 * 由分组名与各组条目数构成的索引：如组 A,B,C 条目数 2,3,2，则 B 从位置 2 开始，位置 4 属于 B
 */
public class ArraySectionIndexer implements SectionIndexer {

	private final String[] sections;
	private final int[] sectionStarts;
	private final int count;

	public ArraySectionIndexer(String[] sections, int[] sectionCounts) {
		this.sections = sections;
		this.sectionStarts = new int[sectionCounts.length];
		// Running total: sizes 2,3,2 give starts 0,2,5 and a count of 7.
		int position = 0;
		for (int i = 0; i < sectionCounts.length; i++) {
			sectionStarts[i] = position;
			position += sectionCounts[i];
		}
		count = position;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	@Override
	public int getPositionForSection(int section) {
		if (section < 0 || section >= sections.length) {
			return -1;
		}
		return sectionStarts[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= count) {
			return -1;
		}
		// Scanning from the end returns the last section that starts at or before the position, so
		// an empty section is skipped. For example, sizes 2,0,3 give starts 0,2,2, and position 2
		// maps to section 2.
		for (int i = sectionStarts.length - 1; i >= 0; i--) {
			if (position >= sectionStarts[i]) {
				return i;
			}
		}
		return -1;
	}
}
