/*
 * Shows orders a coach can act on, one row per StudentOrderListObject, with a coloured state
 * badge, student name, site, a relative day label and a time range. getView styles only statuses 6
 * and 5. The helpers turn second-based timestamps into text with SimpleDateFormat and cut fixed
 * character ranges out of the result. Both helpers return an empty string for a zero timestamp.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.StudentOrderListObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SelectableOrderAdapter extends ViewPreDrawAdapter {
    private List<StudentOrderListObject> orders;

    private Context context;

    /**
     * Multiplies by 1000 because Date takes milliseconds, so the input is in seconds. The
     * fixed-width pattern is what the substring offsets below rely on, and it uses the device's
     * default time zone.
     */
    private String formatTimestamp(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timestamp*1000);
        return formatter.format(date);
    }

    /**
     * Characters 11 to 16 are HH:mm, and the am/pm tag comes from the 24-hour hour without
     * converting it. A 09:00 start and a 14:30 end give 09:00am-14:30pm, and hour 12 counts as pm.
     */
    private String formatTimeRange(long ts_from, long ts_to){
        // Either end being zero yields an empty string rather than a half-filled range.
        if(ts_from == 0 || ts_to == 0){
            return "";
        }else{
            String from = formatTimestamp(ts_from);
            String to = formatTimestamp(ts_to);

            String f_tail;
            String t_tail;
            int f_hour = Integer.parseInt(from.substring(11, 13));
            int t_hour = Integer.parseInt(to.substring(11, 13));

            if(f_hour > 11){
                f_tail = "pm";
            }else{
                f_tail = "am";
            }

            if(t_hour > 11){
                t_tail = "pm";
            }else {
                t_tail = "am";
            }

            return from.substring(11, 16) +f_tail + "-" + to.substring(11,16) + t_tail;
        }
    }

    /**
     * Uses the same pattern as formatTimestamp so both strings can be cut at the same offsets.
     */
    private String currentDateTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Date date = new Date();
        return formatter.format(date);
    }

    /**
     * Labels a start time relative to the device's current date by comparing year, month and day
     * parsed from the two formatted strings.
     */
    private String formatDayLabel(long timestamp) {
        if(timestamp == 0){
            return "";
        }else {
            String tgt = formatTimestamp(timestamp);
            String curr = currentDateTime();

            int t_y = Integer.parseInt(tgt.substring(0, 4));
            int c_y = Integer.parseInt(curr.substring(0, 4));

            int t_m = Integer.parseInt(tgt.substring(5, 7));
            int c_m = Integer.parseInt(curr.substring(5, 7));

            int t_d = Integer.parseInt(tgt.substring(8, 10));
            int c_d = Integer.parseInt(curr.substring(8, 10));

            // Day differences count only within the same year and month. Day 15 against today 14
            // gives 明天 (tomorrow) and 16 gives 后天 (the day after). A day in the next month falls
            // through to the short date.
            if ((t_y == c_y) && (t_m == c_m)) {
                if (t_d == c_d) {
                    return "今天";
                } else if (t_d - c_d == 1) {
                    return "明天";
                } else if (t_d - c_d == 2) {
                    return "后天";
                } else {
                    // Characters 2 to 10 give a two-digit year, month and day as yy-MM-dd; earlier
                    // days in the current month also land here.
                    return tgt.substring(2, 10);
                }
            } else {
                return tgt.substring(2, 10);
            }
        }
    }

    public SelectableOrderAdapter(Context context , List<StudentOrderListObject> orders_in){
        this.context = context;
        this.orders = orders_in;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are found once per inflated row and reused through the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_selectableorder_item, null);
            holder = new ViewHolder();
            holder.orderStateView = (TextView)convertView.findViewById(R.id.orderstate);
            holder.nameView = (TextView)convertView.findViewById(R.id.customName);
            holder.siteView = (TextView)convertView.findViewById(R.id.siteName);
            holder.dateView = (TextView)convertView.findViewById(R.id.date);
            holder.timeView = (TextView)convertView.findViewById(R.id.time);
            holder.orderButton = (TextView)convertView.findViewById(R.id.order);
            holder.bottomLayout = (LinearLayout)convertView.findViewById(R.id.l1);
            holder.rootLayout = (RelativeLayout)convertView.findViewById(R.id.relative);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Status 6 gets a green 教练接单 (coach accepted) badge and a hidden button; INVISIBLE still
        // reserves the button's space in the layout.
        if(orders.get(position).getStatus()==6){
            holder.rootLayout.setBackgroundColor(Color.WHITE);
            holder.orderStateView.setText("教练\n接单");
            holder.orderStateView.setTextColor(Color.WHITE);
            holder.orderStateView.setBackgroundColor(Color.rgb(100, 163, 0));
            holder.nameView.setText(orders.get(position).getStudentName());
            holder.nameView.setTextColor(Color.BLACK);
            holder.bottomLayout.setBackgroundColor(Color.BLACK);

            // A null or empty site shows 场地待定 (site to be decided).
            if(orders.get(position).getSite() == null || orders.get(position).getSite().equals("")){
                holder.siteView.setText("场地待定");
            }else {
                holder.siteView.setText(orders.get(position).getSite());
            }
            holder.siteView.setTextColor(Color.BLACK);
            holder.dateView.setTextColor(Color.BLACK);
            holder.dateView.setText(
                    formatDayLabel(orders.get(position).getStart_time())
            );
            holder.timeView.setTextColor(Color.BLACK);
            holder.timeView.setText(
                    formatTimeRange(orders.get(position).getStart_time(), orders.get(position).getEnd_time())
            );
            holder.orderButton.setText("接");
            holder.orderButton.setBackgroundColor(Color.GREEN);
            holder.orderButton.setVisibility(View.INVISIBLE);
        }else if(orders.get(position).getStatus()==5){
            holder.rootLayout.setBackgroundColor(Color.WHITE);
            holder.orderStateView.setText("等待\n服务");
            holder.orderStateView.setTextColor(Color.WHITE);
            holder.orderStateView.setBackgroundColor(Color.rgb(255, 102, 0));
            holder.nameView.setText(orders.get(position).getStudentName());
            holder.nameView.setTextColor(Color.BLACK);
            holder.bottomLayout.setBackgroundColor(Color.BLACK);

            if(orders.get(position).getSite() == null || orders.get(position).getSite().equals("")){
                holder.siteView.setText("场地待定");
            }else {
                holder.siteView.setText(orders.get(position).getSite());
            }
            holder.siteView.setTextColor(Color.BLACK);
            holder.dateView.setTextColor(Color.BLACK);
            holder.dateView.setText(
                    formatDayLabel(orders.get(position).getStart_time())
            );
            holder.timeView.setTextColor(Color.BLACK);
            holder.timeView.setText(
                    formatTimeRange(orders.get(position).getStart_time(), orders.get(position).getEnd_time())
            );
            holder.orderButton.setText("接");
            holder.orderButton.setBackgroundColor(Color.rgb(255, 102, 0));
            holder.orderButton.setVisibility(View.VISIBLE);
        }
        // A row with any other status comes back unchanged, showing what the reused view last held
        // or the layout's defaults.
        return convertView;
    }

    /**
     * Holds the eight views looked up once per inflated row.
     */
    private class ViewHolder {
        private TextView orderStateView;
        private TextView nameView;
        private TextView siteView;
        private TextView dateView;
        private TextView timeView;
        private TextView orderButton;
        private LinearLayout bottomLayout;
        private RelativeLayout rootLayout;
    }
}
