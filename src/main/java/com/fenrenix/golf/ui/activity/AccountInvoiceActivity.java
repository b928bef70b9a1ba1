/*
 * Lets a member request an invoice. onCreate sets up the title bar, binds the input fields and the
 * submit and content-row listeners, and then shows the largest amount the member may invoice, read
 * from the stored login data. The fields have package access, so helper listeners in this package
 * that receive the activity can read them. SubmitInvoiceThread sends the invoice off the UI thread
 * and posts message 10001 to the handler only when the request succeeds.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.InvoiceInfo;
import com.fenrenix.golf.request.SubmitInvoiceRequest;

public class AccountInvoiceActivity extends BaseActivity {
	private RelativeLayout contentLayout;
	/*** 开票金额 **/
	EditText moneyEditText;
	/*** 抬头 **/
	EditText titleEditText;
	/*** 发票内容 **/
	TextView contentText;
	/*** 邮寄地址 **/
	EditText addressEditText;
	/*** 邮政编码 **/
	EditText postCodeEditText;
	/*** 联系人 **/
	EditText userNameEditText;
	/*** 联系电话 **/
	EditText userPhoneEditText;
	/*** 最大开票金额 **/
	private TextView maxMoneyText;
	/*** 提交 **/
	private Button submitButton;
	
	
	/**
	 * Starts as an empty instance, so it is never null.
	 */
	InvoiceInfo invoiceInfo = new InvoiceInfo();
	/**
	 * The default is 1000. initViews replaces it with the billNum parsed from the stored login
	 * data, before the label is shown.
	 */
	int maxBillNum = 1000;

	
	
	/**
	 * The handler receives message 10001 from SubmitInvoiceThread. It is built with this activity
	 * so it can act on the screen.
	 */
	private Handler handler = new AccountInvoiceHandler(this);
	
	private void setupTitleBar() {
		this.setTitleText("开发票");
		this.setLeftButton("返回", new AccountInvoiceBackListener(this));
		this.setRightButtonBackground(R.drawable.btn_draft_history, new AccountInvoiceRecordListener(this));
	}
	
	/**
	 * 打开开发票记录
	 */
	final void openInvoiceRecord(){
		// Finishing after the start removes this form from the back stack, so Back on the record
		// list does not return here.
		startActivity(new Intent(this,AccountInvoiceRecordActivity.class));
		finish();
	}
	
	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		moneyEditText = (EditText) findViewById(R.id.inputMoneyEditText);
		titleEditText = (EditText) findViewById(R.id.inputTitleEditText);
		contentText = (TextView) findViewById(R.id.content);
		addressEditText = (EditText) findViewById(R.id.inputAddressEditText);
		postCodeEditText = (EditText) findViewById(R.id.inputPostCodeEditText);
		userNameEditText = (EditText) findViewById(R.id.inputuserNameEditText);
		userPhoneEditText = (EditText) findViewById(R.id.inputUserPhoneEditText);
		maxMoneyText = (TextView) findViewById(R.id.moneyMax);
		// Reads the saved string under "Member-Login-Auth" and parses it. Its billNum replaces the
		// 1000 default.
		maxBillNum = MemberInfoParser.parse(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "")).billNum;
		submitButton = (Button) findViewById(R.id.bt_sure);
		submitButton.setOnClickListener(new AccountInvoiceSubmitListener(this));
		contentLayout.setOnClickListener(new AccountInvoiceContentListener(this));
	}
	
	private void showMaxInvoiceAmount(){
		// The leading newline puts the amount on its own line under any text already in the
		// label's layout.
		maxMoneyText.setText("\n您最高开票金额：" + maxBillNum+ "元");
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_invoice_activity);
		this.setupTitleBar();
		this.initViews();
		// This must run after initViews, because that is where both maxMoneyText and maxBillNum
		// are set.
		this.showMaxInvoiceAmount();
		this.initTitleIds();
	}

	private void initTitleIds() {
		this.adaptViews(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	/**
	 * @func 提交发票信息
	 */
	class SubmitInvoiceThread extends Thread{
		/**
		 * The thread keeps its own reference to the invoice it was given, separate from the
		 * activity's invoiceInfo field.
		 */
		private InvoiceInfo invoiceInfo;
		public SubmitInvoiceThread(InvoiceInfo invoiceInfo) {
			this.invoiceInfo = invoiceInfo;
		}
		@Override
		public void run() {
			// The message is taken from the pool first but sent only on success. A failed request
			// posts nothing, so the handler hears nothing.
			Message msg = handler.obtainMessage(10001);
			SubmitInvoiceRequest request = new SubmitInvoiceRequest(invoiceInfo);
			request.execute();
			if(request.isSuccess()){
				handler.sendMessage(msg);
			}
		}
	};

}
