/*
 * Shows the member's order categories; tapping a row opens that category's order list. onClick
 * maps the tapped row's view id to a target activity and starts it with the "flag" extra set to
 * "Order". onCreate sets the content view before the setup methods, because initViews finds the
 * rows with findViewById, which needs that layout in place.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrenix.golf.R;

/**
 * 会员订单分类页面
 *
 */
public class OrderCategoryActivity extends BaseActivity implements View.OnClickListener {

    // 预订单跳转
    private RelativeLayout bookLayout;
    // 特惠订单跳转
    private RelativeLayout favorableLayout;
    // 一杆进洞险订单跳转
    private RelativeLayout insuranceLayout;

    /**
     * 标题设置
     */
    private void setupTitle() {
        this.setTitleText("我的订单");
        this.setLeftButtonText("返回", new OrderCategoryCloseClickListener(this));
    }

    /**
     * 标题注册
     */
    private void initTitleViews() {
        int[] drawWidgetIds = {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button};
        this.addPreDrawListeners(drawWidgetIds);
    }

    private void initViews() {
        this.bookLayout = (RelativeLayout) this.findViewById(R.id.order_book_layout);
        this.favorableLayout = (RelativeLayout) this.findViewById(R.id.order_favorable_layout);
        this.insuranceLayout = (RelativeLayout) this.findViewById(R.id.order_insurance_layout);

        this.favorableLayout.setOnClickListener(this);
        this.insuranceLayout.setOnClickListener(this);
        // This activity listens to all three rows, and onClick tells them apart by view id.
        this.bookLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.order_favorable_layout:
                // 特惠订单
                intent = new Intent(this, OrderOtherSeckillActivity.class);
                break;
            case R.id.order_insurance_layout:
                // 一杆进洞险订单
                intent = new Intent(this, OrderOtherHoleInOneActivity.class);
                break;
            case R.id.order_book_layout:
                // 预订单
                intent = new Intent(this, OrderActivity.class);
                break;
            default:
                // Unknown ids return early, so intent is never null when putExtra runs below.
                return;
        }
        // "Order" is not "newOrder", so OrderActivity and OrderOtherSeckillActivity give their
        // back button the plain-close listener rather than the return-to-main one.
        intent.putExtra("flag", "Order");
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yq_orders);
        this.setupTitle();
        this.initTitleViews();
        this.initViews();
    }
}
