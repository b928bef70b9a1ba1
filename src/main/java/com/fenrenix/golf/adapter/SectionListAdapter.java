/*
 * Wraps an array of SectionItem in an inner ArrayAdapter and presents it to a pinned-header
 * ListView, grouping consecutive items that share a section string into runs. refreshSections
 * counts the runs, buildSections records each run's name and item count, and an
 * ArraySectionIndexer built from those arrays answers the section and position lookups. Those
 * lookups drive both the inline row headers and the pinned header's state. Data changes in the
 * inner adapter reach refreshSections through a SectionDataObserver registered in the constructor,
 * and scroll events tell a PinnedHeaderListView to reconfigure its header.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.sectionlist.ArraySectionIndexer;
import com.fenrenix.golf.util.sectionlist.ItemSectionIndexer;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;
import com.fenrenix.golf.util.sectionlist.SectionItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义适配器，支持分组及固定头部的listview
 */
public class SectionListAdapter extends ViewPreDrawAdapter implements ListAdapter, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer, AbsListView.OnScrollListener {


	protected final LayoutInflater inflater;
	/**
	 * Replaced on every refreshSections call; it is built from sectionNames and sectionPositions,
	 * so it is only valid after buildSections has run.
	 */
	private SectionIndexer sectionIndexer;
	private SectionIndexer itemIndexer;

	/**
	 * 内部类，继承ArrayAdapter，保存条目数组
	 */
	private class SectionItemAdapter extends ArrayAdapter<SectionItem> {

		/**
		 * Kept so that getView and buildSections can index the backing array directly by position.
		 */
		public final SectionItem[] items;

		public SectionItemAdapter(Context context, int textViewResourceId, SectionItem[] objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}
	}

	private final SectionItemAdapter listAdapter;

	public SectionListAdapter(Context context, LayoutInflater inflater, SectionItem[] objects, ListView listview) {
		// Rows are built by this class's own getView, not by the inner adapter.
		this.listAdapter = new SectionItemAdapter(context, R.id.example_text_view, objects);
		this.inflater = inflater;
		// Field initializers run before the constructor body, so the observer already exists here;
		// refreshSections must run before the indexer below reads sectionNames and
		// sectionPositions.
		listAdapter.registerDataSetObserver(observer);
		refreshSections();
		sectionIndexer = new ArraySectionIndexer(sectionNames, sectionPositions);
		itemIndexer = new ItemSectionIndexer(objects);
	}

	/**
	 * 判断两个字符串内容是否相等
	 */
	private boolean equalStrings(String lhs, String rhs) {
		// Null-safe: two nulls count as equal, so consecutive items with a null section form one
		// run.
		if (lhs == null) {
			return rhs == null;
		} else {
			return lhs.equals(rhs);
		}
	}

	// 计算每个分组的名称及条目数
	private void buildSections() {
		// Relies on sectionCount from the counting pass in refreshSections, which uses the same
		// run rule, so both arrays fit exactly; an empty list gives empty arrays and skips the
		// loop.
		sectionNames = new String[sectionCount];
		sectionPositions = new int[sectionCount];

		final int listCount = listAdapter.getCount();
		String curSection = null;
		int curSectionIndex = 0;
		int curItemIndex = 0;

		// curItemIndex counts items since the last reset. When a run ends, the count also includes
		// the new run's opening item. For the first run, which was never reset, its length is
		// therefore curItemIndex - 1. For later runs the reset left their own opening item
		// uncounted, so their length is curItemIndex.
		for (int i = 0; i < listCount; i++) {
			final String newSection = listAdapter.items[i].section;
			++curItemIndex;
			if (!equalStrings(curSection, newSection)) {
				sectionNames[curSectionIndex] = newSection;
				if (curSectionIndex == 1) {
					sectionPositions[0] = curItemIndex - 1;
				} else if (curSectionIndex != 0)
					sectionPositions[curSectionIndex - 1] = curItemIndex;
				// A one-item list is a single run of length 1.
				if (listCount == 1)
					sectionPositions[curSectionIndex] = curItemIndex;
				// When the last item opens a new run, that run holds exactly one item.
				if (i == listCount - 1)
					sectionPositions[curSectionIndex] = 1;
				// The first item does not reset the counter, which is why the first run's length
				// is taken as curItemIndex - 1.
				if (i != 0)
					curItemIndex = 0;
				++curSectionIndex;
				curSection = newSection;
			} else if (i == listCount - 1) {
				// The last run's opening item was left uncounted, hence +1, unless it is the first
				// run, whose counter was never reset. A,A,B,B,B,C,C gives positions [2,3,2].
				sectionPositions[curSectionIndex - 1] = curSectionIndex == 1 ? curItemIndex : curItemIndex + 1;
			}
		}
	}

	/**
	 * Created along with the adapter and registered in the constructor, so each change in the
	 * inner adapter's data calls refreshSections.
	 */
	final private DataSetObserver observer = new SectionDataObserver(SectionListAdapter.this);

	private final Map<String, View> sectionHeaders = new HashMap<String, View>();

	private int sectionCount = 0;

	private String[] sectionNames;
	private int[] sectionPositions;

	/**
	 * Synchronized like getCount and getItem, so a recount does not interleave with those reads on
	 * another thread. Runs of equal consecutive section strings are counted, so A,A,B,A gives 3
	 * sections, and then the arrays and the indexer are rebuilt.
	 */
	final synchronized void refreshSections() {
		String curSection = null;
		sectionCount = 0;
		// Reports one view type more than the inner adapter through getViewTypeCount.
		viewTypeCount = 1 + listAdapter.getViewTypeCount();
		final int count = listAdapter.getCount();
		for (int i = 0; i < count; i++) {
			final String newSection = listAdapter.getItem(i).section;
			if (!equalStrings(curSection, newSection)) {
				++sectionCount;
				curSection = newSection;
			}
		}

		buildSections();
		sectionIndexer = new ArraySectionIndexer(sectionNames, sectionPositions);
	}

	private int viewTypeCount;

	/**
	 * The title comes from the indexer's section for this row; "#" is shown as 热门地区, and when no
	 * section is found (-1) the text is set to null.
	 */
	@Override
	public void configureHeader(View header, int position, int alpha) {
		// let's get section
		final int sectionNo = getSectionForPosition(position);
		String title = null;
		if (sectionNo != -1) {
			title = (String) sectionIndexer.getSections()[sectionNo];
			if ("#".equals(title)) {
				title = "热门地区";
			}
		}

		((TextView) header.findViewById(R.id.header_text)).setText(title);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return listAdapter.areAllItemsEnabled();
	}

	/**
	 * Returns 0 before any indexer exists or for a negative position, and 2 for the last row
	 * before the next section starts; for example, if the next section starts at row 5, row 4
	 * gives 2. Every other row gives 1.
	 */
	@Override
	public int getHeaderState(int position) {
		if (sectionIndexer == null) {
			return 0;
		}
		if (position < 0)
			return 0;
		int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1)
			return 2;
		return 1;
	}

	/**
	 * An identity mapping by default; subclasses may override it to translate positions before
	 * they reach the inner adapter, but getView indexes items without it.
	 */
	protected Integer mapPosition(int position) {
		return position;
	}

	@Override
	public synchronized int getCount() {
		return listAdapter.getCount();
	}

	@Override
	public synchronized Object getItem(int position) {
		return listAdapter.getItem(mapPosition(position));
	}

	@Override
	public long getItemId(int position) {
		return listAdapter.getItemId(mapPosition(position));
	}

	@Override
	public int getItemViewType(int position) {
		return listAdapter.getItemViewType(mapPosition(position));
	}

	@Override
	public int getPositionForSection(int section) {
		if (sectionIndexer == null) {
			return -1;
		}

		return sectionIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (sectionIndexer == null) {
			return -1;
		}
		return sectionIndexer.getSectionForPosition(position);
	}

	/**
	 * With no indexer, this returns a single empty section name instead of null.
	 */
	@Override
	public Object[] getSections() {
		if (sectionIndexer == null) {
			return new String[] { "" };
		} else {
			return sectionIndexer.getSections();
		}
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("getView", "getview  start");
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.section_list_item, null);
		}
		// Indexes the backing array by the raw position, bypassing mapPosition.
		final SectionItem itemEntry = listAdapter.items[position];

		if (itemEntry != null) {
			TextView sectionheader = (TextView) convertView.findViewById(R.id.header);
			TextView title = (TextView) convertView.findViewById(R.id.example_text_view);
			if (title != null) {
				title.setText(itemEntry.item.toString());
			}

			if (sectionheader != null) {
				sectionheader.setText(itemEntry.section);
				// Inline headers label "#" as 热门城市, while configureHeader labels it 热门地区.
				if ("#".equals(itemEntry.section)) {
					sectionheader.setText("热门城市");
				}
			}

			// Only a section's first row shows the inline header; on other rows header_parent is
			// GONE, so the row collapses to just its title.
			if (getPositionForSection(getSectionForPosition(position)) == position) {
				convertView.findViewById(R.id.header_parent).setVisibility(View.VISIBLE);
				sectionheader.setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.header_parent).setVisibility(View.GONE);
				sectionheader.setVisibility(View.INVISIBLE);
			}

		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;

	}

	@Override
	public boolean hasStableIds() {

		return listAdapter.hasStableIds();

	}

	@Override
	public boolean isEmpty() {
		return listAdapter.isEmpty();
	}

	@Override
	public boolean isEnabled(int position) {
		return listAdapter.isEnabled(mapPosition(position));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A PinnedHeaderListView updates its header for the first visible row on each scroll;
		// other list types are ignored.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {

		// Outside observers attach to the inner adapter, which holds the data and sends the change
		// notifications.
		listAdapter.registerDataSetObserver(observer);

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

		listAdapter.unregisterDataSetObserver(observer);

	}

}
