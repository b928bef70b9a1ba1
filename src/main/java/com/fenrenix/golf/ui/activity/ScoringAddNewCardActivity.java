/*
 * Entry screen for adding a scorecard. It offers two large image-and-text buttons that open
 * ScoringActivity or ScoringMainActivity. On every resume it either loads card data through
 * ScoringCardLoadThread behind a progress dialog or, when the user is not logged in, asks them to
 * log in and then closes. The loaded result comes back to handler, which keeps only the selected
 * holes, splits them into a ScoringNine held in the static ScoringCardHoleInfo, and then opens
 * ScoringHoleInformationActivity. All three target screens get isAdd true.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScoringAddNewCardActivity extends BaseActivity {

	private TextView textOne, textTwo;
	private ImageView imageOne, imageTwo;
	
	private DisplayMetrics metrics;
	
	// 存在未完成的记分记录时询问是否继续
	final void checkUnfinishedRecord(){
		File filesDir = getApplicationContext().getFilesDir();
		File file = new File(filesDir + "/scoringrecord.txt");
		// The record file name is fixed, so only one unfinished record can exist. The abandon
		// listener gets the file itself, while the continue listener gets the whole files
		// directory.
		if(file.exists()){
			showCustomDialog(this, "温馨提示", "继续未完成的记分吗？", "放弃", "继续",
				new AbandonRecordListener(this, file),
				new ContinueRecordListener(this, filesDir));
		}
	}
	
	private void registerViewIds(){
		registerViews(new int[] { 2131297380, 2131297387, 2131296999, 2131297385, 2131297386,
				R.id.scoring_addcard_offline, R.id.scoring_addcard_immediately });
	}

	private void setupTitleBar(){
		setTitleText("管家记分");
		setLeftButton(R.drawable.btn_title_left, new OnClickListener() {
			public void onClick(View v) {
				finish();	
			}
		});
		
		// The history button is added only if the user is logged in when the title bar is built in
		// onCreate, so logging in later does not add it while this instance lives.
		if(GolfHousekeeper.isLoggedIn()){
			setRightButton(R.drawable.btn_title_right_history, new OnClickListener() {
					public void onClick(View arg0) {
					Intent intent = new Intent(getApplication(), ScoringResultRecordActivity.class);
					startActivity(intent);
				}
			});
		}
	}
	
	private void initViews(){
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Both images are square, with a side of 0.4 of the screen width, and are centred by side
		// margins of 0.3 of the width; they differ only in top margin. For a 1080x1920 screen the
		// side is 432, the left and right margins are 324, and the top margin is 288 for the first
		// image and 960 for the second.
		LayoutParams paramsOne = new LayoutParams((int)(metrics.widthPixels*0.4), (int)(metrics.widthPixels*0.4));
		paramsOne.setMargins((int)(metrics.widthPixels*0.3), (int)(metrics.heightPixels*0.15), (int)(metrics.widthPixels*0.3), 0);
		
		LayoutParams paramsTwo = new LayoutParams((int)(metrics.widthPixels*0.4), (int)(metrics.widthPixels*0.4));
		paramsTwo.setMargins((int)(metrics.widthPixels*0.3), (int)(metrics.heightPixels*0.5), (int)(metrics.widthPixels*0.3), 0);
		
		textOne = (TextView) findViewById(R.id.scoring_addcard_immediately);
		textTwo = (TextView)findViewById(R.id.scoring_addcard_offline);
		imageOne = (ImageView) findViewById(R.id.scoring_addcard_immediately_image);
		imageOne.setLayoutParams(paramsOne);
		imageTwo = (ImageView)findViewById(R.id.scoring_addcard_offline_image);
		imageTwo.setLayoutParams(paramsTwo);
		
		// Image and text share one listener per option, so tapping either one opens the same
		// screen.
		OnClickListener listenerImmediately = new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ScoringAddNewCardActivity.this,ScoringActivity.class);
				intent.putExtra("isAdd", true);
				startActivity(intent);
			}
		};
		OnClickListener listenerOffline = new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ScoringAddNewCardActivity.this,ScoringMainActivity.class);
				intent.putExtra("isAdd", true);
				startActivity(intent);
			}
		};
		textOne.setOnClickListener(listenerImmediately);
		textTwo.setOnClickListener(listenerOffline);
		imageOne.setOnClickListener(listenerImmediately);
		imageTwo.setOnClickListener(listenerOffline);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoring_addcardnew);
		// 设定标题栏
		setupTitleBar();
		registerViewIds();
		// 初始化视图
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The login check runs on every resume, not only at creation, so returning to this screen
		// starts a new load each time.
		if (GolfHousekeeper.isLoggedIn() ) {
			runWithProgress();
		} else {
			// Only one button is given, and its listener closes the activity, so a user who is not
			// logged in cannot stay on this screen.
			showCustomDialog(ScoringAddNewCardActivity.this, "提示", "请您先登录", "确定", null, new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();// 取消后关闭当前页面
				}
			}, null);
		}
	}
	
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Negative what values are dropped without any message to the user.
			if (msg.what < 0) {
				return;
			}
			Object entity = msg.obj;
			if (entity != null) {
				// A non-null obj is parsed as JSON text through toString. When Success is false,
				// the server's Description is shown instead of opening the next screen.
				JSONObject json = JSONObject.parseObject(entity.toString());
				if (json.getBooleanValue("Success")) {
					// 过滤掉没选的洞
					ScoringCardHoleInfo.setInfosByJson(json);
					
					List<ScoringHoleInfo>list = new ArrayList<ScoringHoleInfo>();
					
					for(ScoringHoleInfo info:ScoringCardHoleInfo.getInfos()){
						if(info.getIsSelected()){
							list.add(info);
						}
					}
					
					// 生成对应的Nine
					ScoringNine nine = new ScoringNine();

					// 上下场的特殊标示处理
					int count = 1;
					// count starts at 1, so the first BACK9 - 1 selected holes go to the up nine
					// and every later one goes to the down nine. The split is by position in the
					// filtered list, not by hole number.
					for (Object info : list) {
						if (!(count >= Constant.BACK9)) {
							nine.getUpNine().add(((ScoringHoleInfo)info));
						} else {
							nine.getDownNine().add(((ScoringHoleInfo)info));
						}
						count++;
					}

					// Marks the first and last hole of each half, and a half with a single hole
					// gives that hole both flags. The size checks keep get(0) from running on an
					// empty half, which is left unmarked.
					if (nine.getUpNine().size() > 0) {
						((ScoringHoleInfo)nine.getUpNine().get(0)).setIsStart(true);
						nine.getUpNine().get(nine.getUpNine().size() - 1).setIsUpFinished(true);
					}
					if (nine.getDownNine().size() > 0) {
						nine.getDownNine().get(0).setIsUpStart(true);
						nine.getDownNine().get(nine.getDownNine().size() - 1).setIsFinished(true);
					}
					
					// The nine goes into ScoringCardHoleInfo rather than into the intent; the
					// intent carries only the isdemo and isAdd flags.
					ScoringCardHoleInfo.setNine(nine);
					
					Intent intent = new Intent(ScoringAddNewCardActivity.this,
							ScoringHoleInformationActivity.class);
					intent.putExtra("isdemo", false);
					intent.putExtra("isAdd", true);
					startActivity(intent);
					
				} else {
					showToast(json.getString("Description"));
				}
			} else {
				// A null obj means the request failed. Code 500 gets the server-error text, while
				// 400 and every other code share the network-not-connected text.
				switch (msg.what) {
				case 400:
					showToast("网络未连接，请检查你的网络设置");
					break;
				case 500:
					showToast("服务器异常，请稍后再试");
					break;
				default:
					showToast("网络未连接，请检查你的网络设置");
					break;
				}
			}
		}
	};

	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	private void runWithProgress() {
		ScoringCardLoadThread thread = new ScoringCardLoadThread(this);
		// The progress dialog is shown, and handed the thread, before the thread starts.
		showProgressDialog(R.string.loading, thread);
		thread.start();
	}

}
