/*
 * Shows coach orders as rows with start time, city, site, status label and sum per lesson. Status
 * codes 1 to 4 each set a label and a color scheme: white on orange for 1, black on white for 2
 * and 3, and black on grey for 4. Rows are recycled through a ViewHolder kept in the view tag, and
 * the list given to the constructor is read by position on every bind.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachOrderListObject;
import com.fenrenix.golf.util.DateUtils;

import java.util.List;

public class CoachOrderAdapter extends ViewPreDrawAdapter {

    private List<CoachOrderListObject> orders;
    private Context context;
    /**
     * Stores the given list reference. There is no setter, so new data has to go into this same
     * list.
     */
    public CoachOrderAdapter(Context context,List<CoachOrderListObject> orders){
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every row, so click handlers must look
        // orders up by position themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_coach_allorder_item,null);
            holder.itemLayout=(RelativeLayout)convertView.findViewById(R.id.relativeLayout);
            holder.startTimeText= (TextView) convertView.findViewById(R.id.tv_kaishishijian);
            holder.cityText= (TextView) convertView.findViewById(R.id.tv_suozaichengshi);
            holder.siteText= (TextView) convertView.findViewById(R.id.tv_lianxichang);
            holder.statusText= (TextView) convertView.findViewById(R.id.tv_orderstate);
            holder.incomeText = (TextView) convertView.findViewById(R.id.tv_shoukeshouru);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Start time is treated as seconds. Multiplying by 1000L uses long arithmetic, so
        // 1500000000 becomes 1500000000000 milliseconds for DateUtils without overflowing an int.
        holder.startTimeText.setText(DateUtils.formatTime(orders.get(position).getStart_time()*1000L));
        holder.cityText.setText(orders.get(position).getCity());
        holder.siteText.setText(orders.get(position).getSite());
        // Each status branch resets all five text colors and the background, because a recycled
        // row may carry another status's colors. A status outside 1 to 4 leaves both the label and
        // the colors from the row's previous use.
        if (orders.get(position).getStatus()==1){
            holder.statusText.setText("已预订");
            holder.startTimeText.setTextColor(Color.WHITE);
            holder.siteText.setTextColor(Color.WHITE);
            holder.statusText.setTextColor(Color.WHITE);
            holder.incomeText.setTextColor(Color.WHITE);
            holder.cityText.setTextColor(Color.WHITE);
            holder.itemLayout.setBackgroundColor(Color.rgb(254,110,0));
        }else if (orders.get(position).getStatus()==2){
            holder.statusText.setText("待评价");
            holder.startTimeText.setTextColor(Color.BLACK);
            holder.siteText.setTextColor(Color.BLACK);
            holder.statusText.setTextColor(Color.BLACK);
            holder.incomeText.setTextColor(Color.BLACK);
            holder.cityText.setTextColor(Color.BLACK);
            holder.itemLayout.setBackgroundColor(Color.WHITE);
        }else if (orders.get(position).getStatus()==3){
            holder.statusText.setText("已完成");
            if (holder.statusText.getText().equals("已完成")){
                holder.startTimeText.setTextColor(Color.BLACK);
                holder.siteText.setTextColor(Color.BLACK);
                holder.statusText.setTextColor(Color.BLACK);
                holder.incomeText.setTextColor(Color.BLACK);
                holder.cityText.setTextColor(Color.BLACK);
                holder.itemLayout.setBackgroundColor(Color.WHITE);
            }
        }else if(orders.get(position).getStatus()==4){
            holder.startTimeText.setTextColor(Color.BLACK);
            holder.siteText.setTextColor(Color.BLACK);
            holder.statusText.setTextColor(Color.BLACK);
            holder.incomeText.setTextColor(Color.BLACK);
            holder.cityText.setTextColor(Color.BLACK);
            holder.itemLayout.setBackgroundColor(Color.GRAY);
            holder.statusText.setText("已取消");
        }
        // The income text is set after the status branches for every row. It is the sum followed
        // by a fixed per-lesson unit suffix.
        holder.incomeText.setText(orders.get(position).getSum()+"元/课时");
        return convertView;
    }

    /**
     * Holds the row's text views and root layout so colors and background can change without
     * repeated lookups.
     */
    private class ViewHolder {
        private TextView startTimeText,cityText,siteText,statusText,incomeText;
    private RelativeLayout itemLayout;
    }
}
