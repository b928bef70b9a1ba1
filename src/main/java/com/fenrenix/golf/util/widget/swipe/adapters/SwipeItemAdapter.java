/*
 * Splits getView into creating a row and binding it, so a recycled row is reset to closed before
 * bindView fills it and an opened row does not reappear open at another position.
 */
package com.fenrenix.golf.util.widget.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrenix.golf.util.widget.swipe.SwipeLayout;

/**
 * 行内含 SwipeLayout 的适配器：newView 创建行，bindView 填充；getSwipeId 给出行中 SwipeLayout 的 id
 */
public abstract class SwipeItemAdapter extends BaseAdapter {

	public abstract int getSwipeId(int position);

	public abstract View newView(int position, ViewGroup parent);

	public abstract void bindView(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// A fresh row skips the close call, since it starts at offset zero.
			view = newView(position, parent);
		} else {
			// 复用的行可能停在展开状态，先收起
			((SwipeLayout) view.findViewById(getSwipeId(position))).close();
		}
		// Runs for new and recycled rows alike, after any close.
		bindView(position, view);
		return view;
	}
}
