/*
 * Plays one video and lists the comments on it, with a comment button and a share button in the
 * title bar. bindViews reads the path and URL extras, takes the student and video names from the
 * comma-separated file name and starts VideoCacheTask on a worker thread. onCreate then starts
 * CoachMyVideoCommentLoader on a second thread, and both threads go through startThreadDialog
 * before they start. showLoginDialog posts its confirm dialog to the main thread, so it can be
 * called from a worker.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.entity.StudentCommentInfo;
import com.fenrenix.golf.ui.util.MyVideoViewFrameLayout;
import com.fenrenix.golf.adapter.StudentCommentAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CoachMyVideoPlayer extends BaseActivity {
    MyVideoViewFrameLayout videoView;
    String videoPath;
    ListView commentList;
    StudentCommentAdapter commentAdapter;
    private Button commentButton;
    String videoName;
    String studentName;
    String videoDate;
    String coachName;
    String username;
    EditText commentInput;
    List<StudentCommentInfo> comments;
    Handler mHandler = new PlayerCommentHandler(this);

    /**
     * Copies in 1024-byte chunks until read returns -1, overwriting any file already at path. Only
     * the output stream is closed here, so the caller keeps ownership of stream and must close it.
     */
    void writeStreamToFile(InputStream stream, String path) throws Exception {
        byte[] byteArray = new byte[1024];
        FileOutputStream fileOutputStream = new FileOutputStream(path);
        int readByte;

        while (-1 != (readByte = stream.read(byteArray))) {
            fileOutputStream.write(byteArray, 0, readByte);
        }

        fileOutputStream.close();
    }

    private void setTitleBarIds() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button});
    }

    private void bindViews() {
        this.videoView = findViewById(R.id.video1);
        Intent intent = this.getIntent();
        this.videoPath = intent.getStringExtra("path");
        this.comments = new ArrayList<>();
        // Looks the member up by the stored login auth, with an empty string as the default; the
        // name goes to the comment dialog listener.
        String name = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "")).name;
        this.commentButton = findViewById(R.id.comment_coach_video_btn);
        this.commentButton.setOnClickListener(new RemarkDialogClickListener(this, name));
        // CoachMyVideoActivity always sets this extra, so coaches who open their own video get no
        // comment button.
        if (intent.getStringExtra("coach") != null) {
            this.commentButton.setVisibility(View.GONE);
        }

        this.commentList = findViewById(R.id.student_comments);
        String videoUrl = intent.getStringExtra("videoUrl");
        File videoFile = new File(this.videoPath);
        String fileName = videoFile.getName();
        // The file name must have at least three comma-separated parts: a,b,c.mp4 gives
        // studentName b and videoName c.mp4, and fewer parts throw ArrayIndexOutOfBoundsException.
        String[] nameParts = fileName.split(",");
        this.videoName = nameParts[2];
        this.studentName = nameParts[1];
        Thread loadThread = new Thread(new VideoCacheTask(this, videoFile, videoUrl));
        this.startThreadDialog(R.string.common_waiting_please, loadThread);
        loadThread.start();
        this.commentList.setClickable(true);
    }

    final void loadComments() {
        Thread loadThread = new Thread(new CoachMyVideoCommentLoader(this));
        this.startThreadDialog(R.string.common_waiting_please, loadThread);
        loadThread.start();
    }

    private void setupTitleBar() {
        setTitleText("视频详情");
        setLeftButtonText("返回", new CoachMyVideoBackListener(this));
        ((Button) findViewById(R.id.right_button)).setBackgroundResource(R.drawable.ico_btn_share);
        // The label stays empty because the share icon set just above is the button's background.
        setButtonText(R.id.right_button, "", new CoachMyVideoShareListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The screen stays on while this activity is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_studentcommentcoachvideo);
        this.setupTitleBar();
        // bindViews runs before loadComments, so videoName and studentName are already set when
        // the comment thread starts.
        this.bindViews();
        this.loadComments();
        this.setTitleBarIds();
    }

    /**
     * Asked for from the comment thread when no member name is known: offers the login screen.
     */
    final void showLoginDialog() {
        // Dialogs must be built on the main thread, so the work is posted there; confirming opens
        // LoginActivity on top of this screen without finishing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showConfirmDialog(CoachMyVideoPlayer.this, "", "请先登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CoachMyVideoPlayer.this, LoginActivity.class));
                    }
                });
            }
        });
    }
}
