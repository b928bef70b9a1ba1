/*
 * Lists the sections of a course, one row per CourseDetaile showing its abstract and its number as
 * "第N节". getView inflates item_coach_course_detail only for new rows and keeps the two text views
 * in a ViewHolder on the view's tag.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CourseDetaile;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailAdapter extends BaseAdapter{
	private List<CourseDetaile> details = new ArrayList<CourseDetaile>();
	private Context context;
	
	public CourseDetailAdapter(Context context, List<CourseDetaile> details) {
		super();
		// Replaces the empty initial list with the caller's reference, so getCount needs a
		// non-null argument.
		this.details = details;
		this.context = context;
	}

	@Override
	public int getCount() {
		return details.size();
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
		
		ViewHolder holder;
		
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coach_course_detail, null);
			holder.contentView = (TextView) convertView.findViewById(R.id.coach_detail_content_tv);
			holder.numView = (TextView) convertView.findViewById(R.id.coach_detail_num_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.contentView.setText(details.get(position).getCourse_abstract());
		// A course_section of 3 is shown as "第3节".
		holder.numView.setText("第"+details.get(position).getCourse_section()+"节");
		
		return convertView;
	}
	
	class ViewHolder{
		TextView contentView;
		TextView numView;
	}

}
