/*
 * Shows the pay-type names from a string array resource as a one-line-per-row list. A tap hands
 * the tapped row's position back as the activity result and closes the screen. The caller only
 * receives it if it started this screen for a result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrenix.golf.R;

/**
 * Lists the pay types; the one tapped goes back to the pay screen as "payType" (its position: 0
 * balance, 1 Alipay, 2 WeChat, 3 UnionPay).
 */
public class OrderPayTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay_type);
		setTitleText("支付方式");
		setLeftButtonText("返回", new OrderPayTypeCloseListener(this));
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });

		ListView typeList = (ListView) findViewById(R.id.order_pay_type_list);
		typeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.order_pay_types)));
		typeList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The position is the row's index in that string array, so reordering the array changes
		// which number means which pay type.
		intent.putExtra("payType", position);
		setResult(RESULT_OK, intent);
		finish();
	}
}
