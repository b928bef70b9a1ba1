/*
 * Binds MatchInfo groups to swipeable rows. Each row shows a group number, status label, site name
 * and up to four players with names and icons. newView inflates a row and wires its swipe menu.
 * bindView looks up the child views on each call, colors rows for groups the user joined and
 * highlights that user's name, then calls bindTeam to fill the player slots by count.
 * RequestThread runs a delete request on its own thread and, on success, sends message 111 with
 * the user id to the Handler given to the constructor.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.DeleteEventRoomProtocol;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.widget.swipe.SwipeLayout;
import com.fenrenix.golf.util.widget.swipe.adapters.SwipeItemAdapter;

import java.util.ArrayList;

public class TeamAdapter extends SwipeItemAdapter {

	private Context				context;
	ArrayList<MatchInfo> matches;
	private Handler				handler;
	String						title;
    private  ImageDisplayer                imageLoader;

	/**
	 * The handler passed here receives RequestThread results. One ImageDisplayer, built with a
	 * single drawable id, is shared by every player icon.
	 */
	public TeamAdapter(Context context, ArrayList<MatchInfo> matches, Handler handler, String title) {

		this.context = context;
		this.title = title;
		this.matches = matches;
		this.handler = handler;
        imageLoader = new ImageDisplayer(context,R.drawable.circusee_defau);
		System.out.println(matches);

	}

	/**
	 * Shows as many player slots as the group has users, and slot 1 is never hidden. Hidden slots
	 * use INVISIBLE, so the remaining slots keep their places. A count of 0 or more than 4 matches
	 * no case and leaves the slots as they were.
	 */
	private void bindTeam(TeamViewHolder holder, MatchInfo match, int position) {

		switch (match.getUsers().size()) {
		case 1:

			holder.playerLayout2.setVisibility(View.INVISIBLE);
			holder.playerLayout3.setVisibility(View.INVISIBLE);
			holder.playerLayout4.setVisibility(View.INVISIBLE);

			holder.playerName1.setText(match.getUsers().get(0).getName());
            imageLoader.display(holder.playerIcon1,match.getUsers().get(0).getIcon(), false);
			break;
		case 2:

			holder.playerLayout2.setVisibility(View.VISIBLE);
			holder.playerLayout3.setVisibility(View.INVISIBLE);
			holder.playerLayout4.setVisibility(View.INVISIBLE);

			holder.playerName1.setText(match.getUsers().get(0).getName());
			holder.playerName2.setText(match.getUsers().get(1).getName());

            imageLoader.display(holder.playerIcon1, match.getUsers().get(0).getIcon(), false);
            imageLoader.display(holder.playerIcon2, match.getUsers().get(1).getIcon(), false);
			break;
		case 3:

			holder.playerLayout2.setVisibility(View.VISIBLE);
			holder.playerLayout3.setVisibility(View.VISIBLE);
			holder.playerLayout4.setVisibility(View.INVISIBLE);

			holder.playerName1.setText(match.getUsers().get(0).getName());
			holder.playerName2.setText(match.getUsers().get(1).getName());
			holder.playerName3.setText(match.getUsers().get(2).getName());

            imageLoader.display(holder.playerIcon1, match.getUsers().get(0).getIcon(), false);
            imageLoader.display(holder.playerIcon2, match.getUsers().get(1).getIcon(), false);
            imageLoader.display(holder.playerIcon3, match.getUsers().get(2).getIcon(), false);
			break;
		case 4:

			holder.playerLayout2.setVisibility(View.VISIBLE);
			holder.playerLayout3.setVisibility(View.VISIBLE);
			holder.playerLayout4.setVisibility(View.VISIBLE);

			holder.playerName1.setText(match.getUsers().get(0).getName());
			holder.playerName2.setText(match.getUsers().get(1).getName());
			holder.playerName3.setText(match.getUsers().get(2).getName());
			holder.playerName4.setText(match.getUsers().get(3).getName());

           imageLoader.display(holder.playerIcon1, match.getUsers().get(0).getIcon(), false);
           imageLoader.display(holder.playerIcon2, match.getUsers().get(1).getIcon(), false);
           imageLoader.display(holder.playerIcon3, match.getUsers().get(2).getIcon(), false);
           imageLoader.display(holder.playerIcon4, match.getUsers().get(3).getIcon(), false);
		default:
			break;
		}

	}

	/**
	 * Plain holder for one row's views. bindView builds a new one on every bind rather than
	 * caching it in a tag.
	 */
	class TeamViewHolder {

		LinearLayout	playerLayout1, playerLayout2, playerLayout3, playerLayout4;
		LinearLayout rootLayout;
		RelativeLayout infoLayout;
		TextView		playerName1, playerName2, playerName3, playerName4, teamNumText, teamStatusText, siteNameText;
		ImageView		meIcon;
		ImageView		playerIcon1, playerIcon2, playerIcon3, playerIcon4;
}

	/**
	 * Inflates a row and makes its menu area clickable. It passes that click listener the row's
	 * SwipeLayout, found through getSwipeId.
	 */
	@Override
	public View newView(int position, ViewGroup parent) {

		final View v = LayoutInflater.from(context).inflate(
				R.layout.item_scoring_team_creater, parent, false);

		SwipeLayout layout = (SwipeLayout) v.findViewById(getSwipeId(position));
		v.findViewById(R.id.ll_menu).setOnClickListener(
				new SwipeMenuClickListener(TeamAdapter.this, layout));

		return v;
	}

	@Override
	public void bindView(int position, final View convertView) {

		TeamViewHolder holder = new TeamViewHolder();
        holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.infoLayout);

		holder.playerLayout1 = (LinearLayout) convertView.findViewById(R.id.playerLayout1);
		holder.playerLayout2 = (LinearLayout) convertView.findViewById(R.id.playerLayout2);
		holder.playerLayout3 = (LinearLayout) convertView.findViewById(R.id.playerLayout3);
		holder.playerLayout4 = (LinearLayout) convertView.findViewById(R.id.playerLayout4);
		holder.playerIcon1 = (ImageView) convertView.findViewById(R.id.icon_player1);
		holder.playerIcon2 = (ImageView) convertView.findViewById(R.id.icon_player2);
		holder.playerIcon3 = (ImageView) convertView.findViewById(R.id.icon_player3);
		holder.playerIcon4 = (ImageView) convertView.findViewById(R.id.icon_player4);
		holder.meIcon = (ImageView) convertView.findViewById(R.id.circusee_iv_me);
		holder.playerName1 = (TextView) convertView.findViewById(R.id.name_player1);
		holder.playerName2 = (TextView) convertView.findViewById(R.id.name_player2);
		holder.playerName3 = (TextView) convertView.findViewById(R.id.name_player3);
		holder.playerName4 = (TextView) convertView.findViewById(R.id.name_player4);
		holder.teamNumText = (TextView) convertView.findViewById(R.id.teamNum);
		holder.teamStatusText = (TextView) convertView.findViewById(R.id.teamStatus);
		holder.siteNameText = (TextView) convertView.findViewById(R.id.siteName);
		LinearLayout ll = ((LinearLayout) convertView
				.findViewById(R.id.ll_menu));
		// The menu tag is updated to the current position on each bind, so code that reads it gets
		// the row's present index even after recycling.
		ll.setTag(position);
		// Group numbers are one-based, so position 0 reads as group 1.
		holder.teamNumText.setText("第" + (position + 1) + "组");

		// Groups the user did not join (any flag other than 1) hide the me icon and show black
		// text.
		if (matches.get(position).getIs_particpate() != 1) {
			holder.meIcon.setVisibility(View.GONE);
			holder.teamNumText.setTextColor(Color.BLACK);
			holder.playerName1.setTextColor(Color.BLACK);
			holder.playerName2.setTextColor(Color.BLACK);
			holder.playerName3.setTextColor(Color.BLACK);
			holder.playerName4.setTextColor(Color.BLACK);
			holder.siteNameText.setTextColor(context.getResources().getColor(R.color.default_color));
		} else {
			holder.meIcon.setVisibility(View.VISIBLE);
			// The last user flagged "1" wins. meIndex is a field, not a local, so its value
			// carries over between binds. It starts at -1, which the switch below ignores. A null
			// flag throws.
			for (int i = 0; i < matches.get(position).getUsers().size(); i++) {
				System.out.println(matches.get(position).getUsers().get(i));
				if (matches.get(position).getUsers().get(i).getMulitie_me_highlighted()
						.equals("1")) {
					meIndex = i;
				}
			}
			// Opaque ARGB highlight shared by the group number, the user's own name and the site
			// name.
			holder.teamNumText.setTextColor(0xfff28b2d);
			// Indexes 0 to 3 map to player name slots 1 to 4, and only that one name is recolored.
			switch (meIndex) {
			case 0:
				holder.playerName1.setTextColor(0xfff28b2d);
				break;
			case 1:
				holder.playerName2.setTextColor(0xfff28b2d);
				break;
			case 2:
				holder.playerName3.setTextColor(0xfff28b2d);
				break;
			case 3:
				holder.playerName4.setTextColor(0xfff28b2d);
				break;
			default:
				break;
			}

            holder.rootLayout.setBackgroundColor(0xffffffff);
            holder.infoLayout.setBackgroundColor(0xffffffff);
            holder.siteNameText.setTextColor(0xfff28b2d);
		}

		// Statuses 1 and 3 use the default color with their own labels. Every other status,
		// including 2, shows the ended label in black.
		if (matches.get(position).getStatus() == 1) {
			holder.teamStatusText.setText("进行中");
			holder.teamStatusText.setTextColor(context.getResources().getColor(R.color.default_color));
		} else if (matches.get(position).getStatus() == 3) {
			holder.teamStatusText.setText("未开始");
			holder.teamStatusText.setTextColor(context.getResources().getColor(R.color.default_color));
		} else {
			holder.teamStatusText.setText("已结束");
			holder.teamStatusText.setTextColor(Color.BLACK);
		}
		holder.siteNameText.setText(matches.get(position).getSiteName());
		// Players are bound last, after the colors, so bindTeam only sets text, icons and slot
		// visibility.
		bindTeam(holder, matches.get(position), position);

	}

	class RequestThread extends Thread {

		String	phone, userId;

		public RequestThread(String phone, String uid) {

			this.phone = phone;
			this.userId = uid;
		}

		/**
		 * Message 111 is obtained before the request but sent only on success, so a failed delete
		 * sends nothing to the handler.
		 */
		@Override
		public void run() {

			super.run();
			Message msg = handler.obtainMessage(111);
			BaseRequest delete = new DeleteEventRoomProtocol(phone, userId);
			delete.execute();
			if (delete.isSuccess()) {
				msg.obj = userId;
				handler.sendMessage(msg);
			}

		}
	}

	/**
	 * Index of the current user within the most recently bound joined group; see bindView.
	 */
	private int	meIndex	= -1;

	/**
	 * Swaps the list without calling any notify method, so callers must request a redraw for the
	 * rows to change.
	 */
	public void setMatches(ArrayList<MatchInfo> matches) {

		this.matches = matches;
	}

	@Override
	public int getSwipeId(int position) {

		// Every row uses the same SwipeLayout id from the row layout, whatever its position.
		return R.id.swipe;
	}

	@Override
	public int getCount() {

		return matches.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position boxed as an Integer, not the MatchInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
}
