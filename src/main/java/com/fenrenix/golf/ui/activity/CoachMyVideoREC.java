/*
 * Records portrait video from the device camera and uploads a finished clip in the background. The
 * activity registers itself as the SurfaceHolder callback. The camera is opened and previewed when
 * the surface changes, and both camera and recorder are released when the surface or the activity
 * is destroyed. UploadVideoTask sends the file, renames it on success using the server's returned
 * fields, and reports the outcome to uploadHandler as message 10001.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.VideoUploadRequest;
import com.fenrenix.golf.ui.util.CircleBar;
import com.fenrenix.golf.ui.util.MySurfaceViewFrameLayout;

import java.io.File;
import java.util.List;
import java.util.Map;

@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class CoachMyVideoREC extends BaseActivity implements SurfaceHolder.Callback {

    private MySurfaceViewFrameLayout surfaceView;
    CircleBar recordButton;
    MediaRecorder recorder;
    SurfaceHolder surfaceHolder;
    Camera camera;
    int previewWidth;
    int previewHeight;
    String videoPath;
    String videoName;
    String orderFolder;
    
    // Starts at 0. No shown code in this class changes it.
    int recordState = 0;

    boolean isPreviewing = true;

    // Converts density-independent pixels to pixels, rounding to the nearest int by adding 0.5
    // before truncating. For example, 10dp at density 2.0 gives 20.5, which becomes 20, and 10dp
    // at density 1.5 gives 15.5, which becomes 15.
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // Despite its name, it returns the root path of external storage, not a date. When storage is
    // not mounted it shows a toast and returns null, so callers building paths from it get the
    // text "null" in the path.
    public String formatDateTime() {
        String videoFolder;
        // android系统外部存储设备默认的存储路径
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            videoFolder = Environment.getExternalStorageDirectory().toString();
        } else {
            Toast t = Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG);
            t.show();
            return null;
        }

        return videoFolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws, so this
        // order is required.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置成无标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT); // PixelFormat.TRANSLUCENT
                                                             // 透明的
        setContentView(R.layout.activity_coach_myvideo_rec);

        surfaceView = (MySurfaceViewFrameLayout) this.findViewById(R.id.surfaceview);
        recordButton = (CircleBar) this.findViewById(R.id.circleBar);
        // The click listener receives the activity so it can toggle recording on this screen's
        // camera and recorder.
        recordButton.setOnClickListener(new RecordToggleClickListener(CoachMyVideoREC.this));

        // 为了能在预览的时候能实时回调surfaceCreated()方法
        SurfaceHolder holder = surfaceView.getHolder();
        // 为holder添加一个callback
        holder.addCallback(this);
        // 设置SurfaceView自己不管理的缓冲区。
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        surfaceView = null;
        surfaceHolder = null;
        // The recorder is released before the camera, so the camera is no longer held by the
        // recorder when it is freed.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * SurfaceHolder.Callback::surfaceChanged，
     * SurfaceView改变触发此方法，在surfaceChanged方法中进行merge camera
     */
    @SuppressWarnings("deprecation")
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The camera is opened on the first change after the surface is made and kept on later
        // ones, and preview starts only after the display holder is attached.
        if (camera == null)
            camera = Camera.open();
        // setPreviewDisplay can throw if the surface is not usable. The camera is then released
        // and nulled, so the next surfaceChanged opens a fresh one instead of reusing a broken
        // one.
        try {
            camera.setPreviewDisplay(holder);
            // Sizes the view to the new surface dimensions reported by the callback.
            surfaceView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        } catch (Exception e) {
            camera.release();
            camera = null;
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Lists with only one preview size are skipped. Otherwise, each size larger in both
        // dimensions than the current pick, and under 900x500, replaces it. For example, with
        // 320x240, 640x480 and 1280x720 in that order, 640x480 wins and 1280x720 fails the cap.
        // The previous pick persists across calls, so a later, smaller size never replaces it.
        if (sizes.size() > 1) {
            for (Camera.Size size : sizes) {
                if (size.width > previewWidth && size.height > previewHeight) {
                    if (size.width < 900 && size.height < 500) {
                        previewWidth = size.width;
                        previewHeight = size.height;
                    }

                }
            }
        }
        // Rotates the preview 90 degrees so it displays upright in portrait.
        camera.setDisplayOrientation(90);// 竖屏录制
        camera.startPreview();
        surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Re-fetches the view because surfaceDestroyed nulls this field.
        surfaceView = (MySurfaceViewFrameLayout) this.findViewById(R.id.surfaceview);
        surfaceHolder = holder;
    }

    /**
     * SurfaceHolder.Callback::surfaceDestroyed, SurfaceView销毁触发此方法，在surfaceDestroyed释放camera
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clears the references so a later onDestroy skips the already released camera and
        // recorder. surfaceCreated finds the view again when the screen returns.
        surfaceView = null;
        surfaceHolder = null;
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    // Does the upload synchronously inside run(), so it must be run off the UI thread.
    class UploadVideoTask implements Runnable {
        private String filePath;
        private String fileName;

        public UploadVideoTask(String filePath, String fileName) {
            this.filePath = filePath;
            this.fileName = fileName;
        }

        @Override
        public void run() {

            VideoUploadRequest uploadRequest = new VideoUploadRequest(filePath, fileName);
            uploadRequest.execute();
            // On success, it reads coachid, videoid and add_date from the request params. It moves
            // the local file to <storage
            // root>/recordtest/<orderFolder>/<date>,<videoId>,<coachId>,.mp4. Cast or path errors
            // are caught and only logged. File.renameTo reports failure by returning false, which
            // is ignored, so message 10001 is still sent.
            if (uploadRequest.isSuccess()) {
                String coachId = "";
                String videoId = "";
                String date = "";
                try {
                    Map<String, Object> params = uploadRequest.getParams();
                    coachId = (String) params.get("coachid");
                    videoId = (String) params.get("videoid");
                    date = (String) params.get("add_date");
                    File filenew = new File(filePath);
                    File Desfile = new File(formatDateTime() + "/recordtest/" + orderFolder + "/" + date + ","
                            + videoId + "," + coachId + "," + ".mp4");
                    filenew.renameTo(Desfile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                uploadHandler.sendEmptyMessage(10001);
            } else {
                // Failure uses the same what value, 10001, but carries the error message id in
                // arg1. The success path leaves arg1 at 0.
                uploadHandler.sendMessage(uploadHandler.obtainMessage(10001, uploadRequest.getErrorMessageId(), 0));
            }

        }
    }

    // The handler is given this activity, so upload results are delivered back to this screen.
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new VideoRecHandler(this);
}
