/*
 * Adapts a list of CoachStudent to rows showing avatar, name and gender icon, and supports fast
 * scrolling by letter through an AlphabetIndexer. The indexer reads a StudentCursor built from
 * this adapter, indexing column 2 into the sections "#" and A to Z. updateStudents swaps the list
 * and gives the indexer a new cursor before refreshing the list. getView shows a letter header
 * only on the first row of each section, so students must already be ordered by that key.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachStudent;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.List;

/**
 * 学员列表适配器
 */
class StudentListAdapter extends BaseAdapter implements SectionIndexer
{
    private Context context;

    /**
     * 学生信息列表
     */
    public List<CoachStudent> students;

    private boolean sortEnabled = true;

    /**
     * 列表项布局资源
     */
    private int layoutResId;

    // 快速索引需要用到的对象
    private AlphabetIndexer indexer;

    private ImageDisplayer avatarLoader;

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param layoutId
     *            布局id
     * @param students
     *            教练相关而言的学员列表
     */
    public StudentListAdapter(Context context, int layoutId,
            List<CoachStudent> students)
    {
        this.layoutResId = layoutId;
        this.context = context;
        this.students = students;
        // 初始化索引对象
        StudentCursor cursor = new StudentCursor(this);
        // Section 0 is "#" and sections 1 to 26 are A to Z; AlphabetIndexer expects the cursor
        // rows to be sorted by column 2.
        indexer = new AlphabetIndexer(cursor, 2,
                "#ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        avatarLoader = new ImageDisplayer(context,
                R.drawable.my_default_avatar);
    }

    /**
     * 更新学生信息列表
     * 
     * @param sts
     *            学生信息列表
     */
    public void updateStudents(List<CoachStudent> sts)
    {
        // students is replaced first, and the indexer then gets a new cursor built from this
        // adapter, so section lookups in getView follow the rows shown after notifyDataSetChanged.
        students = sts;
        indexer.setCursor(new StudentCursor(this));
        this.notifyDataSetChanged();
    }

    /**
     * 返回学生列表中的学生个数
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        return students.size();
    }

    /**
     * 返回指定位置的学生
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public CoachStudent getItem(int position)
    {
        return students.get(position);
    }

    /**
     * 返回当前指定位置的id值等于位置相同的值
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getPositionForSection(int section)
    {
        // The three SectionIndexer methods delegate to the indexer, which answers from the cursor
        // it was last given.
        return indexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return indexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections()
    {
        return indexer.getSections();
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CoachStudent student = this.getItem(position);
        StudentViewHolder viewHolder = null;
        // A recycled row keeps its holder in its tag, so the child views are looked up once per
        // inflated row.
        if (convertView == null)
        {
            convertView = (LinearLayout) LayoutInflater.from(context).inflate(
                    layoutResId, null);
            viewHolder = new StudentViewHolder();
            viewHolder.avatarView = (ImageView) convertView
                    .findViewById(R.id.item_tongxunlu_lv_iv);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.item_tongxunlu_lv_tv);
            viewHolder.sortKeyLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_tongxunlu_lv_sort_key_layout);
            viewHolder.sortKeyView = (TextView) convertView
                    .findViewById(R.id.item_tongxunlu_lv_sort_key);
            viewHolder.sexView = (ImageView) convertView
                    .findViewById(R.id.coach_search_student_sex);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (StudentViewHolder) convertView.getTag();
        }

        // Visibility is reset first because a recycled row may have been hidden by the default
        // branch for another student.
        viewHolder.sexView.setVisibility(View.VISIBLE);
        // "0" shows the woman icon and "1" the man icon, and any other value hides the icon;
        // getGender must not return null, since a switch on a null String throws
        // NullPointerException.
        switch (students.get(position).getGender())
        {
        case "0":// 女
            viewHolder.sexView.setImageResource(R.drawable.coach_woman);
            break;
        case "1": // 男
            viewHolder.sexView.setImageResource(R.drawable.coach_man);
            break;
        default:
            viewHolder.sexView.setVisibility(View.GONE);
            break;
        }

        // The default picture is set first so that a recycled row does not keep another student's
        // avatar.
        viewHolder.avatarView.setImageResource(R.drawable.my_default_avatar);
        viewHolder.nameView.setText(student.getName());
       
        // 如果位置对应的该项是它所在节中的第一项则显示当前的索引
        if (position == getPositionForSection(getSectionForPosition(position)))
        {
            // 如果第一个字母是字母则按照该字母排序显示
            if (student.getFirst().matches("^[A-Z]*"))
            {
                // matches needs the whole value to consist of uppercase A to Z, so "A" shows "A"
                // while "a" or "3" shows "#"; an empty value also matches.
                viewHolder.sortKeyView.setText(student.getFirst());
            }
            else
            {// 如果第一个字母不是字母则归为未知
                viewHolder.sortKeyView.setText("#");

            }
            // Headers appear only on the first row of a section: if rows 0 to 2 fall under A and
            // row 3 under B, rows 0 and 3 show headers and rows 1 and 2 hide theirs.
            viewHolder.sortKeyLayout.setVisibility(View.VISIBLE);
        }
        else
        {// 如果不是第一项则隐藏
            // Hidden explicitly because a recycled row may have shown a header before.
            viewHolder.sortKeyLayout.setVisibility(View.GONE);
        }
        // 通过avatarLoader显示头像
        avatarLoader.display(viewHolder.avatarView, students.get(position).getIcon(),
                true);

        return convertView;
    }

    /**
     * 学员信息相关控件的持有类
     */
    class StudentViewHolder
    {
        /** 用户头像 */
        ImageView avatarView;

        /** 用户名称 */
        TextView nameView;

        /** 显示索引的容器 */
        LinearLayout sortKeyLayout;

        /** 显示索引值 */
        TextView sortKeyView;

        /** 学员性别 */
        ImageView sexView;
    }

}
