/*
 * Shows a coach's orders as rows with start time, city, practice site, state and a per-lesson fee,
 * colouring each row by its status. Each getView reuses a ViewHolder kept in the row tag and sets
 * the plain text. It then applies text and background colours for statuses 1 to 4, and sets the
 * fee label last.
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
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.util.DateUtils;

import java.util.List;

public class OrderListAdapter extends ViewPreDrawAdapter {
    private Context context;
    private List<StudentOrderListObject> orders;

    public OrderListAdapter(Context context,List<StudentOrderListObject> orders){
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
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
        // Views are looked up only when a row is first inflated; recycled rows bring their holder
        // back through the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_coach_allorder_item, null);
            holder.startTimeView = (TextView)convertView.findViewById(R.id.tv_kaishishijian);
            holder.rootLayout = (RelativeLayout)convertView.findViewById(R.id.relativeLayout);
            holder.cityView = (TextView)convertView.findViewById(R.id.tv_suozaichengshi);
            holder.siteView = (TextView)convertView.findViewById(R.id.tv_lianxichang);
            holder.stateView = (TextView)convertView.findViewById(R.id.tv_orderstate);
            holder.incomeView = (TextView)convertView.findViewById(R.id.tv_shoukeshouru);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The start time is scaled by 1000 before formatting, the same seconds-to-milliseconds
        // step SelectableOrderAdapter takes with this entity before building a Date.
        holder.startTimeView.setText(DateUtils.formatDateTime(orders.get(position).getStart_time()*1000));
        holder.cityView.setText(orders.get(position).getCity());
        holder.siteView.setText(orders.get(position).getSite());

        // Status 1 (已预订, booked) is the only highlighted state: white text on an orange
        // background.
        if(orders.get(position).getStatus() == 1){
            holder.stateView.setText("已预订");
            holder.startTimeView.setTextColor(Color.WHITE);
            holder.siteView.setTextColor(Color.WHITE);
            holder.stateView.setTextColor(Color.WHITE);
            holder.incomeView.setTextColor(Color.WHITE);
            holder.cityView.setTextColor(Color.WHITE);
            holder.rootLayout.setBackgroundColor(Color.rgb(254, 110, 0));
        }else if(orders.get(position).getStatus() == 2){
            holder.stateView.setText("待评价");
            holder.startTimeView.setTextColor(Color.BLACK);
            holder.siteView.setTextColor(Color.BLACK);
            holder.stateView.setTextColor(Color.BLACK);
            holder.incomeView.setTextColor(Color.BLACK);
            holder.cityView.setTextColor(Color.BLACK);
            holder.rootLayout.setBackgroundColor(Color.WHITE);
        }else if(orders.get(position).getStatus() == 3){
            holder.stateView.setText("已完成");
            if(holder.stateView.getText().equals("已完成")){
                holder.startTimeView.setTextColor(Color.BLACK);
                holder.siteView.setTextColor(Color.BLACK);
                holder.rootLayout.setBackgroundColor(Color.WHITE);
                holder.stateView.setTextColor(Color.BLACK);
                holder.incomeView.setTextColor(Color.BLACK);
                holder.cityView.setTextColor(Color.BLACK);
            }
        }else if(orders.get(position).getStatus() == 4){
            holder.startTimeView.setTextColor(Color.BLACK);
            holder.siteView.setTextColor(Color.BLACK);
            holder.stateView.setTextColor(Color.BLACK);
            holder.incomeView.setTextColor(Color.BLACK);
            holder.cityView.setTextColor(Color.BLACK);
            holder.rootLayout.setBackgroundColor(Color.GRAY);
            holder.stateView.setText("已取消");
        }
        // The fee is set for every status. For a status outside 1 to 4 the state text and colours
        // stay as the reused view last had them. A sum of 200 shows 200元/课时 (yuan per lesson).
        holder.incomeView.setText( orders.get(position).getSum() + "元/课时");


        return convertView;
    }

    /**
     * Holds the six views looked up once per inflated row.
     */
    private class ViewHolder {
        private RelativeLayout rootLayout;
        private TextView startTimeView;
        private TextView cityView;
        private TextView siteView;
        private TextView stateView;
        private TextView incomeView;
    }
}
