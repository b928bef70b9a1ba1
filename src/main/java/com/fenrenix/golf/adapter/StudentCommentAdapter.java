/*
 * Lists student comments with name, comment text and date, and after each row is bound posts an
 * ExpandRunnable to that row's comment view. The adapter keeps its ExpandHandler and the holder of
 * the most recently bound row in package-visible fields shared by all rows.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.StudentCommentInfo;

import java.util.List;

public class StudentCommentAdapter extends BaseAdapter {

    private Context context;
    private List<StudentCommentInfo> comments;

    Handler handler = new ExpandHandler(this);
    /**
     * One field for the whole adapter: each getView overwrites it, so after a bind it points at
     * that row's views.
     */
    ViewHolder holder;
    ViewGroup.LayoutParams layoutParams;

    class ViewHolder {
        TextView dateView;
        TextView nameView;
        TextView commentView;

        private ViewHolder() {
        }
    }

    public StudentCommentAdapter(Context context,
                                 List<StudentCommentInfo> comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * Takes the new list as is and calls notifyDataSetChanged so the list redraws from it.
     */
    public void setComments(List<StudentCommentInfo> comments) {
        this.comments = comments;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentCommentInfo studentCommentInfo = (StudentCommentInfo) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comment_student, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.student_name);
            holder.commentView = (TextView) convertView
                    .findViewById(R.id.student_comment);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.comment_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(studentCommentInfo.getUsernam());
        holder.commentView.setText(studentCommentInfo.getReview());
        holder.dateView.setText(studentCommentInfo.getComment_time());

        // post queues the runnable on the UI thread, so it runs after this getView returns rather
        // than during binding. It is given the adapter, not the row.
        holder.commentView.post(new ExpandRunnable(this));

        return convertView;
    }

}
