/*
 * Friend list adapter that shows each friend's name and avatar. Rows are reused through
 * FriendViewHolder. Avatars load through ImageLoader with a FriendImageCallback, and the context
 * must be an Activity. inviteHandler is an InviteResultHandler bound to this adapter, and it
 * reports finished invites to parentHandler, which the caller supplies.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.StringUtils;

import java.util.List;

/**
 * 好友展示适配器
 *
 */
public class FriendsAdapter extends BaseAdapter{
	private Context context;	// 上下文
	private List<FriendsInfo> friends;	// 好友列表
	private LayoutInflater inflater;
	private final int inviteRequestWhat = 1003;
	private final int inviteDoneWhat = 1004;
	Handler inviteHandler = new InviteResultHandler(this);
	/**
	 * Receives message 1004 from InviteResultHandler when an invite completes.
	 */
	Handler parentHandler ;

	/**
	 * 构造函数
	 * @param context
	 * @param friends
	 * @param handler
	 */
	public FriendsAdapter(Context context,List<FriendsInfo> friends, Handler handler) {
		this.context = context;
		this.friends = friends;
		this.inflater = LayoutInflater.from(context);
		this.parentHandler = handler;
	}

	@Override
	public int getCount() {
		// Needs a non-null friends list.
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder friendViewHolder;

		if (convertView == null) {
			// Inflated against the parent without attaching it.
			convertView = inflater.inflate(R.layout.item_add_friend_lv, parent , false);

			friendViewHolder = new FriendViewHolder();
			friendViewHolder.icon = (ImageView) convertView.findViewById(R.id.item_add_friend_lv_iv);
			friendViewHolder.name = (TextView) convertView.findViewById(R.id.item_add_friend_lv_tv);
			friendViewHolder.inviteButton = (TextView) convertView.findViewById(R.id.item_aitem_add_friend_lv_rightbutton);

			convertView.setTag(friendViewHolder);
		} else {
			friendViewHolder = (FriendViewHolder) convertView.getTag();
		}
		// 设置界面
		friendViewHolder.name.setText(friends.get(position).friends_name);
		// Resets the avatar to the default first, so a recycled row does not show the previous
		// friend's picture while the new one loads.
		friendViewHolder.icon.setImageResource(R.drawable.content_img_user);
		if (StringUtils.isBlank(friends.get(position).icon)) {
			friendViewHolder.icon.setImageResource(R.drawable.content_img_user);
		} else {
			ImageLoader.load(friends.get(position).icon, friends.get(position), friendViewHolder.icon, (Activity) context, new FriendImageCallback(this)); //加载网络图片
		}
		return convertView;
	}

	/* 好友界面展示容器:*/
	class FriendViewHolder {
		ImageView icon;				// 好友头像
		TextView name;				// 好友名称
		TextView inviteButton;		// 邀请按钮
	}
}
