/*
 * Member card screen showing the member's avatar, name, sex and phone, along with three card
 * figures. onCreate sets up the title, binds the views, wires the consumption detail row and
 * starts a LoadConsumptionThread behind a waiting dialog. showMemberInfo and showBalance write
 * loaded data into those views.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;

import java.util.List;

public class MemberConsumptionActivity extends BaseActivity{

	ImageView avatarView;
	TextView nameView, sexView, phoneView, balanceView, remainView, totalView;
	RelativeLayout recordLayout;
	
	private final int detailRequestCode = 20001;
	private final int recordRequestCode = 20002;

	Handler handler = new ConsumptionHandler(this);

	void showMemberInfo(MemberInfo memberInfo) {
		// The avatar image is loaded from memberInfo.icon into avatarView.
		ImageLoader.load(memberInfo.icon, 
				memberInfo, 
				avatarView, 
				this, 
				null);
		nameView.setText(memberInfo.name);
		sexView.setText(memberInfo.memberSex);
		// Concatenating with an empty string turns the phone value into text before setText.
		phoneView.setText("" + memberInfo.memberPhoneNum);
	}

	// Shows the figures of the latest record, or zero when there is none
	void showBalance(List<ConsumeRecordInfo> records) {
		if (records == null || records.size() == 0) {
			balanceView.setText("0元");
			remainView.setText("0元");
			totalView.setText("0元");
		} else {
			// Only the first record is read. With currBalance 300, balance 120 and total 180, the
			// three fields read 300元, 120元 and 180元.
			balanceView.setText(new StringBuilder(String.valueOf(records.get(0).currBalance)).append("元").toString());
			remainView.setText(new StringBuilder(String.valueOf(records.get(0).balance)).append("元").toString());
			totalView.setText(new StringBuilder(String.valueOf(records.get(0).total)).append("元").toString());
		}
	}
	
	private void setupTitle(){
		setTitleText(getResources().getString(R.string.member_card_info));
		setLeftButton(getResources().getString(R.string.user_title_setting), new TitleClickListener(this));
	}

	private void bindViews() {
		avatarView = (ImageView) findViewById(R.id.iv_user_avatar);
		nameView = (TextView) findViewById(R.id.tv_user_name);
		sexView = (TextView) findViewById(R.id.tv_user_sex);
		phoneView = (TextView) findViewById(R.id.tv_member_phone_no);
		balanceView = (TextView) findViewById(R.id.tv_create_balance);
		remainView = (TextView) findViewById(R.id.tv_card_balance);
		totalView = (TextView) findViewById(R.id.tv_cumulative_consumption);
		recordLayout = (RelativeLayout) findViewById(R.id.rlyt_consume_detail);
	}

	
	
	private void applyLayoutIds(){
		adaptViews(new int[] { R.id.tv_title, R.id.tv_title_left, R.id.btn_left, R.id.btn_right, R.id.btn_title,
				R.id.llyt_users, R.id.rlyt_user, R.id.iv_user_avatar, R.id.tv_user_name, R.id.tv_user_sex,
				R.id.rlyt_user_phone, R.id.tv_member_phone_label, R.id.llyt_members_card_info, R.id.rlyt_create_card,
				R.id.tv_card_balance, R.id.rlyt_cumulative_consumption, R.id.tv_cumulative_consumption,
				R.id.rlyt_consume_detail, R.id.iv_consume_detail, R.id.tv_consume_detail });
	}
	
	private void bindClicks(){
		recordLayout.setOnClickListener(new RecordClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_member_consumption);

		setupTitle();
		// bindViews must run before applyLayoutIds and bindClicks, since bindClicks uses
		// recordLayout.
		bindViews();
		applyLayoutIds();
		bindClicks();

		// The figures load once per creation; unlike the member centre, resuming the screen does
		// not reload them.
		LoadConsumptionThread loadConsumptionThread = new LoadConsumptionThread(this);
		showWaitingDialog(R.string.message_loading, loadConsumptionThread);
		loadConsumptionThread.start();
	}
}
