/*
 * Grouped-grid adapter: runs of neighbouring positions with equal getHeaderId form a group, and
 * getHeaderView draws that group's header.
 */
package com.fenrenix.golf.util.widget.StickyGridHeadersGridView.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 带分组头的网格适配器：相邻且 getHeaderId 相同的项为一组，每组前显示 getHeaderView
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

	long getHeaderId(int position);

	View getHeaderView(int position, View convertView, ViewGroup parent);
}
