/*
 * Lists a coach's courses and, in every mode except 1005, adds one trailing cell for adding a
 * course. The mode given to the three-argument constructor decides how the session count is read
 * and whether delete icons show; the two-argument constructor leaves mode at 0. A tap on a delete
 * icon goes through DeleteCoachClassListener to the OnDeleteClickListener registered with
 * setListener, which must be set before any delete icon can be tapped.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachCourse;

import java.util.List;

public class CoachCourseAdapter extends BaseAdapter {
    private Context context;
    private List<CoachCourse> courses;
    /**
     * Package-visible so DeleteCoachClassListener can reach it; it stays null until setListener is
     * called.
     */
    OnDeleteClickListener listener;
    /**
     * In modes 1004 and 1005 the session count comes from getNumCourse, and 1005 also hides the
     * delete icons and drops the add cell. Any other value counts the entries of
     * getCoursedetailslist().
     */
    private int mode;

    public CoachCourseAdapter(Context context, List<CoachCourse> courses) {
        this.context = context;
        this.courses = courses;
    }

    public CoachCourseAdapter(Context context, List<CoachCourse> courses, int mode) {
        this.context = context;
        this.courses = courses;
        this.mode = mode;
    }

    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps in the new list as given, without copying it, and redraws the list.
     */
    public void setCourses(List<CoachCourse> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 除1005模式外,末尾多一项用于添加课程
        if (mode == 1005) {
            return courses.size();
        } else {
            // For example, 3 courses give 4 rows, and position 3 is the add cell.
            return 1 + courses.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coach_class, null);
            holder = new ViewHolder();
            holder.priceView = (TextView) convertView.findViewById(R.id.coach_class_price);
            holder.nameView = (TextView) convertView.findViewById(R.id.coach_class_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.coach_class_time);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.coach_class_rl);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.del_coach_class);
            holder.addButton = (ImageView) convertView.findViewById(R.id.coach_class_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only real course positions get text. The extra position equal to courses.size() keeps
        // the recycled view's old text, but its course layout is hidden further down.
        if (position < courses.size()) {
            holder.priceView.setText("¥" + courses.get(position).getCourseprice());
            holder.nameView.setText("" + courses.get(position).getCoursename());
            if (mode == 1004) {
                // Builds a duration line such as "45分钟/节 *10节", meaning minutes per session times
                // the number of sessions.
                holder.timeView.setText(courses.get(position).getCoursetime() + "分钟/节 *" + courses.get(position).getNumCourse() + "节");
            } else if (mode == 1005) {

                holder.timeView.setText(courses.get(position).getCoursetime() + "分钟/节 *" + courses.get(position).getNumCourse() + "节");

                holder.deleteButton.setVisibility(View.GONE);
            } else {
                // In the default mode the session count is the size of the course's detail list,
                // so that list must not be null.
                holder.timeView.setText(courses.get(position).getCoursetime() + "分钟/节 *" + courses.get(position).getCoursedetailslist().size() + "节");
            }
            // A new listener is made on every bind and captures the current position, so a
            // recycled row always deletes the course it is now showing.
            holder.deleteButton.setOnClickListener(new DeleteCoachClassListener(this, position));
        }
        // On the extra last row the course layout is swapped for the add button. Every other row
        // shows the course layout and hides the add button, which also resets a recycled view that
        // was last used as the add cell.
        if (position == courses.size() && mode != 1005) {
            holder.layout.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView priceView;
        TextView nameView;
        TextView timeView;
        RelativeLayout layout;
        ImageView addButton;
        ImageView deleteButton;
    }

    /**
     * Receives the adapter position of the course whose delete icon was tapped.
     */
    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
}
