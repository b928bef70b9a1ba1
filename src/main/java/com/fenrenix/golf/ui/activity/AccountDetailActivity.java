/*
 * Shows the member's account balance history as a list. onCreate builds the title bar, binds an
 * adapter to the shared balances list while it is still empty, then starts BalanceLoadThread
 * behind a waiting dialog. The thread runs AccountBalancesRequest with the stored login token. It
 * posts message 1001 to AccountDetailHandler in every case, carrying the balance list only when
 * the request succeeded. getView turns each record's type code into a signed amount, a description
 * and a text color.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.AccountBalance;
import com.fenrenix.golf.request.AccountBalancesRequest;
import com.fenrenix.golf.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity {

	private ListView listView;

	/**
	 * Passed by reference to the adapter in initListView, so filling this same list and notifying
	 * the adapter updates the rows; assigning a new list to this field would not reach the
	 * adapter.
	 */
	List<AccountBalance> balances = new ArrayList<AccountBalance>();

	AccountBalanceAdapter adapter;

	private Handler handler4 = new AccountDetailHandler(this);

	private void loadBalanceDetails() {
		Log.e("MemberShipActivity", "NetUpdate");
		// Reads the token saved under "Member-Login-Auth"; if there is none, null is passed on to
		// the request unchanged.
		String token = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		Thread localLoadThread = new BalanceLoadThread(token);
		startThreadDialog(R.string.common_waiting_please, localLoadThread);
		localLoadThread.start();
	}

	private void setupTitleViews() {
		int[] objs = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(objs);
	}

	private class BalanceLoadThread extends Thread {
		private String token;

		public BalanceLoadThread(String token) {
			this.token = token;
		}

		@Override
		public void run() {
			// The message is obtained before the request and sent whatever the outcome; on failure
			// its obj stays null, so the handler must cope with a null payload.
			Message message = handler4.obtainMessage(1001);
			AccountBalancesRequest req = new AccountBalancesRequest(token);
			req.execute();
			if (req.isSuccess()) {
				List<AccountBalance> balances = req.getBalances();
				message.obj = balances;
			}
			handler4.sendMessage(message);

		}
	}

	private void initListView() {

		listView = (ListView) findViewById(R.id.list_balance_details);
		// The context is used only to inflate row layouts.
		adapter = new AccountBalanceAdapter(balances, getApplicationContext());
		listView.setAdapter(adapter);
	}

	private void setupTitleBar() {
		setTitleText("明细");
		setLeftButtonText("返回", new AccountDetailFinishListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_detail_activity);

		setupTitleBar();
		setupTitleViews();
		initListView();
		// Loading comes last so the list view and adapter exist before any result can arrive.
		loadBalanceDetails();
	}

	class AccountBalanceAdapter extends BaseAdapter {

		private List<AccountBalance> balances;

		private Context context;

		public AccountBalanceAdapter(List<AccountBalance> balances,
				Context context) {
			super();
			this.balances = balances;
			this.context = context;
		}

		/**
		 * Replaces only the adapter's list reference and does not call notifyDataSetChanged, so
		 * the caller must do that for the rows to redraw.
		 */
		public void setBalances(List<AccountBalance> balances) {
			this.balances = balances;
		}

		@Override
		public int getCount() {
			return balances.size();
		}

		@Override
		public Object getItem(int position) {
			return balances.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id, so ids follow list order rather than the records
			// themselves.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder viewHolder;
			// A null convertView means there is no row to recycle: inflate one and cache its three
			// TextViews in a ViewHolder kept as the view's tag; otherwise reuse the holder from
			// the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(
						R.layout.item_account_balance_details, parent, false);
				viewHolder.typeText = (TextView) view
						.findViewById(R.id.item_account_type_text);
				viewHolder.timeText = (TextView) view
						.findViewById(R.id.item_account_time);
				viewHolder.detailText = (TextView) view
						.findViewById(R.id.item_account_details);

				view.setTag(viewHolder);
			} else {
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}

			// outgoing amounts are shown in the price color
			int textColor = R.color.default_color;
			// The type code picks sign, description and color; e.g. "spent_app" with xmoney 50
			// shows "-50元", "消费" and price_color, while "reward_app" from user A shows "+50元",
			// "来自A打赏" and default_color.
			if (balances.get(position).type.equals("charge_app")) {
				viewHolder.typeText.setText("+"
						+ balances.get(position).xmoney + "元");
				viewHolder.detailText.setText("充值");
			} else if (balances.get(position).type.equals("thenow_app")) {
				viewHolder.typeText.setText("+"
						+ balances.get(position).xmoney + "元");
				viewHolder.detailText.setText("返现");
			} else if (balances.get(position).type.equals("reward_app")) {
				viewHolder.typeText.setText("+"
						+ balances.get(position).xmoney + "元");
				viewHolder.detailText.setText("来自"
						+ balances.get(position).username + "打赏");
			} else if (balances.get(position).type.equals("spent_app")) {
				viewHolder.typeText.setText("-"
						+ balances.get(position).xmoney + "元");
				viewHolder.detailText.setText("消费");
				textColor = R.color.price_color;
			} else if (balances.get(position).type.equals("friends_app")) {
				viewHolder.typeText.setText("+"
						+ balances.get(position).xmoney + "元");
				viewHolder.detailText.setText("来自"
						+ balances.get(position).username + "转账");
			} else if (balances.get(position).type.equals("are_reward_app")) {
				viewHolder.typeText.setText("-"
						+ balances.get(position).xmoney + "元");
				viewHolder.detailText.setText("打赏"
						+ balances.get(position).username);
				textColor = R.color.price_color;
			} else if (balances.get(position).type
					.equals("are_friends_app")) {
				viewHolder.typeText.setText("-"
						+ balances.get(position).xmoney + "元");
				viewHolder.detailText.setText("转账给"
						+ balances.get(position).username);
				textColor = R.color.price_color;
			} else if (balances.get(position).type.equals("surrender")) {
				viewHolder.typeText.setText("+" + balances.get(position).xmoney
						+ "元");
				viewHolder.detailText.setText("退保");
			}else {
				// For any type not listed above, only the time is written and the method returns
				// early, so the amount, detail text and color keep whatever the recycled view last
				// held.
				viewHolder.timeText.setText(DateUtils.formatDateTime(Long
						.parseLong(balances.get(position).ctime)));
				return view;
			}

			// getResources() resolves against the enclosing activity, since the adapter is an
			// inner class.
			viewHolder.typeText.setTextColor(getResources().getColor(
					textColor));
			// ctime must be a decimal long string; Long.parseLong throws NumberFormatException
			// otherwise, null included.
			viewHolder.timeText.setText(DateUtils.formatDateTime(Long
					.parseLong(balances.get(position).ctime)));
			return view;
		}

		/**
		 * Holds a row's three TextViews so recycled rows skip the findViewById lookups.
		 */
		class ViewHolder {
			/**
			 * 金额
			 */
			private TextView typeText;
			/**
			 * 支付时间
			 */
			private TextView timeText;
			/**
			 * 明细
			 */
			private TextView detailText;
		}
	}

}
