/*
 * Lists a coach's courses, one row per CourseDetaile, with the course name, section, length,
 * coach, site, avatar and a booking state. Each getView call reuses an ItemHolder stored in the
 * row's tag and fills the text. It then picks visibility and wording from sourceActivity, the
 * homework flag and the course status. Taps go to separate listener classes that receive this
 * adapter and the row position. ItemSecondaryClickListener sits on the button of an unbooked
 * course and ItemFooterClickListener on that of a booked one. ItemPrimaryClickListener sits on the
 * homework view and ExpandToggleListener on the header that shows the abstract.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CourseDetaile;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

/**
 * 教练--课程
 */
public class CourseAdapter extends BaseAdapter {


    /**
     * Callbacks keyed by row position; this adapter only stores them and calls neither method
     * itself.
     */
    public interface OrderListener {

        void onBook(int pos);

        void onCancel(int pos);
    }

    public interface HomeworkListener {

        void onHomework(int pos);
    }

    private Context context;
    OrderListener orderListener;
    ArrayList<CourseDetaile> courses = new ArrayList<>();
    HomeworkListener homeworkListener;
    private ImageDisplayer imageLoader;
    /**
     * Screen name passed in by the caller; the value CoachStudentDetailActivity hides the button
     * bar, though a finished course with homework shows it again.
     */
    private String sourceActivity;

    public CourseAdapter(Context context, ArrayList<CourseDetaile> courses, String sourceActivity) {
        this.context = context;
        this.courses = courses;
        this.sourceActivity = sourceActivity;
        imageLoader = new ImageDisplayer(context, R.drawable.my_default_avatar);
    }

    public void setHomeworkListener(HomeworkListener homeworkListener) {
        this.homeworkListener = homeworkListener;
    }

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * Takes the new list as is and calls notifyDataSetChanged so every visible row is rebound from
     * it.
     */
    public void setCourses(ArrayList<CourseDetaile> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        // Inflate and look up views only for a new row; a recycled row brings its ItemHolder back
        // through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coach_all_class, null);

            holder = new ItemHolder();

            holder.classLayout = (RelativeLayout) convertView.findViewById(R.id.to_coach_student_detail_class);
            holder.timeLayout = (RelativeLayout) convertView.findViewById(R.id.coach_student_time_rl);
            holder.bookLayout = (RelativeLayout) convertView.findViewById(R.id.coach_student_book_ra);
            holder.buttonsLayout = (LinearLayout) convertView.findViewById(R.id.coach_student_all_bt_rl);
            holder.detailView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_detail);
            holder.numView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_num);
            holder.lessonView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_lesson);
            holder.nameView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_name);
            holder.coachNameView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_user_name);
            holder.clubView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_user_club);
            holder.homeworkView = (TextView) convertView.findViewById(R.id.coach_student_homework);
            holder.bookButton = (TextView) convertView.findViewById(R.id.coach_student_book);
            holder.bookStateView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_book);
            holder.timeView = (TextView) convertView.findViewById(R.id.coach_student_detail_class_time);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.coach_top_iv);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.user_icon);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.nameView.setText(courses.get(position).getCourse_name());
        // Builds labels such as 第3节 (lesson 3) for section 3 and 45分钟/节 for a 45-minute duration.
        holder.numView.setText("第" + courses.get(position).getCourse_section() + "节");
        holder.lessonView.setText(courses.get(position).getDuration() + "分钟/节");
        holder.coachNameView.setText(courses.get(position).getCoach_name());
        holder.clubView.setText(courses.get(position).getCoachsite());
        // This and the homework check below only set defaults that the status branches may
        // override. Status 3 decides the button bar again, and status 1 always hides homework.
        if ("CoachStudentDetailActivity".equals(sourceActivity)) {
            holder.buttonsLayout.setVisibility(View.GONE);
        } else {
            holder.buttonsLayout.setVisibility(View.VISIBLE);
        }
        if (courses.get(position).getIs_operation() == 1) {
            holder.homeworkView.setVisibility(View.VISIBLE);
        } else {
            holder.homeworkView.setVisibility(View.GONE);
        }

        // Status 1 is shown as not booked (未预约) with no class time, and the button reads 预约教练
        // (book coach).
        if (courses.get(position).getStatus() == 1) {
            holder.homeworkView.setVisibility(View.GONE);
            holder.bookLayout.setVisibility(View.VISIBLE);
            holder.bookStateView.setVisibility(View.VISIBLE);
            holder.timeLayout.setVisibility(View.GONE);
            holder.bookStateView.setText("未预约");
            holder.bookStateView.setTextColor(0xff999999);
            holder.bookButton.setText("预约教练");
            holder.bookButton.setBackgroundResource(R.drawable.rount_image_hui_greeb_shap);

            holder.bookButton.setOnClickListener(new ItemSecondaryClickListener(this, position));
        } else if (courses.get(position).getStatus() == 3) {
            if (courses.get(position).getIs_operation() == 1) {
                holder.homeworkView.setVisibility(View.VISIBLE);
                holder.buttonsLayout.setVisibility(View.VISIBLE);
            } else {
                holder.homeworkView.setVisibility(View.GONE);
                holder.buttonsLayout.setVisibility(View.GONE);
            }


            holder.bookLayout.setVisibility(View.GONE);
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.bookStateView.setText("已完成");
            holder.bookStateView.setTextColor(0xff999999);
            holder.timeView.setText("上课时间：" + courses.get(position).getAppointment_date());
        } else {
            holder.bookLayout.setVisibility(View.VISIBLE);
            holder.bookStateView.setVisibility(View.VISIBLE);
            holder.bookButton.setVisibility(View.VISIBLE);
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.bookStateView.setText("已预约");
            holder.bookStateView.setTextColor(context.getResources().getColor(R.color.default_color));
            holder.timeView.setText("上课时间：" + courses.get(position).getAppointment_date());
            holder.bookButton.setText("取消预约");
            holder.bookButton.setBackgroundResource(R.drawable.rount_update_cancle);

            holder.bookButton.setOnClickListener(new ItemFooterClickListener(this, position));
        }

        imageLoader.display(holder.avatarView, courses.get(position).getIcon(), true);

        // detailFlag keeps each course's expanded state on the data item, so a recycled row shows
        // the state of the course now bound, not of the one bound before.
        if (courses.get(position).isDetailFlag()) {
            holder.arrowView.setImageResource(R.drawable.coach_studentdetails_upperarrow);
            holder.detailView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setImageResource(R.drawable.coach_studentdetails_lowerarrow);
            holder.detailView.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so the captured position matches the row's current
        // course.
        holder.homeworkView.setOnClickListener(new ItemPrimaryClickListener(this, position));


        // Only a non-empty abstract gets text and a toggle in this bind. An empty one clears both
        // here.
        if (!TextUtils.isEmpty(courses.get(position).getCourse_abstract())) {
            holder.detailView.setText(courses.get(position).getCourse_abstract());
            holder.classLayout.setOnClickListener(new ExpandToggleListener(this, holder, position));
        } else {
            holder.detailView.setText("");
            holder.classLayout.setOnClickListener(null);
            // A null listener leaves the view clickable from an earlier bind, so clickable is
            // turned off explicitly and the header stops taking taps.
            holder.classLayout.setClickable(false);
        }

        return convertView;
    }

    /**
     * View lookups done once per inflated row and kept in its tag; ExpandToggleListener also holds
     * one to flip the arrow and abstract directly.
     */
    class ItemHolder {

        ImageView avatarView;
        TextView nameView;
        TextView lessonView;
        TextView coachNameView;
        TextView clubView;
        TextView bookStateView;
        TextView timeView;
        TextView detailView;
        TextView homeworkView;
        ImageView arrowView;
        TextView bookButton;
        TextView numView;

        RelativeLayout classLayout;
        RelativeLayout timeLayout;
        LinearLayout buttonsLayout;
        RelativeLayout bookLayout;
    }

}
