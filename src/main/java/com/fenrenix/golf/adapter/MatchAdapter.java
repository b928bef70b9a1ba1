/*
 * Feeds an expandable list in which each group is a list of matches: groups get a title row, and
 * each child row shows the players' names, up to four avatars, the site name, a watcher count and
 * a formatted date. The constructor reads the stored login auth string and looks up the current
 * member. Each player's mobile is compared with that member's phone number, which moves the
 * member's name to the front and colors it red. Avatars load through ImageLoader with a
 * MatchImageCallback. Group and child views are inflated anew on every call, and convertView is
 * not reused.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.util.DateUtils;

import java.util.ArrayList;

public class MatchAdapter extends BaseExpandableListAdapter {

	/**
	 * The outer list holds the groups; each inner list holds that group's matches in display
	 * order.
	 */
	private ArrayList<ArrayList<MatchInfo>> matches;
	private Context context;
	private MemberInfo member;
	private String loginAuth;

	public MatchAdapter(Context context, ArrayList<ArrayList<MatchInfo>> matches) {
		this.matches = matches;
		this.context = context;
		// An empty string is used when no auth value is stored.
		loginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",
				"");// 校验字符串
		// The member looked up here is used by getChildView to pick out the current user's name.
		member = MemberInfoDao.findByAuth(loginAuth);// 会员信息
	}

	private void loadIcon(String url, ImageView iv)
	{
		// The context is cast to Activity, so the adapter must be built with an Activity context
		// or this throws ClassCastException.
		ImageLoader.load(url, null, iv, (Activity) context, new MatchImageCallback(this));
	}

	public void setMatches(ArrayList<ArrayList<MatchInfo>> matches) {
		this.matches = matches;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	class MatchChildViewHolder {
		TextView players, siteName, watcherCount, date;
		ImageView firstIcon, secondIcon, thirdIcon, fourthIcon;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			 boolean isLastChild,  View convertView,
			 ViewGroup parent) {

		// A fresh holder is needed because the row is always newly inflated below; it is stored in
		// the tag but never read back.
		MatchChildViewHolder holder = new MatchChildViewHolder();

		LayoutInflater inflater = LayoutInflater.from(context);
		convertView = inflater.inflate(R.layout.match_children, null);

		holder.players = (TextView) convertView.findViewById(R.id.player);
		holder.siteName = (TextView) convertView.findViewById(R.id.siteName);
		holder.watcherCount = (TextView) convertView.findViewById(R.id.num);
		holder.date = (TextView) convertView.findViewById(R.id.date);

		holder.firstIcon = (ImageView) convertView.findViewById(R.id.icon0);
		holder.secondIcon = (ImageView) convertView.findViewById(R.id.icon1);
		holder.thirdIcon = (ImageView) convertView.findViewById(R.id.icon2);
		holder.fourthIcon = (ImageView) convertView.findViewById(R.id.icon3);

		convertView.setTag(holder);

		// The names are joined with a 、 after each one, and the final separator is removed after
		// the loop.
		String names = "";
		String myName = "";
		int count = matches.get(groupPosition).get(childPosition).getUsers().size();
		for (int i = 0; i < count; i++) {
			// A player whose mobile equals the member's phone number goes to the front. For users
			// B, Me, C the string grows as "B、", then "Me、B、", then "Me、B、C、".
			if(((User) matches.get(groupPosition).get(childPosition).getUsers().get(i)).getMobile().equals(member.memberPhoneNum)){
				myName = ((User) matches.get(groupPosition).get(childPosition).getUsers().get(i)).getName();
				names = myName+"、"+names;
			}else{
				names = names + ((User) matches.get(groupPosition).get(childPosition).getUsers().get(i)).getName()+"、";
			}
		}
		// One avatar is loaded per player for counts 1 to 4, and the unused slots are set
		// INVISIBLE so they keep their space. Zero players, or more than four, load no avatars.
		switch (count) {
			case 0:
				break;
			case 1:
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(0)).getIcon(),holder.firstIcon);
				holder.secondIcon.setVisibility(View.INVISIBLE);
				holder.thirdIcon.setVisibility(View.INVISIBLE);
				holder.fourthIcon.setVisibility(View.INVISIBLE);
				break;
			case 2:
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(0)).getIcon(),holder.firstIcon);
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(1)).getIcon(),holder.secondIcon);
				holder.thirdIcon.setVisibility(View.INVISIBLE);
				holder.fourthIcon.setVisibility(View.INVISIBLE);
				break;
			case 3:
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(0)).getIcon(),holder.firstIcon);
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(1)).getIcon(),holder.secondIcon);
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(2)).getIcon(),holder.thirdIcon);
				holder.fourthIcon.setVisibility(View.INVISIBLE);
				break;
			case 4:
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(0)).getIcon(),holder.firstIcon);
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(1)).getIcon(),holder.secondIcon);
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(2)).getIcon(),holder.thirdIcon);
				loadIcon(((User) matches.get(groupPosition).get(childPosition).getUsers().get(3)).getIcon(),holder.fourthIcon);
				break;
			default:
				break;
		}
		// This removes the trailing separator, so "Me、B、C、" becomes "Me、B、C".
		if(names.length() > 1){
			names = names.substring(0,names.length()-1);
		}
		SpannableString spannableString = new SpannableString(names);
		// The current member's name is always at the front, so the red span covers indices 0 to
		// myName.length(); when the member is not playing, the whole string is gray.
		if(myName.length() > 0){
			spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, myName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, names.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		holder.players.setText(spannableString);
		holder.siteName.setText(matches.get(groupPosition).get(childPosition)
				.getSiteName());
		holder.watcherCount
				.setText("围观人数"
						+ matches.get(groupPosition).get(childPosition)
								.getWg_num() + "人");
		// The match date is passed through DateUtils.formatDate before display.
		holder.date.setText(DateUtils.formatDate(matches.get(groupPosition).get(childPosition).getDate()));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return matches.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// A null match list gives zero groups, but the other methods index matches without this
		// check.
		return matches == null ? 0 : matches.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.match_group, null);
		TextView text = (TextView) layout.findViewById(R.id.titleName);
		// Group 0 gets the in-progress title ("正在进行的") only when there is more than one group. A
		// single group, or any later group, gets the finished title ("已经结束的"). The leading spaces
		// indent the text.
		if (groupPosition == 0 && matches.size() != 1) {
			text.setText("      正在进行的");
		} else {
			text.setText("      已经结束的");
		}

		return layout;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are not stable, which fits getGroupId and getChildId always returning 0.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
