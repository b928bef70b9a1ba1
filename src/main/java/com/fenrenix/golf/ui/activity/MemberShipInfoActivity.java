/*
 * Shows one membership's details, taken from the MEMBERSHIP extra of the launching intent, and
 * lets the user dial its phone number after a confirm dialog. onCreate finds the views first, then
 * reads the member, then fills the views, so initView and loadMember must both come before
 * bindData. Tapping the confirm area opens the dialog. Its confirm button opens the dialer with
 * the number passed through StringUtils.getPhoneNumber, and its cancel listener does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberShip;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.StringUtils;

public class MemberShipInfoActivity extends BaseActivity 
{
	 private TextView nameView,describeView;
		private TextView ownView;
		private TextView phoneView;
		private TextView priceView;
		private LinearLayout confirmLayout;
		private ImageView pictureView;
		private TextView annualFeeView;
		private TextView validityView;
	 /**
	  * Set once by loadMember. If the extra is missing it stays null, and bindData then throws.
	  */
	 MemberShip member;
	 private ImageDisplayer imageLoader;
	
	private void bindData(MemberShip member)
	{
		nameView.setText(member.name);
		ownView.setText(member.own);
		phoneView.setText(member.phone);
		// The price unit comes from a string resource and is always appended, whereas the list
		// screen uses a literal and leaves the consult label bare.
		priceView.setText(member.Xprice + getString(R.string.price_wan));
		describeView.setText(member.describe);
		validityView.setText(this.formatValidity(member.validity));
		annualFeeView.setText(this.formatAnnualFee(member.annualFee));
		imageLoader.display(pictureView, member.icon, false);
	}
	
	/**
	 * Empty, the literal "null", exactly 无, and "0" give 无; anything else gets the yuan unit, e.g.
	 * "5000" gives "5000元". Unlike the list screen, a value that merely contains 无 is kept, and a
	 * null value throws.
	 */
	private String formatAnnualFee(String annualFee) {
		if(annualFee.equals("")||annualFee.equals("null")||annualFee.equals("无")||annualFee.equals("0")){
			return "无";
		}else{
			return annualFee+ "元";
		}
	}

	/**
	 * Only the empty string gives 不详. A final digit adds the year unit, so "20" becomes "20年",
	 * while "终身" stays as is.
	 */
	private String formatValidity(String validity) {
		if(validity.length()==0){
			return "不详";
		}
		String result = null;
		String res="0123456789";
		String szUnit1 = validity.substring(validity.length()-1, validity.length());
		if(res.contains(szUnit1)){
			result = validity+"年";
		}else{
			result = validity;
		}
		return result;
	}

	private void initView()
	{
		annualFeeView=(TextView) this.findViewById(R.id.member_ship_info_annualFee_data);
		validityView=(TextView) this.findViewById(R.id.member_ship_info_validity_data);
		describeView=(TextView) this.findViewById(R.id.member_ship_info_describe_data);
		priceView=(TextView) this.findViewById(R.id.member_ship_info_price_data);
		phoneView=(TextView) this.findViewById(R.id.member_ship_info_phone_data);
		nameView=(TextView) this.findViewById(R.id.member_ship_info_name_data);
		ownView=(TextView) this.findViewById(R.id.member_ship_info_own_data);
		confirmLayout=(LinearLayout)this.findViewById(R.id.activities_confirm_btn_layout);
		pictureView=(ImageView) this.findViewById(R.id.ship_info_picture);
	}
	
	private void setupTitleBar()
	{
		this.addPreDrawListeners(new int[]{
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
		    	R.id.left_button,
		    	R.id.right_button
		 });
	}
	
	private void loadMember()
	{
		Intent intent=this.getIntent();
		this.member=(MemberShip)intent.getSerializableExtra("MEMBERSHIP");
	}
	
	final void showCallConfirm()
	{
		this.showCustomDialog(this, "提示", "确定呼出号码?", "确定", "取消", new PhoneClickListener(), new OnClickListener(){
				@Override
				public void onClick(View v) {
					
				}
		    }
		);
	}
	
	private class PhoneClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			String phoneNumber=member.phone;
			phoneNumber=StringUtils.getPhoneNumber(phoneNumber);
			// ACTION_DIAL only fills in the dialer, so the user still places the call.
			Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ phoneNumber));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
    }
	
	private void bindListeners()
	{
		confirmLayout.setOnClickListener(new ConfirmClickListener());
	}
	
	private class ConfirmClickListener implements OnClickListener
	{
		@Override
		public void onClick(View view) 
		{
			showCallConfirm();
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_member_ship_info1);
		// Created before bindData, which uses it to load the picture.
		imageLoader=new ImageDisplayer(getApplicationContext(), R.drawable.bg_golfcaddy_loading);
		
		initView();
		initTitle();
		loadMember();
		bindData(this.member);
		bindListeners();
		setupTitleBar();
	}
	private void initTitle(){
		this.setTitleText(this.getResources().getString(R.string.member_ship_info));
		this.setLeftButtonText(this.getResources().getString(R.string.common_back_button), new MemberShipInfoFinishClickListener(this));
		//加载右按钮
		this.setRightButtonBackground(R.drawable.ico_btn_share, new MembershipShareClickListener(this));
	}
}
