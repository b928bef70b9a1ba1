/*
 * Builds a horizontal strip of menu buttons, one vertical cell per SwipeMenuItem with an optional
 * icon above an optional title, and reports taps to SwipeMenuListView. The owner must set layout
 * (and position) before taps count, because onClick forwards a tap only while that layout reports
 * it is open.
 */
package com.fenrenix.golf.util.widget.SwipeMenu;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 一行右侧的菜单按钮条，点击某项交给 SwipeMenuListView
 */
class SwipeMenuView extends LinearLayout implements View.OnClickListener {

	private final SwipeMenuListView listView;
	private final SwipeMenuBuilder menu;
	SwipeMenuLayout layout;
	int position;

	SwipeMenuView(SwipeMenuBuilder menu, SwipeMenuListView listView) {
		super(menu.getContext());
		this.listView = listView;
		this.menu = menu;
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			addItem(items.get(i), i);
		}
	}

	private void addItem(SwipeMenuItem item, int index) {
		LinearLayout parent = new LinearLayout(getContext());
		// The cell id is the item's index in the builder's list, and onClick hands that id on as
		// the clicked item.
		parent.setId(index);
		parent.setGravity(Gravity.CENTER);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.setBackground(item.getBackground());
		parent.setOnClickListener(this);
		addView(parent, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
		if (item.getIcon() != null) {
			ImageView icon = new ImageView(getContext());
			icon.setImageDrawable(item.getIcon());
			parent.addView(icon);
		}
		if (!TextUtils.isEmpty(item.getTitle())) {
			TextView title = new TextView(getContext());
			title.setText(item.getTitle());
			title.setGravity(Gravity.CENTER);
			// A size of zero or less leaves the TextView at its default text size.
			if (item.getTitleSize() > 0) {
				title.setTextSize(item.getTitleSize());
			}
			title.setTextColor(item.getTitleColor());
			parent.addView(title);
		}
	}

	/**
	 * Sums the same widths used for the cells, e.g. items of 90 and 120 px give 210.
	 */
	int getMenuWidth() {
		int width = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			width += item.getWidth();
		}
		return width;
	}

	@Override
	public void onClick(View v) {
		if (layout != null && layout.isOpen()) {
			listView.onMenuItemClick(this, menu, v.getId());
		}
	}
}
