/*
 * Shows a header above the first row of each group in a ListView. Groups are runs of neighbouring
 * rows with equal getHeaderId. setAdapter wraps a StickyListHeadersAdapter in HeadersAdapter. That
 * wrapper passes counts, items, ids, enabled state and observers straight through. Its getView
 * stacks the group header above the row's view. Any other adapter is used unchanged.
 */
package com.fenrenix.golf.util.widget.StickyListHeadersListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 分组列表：适配器实现 StickyListHeadersAdapter 时，每组第一行上方显示该组的头部
 * （相邻且 getHeaderId 相同的行为一组）；其他适配器照常显示
 */
public class StickyListHeadersListView extends ListView {

	public StickyListHeadersListView(Context context) {
		super(context);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof StickyListHeadersAdapter) {
			// Every position keeps its meaning, because the wrapper adds no rows. Headers go
			// inside the existing rows.
			super.setAdapter(new HeadersAdapter((StickyListHeadersAdapter) adapter));
		} else {
			super.setAdapter(adapter);
		}
	}

	/**
	 * 提供各行的分组号与组头视图
	 */
	public interface StickyListHeadersAdapter extends ListAdapter {
		View getHeaderView(int position, View convertView, ViewGroup parent);

		long getHeaderId(int position);
	}

	private static class HeadersAdapter implements WrapperListAdapter {

		private final StickyListHeadersAdapter adapter;

		HeadersAdapter(StickyListHeadersAdapter adapter) {
			this.adapter = adapter;
		}

		/**
		 * A row starts a group if it is first or its header id differs from the row before.
		 */
		private boolean isGroupStart(int position) {
			return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new vertical container on each call and passes null as convertView to the
			// wrapped adapter. Rows are not reused, so header and item views are recreated every
			// time.
			LinearLayout row = new LinearLayout(parent.getContext());
			row.setOrientation(LinearLayout.VERTICAL);
			if (isGroupStart(position)) {
				row.addView(adapter.getHeaderView(position, null, row));
			}
			row.addView(adapter.getView(position, null, row));
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches
			// the list directly.
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			// IGNORE_ITEM_VIEW_TYPE makes ListView skip recycling for these rows, which fits with
			// getView building fresh containers.
			return IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
