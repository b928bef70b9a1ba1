/*
 * Runs a camera barcode scanner and acts on the decoded text. The camera opens only once the
 * preview surface exists: onResume either opens it at once or waits for surfaceCreated, and
 * onPause quits the decode handler and closes the driver, so every resume starts a new
 * CaptureHandler. Decoded results arrive in handleDecodeResult, which beeps and vibrates and then
 * routes the text split on '&'. A first field "golf" with five fields queries caddy details on a
 * background thread whose reply reaches CaddyDetailHandler; with four fields it opens the reward
 * screen; any text not starting with "golf" is shown in a dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Caddy;
import com.fenrenix.golf.request.CaddyDetailRequest;
import com.fenrenix.golf.util.widget.ZXing.view.ViewfinderView;
import com.fenrenix.golf.util.widget.barcode.camera.CameraManager;
import com.fenrenix.golf.util.widget.barcode.decode.CaptureHandler;
import com.fenrenix.golf.util.widget.barcode.decode.InactivityTimer;

import java.io.IOException;
import java.util.Vector;

/**
 * This activity opens the camera and scans barcodes. It draws a viewfinder
 * to help the user place the barcode correctly.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback{
	/**
	 * Set by CaddyDetailHandler from the query result before it is forwarded to the detail screen.
	 */
	Caddy caddy;
	private CaptureHandler captureHandler;
	private ViewfinderView viewfinderView;
	/**
	 * Whether the preview surface is currently alive, so onResume knows whether the camera can be
	 * opened straight away.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	private boolean playBeep;
	private boolean vibrate;
	/**
	 * Constructed together with this activity, so it is bound to the UI thread's looper and
	 * messages sent from CaddyQueryThread are handled there.
	 */
	private Handler mHandler = new CaddyDetailHandler(this);

	private final MediaPlayer.OnCompletionListener beepListener = new CaptureCompletionListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);

		// Set up here before onPause or initCamera call CameraManager.get().
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
 		setupTitleBar();
 		initTitleBar();
		
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}
	
	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			// Nulling the quit handler makes the next initCamera build a fresh CaptureHandler; the
			// camera driver is closed on every pause whether or not a handler existed.
			captureHandler.quit();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// With no surface yet, opening the camera is left to surfaceCreated;
			// SURFACE_TYPE_PUSH_BUFFERS is the surface type camera previews need on older Android
			// versions.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is used only in normal ringer mode; silent or vibrate mode turns it off until
		// the next resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// At most one CaptureHandler exists at a time; onPause clears it so this check passes
		// again on the next resume.
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The hasSurface check stops the camera from being opened a second time if the callback
		// fires again.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns the decode handler, which is null while paused or when the camera failed to open.
	 */
	public Handler saveResultDateTime() {
		return captureHandler;
	}

	public void formatDateTime() {
		viewfinderView.drawViewfinder();
	}
	
	private void initTitleBar() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				 R.id.right_button,R.id.right_little_button});
	}

	/**
	 * Handler scan result
	 */
	public void handleDecodeResult(Result result, Bitmap barcode) {
		// Each result restarts the inactivity timer before the feedback and routing below.
		inactivityTimer.restart();
		playBeepAndVibrate();
		String captureStr = result.getText();
		// For example "golf&a&b&c&d" has five fields and its fifth field, index 4, becomes the
		// code sent to the caddy query; a "golf" text with any count other than four or five gets
		// only the beep and vibration.
		if (captureStr.split("&")[0].equals("golf")) {
			if(result.getText().split("&").length==5){//如果有球童的工号，就会进入球童详情
				String code = result.getText().split("&")[4];
				CaddyQueryThread caddyQueryThread=new CaddyQueryThread(code);
				// The wait dialog is requested before the thread starts; CaddyDetailHandler
				// dismisses it when the result message arrives.
				startThreadDialog(R.string.common_waiting_please,caddyQueryThread);
				caddyQueryThread.start();

			} else if(result.getText().split("&").length==4){//奖赏二维码
				
				Intent intent = new Intent(this,CaddyRewardScanActivity.class);
				// The whole scanned text is passed on unchanged as the "caddy2DInfo" extra, and
				// the scanner closes.
				intent.putExtra("caddy2DInfo", result.getText());
				startActivity(intent);
				finish();

			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// With no bitmap the dialog has no icon; otherwise the captured barcode image becomes
			// its icon.
			if (barcode == null) {
				builder.setIcon(null);
			} else {
				Drawable drawable = new BitmapDrawable(barcode);
				builder.setIcon(drawable);
			}
			builder.setTitle("扫描结果");
			builder.setMessage(result.getText());
			builder.setNegativeButton("确定",new CaptureDialogCloseListener(this));
			builder.create().show();
		}
	}
	
	class CaddyQueryThread extends Thread{
		private String code;
		
		public CaddyQueryThread(String code) {
			this.code=code;
		}
		@Override
		public void run() {
			// The message comes from mHandler with code 1001, so it is delivered to
			// CaddyDetailHandler; it is sent only when the request succeeds.
			Message msg = mHandler.obtainMessage(1001);
			CaddyDetailRequest request = new CaddyDetailRequest(code);
			request.execute();
			if (request.isSuccess()) {
				Caddy caddy = request.getCaddy();
				msg.obj = caddy;
				mHandler.sendMessage(msg);
			}
		}
		
	}
	
	private void setupTitleBar() {
		setTitleText("扫描二维码");
		setLeftButtonText("", new CaptureFinishListener(this));
	}

	private void initBeepSound() {
		// The player is built once while beeping is allowed; later resumes reuse the prepared
		// player.
		if (playBeep && beepPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(0.10f, 0.10f);
				beepPlayer.prepare();
			} catch (IOException e) {
				// If loading fails the player is dropped, and playBeepAndVibrate then skips the
				// sound.
				beepPlayer = null;
			}
		}
	}

	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for 200 milliseconds.
			vibrator.vibrate(200L);
		}
	}

}
