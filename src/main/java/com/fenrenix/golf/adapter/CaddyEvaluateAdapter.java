/*
 * List adapter that shows caddy evaluations as rows with time, nickname, content, avatar and a
 * rating label with an icon. setEvaluations swaps in a new list and redraws the list. getView
 * reuses row views through EvaluateViewHolder. The avatar goes through ImageLoader.load, which
 * needs the context to be an Activity because of the cast, with a LocalImageLoadCallback bound to
 * this adapter.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyEvaluation;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.DateUtils;

import java.util.List;

public class CaddyEvaluateAdapter extends BaseAdapter {
	private Context context;
	private List<CaddyEvaluation> evaluations;

	public CaddyEvaluateAdapter(Context context, List<CaddyEvaluation> evaluations) {
		this.context = context;
		this.evaluations = evaluations;
	}

	/**
	 * The list may be null, because getCount reports 0 in that case.
	 */
	public void setEvaluations(List<CaddyEvaluation> evaluations) {
		this.evaluations = evaluations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view draws no rows.
		return evaluations == null ? 0 : evaluations.size();
	}

	@Override
	public Object getItem(int position) {
		// Needs a non-null list and a position in range.
		return evaluations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the row's child views in the view tag so recycled rows skip findViewById.
	 */
	public class EvaluateViewHolder {
		public ImageView icon;
		public TextView username;
		public TextView detail;
		public TextView dateTime;
		public ImageView goodIcon;
		public TextView goodText;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluateViewHolder holder = null;

		// Rows are inflated with no parent, so layout params from the parent are not applied.
		if (convertView == null) {
			convertView = View.inflate(this.context, R.layout.item_caddy_evaluate_detail, null);
			holder = new EvaluateViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.caddy_evaluate_icon);
			holder.detail = (TextView) convertView.findViewById(R.id.caddy_evaluate_detail);
			holder.dateTime = (TextView) convertView.findViewById(R.id.caddy_evaluate_datatime);
			holder.username = (TextView) convertView.findViewById(R.id.caddy_evaluate_username);
			holder.goodIcon = (ImageView) convertView.findViewById(R.id.caddy_evaluate_good_icon);
			holder.goodText = (TextView) convertView.findViewById(R.id.caddy_evaluate_good);
			convertView.setTag(holder);
		} else {
			holder = (EvaluateViewHolder) convertView.getTag();
		}

		// 时间
		holder.dateTime.setText(DateUtils.formatDate(evaluations.get(position)
				.getTime()));
		// 评价
		holder.goodText.setVisibility(View.VISIBLE);
		// Visibility is reset on every bind, because a recycled row may still be hidden from an
		// earlier row that hit the default case.
		holder.goodIcon.setVisibility(View.VISIBLE);		
		// Status 1 to 4 maps to four rating labels and icons, from best to worst; for example 2
		// shows "好" with the fine icon.
		switch (evaluations.get(position).getStatus()) {
		case 1:
			holder.goodText.setText("非常好");
			holder.goodIcon.setImageResource(R.drawable.ico_golfcaddy_center_excellent);
			break;
		case 2:
			holder.goodText.setText("好");
			holder.goodIcon.setImageResource(R.drawable.ico_golfcaddy_center_fine);
			break;
		case 3:
			holder.goodText.setText("中");
			holder.goodIcon.setImageResource(R.drawable.ico_golfcaddy_center_soso);
			break;
		case 4:
			holder.goodText.setText("差");
			holder.goodIcon.setImageResource(R.drawable.ico_golfcaddy_center_bad);
			break;
		// Any other status hides both the label and the icon.
		default:
			holder.goodText.setVisibility(View.INVISIBLE);
			holder.goodIcon.setVisibility(View.INVISIBLE);
			break;
		}
		// 用户名
		holder.username.setText(evaluations.get(position).getNick());
		// 评价内容
		holder.detail.setText(evaluations.get(position).getContent());
		// 用户头像
		ImageLoader.load(evaluations.get(position).getIcon(), null, holder.icon, (Activity) this.context, new LocalImageLoadCallback(this)); //加载网络图片

		return convertView;
	}
}
