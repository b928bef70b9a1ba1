/*
 * Adapts a list of consumption records to rows showing date, project name, amount and memo,
 * limited to a visible count. The count starts at the full list size and changes only through
 * setShowCount, so getCount returns the smaller of that cap and the current list size. Rows are
 * recycled through a ViewHolder kept in each row's tag.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ConsumeRecordInfo;

import java.util.List;

/**
 * 消费记录列表：只显示前 showCount 条
 */
public class ConsumeRecordAdapter extends BaseAdapter {

	private Context context;
	private List<ConsumeRecordInfo> records;
	/**
	 * Cap on the rows shown; setData does not reset it, so a cap of 5 taken from a 5-record list
	 * still shows only 5 rows after a 10-record list is set.
	 */
	private int showCount;

	public ConsumeRecordAdapter(Context context, List<ConsumeRecordInfo> records) {
		this.context = context;
		this.records = records;
		this.showCount = records.size();
	}

	/**
	 * Neither setter notifies the list view, so the caller must call notifyDataSetChanged for a
	 * change to show.
	 */
	public void setData(List<ConsumeRecordInfo> records) {
		this.records = records;
	}

	public void setShowCount(int showCount) {
		this.showCount = showCount;
	}

	@Override
	public int getCount() {
		return Math.min(showCount, records.size());
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_consume_record, parent, false);
			holder = new ViewHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.consumeActivityDate);
			holder.projectText = (TextView) convertView.findViewById(R.id.consumeActivityProject);
			holder.moneyText = (TextView) convertView.findViewById(R.id.consumeActivityMoney);
			holder.detailsText = (TextView) convertView.findViewById(R.id.consumeActivityDetails);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ConsumeRecordInfo record = records.get(position);
		holder.dateText.setText(record.consumeDate);
		holder.projectText.setText(record.getConsumeProjectName());
		holder.moneyText.setText(record.consumeMoney);
		holder.detailsText.setText(record.getMemo());
		return convertView;
	}

	static class ViewHolder {
		TextView dateText;
		TextView projectText;
		TextView moneyText;
		TextView detailsText;
	}
}
