/*
 * Lists scoring records with site name, date, total score, a hole-count label and a match marker.
 * Each row reuses a RecordHolder stored in the view tag. getView derives the hole label from the
 * record's par-name list and shows the marker only for records that carry a match id. setRecords
 * swaps the list without refreshing the view.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringListObject;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.List;

public class ScoringRecordAdapter extends ViewPreDrawAdapter {

	private Context context;
	private List<ScoringListObject> records;
	
	
	public ScoringRecordAdapter(Context context, List<ScoringListObject> records) {
		this.context = context;
		this.records = records;
	}

	/**
	 * 设置新的record数据列表，但不会自动更新界面，需调用@method{notifyDataSetChanged}来手动更新
	 * 
	 * @param records
	 *            待设置records
	 */
	public void setRecords(List<ScoringListObject> records) {
		this.records = records;
	}
	
	@Override
	public int getCount() {
		// The records list must be non-null, since its size is read directly.
		return records.size();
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
		
		RecordHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_scoring_resultrecord_adapter, null);
			holder = new RecordHolder();
			
			holder.siteNameView = (TextView) convertView.findViewById(R.id.siteName);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.totalView = (TextView) convertView.findViewById(R.id.total);
			holder.parNumView = (TextView) convertView.findViewById(R.id.parNum);
			holder.matchView = (TextView) convertView.findViewById(R.id.match);
			
			convertView.setTag(holder);
		}else {
			holder = (RecordHolder) convertView.getTag();
		}
		
		String str = records.get(position).getParNames();
		
		// Drops the first and last character, so "[3,4,5]" becomes "3,4,5". The string needs at
		// least two characters or substring throws.
		String str1 = str.substring(1, str.length() -1);
		
		
		// An empty inner string means no holes, so the label reads "(0洞)".
		if(str1.length()==0){
			holder.parNumView.setText("(" + 0 + "洞)");
		} else{
			// Counts comma-separated entries: "3,4,5" gives 3 and shows "(3洞)", while a full list
			// of 18 shows no label at all.
			int str2 =str1.split(",").length;
			
		if(str2 == 18) {
			holder.parNumView.setText("");
		}else{
		holder.parNumView.setText("(" + str2 + "洞)");
		}
		
		}
		
		
		if(StringUtils.isBlank(records.get(position).getMatchId())) {
			// INVISIBLE keeps the marker's space so rows stay aligned.
			holder.matchView.setVisibility(View.INVISIBLE);
		} else {
			holder.matchView.setVisibility(View.VISIBLE);
		}
		
		holder.siteNameView.setText(records.get(position).getSiteName());
		// The time is stored as a string and must parse as a long, or NumberFormatException is
		// thrown.
		holder.timeView.setText(DateUtils.formatTimestamp(Long.parseLong(records.get(position).getTime())));
		holder.totalView.setText(records.get(position).totalPar + "");
	
		
		return convertView;
	}
	
	private class RecordHolder{
		private TextView siteNameView;
		private TextView timeView;
		private TextView totalView;
		private TextView parNumView;
		private TextView matchView;
	}
	
	
}
