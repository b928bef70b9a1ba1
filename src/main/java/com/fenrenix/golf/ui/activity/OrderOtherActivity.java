/*
 * Shows a screen of two other order kinds, special-offer and hole-in-one insurance, each row
 * opening its own list. onClick maps the tapped row's view id to OrderOtherSeckillActivity or
 * OrderOtherHoleInOneActivity and passes "flag" as "Order". onCreate sets the layout before
 * initViews looks up the rows.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrenix.golf.R;

/**
 * 会员订单其他页面
 *
 */
public class OrderOtherActivity extends BaseActivity implements View.OnClickListener {

    // 特惠订单跳转
    private RelativeLayout tehuiLayout;
    // 一杆进洞险订单跳转
    private RelativeLayout yiganLayout;

    /**
     * 注册标题栏图片资源
     */
    private void initTitleViews() {
        int[] drawWidgetIds = {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button};
        this.addPreDrawListeners(drawWidgetIds);
    }

    /**
     * 标题设置
     */
    private void setupTitle() {
        this.setTitleText("其他订单");
        this.setLeftButtonText("返回", new OrderOtherCloseClickListener(this));
    }

    /**
     * 控件设置
     */
    private void initViews() {
        this.tehuiLayout = (RelativeLayout) this.findViewById(R.id.orderother_relativelayout_tehui);
        this.yiganLayout = (RelativeLayout) this.findViewById(R.id.orderother_relativelayout_yigan);
        this.yiganLayout.setOnClickListener(this);
        // Both rows share this activity as their listener; onClick tells them apart by view id.
        this.tehuiLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.orderother_relativelayout_tehui:
                // 特惠
                intent = new Intent(this, OrderOtherSeckillActivity.class);
                break;
            case R.id.orderother_relativelayout_yigan:
                // 一杆
                intent = new Intent(this, OrderOtherHoleInOneActivity.class);
                break;
            default:
                // Any other id returns before the intent is used, so intent is never null below.
                return;
        }
        // Same "flag" value as the category screen, so the opened list uses its non-"newOrder"
        // back behaviour.
        intent.putExtra("flag", "Order");
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_other_hole_in_one);
        this.setupTitle();
        this.initTitleViews();
        this.initViews();
    }
}
