/*
 * Shows one image row per activity from a list whose first entry is never shown, so row n displays
 * entry n+1. The constructor replaces a null list with an empty one and builds one image displayer
 * with a fallback drawable, which every row reuses. For each row, getView inflates the item layout
 * if no recycled view is given, clears the old image, and asks the displayer to load the
 * activity's image when its URL is not blank.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用-黄金点活动首页-活动列表
 */
public class ActivitiesAdapter extends ViewPreDrawAdapter
{
    private LayoutInflater inflater;// 填充器
    private ImageDisplayer defaultLoader;
    private List<ActivitiesInfo> activities;

    public ActivitiesAdapter(Context context, List<ActivitiesInfo> activities)
    {
        // A null argument becomes an empty list, so later size() calls never see null.
        this.activities = null != activities ? activities : new ArrayList<ActivitiesInfo>();
        inflater = LayoutInflater.from(context);
        defaultLoader = new ImageDisplayer(context, R.drawable.coach_deault_icon);
    }

    public void setActivities(List<ActivitiesInfo> activities)
    {
        // Null is ignored and the current list is kept.
        if( null == activities )
            return;

        this.activities = activities;
    }

    @Override
    public int getCount()
    {
        // 第一个数据不在列表中显示,故总活动数需要减1
        return this.activities.size() - 1;
    }

    @Override
    public Object getItem(int position)
    {
        // An empty list has no entry to return, so null is returned before the shifted index is
        // read.
        if (activities == null || activities.size() == 0)
            return null;

        // 第一个数据不在列表中显示,故选取的位置需要加1
        return activities.get(position + 1);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the row position, or 0 when there are no activities.
        return (activities == null || activities.size() == 0) ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.common_gold_time_item, null);
        ImageView activitiesImage = (ImageView) convertView.findViewById(R.id.GoldTime_Item_ImageView);
        // Both the bitmap and the drawable are cleared so a recycled row does not keep the
        // previous activity's image, either while the new one loads or when the new activity has
        // no image.
        activitiesImage.setImageBitmap(null);
        activitiesImage.setImageDrawable(null);
        // 添加图片
        if (0 != activities.size() && (position + 1) < activities.size())
        {
            ActivitiesInfo activitiesinfo = activities.get(position + 1);
            if (activitiesinfo != null && !StringUtils.isBlank(activitiesinfo.image))
                defaultLoader.display(activitiesImage, activitiesinfo.image, true);
        }
        return convertView;
    }
}
