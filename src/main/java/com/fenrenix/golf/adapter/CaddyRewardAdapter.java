/*
 * List adapter for caddy tips. Each row shows the tipper's nickname, message number, message,
 * date, amount and avatar. setRewards replaces the list and triggers a redraw. getView reuses rows
 * through RewardViewHolder, and an ImageDisplayer loads the avatars with a loading placeholder.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyReward;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CaddyRewardAdapter extends BaseAdapter {
	private Context context;								// 上下文
	/**
	 * The constructor's argument replaces this initial empty list, and that argument may be null.
	 */
	private List<CaddyReward> rewards = new ArrayList<CaddyReward>();	// 打赏列表
	private ImageDisplayer imageLoader;						// 图片加载工具

	public CaddyRewardAdapter(Context context, List<CaddyReward> rewards) {
		// The placeholder drawable is shown while an avatar loads.
		this.imageLoader = new ImageDisplayer(context,R.drawable.bg_golfcaddy_loading);
		this.context = context;
		this.rewards = rewards;
	}
	
	public void setRewards(List<CaddyReward> rewards) {
		this.rewards = rewards;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of failing.
		return rewards == null ? 0 : rewards.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Child views of one row, kept in the view tag.
	 */
	public class RewardViewHolder {
		public ImageView icon;
		public TextView username;
		public TextView messageContent;
		public TextView dateTime;
		public TextView money;
		public TextView messageNumber;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RewardViewHolder holder = null;

		if (convertView == null) {
			// Inflated with a null parent, so root layout params from the list are not applied.
			convertView = View.inflate(this.context, R.layout.item_caddy_reward, null);
			holder = new RewardViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.caddy_reward_icon);
			holder.username = (TextView) convertView.findViewById(R.id.caddy_reward_username);
			holder.dateTime = (TextView) convertView.findViewById(R.id.caddy_reward_datatime);
			holder.money = (TextView) convertView.findViewById(R.id.caddy_reward_money);
			holder.messageContent = (TextView) convertView.findViewById(R.id.caddy_mes_content);
			holder.messageNumber = (TextView) convertView.findViewById(R.id.caddy_message_number);
			convertView.setTag(holder);
		} else {
			holder = (RewardViewHolder) convertView.getTag();
		}

		// 用户名字
		holder.username.setText(rewards.get(position).getNick());
		// 评语编号
		holder.messageNumber.setText(rewards.get(position).getMessage_number());
		// 用户评语
		holder.messageContent.setText(rewards.get(position).getMessage());
		// 时间
		holder.dateTime.setText(DateUtils.formatDate(rewards.get(position)
				.getCtime()));
		// 金额
		holder.money.setText("￥" + rewards.get(position).getMoney());
		// 用户头像
		imageLoader.display(holder.icon, rewards.get(position).getIcon(), true);
		// Every field is set again on each call, so a recycled row never shows data from an
		// earlier reward; the amount is shown with a "￥" prefix.
		return convertView;
	}
}
