/*
 * Wraps a list adapter so that each row is placed inside a SwipeMenuLayout, with the wrapped row's
 * view as content and a menu beside it. A new row's menu is made once through the list's
 * SwipeMenuCreator. Recycled rows keep their menu and have their content rebound. All data methods
 * pass straight through to the wrapped adapter.
 */
package com.fenrenix.golf.util.widget.SwipeMenu;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * 把列表的每一行包进 SwipeMenuLayout，并按 SwipeMenuCreator 造出其菜单
 */
class SwipeMenuAdapter implements WrapperListAdapter {

	private final ListAdapter adapter;
	private final SwipeMenuListView listView;

	SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout;
		// ListView recycles by view type, and the type is passed through below, so a reused
		// layout's menu was built for the same type.
		if (convertView instanceof SwipeMenuLayout) {
			layout = (SwipeMenuLayout) convertView;
			// The recycled row may have been left open. It is closed at once, without animation,
			// before it shows new content.
			layout.closeMenu();
			layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
		} else {
			View content = adapter.getView(position, null, parent);
			// The menu is tagged with the row's view type before createMenu, so the creator can
			// build different menus per type.
			SwipeMenuBuilder menu = new SwipeMenuBuilder(listView.getContext());
			menu.setViewType(adapter.getItemViewType(position));
			if (listView.getMenuCreator() != null) {
				listView.getMenuCreator().createMenu(menu);
			}
			layout = new SwipeMenuLayout(content, new SwipeMenuView(menu, listView));
		}
		// Set on every bind, so a menu click reports the row the layout now shows.
		layout.setPosition(position);
		return layout;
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
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
