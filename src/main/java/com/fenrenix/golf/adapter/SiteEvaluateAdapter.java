/*
 * Shows one site review per row: avatar, nickname, comment text, star rating and formatted date.
 * The view holder is stored as the row's tag, so recycled rows skip the findViewById lookups and
 * only rebind the data.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteEvaluate;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

public class SiteEvaluateAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SiteEvaluate> evaluates = new ArrayList<SiteEvaluate>();
	private ImageDisplayer imageLoader;

	public SiteEvaluateAdapter(Context context, ArrayList<SiteEvaluate> evaluates) {
		this.context = context;
		this.evaluates = evaluates;
		// The avatar loader falls back to the default avatar drawable configured here.
		imageLoader = new ImageDisplayer(context, R.drawable.my_default_avatar);

	}

	@Override
	public int getCount() {
		return this.evaluates.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0. Callers must read reviews from their own list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SiteEvaluateViewHolder sev = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_book_site_evaluate, null);
			sev = new SiteEvaluateViewHolder();
			sev.comment = (TextView) convertView.findViewById(R.id.site_evaluate_comment);
			sev.icon = (RoundAngleImageView) convertView.findViewById(R.id.site_evaluate_icon);
			sev.ratingBar = (RatingBar) convertView.findViewById(R.id.site_evaluate_ratingbar);
			sev.nick = (TextView) convertView.findViewById(R.id.site_evaluate_name);
			sev.time = (TextView) convertView.findViewById(R.id.site_evaluate_time);
			convertView.setTag(sev);
		} else {
			sev = (SiteEvaluateViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call, so a recycled row never shows stale data from its
		// previous review.
		imageLoader.display(sev.icon, evaluates.get(position).getIcon(), false);
		sev.nick.setText(evaluates.get(position).getNick());
		sev.comment.setText(evaluates.get(position).getComment());
		// The value returned by getRank is used directly as the number of stars.
		sev.ratingBar.setRating(evaluates.get(position).getRank());
		// DateUtils.formatDate converts the stored date before it is shown.
		sev.time.setText(DateUtils.formatDate(evaluates.get(position).getDate()));
		return convertView;
	}

	private class SiteEvaluateViewHolder {
		RoundAngleImageView icon;
		TextView nick;
		TextView comment;
		RatingBar ratingBar;
		TextView time;
	}
}
