/*
 * Shows one team member's profile from the TeamMemberInfo passed as the "MemberInfo" extra: icon,
 * name, role, phone and handicap. onCreate must read the extra before initView, because initView
 * reads memberInfo straight away.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.TeamMemberInfo;
import com.fenrenix.golf.util.ImageDisplayer;

public class TeamMemberInfoActivity extends BaseActivity{
	
	private TeamMemberInfo memberInfo;
	
	private ImageView memberIcon;
	private TextView memberNameText;
	private TextView memberTypeText;
	private TextView memberPhoneText;
	private TextView memberAlmostText;
	
	private ImageDisplayer imageLoader;
	
	private void initView(){
		
		// These lookups need the layout that onCreate sets with setContentView first.
		memberIcon = (ImageView) findViewById(R.id.member_icon);
		memberNameText = (TextView) findViewById(R.id.member_name);
		memberTypeText = (TextView) findViewById(R.id.memberType);
		memberPhoneText = (TextView) findViewById(R.id.memberPhone);
		memberAlmostText = (TextView) findViewById(R.id.memberAlmost);
		
		imageLoader = new ImageDisplayer(this, R.drawable.circusee_defau);
		imageLoader.display(memberIcon, memberInfo.getMemberIcon(), false);
		
		memberNameText.setText(memberInfo.getMemberName());
		// Type 1 reads as captain, 2 as team secretary, and any other value as an ordinary member.
		if(memberInfo.getMemberType()==1){
			memberTypeText.setText("职务：队长");
		}else if(memberInfo.getMemberType()==2){
			memberTypeText.setText("职务：队秘");
		}else{
			memberTypeText.setText("职务：队员");
		}
		memberPhoneText.setText("手机号："+memberInfo.getMemberPhone());
		// Unlike the list screens, the handicap here is not zero-padded: 5 shows as "差点：5".
		memberAlmostText.setText("差点："+memberInfo.getMemberAlmost());
	}
	
	private void hideTitleViews(){
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	private void readIntentExtras(){
		// getSerializableExtra returns null when the extra is absent, so memberInfo is null in
		// that case.
		memberInfo = (TeamMemberInfo) getIntent().getSerializableExtra("MemberInfo");
	}
	
	private void initTitle(){
		setTitleText("我的资料");
		setLeftButtonText("", new TeamMemberInfoBackListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_member_info);
		//获得选中项
		readIntentExtras();
		//初始化标题
		initTitle();
		//初始化控件
		initView();
		hideTitleViews();
	}
}
