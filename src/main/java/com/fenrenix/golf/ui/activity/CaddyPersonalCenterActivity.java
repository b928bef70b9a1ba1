/*
 * Caddy personal center that loads the signed-in caddy's profile and shows icon, name, court,
 * reward, collect count and praise rate. onCreate binds views, starts LoadCaddyInfoThread, wires
 * click listeners and makes the title bar transparent. Worker threads post to a handler built with
 * this activity: 1001 with the CaddyInfoRequest3 result, 1000 with the CaddyInfoRequest result,
 * and 1002 after a successful AuthRequest. A failed request posts nothing. applyCaddyInfo is the
 * static entry that fills the views, and returning from request 1003 with RESULT_OK reloads the
 * profile.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.AuthRequest;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CaddyInfoRequest;
import com.fenrenix.golf.request.CaddyInfoRequest3;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;

/**
 * 球童个人中心
 */
public class CaddyPersonalCenterActivity extends BaseActivity
{
	private LinearLayout titleLinearLayout;

	private RoundedImageView iconView;
	private Button unbindButton;
	private TextView courtView;

	private RelativeLayout rewardLayout;
	private RelativeLayout evaluateLayout;

	private TextView rewardView;
	private TextView uncollectView;
	private TextView evaluateView;

	private Handler handler = new CaddyCenterHandler(this);
	
	/**
	 * Assigned on the LoadCaddyInfoThread worker thread before the message is posted.
	 */
	CaddyInfo caddyInfo;
	
	Dialog unbindDialog;
	private TextView dialogTitleView;
	private TextView confirmView;
	private TextView cancelView;
	
	
	/**
	 * Formats values by string concatenation; reward 50, collect count 3 and praise rate 98
	 * display as "￥50", "3次" and "98%好评 ".
	 */
	private void bindCaddyInfo(CaddyInfo caddyInfo)
	{
		loadIcon(caddyInfo.getIcon(),iconView);

		setTitleText(caddyInfo.getName());
		courtView.setText(caddyInfo.getSiteName());

		rewardView.setText("￥" + caddyInfo.getReward());
		uncollectView.setText(caddyInfo.getCollect_num() + "次");
		evaluateView.setText(caddyInfo.getHplv() + "%好评 ");

	}

	/**
	 * Looks for the icon by its URL file name in the external cache folder
	 * content/images/scoringPhoto/. A cached file is decoded directly; otherwise ImageLoader
	 * fetches it with this activity's loader callback.
	 */
	private void loadIcon(String iconUrl, ImageView iconImageView) 
	{
		String fileName = UrlUtils.getFileName(iconUrl);
		String dirPath = CacheUtils.getExternalDirPath() +"/content/images/scoringPhoto/";
		String filePath = dirPath + fileName;
		File file = new File(filePath);
		if (file.exists() && file.isFile()) 
		{
			// 文件存在
			Bitmap bitmap = null;
			try 
			{
				bitmap = BitmapLoader.loadBitmap(filePath, ImageOptions.defaultOptions());
			}
			catch (IOException e)
			{
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}
			// After an IOException the bitmap is still null, so the image view is cleared rather
			// than left unchanged.
			iconImageView.setImageBitmap(bitmap);
		}
		else
		{
			ImageLoader.load(iconUrl, null, iconImageView, this, new CaddyPersonalCenterImageLoader(this));
		}
	}

	// 供消息处理器绑定球童信息
	static void applyCaddyInfo(CaddyPersonalCenterActivity activity, CaddyInfo info)
	{
		activity.bindCaddyInfo(info);
	}

	private void initView() {
		iconView = (RoundedImageView) findViewById(R.id.caddy_icon);
		unbindButton = (Button) findViewById(R.id.caddy_unbundle_bt);
		courtView = (TextView) findViewById(R.id.caddy_court);

		rewardView = (TextView) findViewById(R.id.caddy_reward_num);
		uncollectView = (TextView) findViewById(R.id.caddy_uncollect_num);
		evaluateView = (TextView) findViewById(R.id.caddy_evaluate_num);

		rewardLayout = (RelativeLayout) findViewById(R.id.caddy_reward_layout);
		evaluateLayout = (RelativeLayout) findViewById(R.id.caddy_evaluate_layout);
	}
	
	private void setupTitleListeners()
	{
		addPreDrawListeners(new int[]
		{
			  R.id.common_title_relativeLayout,
			  R.id.common_title_linearLayout,
			  R.id.left_button,
			  R.id.right_button,
			  R.id.right_little_button
		 });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_personal_center);

		initView();

		loadCaddyInfo();

		bindClickListeners();

		initTitleBar();
		
		setupTitleListeners();
	}

	private void loadCaddyInfo()
	{
		// Runs without a waiting dialog, so the screen shows its empty layout until the handler
		// binds data.
		LoadCaddyInfoThread thread = new LoadCaddyInfoThread();
		thread.start();
	}


	private class LoadCaddyInfoThread extends Thread 
	{
		@Override
		public void run()
		{
			CaddyInfoRequest3 request = new CaddyInfoRequest3();
			// The message is obtained before the request but is sent only on success.
			Message msg = handler.obtainMessage(1001);
			request.execute();
			if (request.isSuccess())
			{
				caddyInfo = request.getCaddyInfo();
				msg.obj = caddyInfo;
				handler.sendMessage(msg);
			}
		}
	}

	private void bindClickListeners()
	{
		unbindButton.setOnClickListener(new ShowDialogClickListener(this));
		iconView.setOnClickListener(new CaddyCenterClickListener(this));
		rewardLayout.setOnClickListener(new CaddyRewardDetailOpener(this));
		evaluateLayout.setOnClickListener(new CaddyEvaluateClickListener(this));
	}

	private void initTitleBar()
	{
		// The title stays empty until bindCaddyInfo sets the caddy's name; the title layout is
		// hidden and the bar background is fully transparent.
		setTitleText("");
		titleLinearLayout = (LinearLayout) findViewById(R.id.common_title_linearLayout);
		titleLinearLayout.setVisibility(View.INVISIBLE);
		setLeftButtonText("返回", new PersonalCenterCloseListener(this));
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.common_title_relativeLayout);
		relativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
		setRightButtonBackground(R.drawable.btn_golfcaddy_center_revise, new CaddyPersonalCenterClickListener(this));
	}
	
	/**
	 * Builds a new untitled dialog on each call and attaches confirm and cancel listeners; showing
	 * it is left to the caller.
	 */
	final void initUnbindDialog() 
	{
		unbindDialog = new Dialog(this);
		unbindDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		unbindDialog.setContentView(R.layout.dialog_unbind);

		dialogTitleView = (TextView) unbindDialog.findViewById(R.id.dialog_title);
		confirmView = (TextView) unbindDialog.findViewById(R.id.call);
		cancelView = (TextView) unbindDialog.findViewById(R.id.cancel);

		confirmView.setText("确定");
		confirmView.setOnClickListener(new CaddyPersonalCenterSyncListener(this));
		cancelView.setOnClickListener(new CaddyCenterDismissListener(this));
	}

	class UnbindCaddyThread extends Thread 
	{
		@Override
		public void run()
		{
			BaseRequest request = new AuthRequest();
			request.execute();
			if (request.isSuccess()) 
			{
				// Only success posts 1002; failure posts nothing.
				handler.sendEmptyMessage(1002);
			}
		}
	}

	class LoadCaddyStatsThread extends Thread
	{
		@Override
		public void run()
		{
			CaddyInfoRequest request = new CaddyInfoRequest();
			Message msg = handler.obtainMessage(1000);
			request.execute();
			if (request.isSuccess())
			{
				// This local variable shadows the field, so this thread never updates the
				// activity's caddyInfo.
				CaddyInfo caddyInfo = request.getCaddyInfo();
				msg.obj = caddyInfo;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1003 with RESULT_OK reloads the profile, using the same thread as
		// onCreate.
		if (requestCode == 1003 && resultCode == RESULT_OK)
		{
			LoadCaddyInfoThread thread = new LoadCaddyInfoThread();
			thread.start();
		}
	}
}
