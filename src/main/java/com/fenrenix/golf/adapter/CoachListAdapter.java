/*
 * Shows coaches as rows with avatar, name, distance, price, rating, gender icon, rank label,
 * collect marker and a "served you" tag. getView reuses rows through CoachViewHolder, resets the
 * avatar to the coach_icon drawable, then asks ImageLoader to fetch the coach's icon and passes a
 * MembershipIconCallback that decodes the file into the avatar. setSkipIconLoad turns the fetch
 * off, so rows keep the default drawable. The list comes from the caller and a null list counts as
 * zero rows.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.user_defined.RoundedImageView;

import java.util.List;

/**
 * 教练列表适配器
 * 
 * 
 */
public class CoachListAdapter extends ViewPreDrawAdapter {

    private List<CoachInfo> coaches;
    private Context context;
    /**
     * When true, getView skips ImageLoader and every avatar stays at R.drawable.coach_icon.
     */
    private boolean skipIconLoad;

    public void setSkipIconLoad(boolean skipIconLoad) {
        this.skipIconLoad = skipIconLoad;
    }

    public CoachListAdapter(Context context, List<CoachInfo> coaches) {
        this.context = context;
        this.coaches = coaches;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never calls getItem or getView on it.
        if (coaches == null) {
            return 0;
        } else {
            return coaches.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return coaches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoachViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_coachinfoitem, null);

            holder = new CoachViewHolder();
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.distanceView = (TextView) convertView.findViewById(R.id.distance);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.sex);
            holder.evaluateView = (TextView) convertView.findViewById(R.id.evaluate);
            holder.rankView = (TextView) convertView.findViewById(R.id.coachRank);
            holder.collectIcon = (ImageView) convertView.findViewById(R.id.collect);
            holder.orderView = (TextView) convertView.findViewById(R.id.order);
            convertView.setTag(holder);
        } else {
            holder = (CoachViewHolder) convertView.getTag();
        }

        // The avatar is tagged with the same coach object given to ImageLoader, and reset to the
        // default drawable, so a recycled row does not show the previous coach's picture while the
        // new icon loads.
        holder.avatarView.setTag(coaches.get(position));
        holder.avatarView.setImageResource(R.drawable.coach_icon);
        holder.avatarView.setVisibility(View.VISIBLE);
        holder.nameView.setText(coaches.get(position).getName());

        // A distance equal to the location-failure text is shown blank; otherwise "km" is
        // appended, e.g. "3.2" becomes "3.2km". getDistance must be non-null.
        if (coaches.get(position).getDistance().equals("定位失败")) {
            holder.distanceView.setText("");
        } else {
            holder.distanceView.setText(coaches.get(position).getDistance() + "km");
        }
        // A price of "120" shows as "￥120/课时".
        holder.priceView.setText("￥" + coaches.get(position).getPrice() + "/课时");

        // A null or empty rating shows "好评0%"; "95" shows "好评95%".
        if (coaches.get(position).getEvaluate() == null || coaches.get(position).getEvaluate().equals("")) {
            holder.evaluateView.setText("好评0%");
        } else {
            holder.evaluateView.setText("好评" + coaches.get(position).getEvaluate() + "%");
        }
        // Loads only when fetching is enabled and the coach has a non-empty icon URL; otherwise
        // the default drawable set above stays.
        if (!skipIconLoad && coaches.get(position).getIcon() != null && !coaches.get(position).getIcon().equals("")) {

            // The cast needs the list to be hosted in an Activity context, or it throws
            // ClassCastException.
            ImageLoader.load(coaches.get(position).getIcon(), coaches.get(position), holder.avatarView,
                    (Activity) parent.getContext(), new MembershipIconCallback(this));
        }

        // Only "1" selects the male icon; every other value, "2" included, gets the female icon.
        // getSex must be non-null.
        if (coaches.get(position).getSex().equals("1")) {
            holder.sexIcon.setImageResource(R.drawable.coach_man);
        } else {
            coaches.get(position).getSex().equals("2");
            holder.sexIcon.setImageResource(R.drawable.coach_woman);
        }

        // Rank "0", "1" and "2" map to none, junior and intermediate; any other string, unknown
        // values included, is labelled senior.
        if (coaches.get(position).getCoachRank().equals("0")) {

            holder.rankView.setText("无级别");
        } else if (coaches.get(position).getCoachRank().equals("1")) {

            holder.rankView.setText("初级教练");
        } else if (coaches.get(position).getCoachRank().equals("2")) {

            holder.rankView.setText("中级教练");
        } else {

            holder.rankView.setText("高级教练");
        }

        // Only "1" shows the collect icon; GONE removes its space otherwise.
        if (coaches.get(position).getCollectorblack().equals("1")) {

            holder.collectIcon.setVisibility(View.VISIBLE);
        } else {

            holder.collectIcon.setVisibility(View.GONE);
        }

        // The order string is parsed as an int, so a null or non-numeric value throws
        // NumberFormatException; only 1 shows the tag, and INVISIBLE keeps its space in the row.
        if (Integer.parseInt(coaches.get(position).getOrder()) == 1) {

            holder.orderView.setText("服务过您");
            holder.orderView.setVisibility(View.VISIBLE);
        } else {
            holder.orderView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the row's view lookups so findViewById runs only when a row is first inflated.
     */
    public final class CoachViewHolder {
        public RoundedImageView avatarView;
        public TextView nameView;
        public TextView distanceView;
        public TextView priceView;
        public ImageView sexIcon;
        public TextView evaluateView;
        public TextView rankView;
        public ImageView collectIcon;
        public TextView orderView;

    }
}
