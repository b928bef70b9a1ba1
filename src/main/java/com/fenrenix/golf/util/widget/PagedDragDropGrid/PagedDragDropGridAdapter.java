/*
 * Declares what a paged drag-and-drop grid reads from its data owner (page count, items and views
 * per page, column and row counts, page width) and the callbacks it makes after items are swapped,
 * moved across pages or deleted.
 */
package com.fenrenix.golf.util.widget.PagedDragDropGrid;

import android.view.View;

/**
 * PagedDragDropGrid 的数据：页数、每页各项的视图与行列数，以及拖放后的回调
 */
public interface PagedDragDropGridAdapter {

	int pageCount();

	int itemCountInPage(int page);

	int itemCount();

	Object getItem(int page, int index);

	View getView(int page, int index);

	int columnCount();

	int rowCount();

	/** 0 表示与控件同宽 */
	int pageWidth(int page);

	/** 同一页内两项交换位置 */
	void swapItems(int page, int from, int to);

	void onItemMovedToPreviousPage(int page, int index);

	void onItemMovedToNextPage(int page, int index);

	void onItemDeleted(int page, int index);

	boolean isDeleteZoneShown();

	boolean isPageZoomDisabled();
}
