/*
 * Feeds a sticky-header list with dating games, one row per game and one header per calendar day.
 * setGames swaps in a new list and triggers a redraw. getView, getHeaderView and getHeaderId all
 * read the game's date through seconds(), which turns it into milliseconds for DateUtil. Games
 * whose dates format to the same day share a header id, so they share one header.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.widget.StickyListHeadersListView.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The games list, grouped under a header per day (game dates are in seconds).
 */
class DatingGameAdapter extends BaseAdapter implements StickyListHeadersListView.StickyListHeadersAdapter {
	final Context context;
	final DatingGameActivity activity;
	/**
	 * Starts empty, so getCount returns 0 before setGames; setGames stores the caller's list
	 * itself, not a copy.
	 */
	List<DatingGame> games = new ArrayList<DatingGame>();

	DatingGameAdapter(Context context, DatingGameActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	void setGames(List<DatingGame> games) {
		this.games = games;
		notifyDataSetChanged();
	}

	/**
	 * Parses the date string as epoch seconds: "1500000000" gives 1500000000, and callers multiply
	 * by 1000. A non-numeric date throws NumberFormatException into the view and header methods.
	 */
	private long seconds(int position) {
		return Long.parseLong(games.get(position).getDate());
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public DatingGame getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever setGames replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled row; passing parent with attachToRoot false
		// keeps the layout params without attaching.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.datinggame_item, parent, false);
		}
		DatingGame game = games.get(position);
		((TextView) convertView.findViewById(R.id.datinggame_item_site)).setText(game.getSite().getName());
		((TextView) convertView.findViewById(R.id.datinggame_item_time)).setText(DateUtil.formatDateTime(seconds(position) * 1000));
		((TextView) convertView.findViewById(R.id.datinggame_item_owner)).setText(game.getOwner().getNick());
		((TextView) convertView.findViewById(R.id.datinggame_item_number)).setText(game.getNumber());
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled header only when it is a TextView; otherwise it makes a plain
		// TextView.
		TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		header.setText(DateUtil.formatDate(seconds(position) * 1000));
		return header;
	}

	@Override
	public long getHeaderId(int position) {
		// Hashing the formatted day string gives every game on that day the same id.
		return DateUtil.formatDate(seconds(position) * 1000).hashCode();
	}
}
