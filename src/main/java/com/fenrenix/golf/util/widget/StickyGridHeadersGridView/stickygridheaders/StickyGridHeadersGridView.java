/*
 * Arranges a grouped adapter in a grid where each group's header sits alone on its own row. A new
 * group starts wherever neighbouring items have different header ids. When given a
 * StickyGridHeadersSimpleAdapter, setAdapter wraps it in HeadersAdapter. That wrapper keeps a flat
 * list of cells: item positions plus header and invisible filler cells that pad rows. The cells
 * are rebuilt whenever the column count or the wrapped data changes. Item clicks are translated
 * back to positions in the wrapped adapter, and clicks on header or filler cells are dropped.
 */
package com.fenrenix.golf.util.widget.StickyGridHeadersGridView.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组网格：每组另起一行，行首为该组的头部，组内各项随后排列；点击回调给出原适配器中的位置
 */
public class StickyGridHeadersGridView extends GridView {

	private HeadersAdapter headersAdapter;
	/**
	 * Column count used to pad rows in rebuild. It starts at 1 and is updated from setNumColumns
	 * and onLayout.
	 */
	private int columns = 1;

	public StickyGridHeadersGridView(Context context) {
		super(context);
	}

	public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof StickyGridHeadersSimpleAdapter) {
			headersAdapter = new HeadersAdapter((StickyGridHeadersSimpleAdapter) adapter);
			super.setAdapter(headersAdapter);
		} else {
			headersAdapter = null;
			super.setAdapter(adapter);
		}
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		// Values of 0 or less, such as GridView.AUTO_FIT, are skipped here. onLayout picks up the
		// resolved count later.
		if (numColumns > 0) {
			setColumns(numColumns);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// With auto-fit, the real column count is known only after layout, so the cells are
		// rebuilt here when it differs.
		if (getNumColumns() > 0 && getNumColumns() != columns) {
			setColumns(getNumColumns());
		}
	}

	private void setColumns(int numColumns) {
		columns = numColumns;
		if (headersAdapter != null) {
			headersAdapter.rebuild();
			headersAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (headersAdapter == null) {
					listener.onItemClick(parent, view, position, id);
					return;
				}
				// Maps the grid cell to the wrapped adapter's position. Header and filler cells
				// give negative values.
				int real = headersAdapter.realPosition(position);
				if (real >= 0) {
					listener.onItemClick(parent, view, real, id);
				}
			}
		});
	}

	/** 一个格子：HEADER 为组头，FILLER 为空位，其余为原适配器中的位置 */
	private static final int HEADER = -1;
	/**
	 * Sentinel for an empty cell that pads a row. HEADER marks a group-header cell.
	 */
	private static final int FILLER = -2;

	private class HeadersAdapter extends BaseAdapter {

		private final StickyGridHeadersSimpleAdapter adapter;
		/** 每个格子对应的原位置，或 HEADER / FILLER */
		private final List<Integer> cells = new ArrayList<Integer>();
		/** 组头格子所在组的第一个原位置 */
		private final List<Integer> headerFirst = new ArrayList<Integer>();

		HeadersAdapter(StickyGridHeadersSimpleAdapter adapter) {
			this.adapter = adapter;
			// Changes in the wrapped adapter rebuild the cell list before they are passed on to
			// the grid.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					rebuild();
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					rebuild();
					notifyDataSetInvalidated();
				}
			});
			rebuild();
		}

		/**
		 * Worked example with 3 columns and header ids A, A, B. Cells become H(0), F, F, 0, 1, F,
		 * H(2), F, F, 2. Each header fills a row on its own, and the row before a new group is
		 * padded out.
		 */
		void rebuild() {
			cells.clear();
			headerFirst.clear();
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				if (i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1)) {
					// Fills out the previous group's last row so the header starts at column 0.
					while (cells.size() % columns != 0) {
						addCell(FILLER, -1);
					}
					addCell(HEADER, i);
					// Pads the header's own row, so the group's items begin on a fresh row.
					while (cells.size() % columns != 0) {
						addCell(FILLER, -1);
					}
				}
				addCell(i, -1);
			}
		}

		/**
		 * cells and headerFirst are parallel lists and grow together, so the same index works for
		 * both.
		 */
		private void addCell(int value, int first) {
			cells.add(value);
			headerFirst.add(first);
		}

		int realPosition(int position) {
			return cells.get(position);
		}

		@Override
		public int getCount() {
			return cells.size();
		}

		@Override
		public Object getItem(int position) {
			int real = cells.get(position);
			return real >= 0 ? adapter.getItem(real) : null;
		}

		@Override
		public long getItemId(int position) {
			int real = cells.get(position);
			return real >= 0 ? adapter.getItemId(real) : -1;
		}

		@Override
		public boolean areAllItemsEnabled() {
			// false because header and filler cells are not enabled.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Only real items are clickable. Headers and fillers are not.
			return cells.get(position) >= 0;
		}

		@Override
		public int getViewTypeCount() {
			// Two extra types after the wrapped adapter's own types: one for headers and one for
			// fillers, so their views are recycled only among their own kind.
			return adapter.getViewTypeCount() + 2;
		}

		@Override
		public int getItemViewType(int position) {
			int real = cells.get(position);
			if (real == HEADER) {
				return adapter.getViewTypeCount();
			} else if (real == FILLER) {
				return adapter.getViewTypeCount() + 1;
			}
			return adapter.getItemViewType(real);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int real = cells.get(position);
			if (real == HEADER) {
				// The header view is asked for using the first position of its group.
				return adapter.getHeaderView(headerFirst.get(position), convertView, parent);
			} else if (real == FILLER) {
				// convertView here can only be an earlier filler, because fillers have their own
				// view type.
				View filler = convertView != null ? convertView : new View(parent.getContext());
				filler.setVisibility(View.INVISIBLE);
				return filler;
			}
			return adapter.getView(real, convertView, parent);
		}
	}
}
