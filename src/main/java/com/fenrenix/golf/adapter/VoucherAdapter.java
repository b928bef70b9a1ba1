/*
 * Lists account vouchers, styling each row by its status string and labelling it by its numeric
 * type. A blank status or "1" gets red text, the normal background, and a countdown in days with
 * the end date. Status "2" gets grey text, the grey background, the use date and a used stamp.
 * Status "3" gets the grey styling, the expiry date and an expired stamp. Rows reuse a
 * VoucherHolder kept in the view tag.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.AccountVoucher;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.List;

/**
 * 类描述：代金券列表Adapter
 *
 */
public class VoucherAdapter extends BaseAdapter {
	
	private Context context;
	private List<AccountVoucher> vouchers;
	
	public VoucherAdapter(Context context, List<AccountVoucher> vouchers) {
		this.context = context;
		this.vouchers = vouchers;
	}

	@Override
	public int getCount() {
		// The vouchers list must be non-null, since its size is read directly.
		return vouchers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		VoucherHolder holder = null;
		if(convertView == null) {
			holder = new VoucherHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_voucher, null);
			holder.priceView = (TextView) convertView.findViewById(R.id.voucher_price_tv);
			holder.startTimeView = (TextView) convertView.findViewById(R.id.voucher_stime_tv);
			holder.typeView = (TextView) convertView.findViewById(R.id.voucher_type_tv);
			holder.ruleView = (TextView) convertView.findViewById(R.id.voucher_rule_tv);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.voucher_ntime_tv);
			holder.yuanView = (TextView) convertView.findViewById(R.id.voucher_yuan);
			holder.useIcon = (ImageView) convertView.findViewById(R.id.voucher_use_iv);
			holder.background = (LinearLayout) convertView.findViewById(R.id.voucher_bg);
			convertView.setTag(holder);
		} else {
			holder = (VoucherHolder) convertView.getTag();
		}
		
		
		if(StringUtils.isBlank(vouchers.get(position).status) || vouchers.get(position).status.equals("1")) {
			holder.useIcon.setVisibility(View.GONE);
			holder.background.setBackgroundResource(R.drawable.voucher_bg);
			holder.priceView.setTextColor(Color.parseColor("#fa513c"));
			holder.yuanView.setTextColor(Color.parseColor("#fa513c"));
			holder.endTimeView.setVisibility(View.VISIBLE);
			// endTime is in seconds, matching currentTimeMillis divided by 1000. The gap is
			// divided by 86,400 seconds and truncated. Example: 200,000 seconds left gives 2 days,
			// and any gap under one full day shows 0.
			long expiry = (Long.parseLong(vouchers.get(position).endTime)-System.currentTimeMillis()/1000) / (60*60*24);
			holder.startTimeView.setText("还有" + expiry + "天过期");
			
			// formatDate receives the same seconds value used for the countdown.
			holder.endTimeView.setText("有效期至" + new DateUtils().formatDate(Long.parseLong(vouchers.get(position).endTime)));
		} else if(vouchers.get(position).status.equals("2")) {
			holder.priceView.setTextColor(Color.parseColor("#999999"));
			holder.yuanView.setTextColor(Color.parseColor("#999999"));
			holder.background.setBackgroundResource(R.drawable.voucher_sbg);
			holder.endTimeView.setVisibility(View.GONE);
			// A useTime of "0" shows the label with no date rather than formatting zero.
			if(vouchers.get(position).useTime.equals("0")) {
				holder.startTimeView.setText("使用日期：");
			} else {
			    holder.startTimeView.setText("使用日期：" + new DateUtils().formatDate(Long.parseLong(vouchers.get(position).useTime)));
			}
			
			holder.useIcon.setVisibility(View.VISIBLE);
			holder.useIcon.setImageResource(R.drawable.voucher_use);
		} else if(vouchers.get(position).status.equals("3")) {
			
			holder.priceView.setTextColor(Color.parseColor("#999999"));
			holder.yuanView.setTextColor(Color.parseColor("#999999"));
			holder.background.setBackgroundResource(R.drawable.voucher_sbg);
			holder.endTimeView.setVisibility(View.GONE);
			// For this status, endTime is shown as the expiry date in the same text view that
			// otherwise holds the countdown or use date.
			holder.startTimeView.setText("过期日期：" + new DateUtils().formatDate(Long.parseLong(vouchers.get(position).endTime)));
			
			holder.useIcon.setVisibility(View.VISIBLE);
			holder.useIcon.setImageResource(R.drawable.voucher_overdue);
		
		}
		// quota is shown as given, and the currency unit sits in yuanView.
		holder.priceView.setText(vouchers.get(position).quota);
		// By the displayed texts, type 1 is for online court-booking payment and type 5 is for the
		// 35-yuan hole-in-one insurance.
		if(vouchers.get(position).type == 1) {
			holder.typeView.setText("订场专用代金券");
			holder.ruleView.setText("限订场在线支付使用");
		} else if(vouchers.get(position).type == 5) {
			holder.typeView.setText("一杆进洞险代金券");
			holder.ruleView.setText("限购买35元一杆进洞险使用");
		} 
		
		return convertView;
	}
	
	class VoucherHolder {
		private TextView priceView;
		private TextView startTimeView;
		private TextView typeView;
		private TextView ruleView;
		private TextView endTimeView;
		private TextView yuanView;
		private ImageView useIcon;
		private LinearLayout background;
	}
}
