/*
 * Shows the insurance policies attached to an order and whether each can still be cancelled. In
 * onCreate, initViews reads orderId, actDate and order_state from the intent. loadApplicants then
 * starts a thread that fetches the list with one of two requests, chosen by the "from" extra, and
 * posts message 1001 to ApplicantHandler. ApplicantAdapter renders each policy, and both the
 * adapter and the notice area rely on isCancelAllowed, which compares actDate with the current
 * time. SubmitApplicantThread and AuthRefreshThread post codes 10002 and 2207 to the same handler.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Applicant;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.request.ApplicantListRequest2;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.BillApplicantListRequest;
import com.fenrenix.golf.request.InsureRequest;
import com.fenrenix.golf.request.MemberInfoRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowApplicantActivity extends BaseActivity {

    /**
     * Set by initViews from the intent and read by loadApplicants, so initViews must run first.
     */
    String orderId;
    private String from;
    private ListView applicantListView;
    ApplicantAdapter adapter;
    int pendingCount;
    private int orderState;
    // 预约时间
    private Long actDate;
    TextView noticeView;
    LinearLayout noticeLayout;
    /**
     * Set by the load thread: 2 when the screen was opened from "OrderOther", 1 otherwise.
     */
    int listType;
    // 保单列表
    List<Applicant> applicants = new ArrayList<Applicant>();

    /**
     * All three worker threads report through this one handler, each with its own message code.
     */
    private Handler messageHandler = new ApplicantHandler(this);
    boolean refreshing = false;

    /**
     * 保单列表获取线程
     */
    private class ApplicantLoadThread extends Thread {

        private String auth;
        private String orderId;

        public ApplicantLoadThread(String auth, String orderId) {
            this.auth = auth;
            this.orderId = orderId;
        }

        /**
         * Message 1001 is sent whether or not the request succeeds, and obj stays null on failure,
         * so the receiver must cope with a null list.
         */
        public void run() {
            Message m = messageHandler.obtainMessage(1001);
            // The "from" extra must be present, because equals is called on it directly.
            from = getIntent().getStringExtra("from");
            Log.i("info", "from====" + from);
            // Orders opened from "OrderOther" use ApplicantListRequest2, and every other source
            // uses BillApplicantListRequest; both get the same auth and orderId.
            if (from.equals("OrderOther")) {
                listType = 2;
                ApplicantListRequest2 request = new ApplicantListRequest2(auth,
                        orderId);
                request.execute();
                if (request.isSuccess()) {
                    m.obj = request.getApplicants();
                }
            } else {
                listType = 1;
                BillApplicantListRequest request = new BillApplicantListRequest(
                        auth, orderId);
                request.execute();
                if (request.isSuccess()) {
                    m.obj = request.getApplicants();
                }
            }
            messageHandler.sendMessage(m);
        }
    }

    /**
     * Submits one insured person's name, phone, certificate number and type through InsureRequest
     * on a worker thread.
     */
    class SubmitApplicantThread extends Thread {

        private String name;
        private String phone;
        private String certNo;
        private int type;

        public SubmitApplicantThread(String name, String phone, String certNo,
                                     int type) {
            this.name = name;
            this.phone = phone;
            this.certNo = certNo;
            this.type = type;
        }

        public void run() {
            // Message 10002 is always sent: it carries the response code on success and a null obj
            // on failure.
            Message m = messageHandler.obtainMessage(10002);
            InsureRequest request = new InsureRequest(name, phone, certNo, type);
            request.execute();
            if (request.isSuccess()) {
                m.obj = request.getCode();
            }
            messageHandler.sendMessage(m);
        }

    }

    /**
     * Starts AuthRefreshThread; the screen hears back only through message 2207.
     */
    final void refreshAuth() {
        new AuthRefreshThread().start();
    }

    /**
     * List adapter over Applicant items that setApplicants replaces; the notice views it toggles
     * belong to the enclosing activity.
     */
    class ApplicantAdapter extends BaseAdapter {

        private List<Applicant> items;
        private Context context;
        /**
         * One holder field is shared across calls, and each getView call reassigns it before use.
         */
        ApplicantViewHolder holder = null;
        final ShowApplicantActivity activity = ShowApplicantActivity.this;
        private Map<String, String> labelCache = new HashMap<String, String>();

        public final class ApplicantViewHolder {
            private TextView titleText;
            private TextView nameText;
            private TextView phoneText;
            private TextView policyText;
            private TextView actionText;
            private TextView moneyText;
            private TextView timeText;
        }

        public ApplicantAdapter(List<Applicant> items, Context context) {
            super();
            this.items = items;
            this.context = context;
        }

        /**
         * 替换数据集，并按保单状态更新说明区域的显示
         *
         * @param list 新的数据
         */
        public void setApplicants(List<Applicant> list) {
            // Only the adapter's reference changes: the activity's applicants list is not updated,
            // and notifyDataSetChanged is not called here.
            this.items = list;
            Log.i("info", "list====" + list.toString());
            // Each item overwrites the notice visibility, so the last item decides it. The notice
            // is shown only when that item's status is 1 and cancellation is still allowed, and an
            // empty list leaves it as it was.
            for (int i = 0; i < list.size(); i++) {
                if ((list.get(i).status == 1) && isCancelAllowed()) {
                    noticeView.setVisibility(View.VISIBLE);
                    noticeLayout.setVisibility(View.VISIBLE);
                } else {
                    noticeView.setVisibility(View.GONE);
                    noticeLayout.setVisibility(View.GONE);
                }
            }

        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // New rows are inflated and their views cached in the tag, and recycled rows reuse the
            // cached holder.
            if (convertView == null) {
                holder = new ApplicantViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.activity_holeinone_item_showapplicant, parent,
                        false);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.holeinone_show_item_adapter_select_name);
                holder.phoneText = (TextView) convertView
                        .findViewById(R.id.holeinone_show_item_adapter_select_phone);
                holder.policyText = (TextView) convertView
                        .findViewById(R.id.holeinone_show_item_adapter_select_certificate_type_number);
                holder.actionText = (TextView) convertView
                        .findViewById(R.id.applocant_show_checkbox_textview);
                holder.moneyText = (TextView) convertView
                        .findViewById(R.id.holeinone_show_item_adapter_select_money);
                holder.timeText = (TextView) convertView
                        .findViewById(R.id.holeinone_show_item_adapter_select_time);
                holder.titleText = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ApplicantViewHolder) convertView.getTag();
            }

            holder.nameText.setText(items.get(position).username);
            holder.phoneText.setText("电话：" + items.get(position).mobile);
            holder.policyText.setText("保单号：" + items.get(position).policyno);
            holder.moneyText.setText("保费金额：" + items.get(position).bPrice
                    + "元");
            // add_time must be a decimal number string, since it goes through Long.parseLong
            // before formatting.
            holder.timeText.setText("缴费日期："
                    + DateUtils.formatDate(Long.parseLong(items.get(position).add_time)));
            // A new listener is set on every bind, so a recycled row always refers to its current
            // position.
            holder.actionText.setOnClickListener(new RefundClickListener(this, position));

            // Status 1 shows a cancel button while isCancelAllowed holds, or an inactive label
            // otherwise, with dark text. Status 2 greys out the whole row. Other status values
            // change nothing, so a recycled row keeps its previous styling.
            if (items.get(position).status == 1) {
                if (isCancelAllowed()) {
                    holder.actionText
                            .setBackgroundResource(R.drawable.btn_cancleservic);
                    holder.actionText.setClickable(true);
                    holder.actionText.setText("");
                } else {
                    holder.actionText.setBackgroundDrawable(null);
                    holder.actionText.setText("已生效");
                    holder.actionText.setTextColor(getResources().getColor(
                            R.color.default_color));
                    holder.actionText.setClickable(false);
                }

                holder.policyText.setTextColor(Color.parseColor("#333333"));
                holder.phoneText.setTextColor(Color.parseColor("#333333"));
                holder.moneyText.setTextColor(Color.parseColor("#333333"));
                holder.timeText.setTextColor(Color.parseColor("#333333"));
                holder.nameText.setTextColor(getResources().getColor(
                        R.color.default_color));
                holder.titleText.setTextColor(getResources().getColor(
                        R.color.default_color));
            } else if (items.get(position).status == 2) {
                holder.actionText.setBackgroundDrawable(null);
                holder.actionText.setText("已退保");
                holder.actionText.setTextColor(Color.parseColor("#999999"));
                holder.actionText.setClickable(false);

                holder.policyText.setTextColor(Color.parseColor("#999999"));
                holder.phoneText.setTextColor(Color.parseColor("#999999"));
                holder.moneyText.setTextColor(Color.parseColor("#999999"));
                holder.timeText.setTextColor(Color.parseColor("#999999"));
                holder.nameText.setTextColor(Color.parseColor("#999999"));
                holder.titleText.setTextColor(Color.parseColor("#999999"));
            }
            return convertView;
        }

    }

    /**
     * Refreshes member info and posts 2207 only when the request succeeds; a failure sends
     * nothing.
     */
    private class AuthRefreshThread extends Thread {

        public void run() {
            BaseRequest request = new MemberInfoRequest();
            request.execute();
            if (request.isSuccess()) {
                SharedPreferences sp = GolfHousekeeper.defaultPrefs;
                String auth = sp.getString("Member-Login-Auth", "");
                Message m = new Message();
                m.what = 2207;
                messageHandler.sendMessage(m);
            }
        }
    }

    /**
     * Sets the notice text and makes part of it tappable.
     */
    private void applyNoticeText(TextView textView) {
        String notice = "说明：点击 “退保” 按钮，表示您已阅读并同意一杆进洞险投保、索赔及退保须知。";
        final SpannableString sp = new SpannableString(notice);
        // The span covers characters 23 up to 38 of the notice, with the end excluded, so changing
        // the wording means adjusting these offsets.
        sp.setSpan(new ShowApplicantInsureSpan(this), 23, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
        // LinkMovementMethod is needed for the span to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_show_applicant);
        initTitleBar();
        bindTitleViews();
        // initViews runs before loadApplicants because it sets orderId and creates the adapter.
        initViews();
        loadApplicants();
    }

    /**
     * 启动保单列表加载线程
     */
    final void loadApplicants() {
        Log.e("MemberShipActivity", "NetUpdate");
        // The auth value is null when no login has been stored, and it is passed to the request as
        // is.
        String auth = GolfHousekeeper.defaultPrefs.getString(
                "Member-Login-Auth", null);
        Thread t = new ApplicantLoadThread(auth, orderId);
        // The waiting dialog is tied to the thread before the thread starts.
        startThreadDialog(R.string.common_waiting_please, t);
        t.start();
    }

    @SuppressWarnings("static-access")
    private void bindTitleViews() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    /**
     * 判断是否可以退保
     */
    private boolean isCancelAllowed() {
        // The current time is reduced to seconds so that it goes through the same formatSeconds
        // helper as actDate. Both strings are then parsed back with one pattern.
        long current = System.currentTimeMillis() / 1000;
        String times = DateUtils.formatSeconds(actDate);
        String timess = DateUtils.formatSeconds(current);
        java.text.DateFormat format = new java.text.SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        Date date1;
        Date date2;
        try {
            date1 = format.parse(times);
            date2 = format.parse(timess);
            // The result is whole minutes until the booking, truncated. A booking 90 seconds ahead
            // gives 1 and returns false, one 2 minutes ahead gives 2 and returns true, and a past
            // booking gives zero or less.
            long minutes = (date1.getTime() - date2.getTime()) / (1000 * 60);
            if (minutes > 1) {
                return true;
            }
        } catch (Exception e) {
        }
        // A parse failure also ends here with false.
        return false;
    }

    private void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        // actDate defaults to 0 when the extra is missing.
        actDate = getIntent().getLongExtra("actDate", 0);
        orderState = getIntent().getIntExtra("order_state", 0);
        Log.i("info", "orderId===========" + orderId);
        Log.i("info", "actDate===========" + actDate);
        noticeView = (TextView) findViewById(R.id.show_applicat_textview);
        noticeLayout = (LinearLayout) findViewById(R.id.show_applicat_linear);
        applyNoticeText(noticeView);

        // Order state 5 hides the notice at first, but setApplicants can show it again when the
        // list arrives.
        if (orderState == 5) {
            noticeView.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
        }
        applicantListView = (ListView) findViewById(R.id.show_applicant_listview);
        // The adapter starts with the empty applicants list and uses the application context to
        // inflate rows.
        adapter = new ApplicantAdapter(applicants,
                ShowApplicantActivity.this.getApplicationContext());
        applicantListView.setAdapter(adapter);
    }

    private void initTitleBar() {
        setTitleText("保单查看");
        // The back button is wired to ApplicantConfirmClickListener.
        setLeftButtonText("返回", new ApplicantConfirmClickListener(this));
    }

}
