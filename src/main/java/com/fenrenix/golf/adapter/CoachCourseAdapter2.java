/*
 * Renders a coach's courses as rows showing price, name, length and a bind check box whose state
 * follows each course's isBind flag. getView inflates item_coach_class only when no recycled view
 * is given, and caches the view lookups in a ViewHolder stored as the view's tag. On every bind it
 * attaches a new CourseCheckListener for the row's position and then sets the box state. The
 * adapter keeps the caller's list by reference, so edits to that list appear on the next redraw.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachCourse;

import java.util.ArrayList;

/**
 * 教练的课程列表（可勾选绑定）
 * 
 */
public class CoachCourseAdapter2 extends BaseAdapter {

	private Context context;
	/**
	 * The initializer is overwritten by the constructor, so getCount works only if the caller
	 * passes a non-null list.
	 */
	ArrayList<CoachCourse> courses = new ArrayList<CoachCourse>();

	public CoachCourseAdapter2(Context context, ArrayList<CoachCourse> courses) {
		super();
		this.context = context;
		this.courses = courses;
	}

	@Override
	public int getCount() {
		return courses.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_coach_class, null);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.coach_class_price);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.coach_class_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.coach_class_time);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.coach_class_rl);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.del_coach_class);
			holder.addButton = (ImageView) convertView
					.findViewById(R.id.coach_class_add);
			holder.bindCheckBox = (CheckBox) convertView
					.findViewById(R.id.coach_class_bind);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The listener is attached before setChecked below, so the new listener for this position
		// is called whenever the recycled box's state changes.
		holder.bindCheckBox.setOnCheckedChangeListener(new CourseCheckListener(this, position));
		
		// This row layout also carries a delete button and an add button; this list always hides
		// the delete button and shows the bind box.
		holder.deleteButton.setVisibility(View.GONE);
		holder.priceView.setText("¥" + courses.get(position).getCourseprice());
		holder.nameView.setText(courses.get(position).getCoursename());
		// Joins the minutes per section with the section count, e.g. coursetime 60 and four
		// details give "60分钟/节*4节"; the details list must be non-null.
		holder.timeView.setText(courses.get(position).getCoursetime() + "分钟/节*" +courses.get(position).getCoursedetailslist().size()+ "节");
		holder.bindCheckBox.setVisibility(View.VISIBLE);
		// Both branches set the state explicitly, because a recycled view still holds the previous
		// row's check.
		if(courses.get(position).isBind()){
			
			holder.bindCheckBox.setChecked(true);
			
		}else{
			
			holder.bindCheckBox.setChecked(false);
		}
		
		return convertView;
	}
	
	private class ViewHolder{
		TextView priceView;
		TextView nameView;
		TextView timeView;
		RelativeLayout layout;
		ImageView deleteButton;
		ImageView addButton;
		CheckBox bindCheckBox;
	}


}
