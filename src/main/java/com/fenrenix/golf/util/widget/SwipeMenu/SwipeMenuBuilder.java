/*
 * Holds one row's swipe menu: the menu items a SwipeMenuCreator adds, and the view type of the row
 * the menu is built for.
 */
package com.fenrenix.golf.util.widget.SwipeMenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单：SwipeMenuCreator 往里添加菜单项
 */
public class SwipeMenuBuilder {

	private final Context context;
	private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();
	/**
	 * Set by the adapter before createMenu runs. It is 0 until then.
	 */
	private int viewType;

	public SwipeMenuBuilder(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		// Returns the live list, not a copy.
		return items;
	}

	public SwipeMenuItem getMenuItem(int index) {
		return items.get(index);
	}

	public int getViewType() {
		return viewType;
	}

	void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
