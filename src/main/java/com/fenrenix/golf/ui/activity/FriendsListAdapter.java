/*
 * Drives the friends ListView and its fast-scroll index: the SectionIndexer methods map rows to
 * letters and back, and getView uses the same mapping to show a letter header only on the first
 * row of each section.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.List;

/**
 * Friends of the contacts screen, grouped by their pinyin initial (FriendsInfo.first, the list
 * comes sorted by it). Sections are the 27 letters of CircuseeContentActivity.alphabetIndex:
 * '#' first, then A to Z; an initial that is no capital letter falls under '#'.
 */
class FriendsListAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * A section number is an index into this string, so '#' is 0 and 'Z' is 26.
	 */
	private static final String SECTIONS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private Context context;
	private List<FriendsInfo> friends;
	private ImageDisplayer imageLoader;

	FriendsListAdapter(Context context, List<FriendsInfo> friends) {
		this.context = context;
		this.friends = friends;
		// Every icon goes through this one ImageDisplayer, created with the content_img_user
		// drawable.
		imageLoader = new ImageDisplayer(context, R.drawable.content_img_user);
	}

	/**
	 * The new list must also be sorted by initial, or headers and index jumps stop lining up.
	 */
	public void setFriends(List<FriendsInfo> friends) {
		this.friends = friends;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public FriendsInfo getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object[] getSections() {
		String[] sections = new String[SECTIONS.length()];
		for (int i = 0; i < sections.length; i++) {
			sections[i] = String.valueOf(SECTIONS.charAt(i));
		}
		return sections;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Rows outside the list fall under '#' (0) instead of throwing.
		if (position < 0 || position >= friends.size()) {
			return 0;
		}
		String first = friends.get(position).first;
		// Only the first char is looked up and case matters: "Z" gives 26, while "z" or "3" gives
		// -1 and so '#'; a null or empty initial also ends at '#'.
		int section = first == null || first.length() == 0 ? -1 : SECTIONS.indexOf(first.charAt(0));
		return section < 0 ? 0 : section;
	}

	/** The first row whose section is this one or a later one (the row count when there is none). */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan; with >= a letter that has no friends maps to the next letter's first row,
		// e.g. with no 'B' rows section 2 points at the first 'C' row.
		for (int i = 0; i < friends.size(); i++) {
			if (getSectionForPosition(i) >= section) {
				return i;
			}
		}
		return friends.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendsInfo friend = getItem(position);
		// Reused rows come back with their old header state, which is why visibility is set on
		// both branches below.
		LinearLayout view = (LinearLayout) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_friendslist_lv, parent, false));
		ImageView icon = (ImageView) view.findViewById(R.id.item_tongxunlu_lv_iv);
		TextView name = (TextView) view.findViewById(R.id.item_tongxunlu_lv_tv);
		LinearLayout sortKeyLayout = (LinearLayout) view.findViewById(R.id.item_tongxunlu_lv_sort_key_layout);
		TextView sortKey = (TextView) view.findViewById(R.id.item_tongxunlu_lv_sort_key);
		name.setText(friend.friends_name);
		int section = getSectionForPosition(position);
		// The header shows only on the first row of its section; as getPositionForSection scans
		// from the top, each row drawn costs a pass over the list.
		if (position == getPositionForSection(section)) {
			sortKey.setText(String.valueOf(SECTIONS.charAt(section)));
			sortKeyLayout.setVisibility(View.VISIBLE);
		} else {
			sortKeyLayout.setVisibility(View.GONE);
		}
		imageLoader.display(icon, friend.icon, false);
		return view;
	}
}
