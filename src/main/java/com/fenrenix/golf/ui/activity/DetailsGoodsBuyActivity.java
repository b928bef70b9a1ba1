/*
 * Shows a purchase pop-up for one goods item. It reads the item, the preselected colour and size,
 * the quantity and its limits from the launching intent, then fills in price, stock, quantity and
 * the variant radio buttons, and wires up listeners in other classes that change them. The
 * quantity buttons' backgrounds show whether adding or removing is still possible, and
 * updateSumButtons keeps them current. BuyGoodsThread sends the order off the main thread and
 * reports a result code to the handler; goToOrderSuccess stores the order id and opens the order
 * result screen. readIntent must run before initViews, which reads every field it sets.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.GoodsOrderRequest;

import java.text.DecimalFormat;

public class DetailsGoodsBuyActivity extends BaseActivity {
    /**
     * The preselected colour and size from the intent; initViews checks the radio button whose
     * text equals these.
     */
    String colour = "";
    String size = "";
    /**
     * The quantity shown on screen, taken from the "sum" extra (default 1).
     */
    private int sum = 1;
    /**
     * Upper limit used only by initViews to set the starting plus-button background.
     */
    private int buyNum = 1;
    /**
     * Upper limit used by updateSumButtons; it comes from the "hsum" extra, separate from buyNum.
     */
    int maxCount;
    private TextView addView;
    private TextView reduceView;
    private GoodsDetail goodsDetail;
    private int goodsStock;
    String goodsId;
    String price;
    private String goodsName;

    /**
     * Greys out plus when currentSum equals maxCount and minus when it equals 1. For example, with
     * maxCount 3 a sum of 3 shows a greyed plus and an active minus, and a sum of 2 shows both
     * active.
     */
    final void updateSumButtons(int currentSum) {
        {
            addView.setBackgroundResource(currentSum == maxCount ? R.drawable.gooddetails_goodsum_unadd : R.drawable.gooddetails_goodsum_add);
        }

        {
            reduceView.setBackgroundResource(currentSum == 1 ? R.drawable.gooddetails_goodsum_unreducing : R.drawable.gooddetails_goodsum_reducing);
        }
    }

    /**
     * Each int extra falls back to 1 when absent. String extras come back null when absent, and
     * initViews needs price and goodsDetail to be present.
     */
    private void readIntent() {
        Intent intent = getIntent();
        goodsDetail = (GoodsDetail) intent.getSerializableExtra("goodsDetail");
        colour = intent.getStringExtra("xcolour");
        size = intent.getStringExtra("xsize");
        sum = intent.getIntExtra("sum", 1);
        goodsStock = intent.getIntExtra("goods_sum", 1);
        buyNum = intent.getIntExtra("buy_num", 1);
        maxCount = intent.getIntExtra("hsum", 1);
        goodsId = intent.getStringExtra("GOODS_ID");
        price = intent.getStringExtra("aPrice");
        goodsName = intent.getStringExtra("goodsName");
    }

    /**
     * Binds the pop-up's views and sets their starting state from the fields readIntent filled,
     * then attaches the listeners and starts the image load.
     */
    private void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.goods_details_pop_img);
        Button button = (Button) findViewById(R.id.gooddetails_pop_buy);
        TextView textView = (TextView) findViewById(R.id.goods_details_pop_canle);
        TextView textView2 = (TextView) findViewById(R.id.goods_details_price);
        reduceView = (TextView) findViewById(R.id.goods_details_sum_subtract);

        TextView textView5 = (TextView) findViewById(R.id.goods_details_sum_detailes);
        addView = (TextView) findViewById(R.id.goods_details_sum_add);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.goods_details_color_details);
        RadioGroup radioGroup2 = (RadioGroup) findViewById(R.id.goods_details_size_details);
        RadioButton radioButton = (RadioButton) findViewById(R.id.rb_goods_details_color1);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.rb_goods_details_color2);
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.rb_goods_details_color3);
        RadioButton radioButton4 = (RadioButton) findViewById(R.id.rb_goods_details_color4);
        RadioButton radioButton5 = (RadioButton) findViewById(R.id.rb_goods_details_color5);
        RadioButton radioButton6 = (RadioButton) findViewById(R.id.rb_goods_details_size1);
        RadioButton radioButton7 = (RadioButton) findViewById(R.id.rb_goods_details_size2);
        RadioButton radioButton8 = (RadioButton) findViewById(R.id.rb_goods_details_size3);
        RadioButton radioButton9 = (RadioButton) findViewById(R.id.rb_goods_details_size4);
        RadioButton radioButton10 = (RadioButton) findViewById(R.id.rb_goods_details_size5);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.goods_details_color_size_relativeLayout);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.goods_details_color_relativeLayout);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(R.id.goods_details_size_relativeLayout);
        // Options split on "@" fill these five-button arrays in order, so only the first five
        // entries of each list are shown.
        RadioButton[] radioButton11 = {radioButton, radioButton2, radioButton3, radioButton4, radioButton5};
        RadioButton[] radioButton22 = {radioButton6, radioButton7, radioButton8, radioButton9, radioButton10};

        TextView textView3 = (TextView) findViewById(R.id.gooddetatils_price_sum);
        textView3.setText("库存" + goodsStock + "件");

        {
            textView5.setText(sum + "");
        }

        // The starting plus state follows sum against buyNum. Minus switches to its active
        // background only when sum is above 1; otherwise it keeps the background from the layout.
        if (sum == buyNum) {
            addView.setBackgroundResource(R.drawable.gooddetails_goodsum_unadd);
        }

        if (sum < buyNum) {
            addView.setBackgroundResource(R.drawable.gooddetails_goodsum_add);
        }
        if (sum > 1) {
            reduceView.setBackgroundResource(R.drawable.gooddetails_goodsum_reducing);
        }

        button.setOnClickListener(new GoodsBuyClickListener(this, textView5));

        textView.setOnClickListener(new DetailsGoodsBuyConfirmListener(this, textView5));

        radioGroup.setOnCheckedChangeListener(new DetailsGoodsColorCheckedListener(this, radioButton, radioButton2, radioButton3,
                radioButton4, radioButton5));

        radioGroup2.setOnCheckedChangeListener(new GoodsSizeCheckListener(this, radioButton6, radioButton7, radioButton8,
                radioButton9, radioButton10));

        reduceView.setOnClickListener(new GoodsQuantityMinusListener(this, textView5));

        addView.setOnClickListener(new GoodsQuantityPlusListener(this, textView5));

        // The price string is parsed and shown with two decimals, so "12.5" becomes ￥12.50. A
        // missing or non-numeric price throws here.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        textView2.setText("￥" + decimalFormat.format(Double.parseDouble(price)));

        // A limit of 1 always greys the plus button, overriding the sum checks above.
        if (buyNum == 1) {
            addView.setBackgroundResource(R.drawable.gooddetails_goodsum_unadd);
        }

        // The whole variant block hides when the item has neither sizes nor colours, and each row
        // hides on its own when its list is empty.
        if (goodsDetail.xsize.isEmpty() && goodsDetail.xcolour.isEmpty()) {
            relativeLayout.setVisibility(View.GONE);
        }
        if (goodsDetail.xcolour.isEmpty()) {
            relativeLayout2.setVisibility(View.GONE);
        }
        if (goodsDetail.xsize.isEmpty()) {
            relativeLayout3.setVisibility(View.GONE);
        }

        // Sizes arrive as one string joined by "@": "S@M@L" fills three buttons and checks the one
        // equal to the intent's size. A single value without "@" fills the first button and checks
        // it whatever size was preselected.
        if (!goodsDetail.xsize.isEmpty()) {
            if (goodsDetail.xsize.contains("@")) {
                String[] splitStr = goodsDetail.xsize.split("@");
                for (int i = 0; i < splitStr.length && i < radioButton22.length; i++) {
                    radioButton22[i].setText(splitStr[i]);
                    radioButton22[i].setVisibility(View.VISIBLE);
                    if (size.equals(radioButton22[i].getText().toString())) {
                        radioButton22[i].setChecked(true);
                    }
                }
            } else {
                radioButton22[0].setText(goodsDetail.xsize);
                radioButton22[0].setVisibility(View.VISIBLE);
                radioButton22[0].setChecked(true);
            }
        }

        // Colours follow the same rule as sizes: split on "@" and match the preselected colour, or
        // use the one value and check it.
        if (!goodsDetail.xcolour.isEmpty()) {
            if (goodsDetail.xcolour.contains("@")) {
                String[] splitStr = goodsDetail.xcolour.split("@");
                for (int i = 0; i < splitStr.length && i < radioButton11.length; i++) {
                    radioButton11[i].setText(splitStr[i]);
                    radioButton11[i].setVisibility(View.VISIBLE);
                    if (colour.equals(radioButton11[i].getText().toString())) {
                        radioButton11[i].setChecked(true);
                    }
                }
            } else {
                radioButton11[0].setText(goodsDetail.xcolour);
                radioButton11[0].setVisibility(View.VISIBLE);
                radioButton11[0].setChecked(true);
            }
        }

        // Only the first top image is loaded, so getTopImageArr must return at least one entry.
        ImageLoader.load(goodsDetail.getTopImageArr()[0], null, imageView, this, new DetailsGoodsImageLoader(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datailsgood_select_popwindow);
        // readIntent runs after setContentView and before initViews, since initViews uses both the
        // inflated views and the intent fields.
        readIntent();
        initViews();
    }

    /**
     * Built during activity construction on the main thread, so BuyGoodsThread's messages are
     * handled there.
     */
    private Handler handler = new DetailsGoodsBuyHandler(this);


    /**
     * Places one order off the main thread. Its fields shadow the activity's goodsId, size and
     * colour, so the constructor arguments are what gets sent.
     */
    public class BuyGoodsThread extends Thread {
        private String goodsId;
        private String num;
        private String size;
        private String aPrice;
        private String colour;

        public BuyGoodsThread(String goodsId, String num, String size, String aPrice, String colour) {
            this.goodsId = goodsId;
            this.num = num;
            this.size = size;
            this.aPrice = aPrice;
            this.colour = colour;
        }

        @Override
        public void run() {
            GoodsOrderRequest request = new GoodsOrderRequest(goodsId, num, size, aPrice, colour, null, 0);
            request.execute();
            // Success posts code 100002 with the result string in obj. Failure posts 2024 when the
            // token is invalid and 2023 otherwise, both without a payload; DetailsGoodsBuyHandler
            // acts on these codes.
            if (request.isSuccess()) {
                String result = request.getResult();
                Message msg = new Message();
                msg.what = 100002;
                msg.obj = result;
                handler.sendMessage(msg);

            } else {

                if (request.isTokenInvalid()) {
                    Message msg = new Message();
                    msg.what = 2024;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 2023;
                    handler.sendMessage(msg);
                }
            }

        }


    }

    /**
     * Saves the order id under ORDER_ID_INDEX with a synchronous commit before starting the next
     * screen, so the value is written when that screen opens. This activity is not finished here.
     */
    final void goToOrderSuccess(String orderId){
        GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", orderId).commit();
        Intent intent = new Intent();
        intent.setClass(this, OrderOtherSeckillActivity.class);
        intent.putExtra("order", "success");
        intent.putExtra("flag", "newOrder");
        startActivity(intent);
    }
}
