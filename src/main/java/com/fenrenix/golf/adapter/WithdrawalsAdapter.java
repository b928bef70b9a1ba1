/*
 * Lists withdrawal records with the amount in yuan, the submission time and a status text. Rows
 * reuse a WithdrawalsHolder stored in the view tag. getView maps state 1 to submitted, 2 to under
 * review, and 3 to successful.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.util.DateUtils;

import java.util.List;

public class WithdrawalsAdapter extends BaseAdapter{

	private Context context;
	private List<Withdrawals> withdrawals;
	
	
	
	public WithdrawalsAdapter(Context context, List<Withdrawals> withdrawals) {
		this.context = context;
		this.withdrawals = withdrawals;
	}

	@Override
	public int getCount() {
		// The list must be non-null. The adapter keeps the caller's list and reads its current
		// size on each call.
		return withdrawals.size();
	}

	@Override
	public Object getItem(int position) {
		return withdrawals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		WithdrawalsHolder holder = null;
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.item_withdrawals_detail, null);
			holder = new WithdrawalsHolder();
			holder.moneyView = (TextView) convertView.findViewById(R.id.withdrawals_money);
			holder.timeView = (TextView) convertView.findViewById(R.id.withdrawals_time);
			holder.stateView = (TextView) convertView.findViewById(R.id.withdrawals_state);
			
			convertView.setTag(holder);
		} else {
			holder = (WithdrawalsHolder) convertView.getTag();
		}
		
		// The amount is shown as returned by getMoney, with the yuan sign appended.
		holder.moneyView.setText(withdrawals.get(position).getMoney() + "元");
		// getAdd_time's value is passed straight to DateUtils.formatTimestamp, the same formatter
		// the scoring list uses.
		holder.timeView.setText(DateUtils.formatTimestamp(withdrawals.get(position).getAdd_time()));
		
		switch (withdrawals.get(position).getState()) {
		case 1:
			holder.stateView.setText("已提交");
			break;
			
		case 2:
			holder.stateView.setText("正在审核");
			break;
			
		case 3:
			holder.stateView.setText("提现成功");
			break;

		// Other states set no status text.
		default:
			break;
		}
		
		return convertView;
	}
	
	public class WithdrawalsHolder {
		private TextView moneyView;
		private TextView timeView;
		private TextView stateView;
	}
}
