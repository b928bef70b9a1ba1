/*
 * List adapter for a caddy message thread. It shows each reply's avatar, nickname, time and text,
 * and can color the replied-to nickname. setMessages replaces the list and refreshes the rows.
 * getView reuses rows through MessageViewHolder and loads avatars with an ImageDisplayer that uses
 * a loading placeholder. The row's position controls two things: the first row shows the reply
 * image and the last row hides its separator.
 */
package com.fenrenix.golf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyMessage;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

public class CaddyMessageAdapter extends BaseAdapter {
	private Context context; 									// 上下文
	private ArrayList<CaddyMessage> messages; 					// 评语列表
	private ImageDisplayer imageLoader;							// 图片加载

	public CaddyMessageAdapter(Context context, ArrayList<CaddyMessage> messages) {
		this.context = context;
		this.messages = messages;
		this.imageLoader = new ImageDisplayer(context, R.drawable.bg_golfcaddy_loading);
	}

	public void setMessages(ArrayList<CaddyMessage> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null message list is shown as zero rows.
		return messages == null ? 0 : messages.size();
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
	 * Holds the row's child views, stored as the row's tag for reuse.
	 */
	public class MessageViewHolder {
		public RoundAngleImageView icon;
		public TextView content;
		public TextView time;
		public TextView username;
		public ImageView messageImage;
		public View line;
	}

	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;

		if (convertView == null) {
			// Inflates against the parent without attaching, so the list's layout params apply.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_caddy_message, parent, false);
			holder = new MessageViewHolder();
			holder.content = (TextView) convertView.findViewById(R.id.caddy_message_content);
			holder.icon = (RoundAngleImageView) convertView.findViewById(R.id.caddy_reward_message_icon);
			holder.time = (TextView) convertView.findViewById(R.id.caddy_message_time);
			holder.username = (TextView) convertView.findViewById(R.id.caddy_reward_username);
			holder.messageImage = (ImageView) convertView.findViewById(R.id.caddy_message_iv);
			holder.line = (View) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		//如果是最后一条就隐藏掉不需要的view
		if (position == messages.size()-1) {
			// The separator is hidden only on the last row; the else branch must set it visible
			// again, or a recycled row would keep it hidden.
			holder.line.setVisibility(View.INVISIBLE);//不显示
		}else{
			holder.line.setVisibility(View.VISIBLE);//显示
		}

		// 用户头像
		imageLoader.display(holder.icon, messages.get(position).getCaddy_icon(), true);
		// 回复图片
		if(position==0) {
			// Only the first row shows the reply image; every other row hides it but keeps its
			// space.
			holder.messageImage.setVisibility(View.VISIBLE);
		} else {
			holder.messageImage.setVisibility(View.INVISIBLE);
		}

		// 用户名
		holder.username.setText(messages.get(position).getNick());
		// 回复内容
		if (TextUtils.isEmpty(messages.get(position).getTalk_nick())) {
			// With no replied-to nickname the text is plain, with no spans.
			holder.content.setText("回复："+	messages.get(position).getContent());
		} else {
			// Example: talk nick "Tom" and content "hi" give "回复Tom：hi", which has length 8.
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("回复"+ messages.get(position).getTalk_nick() + "："+ messages.get(position).getContent());
			// getColor(int) is deprecated, which is why the method suppresses deprecation.
			ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.default_color));
			// Colors indices 2 to nick length plus 2, which is exactly the nickname; for "Tom"
			// that is 2 to 5.
			spannableStringBuilder.setSpan(blueSpan, 2, messages.get(position).getTalk_nick().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
			ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(Color.BLACK);
			// The two-character prefix at 0 to 2 is black.
			spannableStringBuilder.setSpan(blackSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The end index, nick length plus 3 plus content length, equals the full text length;
			// for "Tom" and "hi" the span runs from 5 to 8 and covers the colon and the content.
			spannableStringBuilder.setSpan(blackSpan1, messages.get(position).getTalk_nick().length() + 2, messages.get(position).getTalk_nick().length() + 3 + messages.get(position).getContent().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.content.setText(spannableStringBuilder);
		}

		// 时间
		holder.time.setText(DateUtils.formatDateTime(messages.get(position).getCaddy_message_time()));

		return convertView;
	}
}
