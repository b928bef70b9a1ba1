/*
 * Shows up to three recorded videos of the logged-in coach, stored under the external storage root
 * in recordtest/<login auth>, as thumbnail tiles with delete check boxes. refreshVideoList
 * rebuilds the tiles from that directory and, unless exactly three files remain, starts
 * VideoLoadRunnable on a worker thread. The bottom button either opens CoachMyVideoREC to record
 * into the first empty slot or, when uploadMode is false, asks the user to confirm deleting the
 * checked videos. Tapping a filled tile opens CoachMyVideoPlayer, and onResume puts the screen
 * back in upload mode with every box unchecked and hidden. videoPaths, videoUrls and
 * selectedVideoPaths are parallel by slot index 0 to 2.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachVideoRequest;
import com.fenrenix.golf.ui.util.BitmapHelper;
import com.fenrenix.golf.ui.util.MyImageViewFrameLayout;

import java.io.File;

import org.json.JSONArray;

public class CoachMyVideoActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private MyImageViewFrameLayout videoFrame1;
    private MyImageViewFrameLayout videoFrame2;
    private MyImageViewFrameLayout videoFrame3;
    private CheckBox deleteBox1;
    private CheckBox deleteBox2;
    private CheckBox deleteBox3;
    TextView uploadButton;
    JSONArray videoArray;
    String uploadPath;
    String uploadUrl;
    String uploadName;
    String memberAuth;
    BitmapHelper thumbnailHelper;
    /**
     * Built from videoFrame1 to videoFrame3 while they are still null, so every slot starts null
     * and is filled only by bindViews; the three named fields themselves stay null. deleteBoxes
     * below works the same way.
     */
    MyImageViewFrameLayout[] videoFrames = {videoFrame1, videoFrame2, videoFrame3};
    /**
     * Slot i holds the local file path of the video in tile i, or null when the tile is empty;
     * null is what marks a free slot for recording.
     */
    String[] videoPaths = new String[3];
    String[] videoUrls = new String[3];
    /**
     * Kept in step with the check boxes by onCheckedChanged: slot i is videoPaths[i] while box i
     * is checked, and null otherwise.
     */
    String[] selectedVideoPaths = new String[3];
    CheckBox[] deleteBoxes = {deleteBox1, deleteBox2, deleteBox3};
    /**
     * true: the bottom button records a new video; false: it deletes the checked ones. onResume
     * sets it back to true.
     */
    boolean uploadMode = true;
    boolean resumeFlag = true;
    Handler mHandler = new CoachMyVideoHandler(this);

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: at density 1.5, 33 dp gives
     * 49.5 + 0.5 = 50.0, so 50 px, and 100 dp gives 150.5, so 150 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * The coach extra marks the caller as this coach screen; CoachMyVideoPlayer hides its comment
     * button whenever that extra is present.
     */
    private void playVideo(String videoPath, String videoUrl) {
        Intent intent = new Intent(this, CoachMyVideoPlayer.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("coach", "coach");
        this.startActivity(intent);
    }

    private void setTitleBarIds() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button});
    }

    /**
     * The thread goes to startThreadDialog with the waiting text before it is started.
     */
    private void startVideoLoad() {
        Thread loaderThread = new Thread(new VideoLoadRunnable(this));
        startThreadDialog(R.string.common_waiting_please, loaderThread);
        loaderThread.start();
    }

    /**
     * Must run after setContentView. It fills the frame and check box arrays by slot, then calls
     * refreshVideoList, which needs the filled frame array.
     */
    private void bindViews() {
        this.uploadButton = findViewById(R.id.bt_shangchuan);
        this.videoFrames[0] = findViewById(R.id.iv_video_1);
        this.videoFrames[1] = findViewById(R.id.iv_video_2);
        this.videoFrames[2] = findViewById(R.id.iv_video_3);
        this.thumbnailHelper = BitmapHelper.getInstance(this);
        this.deleteBoxes[0] = findViewById(R.id.iv_delete_1);
        this.deleteBoxes[1] = findViewById(R.id.iv_delete_2);
        this.deleteBoxes[2] = findViewById(R.id.iv_delete_3);

        for (CheckBox checkBox : this.deleteBoxes) {
            checkBox.setOnCheckedChangeListener(this);
            // CompoundButton calls its listener only when the state actually changes, so
            // unchecking an already unchecked box does not reach onCheckedChanged.
            checkBox.setChecked(false);
        }

        this.uploadButton.setOnClickListener(this);
        this.refreshVideoList();
    }

    /**
     * mkdir creates only one level, so recordtest is made before the per-member directory inside
     * it. All three tiles are reset before the listing is read, so a tile whose file is gone shows
     * the placeholder.
     */
    final void refreshVideoList() {
        // The stored login auth string names the member's own directory.
        this.memberAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", (String) null);
        File videoDir = new File(this.formatDateTime() + "/recordtest");
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }

        videoDir = new File(this.formatDateTime() + "/recordtest/" + this.memberAuth);
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }

        // listFiles returns null when the path is not a readable directory; an empty array keeps
        // the checks below the same for both cases.
        File[] videoFiles = videoDir.listFiles();
        if (videoFiles == null) {
            videoFiles = new File[0];
        }

        for (int frameIndex = 0; frameIndex < 3; ++frameIndex) {
            this.videoPaths[frameIndex] = null;
            this.videoFrames[frameIndex].setImageResource(R.drawable.video_icon);
            this.videoFrames[frameIndex].setOnClickListener(this);
            this.videoFrames[frameIndex].setLabel("", false);
        }

        if (videoFiles.length != 0) {
            for (int i = 0; i < videoFiles.length; ++i) {
                // Any file named exactly 1.mp4 is deleted, and the directory is then listed again
                // so that the count below leaves it out.
                if (videoFiles[i].getName().equals("1.mp4")) {
                    videoFiles[i].delete();
                }
            }
            File[] remainingFiles = videoDir.listFiles();
            videoFiles = remainingFiles != null ? remainingFiles : new File[0];
        }

        // Tiles are filled from disk only when exactly three files remain; with 0, 1, 2 or more
        // than 3 files the background loader runs instead.
        if (videoFiles.length != 3) {
            this.startVideoLoad();
        } else {
            // Files go to slots in listFiles order, which java.io.File does not guarantee to be
            // sorted.
            for (int i = 0; i < videoFiles.length; ++i) {
                String videoPath = videoFiles[i].getPath();
                this.videoPaths[i] = videoPath;
                Log.i("tag", videoPath);
                // Kind 1 is MediaStore's MINI_KIND frame; option 2 passed to extractThumbnail is
                // OPTIONS_RECYCLE_INPUT, which recycles that frame after cropping it to a 100 dp
                // square.
                Bitmap originalThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
                Bitmap resizedThumbnail = ThumbnailUtils.extractThumbnail(originalThumbnail, dpToPx(this, 100.0F), dpToPx(this, 100.0F), 2);
                this.videoFrames[i].setImageBitmap(this.thumbnailHelper.transform(resizedThumbnail));
                // The label is the first 11 characters of the file name, so every file here needs
                // a name at least 11 characters long or substring throws.
                this.videoFrames[i].setLabel(videoFiles[i].getName().substring(0, 11), true);
            }
        }

    }

    private void setupTitleBar() {
        setTitleText("我的视频");
        setLeftButtonText("返回", new CoachMyVideoCloseListener(this));
        setRightButtonBackground(R.drawable.ico_btn_cancle, new CoachMyVideoEditListener(this));
    }

    /**
     * Returns the external storage root when its state is "mounted" (Environment.MEDIA_MOUNTED);
     * otherwise it shows a no-SD-card toast and returns null, which callers join into paths.
     */
    public String formatDateTime() {
        if (Environment.getExternalStorageState().equals("mounted")) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        for (int i = 0; i < this.deleteBoxes.length; ++i) {
            if (this.deleteBoxes[i].isChecked()) {
                this.selectedVideoPaths[i] = this.videoPaths[i];
            } else {
                this.selectedVideoPaths[i] = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        String videoPath;
        String videoUrl;
        switch(view.getId()) {
            case R.id.bt_shangchuan:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String message = "";
                // Records into the first slot whose path is null: with slot 0 filled and slot 1
                // empty, the recorder gets <root>/recordtest/2, directly under recordtest. The
                // flag ends false only when the loop reaches i == 2 with slot 2 filled, that is,
                // when all three slots are full.
                if (this.uploadMode) {
                    Intent intent = new Intent(this, CoachMyVideoREC.class);
                    boolean isVideoPathAvailable = true;

                    for (int i = 0; i < 3; ++i) {
                        if (this.videoPaths[i] == null) {
                            intent.putExtra("path", this.formatDateTime() + "/recordtest/" + (i + 1));
                            isVideoPathAvailable = true;
                            break;
                        }

                        if (i == 2) {
                            isVideoPathAvailable = false;
                        }
                    }

                    if (isVideoPathAvailable) {
                        // This break leaves the switch before builder.show(), so no dialog appears
                        // when recording starts.
                        this.startActivityForResult(intent, 1);
                        break;
                    }

                    message = "您已经上传了3个视频";
                    builder.setMessage(message);
                    builder.setNegativeButton("确定", null);
                } else {
                    // Delete mode: if any box is ticked, the confirm button goes to
                    // CoachMyVideoUploadDialogListener; with nothing ticked, only a prompt to
                    // select a video is shown.
                    if (this.deleteBoxes[0].isChecked() || this.deleteBoxes[1].isChecked() || this.deleteBoxes[2].isChecked()) {
                        message = "是否确定删除该视频？";
                        builder.setMessage(message);
                        builder.setPositiveButton("确定", new CoachMyVideoUploadDialogListener(this));
                        builder.setNegativeButton("取消", null);
                    } else {
                        message = "请选择要删除的视频";
                        builder.setMessage(message);
                        builder.setNegativeButton("确定", null);
                    }
                }

                builder.show();
            // Control falls through from builder.show() into default, whose break keeps the tile
            // cases below from running for the upload button.
            default:
                break;
            case R.id.iv_video_1:
                videoPath = this.videoPaths[0];
                videoUrl = this.videoUrls[0];
                if (videoPath != null) {
                    this.playVideo(videoPath, videoUrl);
                } else {
                    // An empty tile is made unclickable so further taps do nothing; onResume makes
                    // all tiles clickable again.
                    this.videoFrames[0].setClickable(false);
                }
                break;
            case R.id.iv_video_2:
                videoPath = this.videoPaths[1];
                videoUrl = this.videoUrls[1];
                if (videoPath != null) {
                    this.playVideo(videoPath, videoUrl);
                } else {
                    this.videoFrames[1].setClickable(false);
                }
                break;
            case R.id.iv_video_3:
                videoPath = this.videoPaths[2];
                videoUrl = this.videoUrls[2];
                if (videoPath != null) {
                    this.playVideo(videoPath, videoUrl);
                } else {
                    this.videoFrames[2].setClickable(false);
                }
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_coach_myvideo);
        this.setupTitleBar();
        this.bindViews();
        this.setTitleBarIds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first launch this is the second refresh, because bindViews in onCreate has already
        // run one.
        this.refreshVideoList();
        for (int i = 0; i < this.videoFrames.length; ++i) {
            this.videoFrames[i].setClickable(true);
            // Unchecking fires onCheckedChanged for any box that was ticked, which clears its
            // selectedVideoPaths slot.
            this.deleteBoxes[i].setChecked(false);
            this.deleteBoxes[i].setVisibility(View.GONE);
        }

        this.uploadButton.setText("上传视频");
        this.uploadMode = true;
        this.resumeFlag = true;
    }

    class UploadVideoTask implements Runnable {
        private String coachId;
        private String videoId;

        /**
         * An empty videoPath makes substring(0, -1) throw, so callers must pass at least one
         * character; for example, "7,8," becomes "7,8".
         */
        public UploadVideoTask(String videoPath, String coachId) {
            // Drops the last character of the given value.
            videoId = videoPath.substring(0, videoPath.length() - 1);
            this.coachId = coachId;
        }

        @Override
        public void run() {
            BaseRequest request = new CoachVideoRequest(videoId, coachId);
            request.execute();
            // Message 10003 goes to mHandler only when the request succeeds; a failure sends
            // nothing.
            if (request.isSuccess()) {
                mHandler.sendEmptyMessage(10003);
            }
        }
    }
}
