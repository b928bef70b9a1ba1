/*
 * Shows one flash-sale item and passes it on to a buy screen. onCreate reads the price, name, ids
 * and limits from the intent, builds the views, and starts GoodsDetailLoadThread. That thread runs
 * SeckillDetailRequest off the main thread and posts the outcome to GoodsDetailHandler: 9002 with
 * the GoodsDetail, 2023 with an error id, or 2024 when the token is invalid. showGoodsDetail fills
 * the text, the option buttons and the gallery. The + and − views keep the quantity between 1 and
 * maxSum. The buy button checks the choices, then opens DetailsGoodsBuyActivity under request code
 * 1. Its result returns the colour, size and count, which onActivityResult puts back into the
 * views.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.request.SeckillDetailRequest;
import com.fenrenix.golf.ui.util.ProductDetailsGalleryLayout;
import com.fenrenix.golf.util.StringUtils;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class DetailsGoodsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Sends exactly one message per run. A token failure returns before success is checked, so it
	 * never also sends 9002 or 2023.
	 */
	public class GoodsDetailLoadThread extends Thread {

		private String seckillId;

		public GoodsDetailLoadThread(String mgoodsId) {
			this.seckillId = mgoodsId;
		}

		public void run() {

			SeckillDetailRequest seckillDetailRequest = new SeckillDetailRequest(seckillId);
			seckillDetailRequest.execute();

			if (seckillDetailRequest.isTokenInvalid()) {
				Message message = new Message();
				message.what = 2024;
				handler.sendMessage(message);
				return;
			}

			Message message = handler.obtainMessage();
			if (seckillDetailRequest.isSuccess()) {
				message.what = 9002;
				message.obj = seckillDetailRequest.getGoodsDetail();
			} else {
				message.what = 2023;
				// On failure arg1 carries the request's error message id instead of an object.
				message.arg1 = seckillDetailRequest.getErrorMessageId();
			}
			handler.sendMessage(message);
		}
	}

	private RadioGroup colorGroup, sizeGroup;
	RadioButton colorRadio1, colorRadio2, colorRadio3, colorRadio4, colorRadio5;
	RadioButton sizeRadio1, sizeRadio2, sizeRadio3, sizeRadio4, sizeRadio5;
	private RelativeLayout colorSizeLayout, colorLayout, sizeLayout;
	/**
	 * Five fixed slots; split option i goes to slot i, so only the first five options are shown.
	 */
	private RadioButton[] colorButtons = new RadioButton[5];
	private RadioButton[] sizeButtons = new RadioButton[5];
	GoodsDetail goodsDetail;
	/**
	 * An empty string means no choice yet. The buy check tests isEmpty, so these must never be
	 * null; both are also replaced from the buy screen's result.
	 */
	String selectedColor = "";
	String selectedSize = "";
	private TextView nameText, priceText, detailsText, deliveryText,
			salesText, cityText, subtractView, sumText, addView, noticeText;
	private String seckillId, goodsId, price, goodsName;
	private boolean isSeckill;
	/**
	 * maxSum caps the quantity and is forwarded as "hsum". All three stay 0 when the intent is not
	 * flagged as seckill.
	 */
	private int seckillNum, goodsSum, maxSum;
	private long seckillDate;
	private ProductDetailsGalleryLayout topGallery;
	private Button buyButton;
	private RelativeLayout rootLayout;
	/**
	 * Starts at 1, is replaced by goodsDetail.buy_num once details load, and is forwarded to the
	 * buy screen as "buy_num".
	 */
	private int buyNum=1;


	/**
	 * Receives the 9002/2023/2024 messages posted by GoodsDetailLoadThread.
	 */
	private Handler handler = new GoodsDetailHandler(this);

	/**
	 * The name and price shown come from the intent fields, not from goodsDetail. The price is
	 * formatted to two decimals, so "12.5" shows as "￥12.50".
	 */
	void showGoodsDetail(GoodsDetail goodsDetail) {
		rootLayout.setVisibility(View.VISIBLE);
		nameText.setText(goodsName);
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		priceText.setText("￥" + decimalFormat.format(Double.parseDouble(price)));
		deliveryText.setText(goodsDetail.kuaidi);
		salesText.setText(goodsDetail.sales + "");
		cityText.setText(goodsDetail.city);
		noticeText.setText(goodsDetail.purchase_notes);
		if (goodsDetail.is_add_limit == 1) {
			// Only greys the button. The already-bought refusal itself happens in onClick.
			buyButton.setBackgroundColor(Color.parseColor("#999999"));
		}
		buyNum=goodsDetail.buy_num;
		// The whole colour/size block hides when both are empty, and each row hides when its own
		// list is empty.
		if (goodsDetail.xsize.isEmpty() && goodsDetail.xcolour.isEmpty()) {
			colorSizeLayout.setVisibility(View.GONE);
		}
		if (goodsDetail.xcolour.isEmpty()) {
			colorLayout.setVisibility(View.GONE);
		}
		if (goodsDetail.xsize.isEmpty()) {
			sizeLayout.setVisibility(View.GONE);
		}

		if (!goodsDetail.xsize.isEmpty()) {
			// Options are joined with "@": "S@M@L" fills size slots 0–2. String.split drops
			// trailing empty parts, so "S@M@" gives two options. A value with no "@" goes into
			// slot 0.
			if (goodsDetail.xsize.contains("@")) {
				String[] tempArr = goodsDetail.xsize.split("@");
				for (int i = 0; i < tempArr.length && i < sizeButtons.length; i++) {
					Log.i("info", "数据为=========" + tempArr[i]);
					sizeButtons[i].setText(tempArr[i]);
					sizeButtons[i].setVisibility(View.VISIBLE);
				}

			} else {
				sizeButtons[0].setText(goodsDetail.xsize);
				sizeButtons[0].setVisibility(View.VISIBLE);
			}
		}
		if (!goodsDetail.xcolour.isEmpty()) {

			if (goodsDetail.xcolour.contains("@")) {
				String[] tempArr = goodsDetail.xcolour.split("@");
				for (int i = 0; i < tempArr.length && i < colorButtons.length; i++) {
					Log.i("info", "数据为=========" + tempArr[i]);
					colorButtons[i].setText(tempArr[i]);
					colorButtons[i].setVisibility(View.VISIBLE);
				}

			} else {
				colorButtons[0].setText(goodsDetail.xcolour);
				colorButtons[0].setVisibility(View.VISIBLE);
			}
		}

		try {
			// goodsDetail.data is a JSON object whose "详情" key holds the detail text. A parse
			// error or a missing key throws JSONException, which leaves detailsText unchanged.
			JSONObject obj = new JSONObject(goodsDetail.data);
			String n = obj.getString("详情");
			detailsText.setText(n);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		topGallery.setGoodsImages(goodsDetail, goodsDetail.getTopImageArr(), this);

		if (goodsDetail.getDataList() == null) {
		}
	}

	/**
	 * Stores the order id under ORDER_ID_INDEX with a synchronous commit before opening
	 * OrderOtherSeckillActivity, flagged as a new successful order.
	 */
	final void startOrderSuccess(String orderId) {
		GolfHousekeeper.defaultPrefs.edit()
				.putString("ORDER_ID_INDEX", orderId).commit();
		Intent intent = new Intent();
		intent.setClass(DetailsGoodsActivity.this, OrderOtherSeckillActivity.class);
		intent.putExtra("order", "success");
		intent.putExtra("flag", "newOrder");
		startActivity(intent);
	}

	/**
	 * 根据当前购买数量设置加减号的按钮图片
	 * @param sum
	 */
	private void updateSumButtons(int sum) {
		// With maxSum 3, a sum of 3 shows the disabled "add" image and a sum of 1 shows the
		// disabled "subtract" image. Values in between show both as enabled.
		addView.setBackgroundResource(
				sum == maxSum ? R.drawable.gooddetails_goodsum_unadd : R.drawable.gooddetails_goodsum_add);
		subtractView.setBackgroundResource(
				sum == 1 ? R.drawable.gooddetails_goodsum_unreducing : R.drawable.gooddetails_goodsum_reducing);
	}

	/**
	 * 
	 * 界面初始化
	 */
	private void initViews() {

		topGallery = (ProductDetailsGalleryLayout) findViewById(R.id.product_detail_top_gallery_layout);
		priceText = (TextView) findViewById(R.id.goods_details_price);
		nameText = (TextView) findViewById(R.id.goods_details_name);
		buyButton = (Button) findViewById(R.id.goods_details_buybutton);
		buyButton.setOnClickListener(this);
		detailsText = (TextView) findViewById(R.id.goods_details_commodity_details);
		deliveryText = (TextView) findViewById(R.id.goods_details_kuaidi_details);
		salesText = (TextView) findViewById(R.id.goods_details_yuexiaolian_details);
		cityText = (TextView) findViewById(R.id.goods_details_city);
		subtractView = (TextView) findViewById(R.id.goods_details_sum_subtract);
		detailsText = (TextView) findViewById(R.id.goods_details_commodity_details);
		sumText = (TextView) findViewById(R.id.goods_details_sum_detailes);
		addView = (TextView) findViewById(R.id.goods_details_sum_add);
		noticeText = (TextView) findViewById(R.id.gooddetails_notice_details);
		colorGroup = (RadioGroup) findViewById(R.id.goods_details_color_details);
		sizeGroup = (RadioGroup) findViewById(R.id.goods_details_size_details);
		colorRadio1 = (RadioButton) findViewById(R.id.rb_goods_details_color1);
		colorRadio2 = (RadioButton) findViewById(R.id.rb_goods_details_color2);
		colorRadio3 = (RadioButton) findViewById(R.id.rb_goods_details_color3);
		colorRadio4 = (RadioButton) findViewById(R.id.rb_goods_details_color4);
		colorRadio5 = (RadioButton) findViewById(R.id.rb_goods_details_color5);
		sizeRadio1 = (RadioButton) findViewById(R.id.rb_goods_details_size1);
		sizeRadio2 = (RadioButton) findViewById(R.id.rb_goods_details_size2);
		sizeRadio3 = (RadioButton) findViewById(R.id.rb_goods_details_size3);
		sizeRadio4 = (RadioButton) findViewById(R.id.rb_goods_details_size4);
		sizeRadio5 = (RadioButton) findViewById(R.id.rb_goods_details_size5);
		colorSizeLayout = (RelativeLayout) findViewById(R.id.goods_details_color_size_relativeLayout);
		colorLayout = (RelativeLayout) findViewById(R.id.goods_details_color_relativeLayout);
		sizeLayout = (RelativeLayout) findViewById(R.id.goods_details_size_relativeLayout);
		// The slot arrays are only filled here, so showGoodsDetail and onActivityResult must run
		// after initViews.
		colorButtons[0] = colorRadio1;
		colorButtons[1] = colorRadio2;
		colorButtons[2] = colorRadio3;
		colorButtons[3] = colorRadio4;
		colorButtons[4] = colorRadio5;
		sizeButtons[0] = sizeRadio1;
		sizeButtons[1] = sizeRadio2;
		sizeButtons[2] = sizeRadio3;
		sizeButtons[3] = sizeRadio4;
		sizeButtons[4] = sizeRadio5;

		rootLayout = (RelativeLayout) findViewById(R.id.activity_detais_goods);
	}

	private void loadGoodsDetail() {

		// The guard tests goodsId but the thread loads seckillId. goodsId is only read from the
		// intent on the seckill path.
		if (StringUtils.isBlank(goodsId)) {
			Toast.makeText(DetailsGoodsActivity.this, "商品ID非法", Toast.LENGTH_SHORT).show();
			return;
		}
		Thread thread = new GoodsDetailLoadThread(seckillId);
		// The wait dialog is given the thread before the thread starts.
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();

	}

	/**
	 * 增加购买数量
	 */
	private void increaseSum() {
		// sumText is the source of truth for the count. With maxSum 0, the non-seckill default, a
		// count of 1 is never below it, so the count cannot rise.
		int sum = Integer.parseInt(sumText.getText().toString());
		if (sum < maxSum) {
			sumText.setText("" + (++sum));
		}
		updateSumButtons(sum);
	}

	/**
	 * 减少购买数量
	 */
	private void decreaseSum() {
		int sum = Integer.parseInt(sumText.getText().toString());
		// The count never drops below 1, and the images are refreshed even when it does not
		// change.
		if (sum > 1) {
			sumText.setText("" + (--sum));
		}
		updateSumButtons(sum);
	}

	/**
	 * 事件监听注册
	 */
	private void setListeners() {

		colorGroup.setOnCheckedChangeListener(new GoodsColorCheckListener(this));
		sizeGroup.setOnCheckedChangeListener(new DetailsGoodsSizeListener(this));
		subtractView.setOnClickListener(this);
		addView.setOnClickListener(this);

	}

	/**
	 * 标题栏
	 */
	private void initTitleBar() {
		 setTitleText("黄金12点");
		setLeftButtonText("返回", new DetailsGoodsCloseListener(this));
	}

	private void registerExcludedViews() {
		addPreDrawListeners(new int[] { R.id.Title,
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,R.id.product_detail_top_gallery_layout});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the buy-screen launch in onClick.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			selectedColor = data.getStringExtra("xcolour");
			selectedSize = data.getStringExtra("xsize");
			Log.i("info", "得到的数据=======" + selectedColor + "     " + selectedSize);
			String num = data.getStringExtra("buynum");
			sumText.setText(num);
			// An empty "buynum" leaves sumText blank and the +/− images unchanged.
			if (!num.isEmpty()) {
				updateSumButtons(Integer.parseInt(num));
			}

			if (!goodsDetail.xsize.isEmpty()) {

				// Checks the size slot whose text equals the returned size. All five slots are
				// compared, including ones that were never filled.
				for (int i = 0; i < sizeButtons.length; i++) {
					if (sizeButtons[i].getText().toString().equals(selectedSize)) {
						sizeButtons[i].setChecked(true);
						return;
					}
				}
			}

			if (!goodsDetail.xcolour.isEmpty()) {

				for (int i = 0; i < colorButtons.length; i++) {
					if (colorButtons[i].getText().toString().equals(selectedColor)) {
						colorButtons[i].setChecked(true);
						break;
					}
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goods_details_sum_subtract:
			decreaseSum();
			break;
		case R.id.goods_details_sum_add:
			increaseSum();
			break;
		case R.id.goods_details_buybutton:

			// Checks run in order (already bought, colour, size); each stops with a short toast.
			if (goodsDetail.is_add_limit == 1) {
				Toast.makeText(getApplicationContext(), "对不起您已经购买过此商品", Toast.LENGTH_SHORT).show();
				return;
			}

			if (!goodsDetail.xcolour.isEmpty()) {
				if (selectedColor.isEmpty()) {
					Toast.makeText(getApplicationContext(), "请选择颜色", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			if (!goodsDetail.xsize.isEmpty()) {
				if (selectedSize.isEmpty()) {
					Toast.makeText(getApplicationContext(), "请选择尺码", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			Intent mIntent = new Intent(this, DetailsGoodsBuyActivity.class);
			mIntent.putExtra("goodsDetail", goodsDetail);
			mIntent.putExtra("xcolour", selectedColor);
			mIntent.putExtra("xsize", selectedSize);
			// The count sent to the buy screen is whatever sumText currently shows.
			int currentNum = Integer.parseInt(sumText.getText().toString());
			mIntent.putExtra("sum", currentNum);
			mIntent.putExtra("GOODS_ID", goodsId);
			mIntent.putExtra("aPrice", price);
			mIntent.putExtra("goodsName", goodsName);
			mIntent.putExtra("buy_num", buyNum);
			mIntent.putExtra("goods_sum", goodsSum);
			mIntent.putExtra("hsum", maxSum);

			this.startActivityForResult(mIntent, 1);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detais_goods);
		// SECKILL_ID is always read. The other extras are read only when "seckill" is true and
		// otherwise keep their defaults (null or 0).
		seckillId = getIntent().getStringExtra("SECKILL_ID");
		isSeckill = getIntent().getBooleanExtra("seckill", false);
		
		if (isSeckill) {
			goodsId = this.getIntent().getStringExtra("GOODS_ID");
			goodsName = this.getIntent().getStringExtra("goods_name");
			price = this.getIntent().getStringExtra("aPrice");
			seckillNum = this.getIntent().getIntExtra("numSk", 0);
			goodsSum = this.getIntent().getIntExtra("goods_sum", 0);
            maxSum = this.getIntent().getIntExtra("hsum", 0);
			seckillDate = this.getIntent().getLongExtra("sk_date", 0);
		}

		// initViews must come before setListeners and loadGoodsDetail, because both use the views
		// it looks up.
		initTitleBar();
		initViews();
		setListeners();
		registerExcludedViews();
		loadGoodsDetail();
	}

}
