/*
 * Lists the member's goods orders, one row per Goods, with pay, cancel and share actions shown
 * according to order status. getView reuses rows through a ViewHolder, tags every child view with
 * the row position, binds the goods data and attaches new OrderClickListener instances that read
 * the tag back to find the order. Pay opens OrderVoucherPayActivity for a result, share opens
 * ShareQrCodeActivity with the order details, and cancel shows a confirmation dialog.
 * PayStatusThread reports cancel results to messageHandler as what 4, with the position in arg1
 * and "true" or "false" in obj, or as what 2024 when the token is invalid.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.OrderCancelRequest;
import com.fenrenix.golf.ui.activity.BaseActivity;
import com.fenrenix.golf.ui.activity.OrderVoucherPayActivity;
import com.fenrenix.golf.ui.activity.ShareQrCodeActivity;
import com.fenrenix.golf.util.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingOrderAdapter extends ViewPreDrawAdapter {
    /**
     * Set anew on every getView call, so it only refers to the row being bound during that call.
     */
    private ViewHolder holder;
    List<Goods> goodsList;
    Context context;
    Handler messageHandler;
    Handler handler = new DialogOwner(this);
    private MemberInfo memberInfo;
    private String authToken;

    public ShoppingOrderAdapter(Context context, List<Goods> goodsList, Handler messageHandler) {
        this.context = context;
        this.messageHandler = messageHandler;
        this.goodsList = goodsList;
        // Reads the saved login token from default preferences, using an empty string when none is
        // stored, and looks up the matching member once at construction.
        authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
        memberInfo = MemberInfoDao.findByAuth(authToken);
    }

    /**
     * 设置商品数据
     */
    public void setGoods(List<Goods> goodsList) {
        // Does not call notifyDataSetChanged, so the caller must refresh the list.
        this.goodsList = goodsList;
    }


    private void bindGoods(ViewHolder holderTag, int postion) {

        Goods goods = goodsList.get(postion);
        // A null entry returns early and leaves the recycled row showing its previous order.
        if (goods == null) {
            return;
        }
        int status = goods.status;
        // Status 7 shows a greyed, disabled "待支付" button and makes the cancel button visible.
        if (status == 7) {
            holderTag.payButton.setText("待支付");
            holderTag.payButton.setBackgroundResource(R.drawable.preferential_bt_shape_no);
            holderTag.payButton.setTextColor(Color.parseColor("#999999"));
            holderTag.cancelButton.setVisibility(View.VISIBLE);
            holderTag.payButton.setEnabled(false);
        } else if (status == 8) {
            holderTag.cancelButton.setVisibility(View.VISIBLE);
            holderTag.payButton.setBackgroundResource(R.drawable.preferential_bt_shape);
            holderTag.payButton.setTextColor(context.getResources().getColor(R.color.default_color));
            holderTag.cancelButton.setVisibility(View.GONE);
            holderTag.payButton.setEnabled(true);
            holderTag.payButton.setText("支付");
        } else {
            holderTag.payButton.setEnabled(false);
            holderTag.payButton.setBackgroundColor(Color.parseColor("#ffffff"));
            holderTag.payButton.setTextColor(Color.parseColor("#999999"));
            holderTag.cancelButton.setVisibility(View.GONE);
            holderTag.payButton.setText("已支付");

        }

        //商品名称,数量,单价,购买时间,总价
        holderTag.nameView.setText(goods.goodsName);
        holderTag.numView.setText("数量 " + goods.num + goods.unit);
        // aPrice must parse as a number and is shown as a double, so "20" is displayed as "20.0".
        holderTag.priceView.setText("单价 " + Double.parseDouble(goods.aPrice) + "元");
        holderTag.timeView.setText(DateUtils.format(goods.time));
        holderTag.totalView.setText("总价 " + formatTotal(goods) + "元");
        // The icon is cleared first so that a recycled row does not show the previous order's
        // image while the new one loads; the Goods is passed to ImageLoader together with
        // GoodsIconCallback.
        holderTag.imageView.setImageDrawable(null);
        ImageLoader.load(goods.icon, goods, holderTag.imageView, (Activity) context, new GoodsIconCallback(this));
    }

    private static String formatTotal(Goods goods) {
        // BigDecimal keeps the total exact: an aPrice of "19.90" times num 3 gives "59.70", and
        // toPlainString avoids exponent notation. aPrice is trimmed first, and a non-numeric value
        // throws NumberFormatException.
        return new BigDecimal(goods.aPrice.trim()).multiply(BigDecimal.valueOf(goods.num)).toPlainString();
    }

    /**
     * 找视图
     */
    private void findViews(ViewHolder holderTag, View view) {
        holderTag.nameView = (TextView) view.findViewById(R.id.shopping_name);
        holderTag.numView = (TextView) view.findViewById(R.id.shopping_num);
        holderTag.totalView = (TextView) view.findViewById(R.id.shopping_total);
        holderTag.timeView = (TextView) view.findViewById(R.id.shopping_time);
        holderTag.imageView = (ImageView) view.findViewById(R.id.preferential_iv);
        holderTag.payButton = (Button) view.findViewById(R.id.shopping_pay);
        holderTag.cancelButton = (Button) view.findViewById(R.id.shopping_canle);
        holderTag.priceView = (TextView) view.findViewById(R.id.shopping_price);
        holderTag.shareButton = (TextView) view.findViewById(R.id.shopping_share_btn);
    }

    /**
     * Worker thread that sends an OrderCancelRequest for orderId and reports the outcome to
     * messageHandler, returning pos in arg1 so the handler can find the row.
     */
    class PayStatusThread extends Thread {
        String orderId;
        int position;

        public PayStatusThread(String orderId, int pos) {
            this.orderId = orderId;
            this.position = pos;
        }

        @Override
        public void run() {
            BaseRequest request = new OrderCancelRequest(orderId);
            request.execute();

            Message msg = new Message();
            boolean isSuccess = request.isSuccess();
            if (isSuccess) {
                msg.what = 4;
                msg.obj = "true";//取消订单
                msg.arg1 = position;
            } else if (request.isTokenInvalid()) {
                Message msginvalid = new Message();
                msginvalid.what = 2024;
                messageHandler.sendMessage(msginvalid);
                return;
            } else {
                msg.what = 4;
                msg.obj = "false";//取消订单
                msg.arg1 = position;
            }
            // sendMessage passes the result to messageHandler's thread, so any UI update happens
            // there and not on this worker.
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * 设置item的Tag
     */
    private void setItemTags(ViewHolder holderTag, int postion) {
        // Each view is tagged with the row position as an Integer; OrderClickListener reads it
        // back through toString to find the goods.
        holderTag.nameView.setTag(postion);
        holderTag.numView.setTag(postion);
        holderTag.totalView.setTag(postion);
        holderTag.timeView.setTag(postion);
        holderTag.imageView.setTag(postion);
        holderTag.payButton.setTag(postion);
        holderTag.priceView.setTag(postion);
        holderTag.cancelButton.setTag(postion);
        holderTag.shareButton.setTag(postion);

    }

    /**
     * Removes the entry from the shared list without notifying the adapter, so the list must be
     * mutable and the caller must call notifyDataSetChanged.
     */
    public void removeGoods(int postion) {
        goodsList.remove(postion);
    }

    @Override
    public int getCount() {
        if (goodsList == null)
            return 0;
        else
            return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise the position must be in range.
        if (goodsList == null || goodsList.size() == 0)
            return null;
        else
            return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_preferential, null);
            holder = new ViewHolder();
            findViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setItemTags(holder, position);

        bindGoods(holder, position);

        bindClickListeners(holder);

        convertView.setFocusableInTouchMode(true);

        return convertView;
    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners(ViewHolder holderTag) {
        // Each bind creates new listeners that hold no row state, because the row position is read
        // from the clicked view's tag.
        holderTag.payButton.setOnClickListener(new OrderClickListener());

        holderTag.cancelButton.setOnClickListener(new OrderClickListener());
        holderTag.shareButton.setOnClickListener(new OrderClickListener());
    }


    class OrderClickListener implements View.OnClickListener {
        final ShoppingOrderAdapter outer = ShoppingOrderAdapter.this;

        private OrderClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The tag set by setItemTags is the row position, and it must still be a valid index
            // into goodsList when the click arrives.
            int tag = Integer.parseInt(v.getTag().toString());
            switch (v.getId()) {
                //点击单个商品支付按钮,跳转到订单支付界面
                case R.id.shopping_pay:
                    Goods goods = goodsList.get(tag);
                    Intent shoppingIntent = new Intent(context, OrderVoucherPayActivity.class);
                    // 携带goods数据跳转
                    shoppingIntent.putExtra("goodsInfo", goods);
                    ((Activity) context).startActivityForResult(shoppingIntent, 11001);
                    break;
                case R.id.shopping_canle:
                    // BuyGoodsClickListener is given the row position and GoodsHolderClickListener
                    // is not. Both are passed to BaseActivity.buildDialog together with the
                    // question and the two button labels.
                    BuyGoodsClickListener getBuyGoodListener = new BuyGoodsClickListener(this, tag);
                    GoodsHolderClickListener getGoodsClickListener = new GoodsHolderClickListener(this);
                    Dialog dialog = BaseActivity.buildDialog(context,
                            "您确定要取消该订单？",
                            "确定",
                            "取消",
                            getBuyGoodListener,
                            getGoodsClickListener);
                    dialog.show();
                    break;
                case R.id.shopping_share_btn:
                    Intent intenttoshare = new Intent();
                    intenttoshare.setClass(context, ShareQrCodeActivity.class);
                    intenttoshare.putExtra("_id", "orderothershare");
                    intenttoshare.putExtra("type", "orderotheractivity");
                    intenttoshare.putExtra("goodsnum", goodsList.get(tag).num + "");
                    intenttoshare.putExtra("goodsname", goodsList.get(tag).goodsName);
                    // The shared price is the exact total from formatTotal, not the unit price.
                    intenttoshare.putExtra("goodsprice", formatTotal(goodsList.get(tag)));
                    intenttoshare.putExtra("goodsunit", goodsList.get(tag).unit + "");
                    context.startActivity(intenttoshare);
                    break;
                default:
                    break;
            }
        }

    }

    class ViewHolder {
        private TextView nameView;//商品名称
        private TextView timeView;//支付时间
        private TextView numView;//商品数量
        private TextView priceView;//商品单价
        private TextView totalView;//商品总价
        private ImageView imageView;//商品图片
        private Button payButton;//支付按钮
        private Button cancelButton;//取消按钮

        private TextView shareButton;
    }

}
