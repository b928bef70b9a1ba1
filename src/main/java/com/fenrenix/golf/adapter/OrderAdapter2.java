/*
 * Renders a list of golf-course orders and handles the buttons on each row. getView inflates a row
 * or reuses one, caches its child views in a ViewHolder stored as the row's tag, and tags each
 * clickable child with the row position. It then fills the row according to orderState and
 * attaches fresh listeners. A click reads the position back from the view's tag and does one of
 * three things: starts an activity, shows a confirmation dialog, or starts a worker thread that
 * reports to resultHandler using the what codes 4, 2024 and 101. The per-position icon arrays are
 * sized to the list in the constructor and in setOrders, so they must be reallocated whenever the
 * list is replaced.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.OrderCancelRequest;
import com.fenrenix.golf.request.OrderIdRequest;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.WeatherRequest;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.ui.activity.BaseActivity;
import com.fenrenix.golf.ui.activity.BookCommentOnStadiumActivity;
import com.fenrenix.golf.ui.activity.BookSiteMapActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.OrderPayActivity;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ShareQrCodeActivity;
import com.fenrenix.golf.ui.activity.ShowApplicantActivity;

import java.io.Serializable;
import java.util.List;

public class OrderAdapter2 extends ViewPreDrawAdapter
{
	/**
	 * Holds 101, the same what code that WeatherThread puts on its weather-list message.
	 */
	private final int messageWhat = 101;
	/**
	 * Backing list for the adapter; every position passed to getView, the tags and the listeners
	 * indexes into it, and a null list makes getCount report 0 rows.
	 */
	List<OrderInfo> orders;
	/**
	 * Receives results from the worker threads: what 4 carries "true" or "false" in obj and the
	 * row position in arg1, what 2024 signals an invalid token, and what 101 carries the weather
	 * list.
	 */
	Handler resultHandler;
	/**
	 * Used for inflating rows, reading resources and starting activities; bindOrder casts it to
	 * Activity and the hole-in-one click casts it to OrderActivity, so any other Context type
	 * throws ClassCastException at those points.
	 */
	Context context;
	Handler uiHandler = new ToastHandler(this);
	/**
	 * Drawable ids indexed by row position, written by some of the state methods and read back by
	 * OrderTouchListener; the array stays null when the adapter was built with a null list.
	 */
	private int[] mapIcons;
	private int[] weatherIcons;
	private int[] shareIcons;
	/**
	 * Allocated with one slot per order, alongside the icon arrays.
	 */
	private TextView[] stateViews;
	private TextView[] distanceViews;
	/**
	 * Holds whichever row was bound most recently and is overwritten on every getView; the
	 * listeners read their position from view tags, not from this field.
	 */
	private ViewHolder holder;

	/**
	 * The arrays are allocated only for a non-null list; with a null list getCount returns 0, so
	 * no row is bound that would index into them.
	 */
	public OrderAdapter2(Context context, List<OrderInfo> orders, Handler resultHandler)
	{
		this.context = context;
		this.resultHandler = resultHandler;
		this.orders = orders;

		if (orders != null)
		{
			shareIcons = new int[orders.size()];
			mapIcons = new int[orders.size()];
			weatherIcons = new int[orders.size()];
			stateViews = new TextView[orders.size()];
			distanceViews = new TextView[orders.size()];
		}

	}

	/**
	 * Swaps in the new list and reallocates every per-position array to its size, discarding the
	 * icon ids chosen for the old rows; nothing here notifies the list view, so the caller must
	 * refresh it.
	 */
	public void setOrders(List<OrderInfo> mOrders)
	{
		orders = mOrders;
		if (orders != null)
		{
			shareIcons = new int[orders.size()];
			mapIcons = new int[orders.size()];
			weatherIcons = new int[orders.size()];
			stateViews = new TextView[orders.size()];
			distanceViews = new TextView[orders.size()];
			distanceViews = new TextView[orders.size()];
		}
	}

	/**
	 * Removes only from the list: the position arrays keep their old length, and every later order
	 * shifts down one index, so rows must be rebound before their tagged positions match the list
	 * again.
	 */
	public void removeOrder(int i)
	{

		orders.remove(i);
	}

	@Override
	public int getCount()
	{
		// Guards the null list that the constructor and setOrders both accept.
		if (orders == null)
		{
			return 0;
		}
		return orders.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null only for a null or empty list; any other position goes straight to
		// List.get, which throws when the position is out of range.
		if (orders == null || orders.size() == 0)
		{
			return null;
		}
		else
		{
			return orders.get(position);
		}
	}

	@Override
	public long getItemId(int position)
	{
		// The id is simply the position, so after removeOrder the same id refers to a different
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 初始化ViewHolder

		if (convertView == null)
		{
			// Inflating with a null parent means the root's layout_* attributes are not applied
			// from the ListView.
			convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter, null);
			holder = new ViewHolder();
			bindViews(holder, convertView);
			// Runs only once per inflated row, so the pre-draw listeners are attached once and
			// then reused along with the row.
			prefetchViews(convertView);
			convertView.setTag(holder);
		}
		else
		{
			// Recycled row: the cached holder avoids another round of findViewById calls.
			holder = (ViewHolder) convertView.getTag();
		}

		// Tags must be rewritten on every bind because a recycled row still carries the positions
		// of the order it showed before.
		setTags(holder, position);
		bindOrder(holder, position);
		// Each bind replaces the previous listener objects on the same views.
		bindClickListeners(holder);
		convertView.setFocusableInTouchMode(true);

		return convertView;
	}

	/**
	 * 摘要: 查找并缓存列表项中的控件
	 * 
	 * @param holder
	 * @param convertView
	 */
	private void bindViews(ViewHolder holder, View convertView)
	{
		// Every id here must exist in R.layout.order_adapter; a missing one leaves its holder
		// field null, and the first call made on that field throws.
		holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.orderTitleLayout);
		holder.orderNumText = (TextView) convertView.findViewById(R.id.orderNumTextView);
		holder.orderStateText = (TextView) convertView.findViewById(R.id.orderStateTextView);
		holder.unsubscribeButton = (TextView) convertView.findViewById(R.id.orderUnsubscribeButton);
		holder.hideButton = (TextView) convertView.findViewById(R.id.order_hiden_btn);
		holder.bodyLayout = (LinearLayout) convertView.findViewById(R.id.orderBodyLinearLayout);
		holder.bodyRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.orderBodyRelativeLayout);
		holder.courtImage = (ImageView) convertView.findViewById(R.id.courtShortImage);
		holder.courtImageText = (TextView) convertView.findViewById(R.id.courtShortImageTextView);

		holder.courtShortText = (TextView) convertView.findViewById(R.id.courtShortText);
		holder.courtLongText = (TextView) convertView.findViewById(R.id.courtLongText);
		holder.courtAddressText = (TextView) convertView.findViewById(R.id.courtAddressText);
		holder.courtDistanceText = (TextView) convertView.findViewById(R.id.courtDistanceText);
		holder.unusedButtonLayout = (LinearLayout) convertView.findViewById(R.id.orderUnuseredButtonLayout);
		holder.shareButton = (TextView) convertView.findViewById(R.id.order_share_btn);
		holder.payButton = (TextView) convertView.findViewById(R.id.order_pay_btn);
		holder.mapButton = (LinearLayout) convertView.findViewById(R.id.orderMapButton);
		holder.weatherButton = (LinearLayout) convertView.findViewById(R.id.orderWeatherButton);
		holder.mapButtonText = (TextView) convertView.findViewById(R.id.orderMapButtonText);
		holder.weatherButtonText = (TextView) convertView.findViewById(R.id.orderWeartherButtonText);
		holder.reserveLayout = (RelativeLayout) convertView.findViewById(R.id.orderReserveRelativeLayout_12);
		holder.reserveDateText = (TextView) convertView.findViewById(R.id.orderReserveDateText);
		holder.balkDateText = (TextView) convertView.findViewById(R.id.orderBalkDateText);
		holder.reservePersonText = (TextView) convertView.findViewById(R.id.orderReservePersonText);
		holder.phoneNumText = (TextView) convertView.findViewById(R.id.orderPhoneNumText);
		holder.unitPriceText = (TextView) convertView.findViewById(R.id.orderUnitPriceText);
		holder.personNumText = (TextView) convertView.findViewById(R.id.orderReservePersonNumText);
		holder.allPriceText = (TextView) convertView.findViewById(R.id.orderReserveAllPriceText);
		holder.realPriceText = (TextView) convertView.findViewById(R.id.orderRealPriceText);
		// Made visible once, at inflation; none of the state methods hide the two payment lines,
		// they only change their text.
		holder.realPriceText.setVisibility(View.VISIBLE);
		holder.preparePriceText = (TextView) convertView.findViewById(R.id.orderPreparePriceText);
		holder.preparePriceText.setVisibility(View.VISIBLE);

		holder.insurancePriceText = (TextView) convertView.findViewById(R.id.orderapplicant_holeinone_all_price);
		holder.insuranceDetailText = (TextView) convertView.findViewById(R.id.orderapplicant_holeinone_all_price_detail);
		holder.holeInOneLayout = (RelativeLayout) convertView.findViewById(R.id.order_holeinone);
		holder.showHoleInOneText = (TextView) convertView.findViewById(R.id.orderapplicant_show_holeinone);

		holder.commentResultsLayout = (LinearLayout) convertView.findViewById(R.id.orderCommentResultsButtonLayout);
		holder.commentButton = (TextView) convertView.findViewById(R.id.orderCommentButton);
		holder.resultsButton = (TextView) convertView.findViewById(R.id.orderResultsButton);
	}

	/**
	 * 摘要: 把列表项中的控件交给父类处理
	 * 
	 * @param convertView
	 */
	private void prefetchViews(View convertView)
	{
		// The ids are handed to ViewPreDrawAdapter.bindPreDrawListeners together with the freshly
		// inflated row.
		int[] ids = { R.id.orderNumTextView, R.id.orderStateTextView, R.id.orderUnsubscribeButton, R.id.courtShortImage,
				R.id.courtShortImageLayout, R.id.courtShortText, R.id.courtLongText, R.id.courtAddressText, R.id.courtDistanceLayout,
				R.id.courtDistanceIco,

				R.id.orderMapButtonImage, R.id.orderWeartherButtonImage, R.id.orderTitleLayout, R.id.orderBodyLinearLayout,
				R.id.layout_line_1, R.id.layout_line_2,

				R.id.orderReserveDateText_1, R.id.orderReserveDateText, R.id.orderBalkDateText_1, R.id.orderBalkDateText,
				R.id.orderReservePersonText_1, R.id.orderReservePersonText, R.id.orderPhoneNumText_1, R.id.orderPhoneNumText,
				R.id.layout_line_3, R.id.layout_line_4, R.id.orderUnitPriceText_1, R.id.orderUnitPriceText,
				R.id.orderReservePersonNumText_1, R.id.orderReservePersonNumText, R.id.layout_line_7, R.id.layout_line_8,

				R.id.orderCommentButton, R.id.orderResultsButton, R.id.orderCommentResultsButtonLayout,

				R.id.orderReserveAllPriceTextLayout, R.id.orderAdapterLinearLayout, R.id.order_holeinone, R.id.layout_line_5,
				R.id.layout_line_6, R.id.orderapplicant_holeinone, R.id.orderapplicant_holeinone_all_price,
				R.id.orderapplicant_holeinone_all_price_detail, R.id.orderReserveAllPriceTextLayout, R.id.orderUnsubscribeButton,

				R.id.orderReserveAllPriceText, R.id.orderRealPriceText, R.id.orderPreparePriceText, R.id.order_hiden_btn,
				R.id.order_share_btn, R.id.order_pay_btn

		};
		bindPreDrawListeners(ids, convertView);
	}

	/**
	 * 摘要: tag其实就是将需要特定的数据和某个View捆绑到一起，官方的解释就是Object tag that
	 * is associated with this view.Applications can use this field for storing
	 * data
	 * 
	 * @param holder
	 */

	private void setTags(ViewHolder holder, final int position)
	{
		// setTag boxes the position as an Integer; both listeners recover it with
		// Integer.parseInt(getTag().toString()).
		holder.unsubscribeButton.setTag(position);
		holder.hideButton.setTag(position);
		holder.shareButton.setTag(position);
		holder.payButton.setTag(position);
		holder.mapButton.setTag(position);
		holder.weatherButton.setTag(position);
		holder.commentButton.setTag(position);
		holder.resultsButton.setTag(position);

		// The hole-in-one row is tagged too because it also gets a ButtonClickListener.
		holder.holeInOneLayout.setTag(position);
	}

	/**
	 * 摘要: 给控件id设置监听Listener
	 * 
	 * @param holder
	 */
	private void bindClickListeners(ViewHolder holder)
	{
		// One ButtonClickListener class serves every button and dispatches on the view id.
		holder.unsubscribeButton.setOnClickListener(new ButtonClickListener());
		holder.hideButton.setOnClickListener(new ButtonClickListener());
		holder.shareButton.setOnClickListener(new ButtonClickListener());
		holder.payButton.setOnClickListener(new ButtonClickListener());
		holder.mapButton.setOnClickListener(new ButtonClickListener());
		holder.weatherButton.setOnClickListener(new ButtonClickListener());
		holder.commentButton.setOnClickListener(new ButtonClickListener());
		holder.resultsButton.setOnClickListener(new ButtonClickListener());
		// Map and weather buttons also get a touch listener; it always returns false, so the touch
		// is not consumed and their click listeners still fire.
		holder.mapButton.setOnTouchListener(new OrderTouchListener());
		holder.weatherButton.setOnTouchListener(new OrderTouchListener());
		holder.holeInOneLayout.setOnClickListener(new ButtonClickListener());
	}

	/**
	 * 摘要: 按订单状态填充列表项
	 * 
	 * @param holder
	 * @param position
	 */
	private void bindOrder(ViewHolder holder, final int position)
	{

		// Binding depends on orderState, on the string price fields and on the optional
		// policy_holder.
		OrderInfo info = orders.get(position);

		// A null entry returns before any view in the row is changed.
		if (info == null)
		{
			return;
		}

		// For an orderState outside 0, 1, 2, 5, 6 and 7, no show method runs and stateStr stays
		// null, which a TextView displays as empty text.
		String stateStr = null;
		if (info.orderState == 0)
		{
			this.showSubmittedState(holder, position, info);
			stateStr = "已提交";
		}
		else if (info.orderState == 1)
		{
			this.showConfirmedState(holder, position, info);
			stateStr = "已确定";
		}
		else if (info.orderState == 2)
		{
			this.showExecutedState(holder, position, info);
			stateStr = "已执行";
		}
		else if (info.orderState == 5)
		{
			this.showPendingPayState(holder, position, info);
			stateStr = "待支付";
		}
		// 支付完成
		else if (info.orderState == 6)
		{
			this.showPaidState(holder, position, info);
			stateStr = "已支付";
		}
		else if (info.orderState == 7)
		{
			this.showExpiredState(holder, position, info);
			stateStr = "已过期";
		}

		// Concatenating with an empty string yields a CharSequence whatever the field's type, so
		// setText never treats it as a resource id.
		holder.orderNumText.setText("" + info.orderNum);
		holder.orderStateText.setText(stateStr);
		// Clears the previous image before the asynchronous load so that a recycled row does not
		// briefly show another order's court.
		holder.courtImage.setImageDrawable(null);
		// Requires the context to be an Activity; the callback receives this adapter.
		ImageLoader.load(info.courtShortImage, info, holder.courtImage, (Activity) context, new OrderImageLoadCallback(this));
		holder.courtImageText.setText(info.courtShortName);
		holder.courtShortText.setText(info.courtShortName);
		holder.courtLongText.setText(info.courtLongName);
		holder.courtAddressText.setText("");
		holder.courtDistanceText.setText(info.getCourtDistance() + "公里");
		holder.reserveDateText.setText(info.orderReserveDate);
		holder.balkDateText.setText(info.getPlayTimeForHHmmAmPm());
		holder.reservePersonText.setText(info.orderReservePerson);
		holder.phoneNumText.setText(info.orderPhoneNum);
		holder.unitPriceText.setText(info.orderUnitPrice1 + "元");
		holder.personNumText.setText(info.orderReservePersonNum + "人");

		// Hidden first because rows are recycled, and shown again only when policy_holder is
		// non-empty.
		holder.holeInOneLayout.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(info.policy_holder))
		{
			holder.holeInOneLayout.setVisibility(View.VISIBLE);
			String insorunce_str = info.insurance_str;

			holder.insurancePriceText.setText(info.insurance_money + "元");

			if (!TextUtils.isEmpty(insorunce_str))
			{
				// Wraps the detail in full-width parentheses, for example "（detail）"; an empty
				// value is set as-is, so nothing is shown.
				holder.insuranceDetailText.setText("（" + insorunce_str + "）");
			}
			else
			{
				holder.insuranceDetailText.setText(insorunce_str);

			}
		}
	}

	/**
	 * 摘要: 显示已提交状态
	 * 
	 * @param holder
	 * @param position
	 * @param info
	 */

	private void showSubmittedState(ViewHolder holder, final int position, OrderInfo info)
	{
		// Only the submitted state shows the cancel button as VISIBLE; every other state makes it
		// INVISIBLE, which keeps its space in the title bar.
		holder.unsubscribeButton.setVisibility(View.VISIBLE);
		holder.titleLayout.setBackgroundResource(R.drawable.order_unused_title_background);

		holder.hideButton.setVisibility(View.GONE);

		holder.shareButton.setVisibility(View.VISIBLE);
		holder.payButton.setVisibility(View.GONE);
		holder.courtDistanceText.setVisibility(View.VISIBLE);
		holder.unusedButtonLayout.setVisibility(View.VISIBLE);
		holder.commentResultsLayout.setVisibility(View.VISIBLE);
		holder.reserveLayout.setVisibility(View.VISIBLE);
		// The total shows orderReserveAllPrice truncated to int, combined in the parentheses with
		// insurance_money.
		holder.allPriceText.setText(info.orderReservePersonNum + "人订单总额：" + ((int) info.orderReserveAllPrice + info.insurance_money) + "元");
		// Pay-on-site is the truncated total minus the truncated prepayment: with total 800.0,
		// orderUnitYPrice "100" and orderReservePersonNum "3" it shows 500; a null or non-numeric
		// string makes Float.parseFloat throw and aborts getView.
		holder.realPriceText.setText("现付：" + ((int) info.orderReserveAllPrice - (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)))
				+ "元");
		// Prepayment is unit price times head count, truncated: "100" and "3" give 300, and "99.5"
		// and "3" give 298.
		holder.preparePriceText.setText("预付：" + (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)) + "元");

		holder.showHoleInOneText.setVisibility(View.GONE);

		// This comes after the VISIBLE at the top, so the comment/results bar ends up hidden in
		// this state.
		holder.commentResultsLayout.setVisibility(View.GONE);

	}

	/*
	 * 显示已确定状态
	 */

	private void showConfirmedState(ViewHolder holder, final int position, OrderInfo info)
	{
		// Confirmed orders keep the share button and make the hole-in-one row clickable, but they
		// cannot be cancelled from here.
		holder.unsubscribeButton.setVisibility(View.INVISIBLE);
		holder.titleLayout.setBackgroundResource(R.drawable.order_unused_title_background);

		holder.hideButton.setVisibility(View.GONE);

		holder.shareButton.setVisibility(View.VISIBLE);
		holder.payButton.setVisibility(View.GONE);
		holder.courtDistanceText.setVisibility(View.VISIBLE);
		holder.unusedButtonLayout.setVisibility(View.VISIBLE);
		holder.commentResultsLayout.setVisibility(View.VISIBLE);
		holder.reserveLayout.setVisibility(View.VISIBLE);
		holder.allPriceText.setText(info.orderReservePersonNum + "人订单总额：" + ((int) info.orderReserveAllPrice + info.insurance_money) + "元");

		holder.realPriceText.setText("现付：" + ((int) info.orderReserveAllPrice - (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)))
				+ "元");

		holder.preparePriceText.setText("预付：" + (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)) + "元");

		holder.showHoleInOneText.setVisibility(View.VISIBLE);
		// Clickable only enables the press; ButtonClickListener still acts on the hole-in-one row
		// only for states 6 and 2.
		holder.holeInOneLayout.setClickable(true);

		holder.commentResultsLayout.setVisibility(View.GONE);
		// Position must be below the array length set by the constructor or setOrders; if the list
		// grows in place without setOrders, this throws ArrayIndexOutOfBoundsException.
		this.shareIcons[position] = R.drawable.order_share_button_used_24_hours_up;
		this.mapIcons[position] = R.drawable.order_map_button_used_24_hours_up;
		this.weatherIcons[position] = R.drawable.order_weather_button_used_24_hours_up;

	}

	/*
	 * 显示订单已过期
	 */

	private void showExpiredState(ViewHolder holder, int position, OrderInfo info)
	{
		// 设置orderTitle的背景
		holder.titleLayout.setBackgroundResource(R.drawable.order_used_title_background);
		// Expired orders swap the share and pay buttons for the delete button and use the
		// used-title background.
		holder.hideButton.setVisibility(View.VISIBLE);
		holder.shareButton.setVisibility(View.GONE);
		holder.payButton.setVisibility(View.GONE);
		holder.unsubscribeButton.setVisibility(View.INVISIBLE);
		holder.hideButton.setVisibility(View.VISIBLE);
		holder.courtDistanceText.setVisibility(View.VISIBLE);
		holder.unusedButtonLayout.setVisibility(View.VISIBLE);
		// Together with 449 this keeps comment and results hidden; the executed state is the only
		// one that leaves them visible.
		holder.commentResultsLayout.setVisibility(View.GONE);
		holder.reserveLayout.setVisibility(View.VISIBLE);
		holder.allPriceText.setText(info.orderReservePersonNum + "人订单总额：" + ((int) info.orderReserveAllPrice + info.insurance_money) + "元");

		holder.realPriceText.setText("现付：" + ((int) info.orderReserveAllPrice - (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)))
				+ "元");

		holder.preparePriceText.setText("预付：" + (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)) + "元");


		holder.showHoleInOneText.setVisibility(View.GONE);
		holder.commentResultsLayout.setVisibility(View.GONE);

	}

	/*
	 * 显示订单已执行
	 */

	private void showExecutedState(ViewHolder holder, int position, OrderInfo info)
	{
		// 设置orderTitle的背景
		holder.titleLayout.setBackgroundResource(R.drawable.order_used_title_background);
		// Executed orders show the delete button, hide share and pay, and later expose the comment
		// and results buttons.
		holder.hideButton.setVisibility(View.VISIBLE);
		holder.shareButton.setVisibility(View.GONE);
		holder.payButton.setVisibility(View.GONE);
		holder.unsubscribeButton.setVisibility(View.INVISIBLE);
		holder.hideButton.setVisibility(View.VISIBLE);
		holder.courtDistanceText.setVisibility(View.VISIBLE);
		holder.unusedButtonLayout.setVisibility(View.VISIBLE);
		holder.commentResultsLayout.setVisibility(View.VISIBLE);
		holder.reserveLayout.setVisibility(View.VISIBLE);
		holder.allPriceText.setText(info.orderReservePersonNum + "人订单总额：" + ((int) info.orderReserveAllPrice + info.insurance_money) + "元");
		holder.realPriceText.setText("现付：" + ((int) info.orderReserveAllPrice - (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)))
				+ "元");

		holder.preparePriceText.setText("预付：" + (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)) + "元");
		holder.showHoleInOneText.setVisibility(View.VISIBLE);
		holder.holeInOneLayout.setClickable(true);
		// The only state whose final visibility for the comment/results bar is VISIBLE.
		holder.commentResultsLayout.setVisibility(View.VISIBLE);

		// 设置“评价”与“成绩”按钮的文字
		holder.commentButton.setText(context.getResources().getString(R.string.orderCommentStr));
		holder.resultsButton.setText(context.getResources().getString(R.string.orderResultsStr));

		// Executed rows store the used_up icon set, while confirmed, pending and paid rows store
		// the used_24_hours_up set.
		this.shareIcons[position] = R.drawable.order_share_button_used_up;
		this.mapIcons[position] = R.drawable.order_map_button_used_up;
		this.weatherIcons[position] = R.drawable.order_weather_button_used_up;

	}

	/*
	 * 待支付的场地状态
	 */

	private void showPendingPayState(ViewHolder holder, int position, OrderInfo info)
	{
		// Pending payment is the only state that shows the pay button.
		holder.unsubscribeButton.setVisibility(View.INVISIBLE);
		holder.titleLayout.setBackgroundResource(R.drawable.order_use_24_hours_title_background);
		holder.hideButton.setVisibility(View.GONE);
		holder.shareButton.setVisibility(View.VISIBLE);
		holder.payButton.setVisibility(View.VISIBLE);
		// Map and weather labels are recoloured only in the pending and paid states.
		holder.mapButtonText.setTextColor(context.getResources().getColor(R.color.default_color));// 地图
		holder.weatherButtonText.setTextColor(context.getResources().getColor(R.color.default_color));
		holder.courtDistanceText.setVisibility(View.VISIBLE);
		holder.unusedButtonLayout.setVisibility(View.VISIBLE);
		holder.commentResultsLayout.setVisibility(View.VISIBLE);
		holder.reserveLayout.setVisibility(View.VISIBLE);
		holder.allPriceText.setText(info.orderReservePersonNum + "人订单总额：" + ((int) info.orderReserveAllPrice + info.insurance_money) + "元");
		holder.realPriceText.setText("现付：" + ((int) info.orderReserveAllPrice - (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)))
				+ "元");
		holder.preparePriceText.setText("预付：" + (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)) + "元");

		holder.showHoleInOneText.setVisibility(View.GONE);

		holder.commentResultsLayout.setVisibility(View.GONE);

		// 设置缓存对象的按钮显示图标
		this.shareIcons[position] = R.drawable.order_share_button_used_24_hours_up;
		this.mapIcons[position] = R.drawable.order_map_button_used_24_hours_up;
		this.weatherIcons[position] = R.drawable.order_weather_button_used_24_hours_up;
	}

	/*
	 * 已支付状态
	 */

	private void showPaidState(ViewHolder holder, int position, OrderInfo info)
	{
		// Paid orders match confirmed ones except that the map and weather labels are recoloured.
		holder.unsubscribeButton.setVisibility(View.INVISIBLE);
		holder.titleLayout.setBackgroundResource(R.drawable.order_unused_title_background);
		holder.hideButton.setVisibility(View.GONE);
		holder.shareButton.setVisibility(View.VISIBLE);
		holder.payButton.setVisibility(View.GONE);
		holder.mapButtonText.setTextColor(context.getResources().getColor(R.color.default_color));// 地图
		holder.weatherButtonText.setTextColor(context.getResources().getColor(R.color.default_color));
		holder.courtDistanceText.setVisibility(View.VISIBLE);
		holder.unusedButtonLayout.setVisibility(View.VISIBLE);
		holder.commentResultsLayout.setVisibility(View.VISIBLE);
		holder.reserveLayout.setVisibility(View.VISIBLE);
		holder.allPriceText.setText(info.orderReservePersonNum + "人订单总额：" + ((int) info.orderReserveAllPrice + info.insurance_money) + "元");
		holder.realPriceText.setText("现付：" + ((int) info.orderReserveAllPrice - (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)))
				+ "元");
		holder.preparePriceText.setText("预付：" + (int) (Float.parseFloat(info.orderUnitYPrice) * Float.parseFloat(info.orderReservePersonNum)) + "元");


		holder.showHoleInOneText.setVisibility(View.VISIBLE);
		holder.holeInOneLayout.setClickable(true);

		holder.commentResultsLayout.setVisibility(View.GONE);

		// 设置缓存对象的按钮显示图标

		this.shareIcons[position] = R.drawable.order_share_button_used_24_hours_up;
		this.mapIcons[position] = R.drawable.order_map_button_used_24_hours_up;
		this.weatherIcons[position] = R.drawable.order_weather_button_used_24_hours_up;
	}

	/**
	 * One instance per inflated row, stored as that row's tag so that recycled rows skip the
	 * lookups.
	 */
	class ViewHolder
	{
		private RelativeLayout titleLayout;
		private TextView orderNumText;
		private TextView orderStateText;
		private TextView unsubscribeButton;
		private TextView hideButton;

		private LinearLayout bodyLayout;
		private RelativeLayout bodyRelativeLayout;
		private ImageView courtImage;
		private TextView courtImageText;

		private TextView courtShortText;
		private TextView courtLongText;
		private TextView courtAddressText;
		private TextView courtDistanceText;

		private LinearLayout unusedButtonLayout;
		private TextView shareButton;
		private TextView payButton;
		private LinearLayout mapButton;
		private LinearLayout weatherButton;
		private TextView mapButtonText;
		private TextView weatherButtonText;

		private RelativeLayout reserveLayout;
		private TextView reserveDateText;
		private TextView balkDateText;
		private TextView reservePersonText;
		private TextView phoneNumText;
		private TextView unitPriceText;
		private TextView personNumText;
		private TextView allPriceText;
		private TextView realPriceText;
		private TextView preparePriceText;
		private LinearLayout commentResultsLayout;
		private TextView commentButton;
		private TextView resultsButton;

		private TextView insurancePriceText;
		private TextView insuranceDetailText;
		private RelativeLayout holeInOneLayout;
		private TextView showHoleInOneText;

	}

	/**
	 * Sends an OrderCancelRequest on its own thread and reports the outcome to resultHandler.
	 */
	class DeleteRequestThread extends Thread
	{
		String orderId = null;
		int position;

		public DeleteRequestThread(String orderId, int position)
		{
			this.orderId = orderId;
			this.position = position;
		}

		public void run()
		{
			BaseRequest unexecuteRequest = new OrderCancelRequest(orderId);
			unexecuteRequest.execute();

			String state = "false";

			// Success posts what 4 with "true"; an invalid token posts only what 2024 and stops;
			// any other failure posts what 4 with "false".
			if (unexecuteRequest.isSuccess())
			{
				state = "true";
			}
			else if (unexecuteRequest.isTokenInvalid())
			{
				Message message = new Message();
				message.what = 2024;
				resultHandler.sendMessage(message);
				return;
			}

			Message message = new Message();
			message.what = 4;
			message.obj = state;
			// arg1 tells the handler which row the result belongs to; that index is valid only
			// while the list has not changed since the click.
			message.arg1 = position;

			resultHandler.sendMessage(message);
		}
	}

	/**
	 * Follows the same reporting protocol as DeleteRequestThread but sends an OrderIdRequest, so a
	 * what 4 message does not say which of the two threads produced it.
	 */
	class UnsubscribeRequestThread extends Thread
	{

		String orderId = null;
		int position;

		public UnsubscribeRequestThread(String orderId, int position)
		{

			this.orderId = orderId;
			this.position = position;
		}

		public void run()
		{

			BaseRequest unexecuteRequest = new OrderIdRequest(orderId);
			unexecuteRequest.execute();

			String state = "false";

			if (unexecuteRequest.isSuccess())
			{
				state = "true";
			}
			else if (unexecuteRequest.isTokenInvalid())
			{
				Message message = new Message();
				message.what = 2024;
				resultHandler.sendMessage(message);
				return;
			}

			Message message = new Message();
			message.what = 4;
			message.obj = state;
			message.arg1 = position;
			resultHandler.sendMessage(message);

		}
	}

	/**
	 * Fetches the forecast for one city on a worker thread.
	 */
	private class WeatherThread extends Thread
	{

		String city = null;

		public WeatherThread(String city)
		{

			this.city = city;
		}

		public void run()
		{

			WeatherRequest weatherRequest = new WeatherRequest(city);
			weatherRequest.execute();

			// 网络请求成功
			if (weatherRequest.isSuccess())
			{
				List<WeatherInfo> weatherList = weatherRequest.getWeatherList();

				// The message comes from resultHandler's own pool, so it is already targeted at
				// that handler before sendMessage.
				Message message = resultHandler.obtainMessage();
				message.what = 101;
				message.obj = weatherList;

				resultHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Every click resolves its order through the position stored in the clicked view's tag.
	 */
	class ButtonClickListener implements View.OnClickListener
	{
		final OrderAdapter2 outer = OrderAdapter2.this;

		private ButtonClickListener()
		{

		}

		@Override
		public void onClick(View v)
		{

			// Throws if the tag is missing or non-numeric; setTags stores the position on every
			// view that gets this listener.
			final int position = Integer.parseInt(v.getTag().toString());

			Intent intent = null;
			// Cases that open a screen break out to the single startActivity at the end; the
			// dialog, weather and hole-in-one cases return early.
			switch (v.getId())
			{
			// 地图
			case R.id.orderMapButton:
				intent = new Intent();
				intent.setClass(context, BookSiteMapActivity.class);
				intent.putExtra("order_number", orders.get(position).orderNum);
				break;

			// 取消订单
			case R.id.orderUnsubscribeButton:
				// The listener and the position are passed to buildDialog together with the dialog
				// text and the button labels.
				View.OnClickListener delete_ordder = new OrderListDeleteClickListener(this, position);
				View.OnClickListener mothing = new OrderListNoopClickListener(this);
				BaseActivity.buildDialog(context, "您确定要取消该订单？", "确定", "取消", delete_ordder, mothing).show();

				return;

				// 预报
			case R.id.orderWeatherButton:
				// Starts the fetch and returns; the forecast later reaches resultHandler as what
				// 101.
				new WeatherThread(orders.get(position).city).start();
				return;

			// 分享
			case R.id.order_share_btn:
				intent = new Intent();
				intent.setClass(context, ShareQrCodeActivity.class);
				intent.putExtra("_id", "orderShare");
				intent.putExtra("reserveName", orders.get(position).courtShortName);
				intent.putExtra("dateTime", orders.get(position).actDate);

				break;

			// 去支付订单
			case R.id.order_pay_btn:
				intent = new Intent();
				intent.setClass(context, OrderPayActivity.class);
				Bundle mBundle = new Bundle();
				// The cast requires the runtime OrderInfo object to implement Serializable,
				// otherwise it throws ClassCastException.
				mBundle.putSerializable("orderInfo", (Serializable) orders.get(position));
				intent.putExtras(mBundle);
				break;

			// 删除订单
			case R.id.order_hiden_btn:
				// Built like the cancel dialog, with this listener and the position, but with
				// different listener classes and prompt text.
				View.OnClickListener deletelisntener = new OrderListCancelClickListener(this, position);

				View.OnClickListener evaListener = new EvaluateClickListener(this);

				BaseActivity.buildDialog(context, "您确定要删除此订单么", "确定", "取消", deletelisntener, evaListener).show();
				return;

			// 成绩
			case R.id.orderResultsButton:
				intent = new Intent();
				intent.setClass(context, ScoringActivity.class);
				intent.putExtra("date", orders.get(position).actDate);
				intent.putExtra("name", orders.get(position).courtShortName);
				break;

			case R.id.order_holeinone:
				// Opens the applicant screen only for states 6 and 2, using request code 12 on
				// OrderActivity; any other state returns without doing anything.
				if (orders.get(position).orderState == 6 || orders.get(position).orderState == 2)
				{
					Intent intentApplicant = new Intent();
					intentApplicant.setClass(context, ShowApplicantActivity.class);

					intentApplicant.putExtra("from", "OrderOther");
					intentApplicant.putExtra("orderId", orders.get(position).orderNum);
					intentApplicant.putExtra("actDate", orders.get(position).actDate);
					((OrderActivity) context).startActivityForResult(intentApplicant, 12);
				}

				return;
			case R.id.orderCommentButton:
				intent = new Intent();
				intent.putExtra("siteId", orders.get(position).siteId);
				intent.putExtra("name", orders.get(position).courtShortName);
				intent.setClass(context, BookCommentOnStadiumActivity.class);
				break;
			// Ids without a case return here, so intent is never null when control reaches
			// startActivity.
			default:
				return;
			}
			// Every break case has already set an explicit target class on the intent.
			context.startActivity(intent);
		}
	}

	/**
	 * Looks up the stored icon for the touched button and reports every touch as unconsumed.
	 */
	private class OrderTouchListener implements View.OnTouchListener
	{
		/**
		 * Returns the drawable id stored for this position for the map or weather button, or -1
		 * for any other id.
		 */
		private int mapOrWeatherIcon(View view, int position)
		{

			switch (view.getId())
			{
			case R.id.orderMapButton:
				return mapIcons[position];
			case R.id.orderWeatherButton:
				return weatherIcons[position];
			}

			return -1;
		}

		public boolean onTouch(View v, MotionEvent event)
		{

			// Position comes from the same tag that setTags wrote for the click listener.
			int position = Integer.parseInt(v.getTag().toString());
			int icon = mapOrWeatherIcon(v, position);

			// Returning false on ACTION_DOWN means this listener gets no later events of the
			// gesture, and the view's own click handling proceeds.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// 按下
				boolean r = false;
				return r;

			}
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				// 抬起
				return false;
			}

			return false;
		}
	}
}
