/*
 * Lists booking orders and renders each row from its orderState. The codes map to these labels: 0
 * pending confirmation, 1 confirmed, 3 cancelled, 5 awaiting payment, 6 paid. Each state sets the
 * action button's text, and OrderPayClickListener later reads that text to decide what a tap does.
 * Network work runs on the inner Thread subclasses, which report back only through the caller's
 * Handler. The codes they use are 2024 for an invalid token, 100003 for a delete result, 4 for a
 * cancel result and 100004 for reorder details. The caller applies results through removeOrder and
 * cancelOrder.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.BookSiteDetailRequest;
import com.fenrenix.golf.request.OrderCancelRequest;
import com.fenrenix.golf.request.OrderIdRequest;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    /**
     * These fields are package-private because the click listener classes read the context,
     * handler and orders list directly.
     */
    Context context;
    Handler handler;
    List<OrderInfo> orders;

    public OrderAdapter(Context context, List<OrderInfo> orderList, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.orders = orderList;
    }

    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Position indexes the current list. Removing a row shifts every later index down by one
     * before the redraw rebinds the listeners.
     */
    public void removeOrder(int position) {
        orders.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Marks the row locally with code 3 so that the next render shows it as cancelled with the
     * delete button visible.
     */
    public void cancelOrder(int position) {
        orders.get(position).orderState = 3;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        if (convertView == null) {
            holder = new OrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_book_site_order, null);
            holder.positionLayout = (RelativeLayout) convertView.findViewById(R.id.book_order_site_position);
            holder.orderIdView = (TextView) convertView.findViewById(R.id.book_order_id);
            holder.stateView = (TextView) convertView.findViewById(R.id.book_order_state);
            holder.siteNameView = (TextView) convertView.findViewById(R.id.book_order_site_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.book_order_time);
            holder.payButton = (TextView) convertView.findViewById(R.id.book_order_pay);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.book_order_del);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        holder.orderIdView.setText("NO." + orders.get(position).orderNum);
        holder.siteNameView.setText(orders.get(position).courtLongName);
        // The prefix reads "play time", followed by the reserve date and the formatted play time.
        holder.timeView.setText("打球时间：" + orders.get(position).orderReserveDate + " " + orders.get(position).getPlayTimeForHHmmAmPm());
        // Hidden first on every bind, because a recycled row may still show the delete button from
        // a state-3 row. Only state 3 turns it back on.
        holder.deleteButton.setVisibility(View.GONE);
        // A state code outside 0, 1, 3, 5 and 6 leaves stateView and payButton as the recycled
        // view last had them.
        if (orders.get(position).orderState == 0) {
            holder.stateView.setText("待确认");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.default_color));
            // "Cancel order". This exact text is the action key that OrderPayClickListener
            // matches.
            holder.payButton.setText("取消订单");
            holder.payButton.setTextColor(context.getResources().getColor(R.color.gallery_bg));
            holder.payButton.setBackgroundResource(R.drawable.rount_image_hui_shap);
        } else if (orders.get(position).orderState == 1) {
            holder.stateView.setText("已确认");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.gallery_bg));
            // "Book again". This text is shared by states 1, 3 and 6, and it triggers
            // ReorderThread on tap.
            holder.payButton.setText("再订一次");
            holder.payButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.payButton.setBackgroundResource(R.drawable.rount_image_hui_greeb_shap);
        } else if (orders.get(position).orderState == 3) {
            holder.stateView.setText("已取消");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.gallery_bg));
            holder.payButton.setText("再订一次");
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.payButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.payButton.setBackgroundResource(R.drawable.rount_image_hui_greeb_shap);
        } else if (orders.get(position).orderState == 5) {
            holder.stateView.setText("待支付");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.default_color));
            // "Go pay". Tapping this opens OrderPayActivity.
            holder.payButton.setText("去支付");
            holder.payButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.payButton.setBackgroundResource(R.drawable.rount_image_hui_greeb_shap);
        } else if (orders.get(position).orderState == 6) {
            holder.stateView.setText("已支付");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.gallery_bg));
            holder.payButton.setText("再订一次");
            holder.payButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.payButton.setBackgroundResource(R.drawable.rount_image_hui_greeb_shap);
        }

        // New listeners are created on each bind so that they capture the position this view now
        // shows.
        holder.payButton.setOnClickListener(new OrderPayClickListener(this, holder, position));
        holder.positionLayout.setOnClickListener(new OrderMapClickListener(this, position));
        holder.deleteButton.setOnClickListener(new OrderDeleteClickListener(this, position));
        return convertView;
    }

    class OrderViewHolder {
        RelativeLayout positionLayout;
        TextView orderIdView;
        TextView stateView;
        TextView siteNameView;
        TextView timeView;
        TextView payButton;
        TextView deleteButton;

        private OrderViewHolder() {}
    }

    /**
     * Sends the delete request for one order number and reports to the handler. The captured
     * position lets the handler know which row to remove.
     */
    class DeleteOrderThread extends Thread {

        String orderNum;
        int position;

        public DeleteOrderThread(String orderNum, int position) {

            this.orderNum = orderNum;
            this.position = position;
        }

        @Override
        public void run() {
            BaseRequest request = new OrderIdRequest(this.orderNum);
            request.execute();
            String result = "false";
            // On success the result is "true". An invalid token posts only code 2024 and no
            // result. Any other failure posts "false".
            if (request.isSuccess()) {
                result = "true";
            } else if (request.isTokenInvalid()) {
                Message msg = new Message();
                msg.what = 2024;
                handler.sendMessage(msg);
                return;
            }
            Message msg = new Message();
            // Code 100003 carries the result string in obj and the row position in arg1.
            msg.what = 100003;
            msg.obj = result;
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }

    /**
     * Fetches the site detail for a new booking. Only a successful request posts code 100004 with
     * the detail in obj. A failed request posts nothing.
     */
    class ReorderThread extends Thread {

        public ReorderThread(String siteId, long playTime, String city) {
            this.siteId = siteId;
            this.timestamp = playTime;
            this.city = city;

        }

        @Override
        public void run() {
            Message msg = handler.obtainMessage(100004);
            BookSiteDetailRequest request = new BookSiteDetailRequest(siteId, city, timestamp);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getDetail();
                handler.sendMessage(msg);
            }
        }

        private String siteId;
        private long timestamp;
        private String city;

    }

    /**
     * Same flow as DeleteOrderThread, but it sends OrderCancelRequest and reports under code 4.
     */
    class CancelOrderThread extends Thread {

        String orderNum;
        int position;

        public CancelOrderThread(String orderNum, int position) {
            this.orderNum = orderNum;
            this.position = position;
        }

        @Override
        public void run() {
            BaseRequest request = new OrderCancelRequest(this.orderNum);
            request.execute();
            String result = "false";
            if (request.isSuccess()) {
                result = "true";
            } else if (request.isTokenInvalid()) {
                Message msg = new Message();
                msg.what = 2024;
                handler.sendMessage(msg);
                return;
            }
            Message msg = new Message();
            msg.what = 4;
            msg.obj = result;
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }
}
