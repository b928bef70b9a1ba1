/*
 * Lists the user's invoice records. onCreate starts LoadInvoicesThread behind a waiting dialog. On
 * success the thread posts message 10001 with the request result to the handler. The handler
 * appends the records to invoices and attaches a fresh InvoiceListAdapter over that shared list.
 * Each row shows title, amount, formatted time and a coloured status. Item taps go to
 * AccountInvoiceRecordItemListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.InvoiceInfo;
import com.fenrenix.golf.request.InvoiceRecordRequest;
import com.fenrenix.golf.util.DateUtil;

import java.util.ArrayList;

public class AccountInvoiceRecordActivity extends BaseActivity {
	/*** 发票列表 **/
	ListView invoiceListView;
	/*** 开票信息 **/
	ArrayList<InvoiceInfo> invoices = new ArrayList<InvoiceInfo>();
	
	/**
	 * Created with no Looper argument, so it binds to the thread that builds the activity.
	 * handleMessage therefore runs there and can touch the list view.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10001:
				@SuppressWarnings("unchecked")
				ArrayList<InvoiceInfo> invoiceInfos = (ArrayList<InvoiceInfo>) msg.obj;
				// A null result adds nothing, but the adapter is still set, so the list shows what
				// invoices already holds.
				if (invoiceInfos != null)
					invoices.addAll(invoiceInfos);
				// Each message builds a new adapter over the same invoices list instead of
				// notifying the old one.
				invoiceListView.setAdapter(new InvoiceListAdapter(invoices));
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 开始加载发票信息
	 */
	private void startLoadingInvoices() {
		LoadInvoicesThread loadingInvoiceRecordsThread = new LoadInvoicesThread();
		// The dialog is given the thread before the thread starts, so it is in place before any
		// result can arrive.
		this.showWaitingDialog(R.string.common_waiting_please, loadingInvoiceRecordsThread);
		loadingInvoiceRecordsThread.start();
	}

	private void setupTitleBar() {
		this.setTitleText("发票记录");
		this.setLeftButton("返回", new AccountInvoiceRecordBackListener(this));
	}

	private void initViews() {
		invoiceListView = (ListView) findViewById(R.id.invoiceList);
		invoiceListView.setOnItemClickListener(new AccountInvoiceRecordItemListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_account_invoice_record);
		this.setupTitleBar();
		this.initViews();
		this.startLoadingInvoices();
		this.initTitleIds();
	}

	private void initTitleIds() {
		this.adaptViews(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	/**
	 * @func 发票记录列表适配器
	 */
	class InvoiceListAdapter extends BaseAdapter {

		private ArrayList<InvoiceInfo> invoices;

		public InvoiceListAdapter(ArrayList<InvoiceInfo> invoices) {
			this.invoices = invoices;
		}

		@Override
		public int getCount() {
			return invoices.size();
		}

		@Override
		public Object getItem(int position) {
			return invoices.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id, because records carry no id used here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A recycled row keeps its ViewHolder in the tag. Only a new inflation pays for the
			// four findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(AccountInvoiceRecordActivity.this).inflate(R.layout.activitie_invoiceadapter, null);
				viewHolder = new ViewHolder();
				viewHolder.titleText = (TextView) convertView.findViewById(R.id.title);
				viewHolder.moneyText = (TextView) convertView.findViewById(R.id.money);
				viewHolder.timeText = (TextView) convertView.findViewById(R.id.time);
				viewHolder.statusText = (TextView) convertView.findViewById(R.id.status);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.titleText.setText(invoices.get(position).getTitle());
			viewHolder.moneyText.setText(invoices.get(position).getMoney());
			viewHolder.timeText.setText(DateUtil.formatDate(invoices.get(position).getTime()));
			// Status 1 is "submitted" in green. Any other value is "processed" in grey, matching
			// the detail screen.
			if(invoices.get(position).getStatus() == 1){
				viewHolder.statusText.setText("已提交");
				viewHolder.statusText.setTextColor(0xff64a300);
			}else{
				viewHolder.statusText.setText("已处理");
				viewHolder.statusText.setTextColor(0xff4c4c4c);
			}
			return convertView;
		}

		public class ViewHolder {
			public TextView titleText;
			public TextView moneyText;
			public TextView timeText;
			public TextView statusText;
		}

	};

	/**
	 * @func 查询发票记录历史线程
	 */
	class LoadInvoicesThread extends Thread {
		@Override
		public void run() {
			// The result is attached as msg.obj only on success. A failed request sends nothing,
			// so the list stays empty.
			Message msg = handler.obtainMessage(10001);
			InvoiceRecordRequest request = new InvoiceRecordRequest();
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getResult();
				handler.sendMessage(msg);
			}
		}
	}

	
	
}
