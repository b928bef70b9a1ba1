/*
 * Splash screen that shows the app version name and then resets local state on a background
 * thread. The thread clears a temporary flag and several cached DAO tables. For a logged-in member
 * with no cached info under the stored login auth, it also runs a MemberInfoRequest. Success or
 * not, the thread then posts a SplashRunnable to the UI thread; an exception is logged and shown
 * as a toast first. The static resumed flag tracks whether this activity is in the foreground, and
 * push-service pause and resume calls follow the lifecycle.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.member.CityInfoDao;
import com.fenrenix.golf.member.CommodityDao;
import com.fenrenix.golf.member.ConsumeRecordDao;
import com.fenrenix.golf.member.FavoriteDao;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.member.OrderInfoDao;
import com.fenrenix.golf.member.RankInfoDao;
import com.fenrenix.golf.member.ResultInfoDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.util.AppUtils;

public class SplashActivity extends BaseActivity {
	
		
	private TextView versionText;
		
	private final static String TAG = SplashActivity.class.getSimpleName();
	
	float offset = 0;
	/**
	 * Set true in onResume and false in onPause; being static, it is shared by all instances and
	 * readable without a reference to the activity.
	 */
	public static boolean resumed = false;
	private Handler initHandler = new SplashHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.show);
		
		versionText = (TextView) this.findViewById(R.id.show_tv_version);
		versionText.setText("版本号:"+AppUtils.getVersionName(GolfHousekeeper.appContext));
		// Runs the cleanup off the main thread so DAO work and the member request do not block the
		// UI while the splash layout shows.
		new InitDataThread().start();
	}	
	
	class InitDataThread extends Thread {

		final SplashActivity outer = SplashActivity.this;

		private InitDataThread() {
		}

		@Override
		public void run() {
			
			try {
				GolfHousekeeper.cleanTempFlag();
				
				// clear the locally cached tables
				CityInfoDao.clearTable();
				CommodityDao.clearTable();
				OrderInfoDao.clearTable();
				ConsumeRecordDao.clearTable();
				RankInfoDao.clearTable();
				ResultInfoDao.clearTable();
				FavoriteDao.clearTable();
				
		        // a logged-in member without cached info gets it fetched again
		        if ( GolfHousekeeper.isLoggedIn() ) {
		        	
		        	String memberAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		        	MemberInfo memberInfo = MemberInfoDao.findByAuth(memberAuth);
		        	
		        	// Only when no row matches the auth is member info requested; an existing
		        	// cached row is kept as is.
		        	if( memberInfo == null ){			        			        	
		        		MemberInfoRequest request = new MemberInfoRequest();
		        		request.execute();
		        	}
		        }
			} catch (Exception e) {
				// Toasts must be shown from the UI thread, so the error toast is posted from this
				// worker thread through runOnUiThread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(SplashActivity.this, "Init Data Error!", Toast.LENGTH_SHORT).show();
					}
				});
				Log.e(TAG, "Init Data Error!", e);
			}
			// Outside the try, so the SplashRunnable is posted both after a normal run and after
			// an error.
			runOnUiThread(new SplashRunnable(this));
		}
	}
	 @Override  
	    protected void onPause() {  
		 	// Paired with onResume so resumed is true only between resume and pause.
		 	SplashActivity.resumed = false;
	        super.onPause();  
	        JPushInterface.onPause(this);  
	    }  
	    @Override  
	    protected void onResume() {  
	    	SplashActivity.resumed = true;
	        super.onResume();  
	        JPushInterface.onResume(this);  
	    }  
	}
