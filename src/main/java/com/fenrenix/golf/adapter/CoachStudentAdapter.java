/*
 * Shows a coach's student list, each row with an avatar, a name, a gender icon and an add button
 * whose label and colors follow the student's is_add value. Taps on the add button go through
 * AddClickListener, which reads this adapter's listener field and reports the row position. Row
 * views are recycled via a ViewHolder tag, so every bind resets the avatar and the gender icon's
 * visibility before applying the current student.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachStudent;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

public class CoachStudentAdapter extends BaseAdapter {
	private ArrayList<CoachStudent> students;
	private Context context;

	/**
	 * Package-visible because AddClickListener reads it directly when a button is tapped.
	 */
	OnAddListener listener;
	/** 头像加载器 */
	private ImageDisplayer avatarLoader;

	public CoachStudentAdapter(Context context,
			ArrayList<CoachStudent> students) {
		this.context = context;
		this.students = students;
		// 初始化加载器
		avatarLoader = new ImageDisplayer(context, R.drawable.my_default_avatar);

	}

	public void setOnAddListener(OnAddListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows rather than failing.
		if (students == null) {
			return 0;
		}
		return students.size();
	}

	@Override
	public Object getItem(int position) {
		return students.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_coach_student, null);
			holder = new ViewHolder();

			holder.addButton = (TextView) convertView
					.findViewById(R.id.coach_student_add);
			holder.avatarView = (RoundAngleImageView) convertView
					.findViewById(R.id.coach_student_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.coach_student_name);

			holder.sexView = (ImageView) convertView
					.findViewById(R.id.coach_search_student_sex);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置头像
		holder.avatarView.setImageResource(R.drawable.my_default_avatar);
		avatarLoader.display(holder.avatarView,
				students.get(position).getIcon(), true);
		holder.nameView.setText(students.get(position).getName());

		holder.addButton.setOnClickListener(new AddClickListener(this, position));
		// Made visible on every bind because the gender switch below may have hidden it for an
		// earlier student shown in this recycled row.
		holder.sexView.setVisibility(View.VISIBLE);
		// "1" shows an active add button in the default color with white text, and "2" shows a
		// grey already-added button; any other value leaves the button as the recycled row last
		// had it.
		switch (students.get(position).getIs_add()) {
		case "1":
			holder.addButton.setText("添加");
			holder.addButton
					.setBackgroundColor(context.getResources().getColor(
							R.color.default_color));
			holder.addButton.setTextColor(Color.WHITE);
			break;
		case "2":
			holder.addButton.setText("已添加");
			holder.addButton.setBackgroundColor(Color.LTGRAY);
			holder.addButton.setTextColor(context.getResources().getColor(
					R.color.white));
			break;
		default:
			break;
		}

		// "0" shows the woman icon and "1" the man icon; any other value hides the icon.
		switch (students.get(position).getGender()) {
		case "0":
			holder.sexView.setImageResource(R.drawable.coach_woman);
			break;
		case "1":
			holder.sexView.setImageResource(R.drawable.coach_man);
			break;
		default:
			holder.sexView.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	class ViewHolder {
		TextView addButton;
		ImageView sexView;
		RoundAngleImageView avatarView;
		TextView nameView;
	}

	public interface OnAddListener {
		void onAdd(int position);
	}

}
