/*
 * Shows one invoice, read-only, from the serializable "invoiceInfo" extra in the launching intent.
 * onCreate loads the invoice before the views are bound and filled. showInvoiceDetail writes
 * status, time, amount, title, content, address, post code, contact name and phone into labels. If
 * the extra is absent, the labels keep their layout text.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.InvoiceInfo;
import com.fenrenix.golf.util.DateUtil;

public class AccountInvoiceDetailActivity extends BaseActivity {
	/*** 状态 **/
	private TextView statusText;
	/*** 提交时间 **/
	private TextView timeText;
	/*** 金额 **/
	private TextView moneyText;
	/*** 发票抬头 **/
	private TextView titleText;
	/*** 发票内容 **/
	private TextView contentText;
	/*** 邮寄地址 **/
	private TextView addressText;
	/*** 邮政编码 **/
	private TextView postText;
	/*** 联系人 **/
	private TextView nameText;
	/*** 联系电话 **/
	private TextView phoneText;

	/**
	 * Holds an empty instance until loadInvoiceFromIntent replaces it. A missing extra sets it to
	 * null, which showInvoiceDetail checks for.
	 */
	private InvoiceInfo invoiceInfo = new InvoiceInfo();

	private void setupTitleBar() {
		this.setTitleText("发票详情");
		this.setLeftButton("返回", new AccountInvoiceDetailBackListener(this));
	}
	
	private void loadInvoiceFromIntent() {
		// Any exception, such as a failed cast, is swallowed and leaves the empty default in
		// place.
		try{
			invoiceInfo = (InvoiceInfo) getIntent().getSerializableExtra("invoiceInfo");
		}catch(Exception e){}
	}
	
	private void initViews(){
		statusText = (TextView) findViewById(R.id.status);
		timeText =  (TextView) findViewById(R.id.time);
		moneyText = (TextView) findViewById(R.id.money);
		titleText = (TextView) findViewById(R.id.title);
		contentText = (TextView) findViewById(R.id.content);
		addressText = (TextView) findViewById(R.id.address);
		postText = (TextView) findViewById(R.id.post);
		nameText = (TextView) findViewById(R.id.name);
		phoneText = (TextView) findViewById(R.id.phone);
	}
	
	private void showInvoiceDetail(){
		if(invoiceInfo != null){
			// Status 1 shows green "submitted". Every other value, such as 0 or 2, shows grey
			// "processed".
			if(invoiceInfo.getStatus() == 1){
				statusText.setText("  已提交");
				statusText.setTextColor(0xff64a300);
			}else{
				statusText.setText("  已处理");
				statusText.setTextColor(0xff4c4c4c);
			}
			// Two trailing spaces pad the time away from the label's right edge.
			timeText.setText(DateUtil.formatDate(invoiceInfo.getTime()) + "  ");
			moneyText.setText(invoiceInfo.getMoney() + "元");
			titleText.setText(invoiceInfo.getTitle());
			contentText.setText(invoiceInfo.getContent());
			addressText.setText(invoiceInfo.getAddress());
			postText.setText(invoiceInfo.getPost());
			nameText.setText(invoiceInfo.getName());
			phoneText.setText(invoiceInfo.getPhone());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_invoice_detail_activity);
		this.setupTitleBar();
		// Loading before showInvoiceDetail matters, and the views must be bound first too, or the
		// setText calls would hit null fields.
		this.loadInvoiceFromIntent();
		this.initViews();
		this.showInvoiceDetail();
		this.initTitleIds();
	}

	private void initTitleIds() {
		this.adaptViews(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button });
	}
	
	
}
