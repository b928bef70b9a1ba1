/*
 * Builds the about screen: the app's version name, share entries, feedback entries and an update
 * entry, each wired to a listener object that holds this activity. An update check runs on
 * UpdateCheckThread, which stores the fetched UpdateInfo in updateInfo and posts it to handler2
 * under what-code 2209. showUpdateDialog then presents that UpdateInfo. downloadUpdate hands it to
 * UpdateDownloadThread, which gets the same handler2. The UI thread and the worker threads share
 * updateInfo, updateDialog and updateProgressBar.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.UpdateInfo;
import com.fenrenix.golf.request.CheckUpdateRequest;
import com.fenrenix.golf.ui.util.NumberProgressBar;

public class AboutGolfActivity extends BaseActivity {
    private TextView adviseBackView;
    private TextView shareTextView;
    private TextView golfVersionTextView;
    private LinearLayout shareWeixinLayout;
    private LinearLayout shareWeiboLayout;
    /**
     * Rebuilt on each showUpdateDialog call and kept in a field so that listeners holding the
     * activity can reach the open dialog.
     */
    Dialog updateDialog;
    NumberProgressBar updateProgressBar;
    private RelativeLayout updateLayout;
    /**
     * Starts as an empty UpdateInfo and is replaced by the worker thread after a successful check.
     */
    UpdateInfo updateInfo = new UpdateInfo();

    private final int requestCode = 10006;
    /**
     * Created at field initialisation so it exists before onCreate runs. Every worker thread in
     * this class posts its results through it to the main thread.
     */
    private Handler handler2 = new AboutGolfHandler(this);

    private void initView() {
        adviseBackView = (TextView) findViewById(R.id.advise_back);
        shareTextView = (TextView) findViewById(R.id.share_tv);
        golfVersionTextView = (TextView) findViewById(R.id.golf_ver_num);
        updateLayout = (RelativeLayout) findViewById(R.id.update_golf_ra);
        shareWeixinLayout = (LinearLayout) findViewById(R.id.share_weixin);
        shareWeiboLayout = (LinearLayout) findViewById(R.id.share_weibo);

        // If the package lookup fails, formatDateTime returns "", and the label shows only the
        // "版本号：" prefix.
        golfVersionTextView.setText("版本号：" + formatDateTime());
    }

    /**
     * 初始化公共标题
     */
    private void initCommonTitle() {
        super.addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    private void bindListeners() {
        shareWeixinLayout.setOnClickListener(new AboutGolfWechatClickListener(this));
        shareWeiboLayout.setOnClickListener(new AboutGolfWeiboClickListener(this));
        findViewById(R.id.advise_back_relative).setOnClickListener(new AboutGolfFeedbackClickListener(this));
        adviseBackView.setOnClickListener(new AboutGolfFeedbackClickListener2(this));
        findViewById(R.id.update_golf_ra).setOnClickListener(new AboutGolfClickListener(this));
        // update_golf_ra is the same view as updateLayout. This second setOnClickListener replaces
        // the one set above, so only AboutGolfUpdateClickListener runs.
        updateLayout.setOnClickListener(new AboutGolfUpdateClickListener(this));
        findViewById(R.id.share_tv_relative).setOnClickListener(new ShareClickListener(this));
        shareTextView.setOnClickListener(new AboutGolfShareListener(this));
    }

    private void initTitle() {
        setTitleText("关于高尔夫管家");
        setLeftButtonText("返回", new AboutGolfBackListener(this));
    }

    /**
     * Reads the versionName of this app's own package from PackageManager. Despite the method
     * name, no date or time is involved.
     */
    public String formatDateTime() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning early here keeps the info.versionName read below from running on a null
            // PackageInfo.
            return "";
        }
        String versionName = info.versionName;
        return versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_golf);
        initView();
        bindListeners();
        initTitle();
        initCommonTitle();
    }

    /**
     * Runs the blocking CheckUpdateRequest off the main thread, because a network request on the
     * UI thread would freeze the screen.
     */
    class UpdateCheckThread extends Thread {

        @Override
        public void run() {
            CheckUpdateRequest request = new CheckUpdateRequest();
            // The message is obtained before the request runs. It is only used if the request
            // succeeds.
            Message msg = handler2
                    .obtainMessage(2209);
            request.execute();
            // On failure nothing is posted, so the screen gets no reply and no error.
            if (request.isSuccess()) {
                updateInfo = request.getUpdateInfo();
                msg.obj = updateInfo;
                handler2.sendMessage(msg);
            }
        }
    }

    /**
     * Returns at once. Download progress comes back through handler2 from the new thread.
     */
    void downloadUpdate(UpdateInfo update) {
        new UpdateDownloadThread(this, handler2, update).start();
    }

    /**
     * 获取当前应用的版本号
     *
     * @return versioncode
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields 0, which is below any real version code, so a comparison
            // against the server's code would still see an update as newer.
            return 0;
        }
    }

    void showUpdateDialog(final UpdateInfo update) {
        updateDialog = new Dialog(this);
        // Android requires window features to be requested before content is set, so this call
        // must stay above setContentView.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_update_golf);

        LinearLayout loadLayout = (LinearLayout) updateDialog
                .findViewById(R.id.bt_load_linear);
        LinearLayout cancelLayout = (LinearLayout) updateDialog
                .findViewById(R.id.bt_canclelinearlinear);
        LinearLayout okLayout = (LinearLayout) updateDialog
                .findViewById(R.id.bt_ok_linear);

        TextView title = (TextView) updateDialog
                .findViewById(R.id.update_title);
        TextView content = (TextView) updateDialog
                .findViewById(R.id.update_content);

        Button cancel = (Button) updateDialog.findViewById(R.id.bt_cancle);
        // Stored in a field so it outlives this method and can show download progress after the
        // user confirms.
        updateProgressBar = (NumberProgressBar) updateDialog.findViewById(R.id.update_pro);
        Button ok = (Button) updateDialog.findViewById(R.id.bt_ok);
        Button btLoad = (Button) updateDialog.findViewById(R.id.bt_load);
        title.setText("最新版本" + update.getVersionName() + "更新内容 ：");
        updateDialog.getWindow().setBackgroundDrawableResource(
                R.drawable.dialog_update_golf_bg);
        content.setText(update.getVersions_info());
        // A force value of "1" makes the update mandatory. Back and outside taps no longer close
        // the dialog, and the cancel row is hidden.
        if (update.getForce().equals("1")) {
            updateDialog.setCancelable(false);
            cancelLayout.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new AboutGolfDismissListener(this));
        // Gets all three button rows and the update so it can switch the dialog from confirm
        // buttons to the loading row.
        ok.setOnClickListener(new AboutGolfUpdateListener(this, cancelLayout, okLayout, loadLayout, update));
        updateDialog.show();
    }

}
