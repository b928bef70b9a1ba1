/*
 * Lists user comments with name, rating, text, author and date, and lets long comment text fold to
 * two lines or unfold to its full height. getView stores each row's description TextView in
 * descViews and sizes it with countLines, expand or collapse, depending on the expanded flag for
 * that position. A CommentToggleListener on the row's button flips that flag and reports back
 * through the Handler.Callback, so the host can react to the new height. descViews and expanded
 * are sized to the list and are rebuilt by setRankInfos whenever the data is replaced.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.List;

public class CommentAdapter extends ViewPreDrawAdapter {

	private Context context;

	private List<RankInfo> rankInfos;

	private TextView nameView;
	private TextView descView;
	private TextView userView;
	private TextView timeView;
	private TextView buttonView;

	// 维护每个评论项的高度
	public TextView[] descViews;
	// 维护每个评论项展开状态
	boolean[] expanded;

	/**
	 * Receives an empty Message after every click that folds or unfolds a comment.
	 */
	Handler.Callback callback;

	public CommentAdapter(Context context, List<RankInfo> rankInfos,
			Handler.Callback callback) {
		this.context = context;
		this.rankInfos = rankInfos;
		this.callback = callback;
		// With a null list the arrays stay null and getCount reports zero rows.
		if (rankInfos == null)
			return;
		this.descViews = new TextView[rankInfos.size()];
		this.expanded = new boolean[rankInfos.size()];

		for (int i = 0; i < expanded.length; i++) {
			expanded[i] = false;
		}
	}

	/**
	 * Returns the drawn width of the text in pixels, measured with the TextView's own paint, or 0
	 * for blank text.
	 */
	private float measureTextWidth(String itemText, TextView tv) {
		TextPaint textPaint = tv.getPaint();
		return StringUtils.isBlank(itemText) ? 0 : textPaint
				.measureText(itemText);
	}

	@SuppressWarnings("deprecation")
	private void bindViews(View convertView) {
		int[] ids = { R.id.comment_adapter_name_layout,
				R.id.comment_adapter_name, R.id.comment_adapter_desc_layout,
				R.id.comment_adapter_user_layout, R.id.comment_adapter_user,
				R.id.comment_adapter_time, R.id.comment_adapter_button_text,
				R.id.comment_adapter_button_ioc }; 
		super.bindPreDrawListeners(ids, convertView);

	}

	// 按评论文字宽度与可用行宽计算行数
	private int countLines(int position) {
		int charsPerLine = (int) measureTextWidth(rankInfos.get(position).comment,
				descViews[position]);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Divides the text's pixel width by the screen width less 50 times
		// GolfHousekeeper.pixelScale and rounds up. Example: a 1080-pixel screen with pixelScale
		// 1.5 leaves 1005; a width of 2500 leaves a remainder of 490, so 2 + 1 = 3 lines, while
		// exactly 2010 gives 2. Blank text gives 0.
		return (int) (charsPerLine
				% (dm.widthPixels - 2 * GolfHousekeeper.pixelScale * 25)) == 0 ? (int) (charsPerLine / (dm.widthPixels - 2 * GolfHousekeeper.pixelScale * 25))
				: (int) (charsPerLine / (dm.widthPixels - 2 * GolfHousekeeper.pixelScale * 25)) + 1;
	}

	/**
	 * 展开指定position项的评论内容。
	 * 
	 * @param position
	 */
	final void expand(int position) {

		// Full height is the line count times the line height, so descViews[position] must already
		// have been set by getView.
		float height = countLines(position)
				* descViews[position].getLineHeight();
		descViews[position].setHeight((int) height);
	}

	/**
	 * 这里收缩指定position项.
	 * 
	 * @param position
	 */
	final void collapse(int position) {

		// The folded state always shows exactly two lines.
		int height = descViews[position].getLineHeight() * 2;
		descViews[position].setHeight(height);

	}

	/**
	 * 设置新的rankInfos数据列表，但不会自动更新界面，需调用@method{notifyDataSetChanged}来手动更新
	 * 
	 * @param rankInfos
	 *            待设置rankInfos
	 */
	public void setRankInfos(List<RankInfo> rankInfos) {
		if (rankInfos == null)
			return;
		this.rankInfos = rankInfos;
		// New arrays drop all earlier views and reset every item to folded. A null list is ignored
		// and the old data is kept.
		this.descViews = new TextView[rankInfos.size()];
		this.expanded = new boolean[rankInfos.size()];

		for (int i = 0; i < expanded.length; i++) {
			expanded[i] = false;
		}
	}

	@Override
	public int getCount() {
		if (rankInfos == null)
			return 0;
		else
			return rankInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return rankInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.comment_listview_adapter, null);
			bindViews(convertView);
		}

		RankInfo rankInfo = rankInfos.get(position);
		nameView = (TextView) convertView
				.findViewById(R.id.comment_adapter_name);
		RatingBar ratingBar = (RatingBar) convertView
				.findViewById(R.id.comment_adapter_ratingbar);
		descView = (TextView) convertView
				.findViewById(R.id.comment_adapter_desc);
		userView = (TextView) convertView
				.findViewById(R.id.comment_adapter_user);
		timeView = (TextView) convertView
				.findViewById(R.id.comment_adapter_time);
		TextView iconView = (TextView) convertView
				.findViewById(R.id.comment_adapter_button_ioc);
		buttonView = (TextView) convertView
				.findViewById(R.id.comment_adapter_button_text);

		LinearLayout buttonLayout = (LinearLayout) convertView
				.findViewById(R.id.comment_adapter_button);
		// The tag carries the position that CommentToggleListener parses back on click.
		buttonLayout.setTag(position);
		// Records the view now showing this position, so expand and collapse, including later
		// clicks, resize the right TextView.
		descViews[position] = descView;

		nameView.setText(rankInfo.commentAdapterName);
		ratingBar.setRating(rankInfo.userRank);
		descView.setText(rankInfo.comment);
		userView.setText(rankInfo.user);
		timeView.setText(rankInfo.date);
		// Only text longer than two lines gets a visible toggle. Shorter text is shown in full,
		// and the button is made invisible while still keeping its space.
		if (countLines(position) > 2) {
			buttonLayout.setVisibility(View.VISIBLE);
			if (!expanded[position]) {
				collapse(position);
				iconView.setSelected(false);
			} else {
				expand(position);
				iconView.setSelected(true);
			}
		} else {
			buttonLayout.setVisibility(View.INVISIBLE);
			expand(position);
			iconView.setSelected(true);
		}
		// A new listener is attached on each bind so that it points at this row's icon.
		buttonLayout.setOnClickListener(new CommentToggleListener(this,
				iconView));
		return convertView;
	}

}
