/*
 * PagedDragDropGrid.scrollToPage calls this after updating its current page, and only when the
 * page actually changed.
 */
package com.fenrenix.golf.util.widget.PagedDragDropGrid;

/**
 * 翻到某一页时回调
 */
public interface OnPageChangeListener {

	void onPageSelected(PagedDragDropGrid grid, int page);
}
