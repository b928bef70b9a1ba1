/*
 * Lists the member's hole-in-one insurance orders, and each row can open its cost details or a
 * share screen. loadApplicants reads the saved login token and starts LoadApplicantsThread. That
 * thread runs HoleInOneApplicantListRequest and posts message 1001 to the handler, with the
 * applicants as obj only on success. HoleInOneAdapter draws the rows through ItemViewHolder, and
 * bindItem picks each row's state text and colors from the applicant's status and site_time. Each
 * row's share and cost-detail views carry their position as a tag, which
 * HoleInOneItemClickListener reads back; an OK return from the cost-detail screen reloads the
 * list.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.HoleInOneApplicant;
import com.fenrenix.golf.request.HoleInOneApplicantListRequest;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderOtherHoleInOneActivity extends BaseActivity {

    ListView listView;

    HoleInOneAdapter adapter;

    /**
     * bindItem and the click listener read row data from this field by position. The adapter keeps
     * its own list reference, so the positions it reports must line up with this list.
     */
    List<HoleInOneApplicant> applicants = new ArrayList<HoleInOneApplicant>();

    /**
     * Created in the HoleInOneAdapter constructor, so it is null until an adapter exists, and
     * bindItem relies on that having happened.
     */
    private ImageDisplayer imageLoader;
    private final int requestCode = 101;

    /**
     * 加载一杆进洞险订单列表
     */
    private void loadApplicants() {
        // A missing token yields null, which is passed to the request unchanged.
        String authToken = GolfHousekeeper.defaultPrefs
                .getString("Member-Login-Auth", null);

        Thread thread = new LoadApplicantsThread(authToken);

        // The waiting dialog is tied to the thread before the thread starts.
        this.startThreadDialog(com.fenrenix.golf.R.string.common_waiting_please,
                thread);

        thread.start();
    }

    private void initTitleViews() {
        int[] widgetIds = {R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button};
        this.addPreDrawListeners(widgetIds);
    }

    /**
     * 设置标题
     */
    private void setupTitle() {
        this.setTitleText("一杆进洞险订单");
        this.setLeftButtonText("返回", new OrderOtherHoleInOneBackListener(this));
    }

    /**
     * 订单列表
     */
    private void initListView() {
        listView = (ListView) this.findViewById(R.id.orderotherholeinone_listview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 comes from the cost-detail click, and only a RESULT_OK return reloads
        // the list.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            loadApplicants();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_other_hole_in_one1);
        setupTitle();
        initTitleViews();
        initListView();
        // Loads once at creation; later reloads come only from onActivityResult.
        loadApplicants();
    }

//    ********************************************************************
//    *
//    *                         访问网络线程
//    *
//    *******************************************************************
    private class LoadApplicantsThread extends Thread {

        private String authToken;

        public LoadApplicantsThread(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public void run() {
            // The message is taken from the handler's pool up front and is always sent, so the
            // handler receives 1001 whether or not the request succeeded.
            Message message = handler.obtainMessage(1001);

            HoleInOneApplicantListRequest applicantRequest = new HoleInOneApplicantListRequest(
                    authToken);
            applicantRequest.execute();

            if (applicantRequest.isSuccess()) {
                // On failure obj stays null.
                message.obj = applicantRequest.getApplicants();
            }

            handler.sendMessage(message);
        }

    }

    /**
     * This field initializer runs at construction, so the handler is set before any thread can
     * post to it.
     */
    Handler handler = new OrderOtherHoleInOneHandler(this);

    /**
     * Caches a row's views so that a recycled row skips the findViewById calls in bindViews.
     */
    class ItemViewHolder {
        private TextView orderNum;
        private TextView orderState;
        private TextView shareButton;
        private ImageView siteImage;
        private TextView siteName;
        private TextView siteAddress;
        private TextView orderTime;
        private TextView timeLabel;
        private TextView userName;
        private TextView userNameLabel;
        private TextView phone;
        private TextView phoneLabel;
        private TextView price;
        private TextView priceDetail;
        private TextView priceLabel;
        private RelativeLayout priceDetailLayout;
    }

//    ********************************************************************
//    *
//    *                         ListView子项
//    *
//    *******************************************************************
    class HoleInOneAdapter extends BaseAdapter {

        private List<HoleInOneApplicant> applicants;

        /**
         * Also builds the activity's shared image loader with a placeholder drawable; each new
         * adapter replaces the loader.
         */
        public HoleInOneAdapter(List<HoleInOneApplicant> applicants) {
            this.applicants = applicants;
            imageLoader = new ImageDisplayer(OrderOtherHoleInOneActivity.this,
                    R.drawable.matchitemicon_background);
        }

        private void setPositionTags(ItemViewHolder holder, int position) {
            // 设置tag
            holder.shareButton.setTag(position);
            // The stored positions tell HoleInOneItemClickListener which applicant a tapped view
            // belongs to. They are reset on every getView because recycled rows change position.
            holder.priceDetailLayout.setTag(position);
        }

        /**
         *  绑定
         */
        private void bindViews(ItemViewHolder holder, View view) {
            holder.orderNum = (TextView) view.findViewById(R.id.order_num);
            holder.orderState = (TextView) view.findViewById(R.id.order_state);
            holder.shareButton = (TextView) view.findViewById(R.id.order_share);
            holder.siteImage = (ImageView) view.findViewById(R.id.site_img);
            holder.siteName = (TextView) view.findViewById(R.id.site_name);
            holder.siteAddress = (TextView) view.findViewById(R.id.site_addr);
            holder.orderTime = (TextView) view.findViewById(R.id.order_time);
            holder.timeLabel = (TextView) view
                    .findViewById(R.id.order_time_show);
            holder.userName = (TextView) view.findViewById(R.id.order_user);
            holder.userNameLabel = (TextView) view
                    .findViewById(R.id.order_user_show);
            holder.phone = (TextView) view.findViewById(R.id.order_phone);
            holder.phoneLabel = (TextView) view
                    .findViewById(R.id.order_phone_show);
            holder.price = (TextView) view.findViewById(R.id.order_price);
            holder.priceDetail = (TextView) view
                    .findViewById(R.id.order_price_detail);
            holder.priceLabel = (TextView) view
                    .findViewById(R.id.order_price_text);
            // order_price_detail_layout
            holder.priceDetailLayout = (RelativeLayout) view
                    .findViewById(R.id.order_price_detail_layout);
        }

        @Override
        public int getCount() {
            return applicants.size();
        }

        @Override
        public Object getItem(int position) {
            return applicants.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder = null;
            // A new row is inflated, its views are bound into a fresh holder, and the holder is
            // stored as the row's tag. A recycled row reads the holder back from that tag.
            if (convertView == null) {
                holder = new ItemViewHolder();
                LayoutInflater inflater = LayoutInflater.from(OrderOtherHoleInOneActivity.this);
                // Inflating with a null parent means the item root's layout params are not
                // resolved against the list.
                convertView = inflater.inflate(R.layout.activity_hoinone_order_item_adapter, null);

                bindViews(holder, convertView);

                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            // Tags, then data, then listeners are applied to new and recycled rows alike.
            setPositionTags(holder, position);
            bindItem(holder, position);
            bindClickListeners(holder);

            convertView.setFocusableInTouchMode(true);
            return convertView;
        }

    }

    private void bindItem(ItemViewHolder holder, int position) {
        // Indexes the activity's applicants field, not the adapter's list.
        HoleInOneApplicant applicant = applicants.get(position);

        holder.orderNum.setText("订单号：" + applicant.billId);

        // Status 5 greys the row and status 6 darkens it. Any other status clears the state text
        // and uses the dark colors, so a recycled row does not keep its previous item's look.
        if (applicants.get(position).status == 5) {
            holder.orderState.setText("已退保");
            holder.orderState.setTextColor(Color.parseColor("#e0e0e0"));

            holder.orderNum.setTextColor(Color.parseColor("#999999"));
            holder.siteName.setTextColor(Color.parseColor("#999999"));
            holder.siteAddress.setTextColor(Color.parseColor("#999999"));
            holder.orderTime.setTextColor(Color.parseColor("#999999"));
            holder.timeLabel.setTextColor(Color.parseColor("#999999"));
            holder.userName.setTextColor(Color.parseColor("#999999"));
            holder.userNameLabel.setTextColor(Color.parseColor("#999999"));
            holder.phone.setTextColor(Color.parseColor("#999999"));
            holder.phoneLabel.setTextColor(Color.parseColor("#999999"));
            holder.price.setTextColor(Color.parseColor("#999999"));
            holder.priceDetail.setTextColor(Color.parseColor("#999999"));
            holder.priceLabel.setTextColor(Color.parseColor("#999999"));
        } else if (applicants.get(position).status == 6) {
            // Current time in seconds, compared with site_time as epoch seconds. For example,
            // site_time 2000 with now at 1500 shows "已投保"; with now at 2500 it shows "已生效".
            long browseTime = Calendar.getInstance().getTimeInMillis() / 1000;
            // Long.parseLong throws NumberFormatException if site_time is not a plain integer,
            // here and in the time text below.
            if (Long.parseLong(applicant.site_time) > browseTime) {
                holder.orderState.setText("已投保");
                holder.orderState.setTextColor(getResources().getColor(
                        R.color.default_color));
                holder.orderNum.setTextColor(getResources().getColor(
                        R.color.default_color));
            } else {
                holder.orderState.setText("已生效");
                holder.orderState.setTextColor(Color.parseColor("#333333"));
                holder.orderNum.setTextColor(Color.parseColor("#333333"));
            }

            // The state branch colors only orderState and orderNum, so setDarkColors resets the
            // other labels that status 5 greys.
            setDarkColors(holder);
        } else {
            holder.orderState.setText("");
            holder.orderState.setTextColor(Color.parseColor("#333333"));
            holder.orderNum.setTextColor(Color.parseColor("#333333"));
            setDarkColors(holder);
        }

        imageLoader.display(holder.siteImage, applicant.siteImage, true);
        holder.siteName.setText(applicant.shortName);
        holder.siteAddress.setText(applicant.siteName);

        // Shows the play date and time, both built from the same site_time and joined by a space.
        holder.orderTime.setText(DateUtils.formatDate(Long
                .parseLong(applicant.site_time))
                + " "
                + applicant.getPlayTimeForHHmmAmPm(Long
                .parseLong(applicant.site_time)));

        holder.userName.setText(applicant.name);
        holder.phone.setText(applicant.mobile);
        holder.price.setText(applicant.money + "元");

        // A non-empty detail is wrapped in full-width parentheses. An empty or null one is set as
        // is, so a recycled row does not keep the old text.
        if (!TextUtils.isEmpty(applicant.insurance_str)) {
            holder.priceDetail.setText("（" + applicant.insurance_str + "）");
        } else {
            holder.priceDetail.setText(applicant.insurance_str);
        }
    }

    class HoleInOneItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // setPositionTags stored the Integer position, so toString followed by parseInt gives
            // it back.
            int position = Integer.parseInt(v.getTag().toString());
            switch (v.getId()) {
                case R.id.order_price_detail_layout:
                    // 费用详情
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), ShowApplicantActivity.class);
                    intent.putExtra("from", "OrderOtherHoleInOne");
                    intent.putExtra("orderId",applicants.get(position).billId);
                    intent.putExtra("actDate",Long.parseLong(applicants.get(position).site_time));
                    intent.putExtra("order_state",applicants.get(position).status);
                    OrderOtherHoleInOneActivity.this.startActivityForResult(intent, 12);
                    break;
                case R.id.order_share:
                    // 分享
                    Intent intent2 = new Intent();
                    intent2.setClass(getApplicationContext(), ShareQrCodeActivity.class);
                    intent2.putExtra("_id", "orderholeinoneShare");
                    intent2.putExtra("reserveName", applicants.get(position).shortName);
                    intent2.putExtra("dateTime", Long.parseLong(applicants.get(position).site_time));
                    intent2.putExtra("price_type", applicants.get(position).priceType);
                    OrderOtherHoleInOneActivity.this.startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the eleven labels other than orderState and orderNum to the dark color; the caller sets
     * those two.
     */
    private void setDarkColors(ItemViewHolder holder) {
        holder.siteName.setTextColor(Color.parseColor("#333333"));
        holder.siteAddress.setTextColor(Color.parseColor("#333333"));
        holder.orderTime.setTextColor(Color.parseColor("#333333"));
        holder.timeLabel.setTextColor(Color.parseColor("#333333"));
        holder.userName.setTextColor(Color.parseColor("#333333"));
        holder.userNameLabel.setTextColor(Color.parseColor("#333333"));
        holder.phone.setTextColor(Color.parseColor("#333333"));
        holder.phoneLabel.setTextColor(Color.parseColor("#333333"));
        holder.price.setTextColor(Color.parseColor("#333333"));
        holder.priceDetail.setTextColor(Color.parseColor("#333333"));
        holder.priceLabel.setTextColor(Color.parseColor("#333333"));
    }

    private void bindClickListeners(ItemViewHolder holder) {
        // 分享
        holder.shareButton.setOnClickListener(new HoleInOneItemClickListener());
        // 费用详情
        holder.priceDetailLayout.setOnClickListener(new HoleInOneItemClickListener());
    }
}
