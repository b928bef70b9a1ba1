/*
 * Shows the user's avatar and name for editing and, depending on the stored "Member-Coach-Auth"
 * status, a row leading to coach or caddy details. Each network call runs on a worker thread that
 * is handed to startThreadDialog before it starts, then posts its result to PersonModifyHandler
 * through handler68. The codes are 1001 for a new avatar URL, 1002 for caddy info, 1003 for the
 * user, 1004 for coach info and 2207 when the coach request fails. The user is reloaded in
 * onResume, so the screen refreshes each time it returns to the front.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.request.AvatarRequest;
import com.fenrenix.golf.request.CaddyInfoRequest;
import com.fenrenix.golf.request.CoachResultRequest;
import com.fenrenix.golf.request.UserRequest;
import com.fenrenix.golf.ui.util.RoundAngleImageView;

public class PersonModifyUserInfoActivity extends PhotoAndAlbumActivity {

    RoundAngleImageView userIcon;

    TextView userNameView;

    ImageDisplayer avatarLoader;

    private RelativeLayout baseInfoLayout;

    private TextView identityInfoView;

    private RelativeLayout identityInfoLayout;

    String authStatus;

    User user;
    CaddyInfo caddyInfo;

    private ImageView modifyNameView;

    /**
     * Every worker thread below posts through this one handler, so the message codes must stay
     * distinct across them.
     */
    private Handler handler68 = new PersonModifyHandler(this);

    private void initView() {
        avatarLoader = new ImageDisplayer(this, R.drawable.my_default_avatar);
        userIcon = (RoundAngleImageView) findViewById(R.id.person_user_icon);
        userNameView = (TextView) findViewById(R.id.person_user_name);
        identityInfoView = (TextView) findViewById(R.id.identity_info_tv);
        baseInfoLayout = (RelativeLayout) findViewById(R.id.user_base_info);
        identityInfoLayout = (RelativeLayout) findViewById(R.id.identity_info_ra);
        modifyNameView = (ImageView) findViewById(R.id.modify_user_name);
    }

    private void setTitleViews() {
        final int views[] = {com.fenrenix.golf.R.id.common_title_relativeLayout,
                com.fenrenix.golf.R.id.common_title_linearLayout,
                com.fenrenix.golf.R.id.left_button,
                com.fenrenix.golf.R.id.right_button,
                com.fenrenix.golf.R.id.right_little_button
        };
        addPreDrawListeners(views);
    }

    private void loadUserData() {
        user = (User) getIntent().getSerializableExtra("user");
        // Defaults to "0" when the preference is absent, which hides the identity row.
        authStatus = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0");
    }

    private class LoadCoachInfoThread extends Thread {

        public void run() {
            Message msg = handler68.obtainMessage(1003);

            UserRequest request = new UserRequest();

            request.execute();

            // The 1003 message is sent whether or not the request succeeds; on failure its obj
            // stays null, so the receiver gets null.
            if (request.isSuccess()) {
                msg.obj = request.getUser();

            }

            handler68.sendMessage(msg);
        }
    }

    private void loadCoachInfo() {
        LoadCoachInfoThread thread = new LoadCoachInfoThread();
        startThreadDialog(com.fenrenix.golf.R.string.common_waiting_please, thread);
        thread.start();
    }

    final void loadCaddyInfo() {
        LoadCaddyInfoThread thread = new LoadCaddyInfoThread();
        startThreadDialog(com.fenrenix.golf.R.string.common_waiting_please, thread);
        thread.start();
    }

    private class LoadCaddyInfoThread extends Thread {
        public void run() {
            CaddyInfoRequest request = new CaddyInfoRequest();

            Message msg = handler68.obtainMessage(1002);
            request.execute();
            // Only a successful request sends 1002; caddyInfo is also stored on the activity from
            // this worker thread.
            if (request.isSuccess()) {
                caddyInfo = request.getCaddyInfo();
                msg.obj = caddyInfo;
                handler68.sendMessage(msg);
            }
        }
    }


    private class LoadCoachAuthThread extends Thread {

        public void run() {
            Message msg = handler68.obtainMessage(1004);

            CoachResultRequest coachResultRequest = new CoachResultRequest();
            coachResultRequest.execute();
            if (coachResultRequest.isSuccess()) {
                // A successful request posts 1004 only when getCount() returns 200, and any other
                // count sends nothing; only a failed request sends 2207.
                if (coachResultRequest.getCount() == 200) {
                    msg.obj = coachResultRequest.getCoachInfo();
                    Log.i("info", "33333" + coachResultRequest.getCoachInfo().toString());
                    handler68.sendMessage(msg);
                }

            } else {
                handler68.sendEmptyMessage(2207);
            }
        }
    }


    final void loadCoachAuth() {
        LoadCoachAuthThread loadCoachAuthThread = new LoadCoachAuthThread();
        startThreadDialog(com.fenrenix.golf.R.string.common_waiting_please, loadCoachAuthThread);
        loadCoachAuthThread.start();
    }


    private void bindClickListeners() {
        // Runs after initView, since these views are null until findViewById has filled them.
        modifyNameView.setOnClickListener(new ModifyNameClickListener(this));
        userIcon.setOnClickListener(new UserIconClickListener(this));
        baseInfoLayout.setOnClickListener(new BaseInfoClickListener(this));
    }

    private void initTitleBar() {
        setTitleText("修改资料");
        setLeftButtonText("", new TitleRightClickListener(this));
    }

    private void setupIdentityRow() {

        // authStatus must be loaded first, because a switch on a null String throws
        // NullPointerException. "1" and "3" relabel the row and attach the coach or caddy
        // listener. Any value other than "0", "1" or "3" leaves the row as laid out, with no
        // listener.
        switch (authStatus) {
            case "0":
                identityInfoLayout.setVisibility(View.GONE);
                break;
            case "1":
                identityInfoView.setText("教练资料");
                identityInfoLayout.setOnClickListener(new PersonModifyUserInfoSaveListener(this));
                break;
            case "3":
                identityInfoView.setText("球童资料");
                identityInfoLayout.setOnClickListener(new CaddyInfoClickListener(this));
                break;
            default:
                break;

        }
    }

    @Override
    protected void onPhotoReady(String photoPath) {
        // The ready photo's path is uploaded on a worker thread, and the handler then gets 1001
        // with the new avatar URL.
        Thread modifyThread = new ModifyInfoThread(photoPath);
        startThreadDialog(com.fenrenix.golf.R.string.common_waiting_please, modifyThread);
        modifyThread.start();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must precede initView, and loadUserData must precede setupIdentityRow,
        // which switches on authStatus.
        setContentView(R.layout.activity_person_modify_user_info);
        initView();
        loadUserData();
        bindClickListeners();
        initTitleBar();
        setupIdentityRow();
        setTitleViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the user request is
        // repeated whenever the screen returns.
        loadCoachInfo();
    }

    // 上传修改信息的数据
    private class ModifyInfoThread extends Thread {
        private String info;

        public ModifyInfoThread(String info) {
            super();
            this.info = info;
        }

        public void run() {
            super.run();
            Message message = handler68.obtainMessage(1001);
            AvatarRequest avatarRequest = new AvatarRequest(info);

            avatarRequest.execute();
            // Only a successful upload sends 1001, carrying the URL from AvatarRequest.
            if (avatarRequest.isSuccess()) {
                message.obj = avatarRequest.getAvatarUrl();
                handler68.sendMessage(message);
            }
        }
    }


}
