/*
 * Shows a fixed order-confirmation screen. onCreate inflates the accepted-order layout, sets the
 * title, looks up the photo and order text views and labels the cost field; nothing from the
 * intent or the network is filled in.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class StudentOrderDetailActivity extends BaseActivity{

	private ImageView userPhoto;
	private TextView cityText,startTimeText,endTimeText,siteText,costText,requirementText;
	

    private void setTitleViewIds() {
        int[] viewIds = new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button, R.id.right_button};
        this.addPreDrawListeners(viewIds);
    }

    /**
     * Only costText gets text here; the other views that are looked up keep whatever the layout
     * defines.
     */
    private void bindViews() {
    	// 绑定控件到成员变量
		userPhoto = (ImageView) this.findViewById(R.id.userphoto);
		cityText=(TextView)this.findViewById(R.id.tv_jutichengshi);
		startTimeText=(TextView)this.findViewById(R.id.tv_kaishishijian);
		endTimeText=(TextView)this.findViewById(R.id.tv_jieshushijian);
		siteText=(TextView)this.findViewById(R.id.tv_jutisite);
		costText=(TextView)this.findViewById(R.id.tv_jutishouru);
		costText.setText("所需费用");
		requirementText=(TextView)this.findViewById(R.id.tv_jutixuqiu);

    }

    private void initTitleBar() {
        this.setTitleText("预约成功");

    }
    

	/**
	 * setContentView comes first so that the lookups in bindViews find the views.
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_coachacceptedorder);
		initTitleBar();
		bindViews();
        setTitleViewIds();
	}

}
