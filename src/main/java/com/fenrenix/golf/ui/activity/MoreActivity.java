/*
 * Shows the member's avatar and the settings rows, and lets the member replace the avatar through
 * a chain of activity results. onCreate restores any pending camera file, inflates the layout,
 * wires the title bar and click listeners, and starts an avatar download thread. It then runs a
 * UI-loading task under a progress dialog. In onActivityResult, the result for request 2201 opens
 * the camera (2204) or the gallery (2205). Each picked image is sent to a crop activity (2202 or
 * 2203), and the cropped bitmap is shown, PNG-encoded to Base64 and given to an AvatarSaveTask.
 * The photoFile field carries the camera target between these steps and across recreation.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.ImageCropUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 更多页面
 */
public class MoreActivity extends BaseActivity {
    /**
     * 模式
     */
    private final int mode = 1;

    /**
     * 基本视图
     */
    private LinearLayout topLayout, middleLayout, footerLayout, headerLayout;
    private Button logoutButton;
    RoundedImageView avatarView;
    TextView nameView;

    /**
     * 数据实体
     */
    private MemberInfo memberInfo = null;

    /**
     * 编码头像
     */
    private String encodedAvatar = null;

    /**
     * 拍照照片
     */
    private File photoFile;


    /**
     * 图标URL
     */
    private String iconUrl;

    Bitmap avatarBitmap;

    /**
     * Created when the activity object is constructed, so it already exists before onCreate starts
     * the avatar thread or the load task.
     */
    Handler handler = new AvatarHandler(this);

    /**
     * 页面生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both checks are needed: a first launch has no bundle, and a bundle saved before any
        // photo was requested has no photoFile key. Without this restore, a recreated activity
        // could not find the captured image.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        setContentView(R.layout.activity_personal_center_more_setting);

        initTopBar();

        findViews();

        // loadAvatar writes into avatarView, so it must run after findViews has looked the view
        // up.
        loadAvatar();

        registerViewIds();

        setClickListeners();

        // The task is handed to showProgressDialog before start(), so the dialog is set up before
        // the task can finish.
        LoadUIAsyncTask task = new LoadUIAsyncTask(this);
        showProgressDialog(2131099735, task);
        task.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only once a camera target exists, which is why onCreate checks that
        // it is present.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    /**
     * 加载视图
     */
    private void findViews() {
        headerLayout = (LinearLayout) findViewById(R.id.activity_more_setting_header);

        logoutButton = (Button) findViewById(R.id.activity_more_setting_quit_current_user);
        avatarView = (RoundedImageView) findViewById(R.id.activity_more_setting_avatar);
        nameView = (TextView) findViewById(R.id.activity_more_setting_new_user);

        topLayout = (LinearLayout) findViewById(R.id.activity_more_setting_top);
        middleLayout = (LinearLayout) findViewById(R.id.activity_more_setting_middle);
        footerLayout = (LinearLayout) findViewById(R.id.activity_more_setting_footer);
    }

    /**
     * 注册视图
     */
    private void registerViewIds() {
        registerViews(new int[]{2131297380, 2131297387, 2131296999, 2131297385, 2131297386});
    }

    /**
     * 设置点击监听
     */
    private void setClickListeners() {
        headerLayout.setOnClickListener(new Listener(this));
        logoutButton.setOnClickListener(new Listener(this));
        topLayout.setOnClickListener(new Listener(this));
        middleLayout.setOnClickListener(new Listener(this));
        footerLayout.setOnClickListener(new Listener(this));
        avatarView.setOnClickListener(new Listener(this));
    }

    /**
     * 初始化顶部栏
     */
    private void initTopBar() {
        setLeftButton("返回", new MoreBackListener(this));
        setRightButton(R.drawable.common_menu, new MoreMenuListener(this));
        setTitleText(getResources().getString(R.string.more_settings));
    }

    /**
     * 异步加载头像
     */
    private void loadAvatar() {
        // The member is looked up by the login auth string kept in default preferences. An empty
        // auth string is passed when no login is stored.
        memberInfo = (MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "")));
        iconUrl = memberInfo.icon;

        // The app-wide GolfHousekeeper.iconUrl takes priority over the member's own icon, and the
        // bundled default icon is shown only when both are null or empty. For example, if the
        // global URL is empty and the member icon is set, the thread loads the member icon.
        if (GolfHousekeeper.iconUrl != null && !GolfHousekeeper.iconUrl.equals("")) {
            new AvatarThread(this, GolfHousekeeper.iconUrl).start();
        } else if (iconUrl == null || iconUrl.equals("")) {
            avatarView.setImageResource(R.drawable.default_member_icon);
        } else {
            new AvatarThread(this, iconUrl).start();
        }
    }

    /**
     * 对头像编码
     *
     * @param bitmap 位图
     * @return 字符串
     */
    public String encodeBitmap(Bitmap bitmap) {

        // The image is compressed as PNG into memory and returned as Base64 text. PNG is lossless,
        // so the quality argument 100 is ignored. Base64.DEFAULT inserts line breaks into the
        // output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] bytes = baos.toByteArray();

        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 开始裁切视图
     */
    public void startCropActivity(Uri data, int requestCode) {
        // The requestCode passed in decides which onActivityResult case reads the crop result:
        // 2202 for camera images and 2203 for gallery images.
        Intent intent = ImageCropUtil.getCropIntent(data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 截获按键事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Passes every key event on unchanged; no key is intercepted here.
        return super.dispatchKeyEvent(event);
    }

    /**
     * 接收返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Cancelled or failed results skip every case, so an aborted step leaves the avatar and
        // encodedAvatar unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {

                case 2201:
                    // 根据选择拍照或从相册选取
                    Intent intent_toCamera = new Intent();
                    intent_toCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                    // photoFile is replaced on every 2201 result, even when the gallery is chosen
                    // or storage is not mounted. The name is the current time in milliseconds plus
                    // .jpg, for example 123456789.jpg.
                    photoFile = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".jpg");
                    intent_toCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));

                    String ss = Environment.getExternalStorageState();

                    if (Environment.MEDIA_MOUNTED.equals(ss)) {
                        // Only the values TAKE_PICTURES and FROM_ALBUM start anything; any other
                        // ButtonType ends this case without launching an activity.
                        String buttonType = (String) data.getExtras().get("ButtonType");
                        if ("TAKE_PICTURES".equals(buttonType)) {
                            startActivityForResult(intent_toCamera, 2204);

                        } else if ("FROM_ALBUM".equals(buttonType)) {
                            Intent intent_toGallery = new Intent(Intent.ACTION_PICK, null);
                            intent_toGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                            startActivityForResult(intent_toGallery, 2205);
                        }

                    } else {
                        Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 2202:
                    // 上传头像
                    Bitmap imageBitmap = null;
                    // The crop result is read in two ways. A file URI is tried first with
                    // BitmapFactory.decodeFile, which yields null if the file cannot be decoded.
                    // Only if that gives nothing is an inline bitmap taken from the "data" extra.
                    Uri dataUri = data.getData();

                    if (dataUri != null) {
                        String path = dataUri.getPath();
                        imageBitmap = BitmapFactory.decodeFile(path);
                    }

                    if (imageBitmap == null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            imageBitmap = (Bitmap) extras.get("data");
                        }
                    }

                    if (imageBitmap != null) {

                        // The encoded string is kept in the field and passed to the save task, and
                        // the view shows the new image before the save completes.
                        encodedAvatar = encodeBitmap(imageBitmap);

                        avatarView.setImageBitmap(imageBitmap);

                        AvatarSaveTask avatarSaveTask = new AvatarSaveTask(this, encodedAvatar);
                        showProgressDialog(2131099735, avatarSaveTask);
                        avatarSaveTask.start();

                    } else {
                        Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                    }

                    break;

                case 2203:
                    Bitmap bmp = null;
                    // Unlike case 2202, the gallery crop result is read only from the "data" extra
                    // and never from a file URI.
                    Bundle extras2 = data.getExtras();
                    if (extras2 != null) {

                        bmp = (Bitmap) extras2.get("data");
                    }
                    if (bmp != null) {

                        encodedAvatar = encodeBitmap(bmp);

                        avatarView.setImageBitmap(bmp);

                        AvatarSaveTask avatarSaveTask = new AvatarSaveTask(this, encodedAvatar);
                        showProgressDialog(2131099735, avatarSaveTask);
                        avatarSaveTask.start();

                    } else {
                        Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                    }

                    break;

                case 2204:
                    // Relies on photoFile having been set by case 2201, or restored from the
                    // saved instance state.
                    Uri cameraUri = Uri.fromFile(photoFile);
                    if (cameraUri != null) {
                        startCropActivity(cameraUri, 2202);
                    }

                    break;

                case 2205:
                    // The URI of the picked gallery image goes to the crop step, whose result
                    // returns under 2203.
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        startCropActivity(imageUri, 2203);
                    }

                    break;
            }
        }

    }
}
