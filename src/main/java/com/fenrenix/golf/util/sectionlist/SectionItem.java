/*
 * Pairs a list item with its group name for ItemSectionIndexer.
 */
package com.fenrenix.golf.util.sectionlist;

/**
 * 分组列表中的一项：内容与所属分组名
 */
public class SectionItem {

	public final Object item;
	public final String section;

	public SectionItem(Object item, String section) {
		this.item = item;
		this.section = section;
	}

	@Override
	public String toString() {
		// Shows the item's own text; item must not be null.
		return item.toString();
	}
}
