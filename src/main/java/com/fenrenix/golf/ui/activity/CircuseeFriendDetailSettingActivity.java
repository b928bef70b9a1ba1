/*
 * Shows a friend's profile-settings screen: it reads the friend's id, icon and remark from the
 * launching intent, shows the remark, and opens CircuseeSettingRemarkNameActivity to edit it. When
 * that screen answers with result code 333, the new remark is shown, pushed into RongIM's
 * user-info cache, returned to this screen's caller with result code 1112, and this screen closes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class CircuseeFriendDetailSettingActivity extends BaseActivity {

	private TextView remarkNameView;
	private String userId;
	/**
	 * onActivityResult matches the literal 2 rather than this field, so both must change together;
	 * its requestCode parameter shadows this field.
	 */
	private final int requestCode = 2;
    private String icon;
    private String remark;
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_frienddetailsetting);
		
		// initView must run before loadIntentData, which writes into remarkNameView.
		setupTitleBar();
		configureTitleBar();
		initView();
	    loadIntentData();
	}
	
	//绑定控件
	private void initView()
	{
		remarkNameView = (TextView) findViewById(R.id.frienddetailsetting_remarkname);
	}
	
	//修改title
	private void configureTitleBar ()
	{
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	//获取传来的值
	private void loadIntentData()
	{
		userId = getIntent().getStringExtra("userId");
		icon = getIntent().getStringExtra("icon");
		remark = getIntent().getStringExtra("remark");
		remarkNameView.setText(remark);
	}

	//设置title内容
	private void setupTitleBar ()
	{
		setTitleText("资料设置");
		setLeftButtonText("返回", new CircuseeDetailSettingFinishListener(this));
	}
	
	/**
	 * 设置点击事件
	 */
	public void frienddetailsetting_click(View view)
	{
		switch(view.getId())
		{
			case R.id.frienddetailsetting_remarkname_rl:
				Intent remarkname_Intent = new Intent(this,CircuseeSettingRemarkNameActivity.class);
				remarkname_Intent.putExtra("userId", userId);//将该友人ID传递到下一个界面
				// The next screen reads the current remark under the key "backName", not "remark".
				remarkname_Intent.putExtra("backName", remark);
				remarkname_Intent.putExtra("icon", icon);
				startActivityForResult(remarkname_Intent, requestCode);//跳转界面
				break;
				
			case R.id.frienddetailsetting_jubao_rl:
					// The report row only shows a toast.
					Toast.makeText(this, "举报", Toast.LENGTH_SHORT).show();
					break;
					
			default:
				break;
		}
	}

	//接受CircuseeSettingRemarkNameActivity返回值
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	 {
		 super.onActivityResult(requestCode, resultCode, data);
			
		 switch (requestCode)
		 {
		   case 2:
		     if (resultCode == 333)//resultCode==333,表示友人修改了备注名称
		     {
		       // With result 333, data is assumed to be non-null and to carry "newRemark".
		       String remarkNameCache = data.getStringExtra("newRemark");//获取修改的备注名称
		       remarkNameView.setText(remarkNameCache);

	           // Refreshes RongIM's cached UserInfo for this user, so chat screens show the new
	           // remark as the display name, with the icon Uri taken from the intent.
	           RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, remarkNameView.getText().toString(), Uri.parse(icon)));
		       
		       Intent intent=new Intent();
	           intent.putExtra("remark", remarkNameView.getText().toString());
	           // Passes the remark back under "remark" with result 1112, then closes this screen
	           // as well.
	           setResult(1112, intent); 
		       finish();
		     }
		  }
	    }
}
