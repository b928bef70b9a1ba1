/*
 * Binds a list of coach appointment courses to item_coach_schedule rows, each showing course name
 * with lesson number, appointment time, name, duration in minutes and an avatar. Rows are recycled
 * through a ViewHolder kept as the view's tag. Every bind attaches a new HomeworkClickListener
 * that carries this adapter and the row's position. setCourses replaces the whole list and asks
 * attached views to rebind.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachAppointmentCourse;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 教练课程表列表适配器
 */
public class CoachScheduleAdapter extends BaseAdapter {


	private Context context;
	OnItemActionListener itemClickListener;
	/**
	 * The constructor always overwrites this initial list with the caller's list, which is held by
	 * reference and not copied, so edits made by the caller appear once the list is refreshed.
	 */
	private List<CoachAppointmentCourse> courses=new ArrayList<CoachAppointmentCourse>();
	
	/** 头像加载器 */
	private ImageDisplayer avatarLoader;

	public CoachScheduleAdapter(Context context,List<CoachAppointmentCourse> courses) {
		this.context = context;
		this.courses = courses;

		// 初始化加载器
		avatarLoader = new ImageDisplayer(context, R.drawable.my_default_avatar);

	}
	public void setOnItemActionListener(OnItemActionListener listener){
		this.itemClickListener = listener;
	}
	
	/**
	 * Swaps in the new list and notifies observers; calling it again with the same list after
	 * editing it also works as a refresh.
	 */
	public void setCourses(List<CoachAppointmentCourse> courses){
		this.courses = courses;
		notifyDataSetChanged();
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so no parent layout parameters are applied to the row
			// root at inflate time.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coach_schedule, null);
			holder = new ViewHolder();

			holder.classNameView = (TextView) convertView.findViewById(R.id.coach_schedule_class_name);
			holder.classTimeView = (TextView) convertView.findViewById(R.id.coach_schedule_class_time);
			holder.coachNameView = (TextView) convertView.findViewById(R.id.coach_schedule_name);
			holder.iconView = (RoundAngleImageView) convertView.findViewById(R.id.coach_schedule_icon);
			holder.durationView = (TextView) convertView.findViewById(R.id.coach_schedule_time);
			holder.homeworkButton = (TextView) convertView.findViewById(R.id.coach_schedule_homework);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Example: a course named Swing with number 3 shows as "Swing | 第3节".
		holder.classNameView.setText(courses.get(position).getCourse_name()+" | 第"+courses.get(position).getNumber()+"节");
		holder.classTimeView.setText(courses.get(position).getAppointment_time());
		holder.coachNameView.setText(courses.get(position).getName());
		// A duration of 45 becomes "时长 ：45分钟".
		holder.durationView.setText("时长 ："+courses.get(position).getDuration()+"分钟");

		// 设置头像
		avatarLoader.display(holder.iconView,courses.get(position).getIcon(), true);
		
		// A fresh listener is made on each bind so that a recycled row reports the position it now
		// shows, not the one it was first inflated for.
		holder.homeworkButton.setOnClickListener(new HomeworkClickListener(this, position));
		return convertView;
	}

	/**
	 * Holds the child views looked up once per inflated row, so later binds skip findViewById.
	 */
	class ViewHolder {
		TextView classNameView;
		TextView classTimeView;
		RoundAngleImageView iconView;
		TextView durationView;
		TextView coachNameView;
		TextView homeworkButton;
	}
	 public interface OnItemActionListener{
		   void onItemAction(int position);
	   }


}
