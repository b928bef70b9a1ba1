/*
 * Lets a logged-in member create a golf team. It fills the owner fields from the stored member
 * record, lets the member pick a team image, and sends the create request from a worker thread.
 * The image path runs through onActivityResult as a chain of request codes. A chooser result
 * (CAMERA_PICTURE) starts either the camera, which writes to temp.jpg on external storage, or the
 * gallery picker. Each of those results starts a crop, and the crop result is decoded, shown in
 * teamImage and Base64-encoded into imageData. CreateTeamThread reports a successful create to
 * handler87 as message 10001 carrying the new team id.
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
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.TeamInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.AddTeamProtocol;
import com.fenrenix.golf.util.IntentUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class TeamCreateActivity extends BaseActivity {

    /**
     * The owner name, phone and difference-point fields are filled from the logged-in member in
     * initView and stay editable.
     */
    EditText teamNameEdit, ownerNameEdit, ownerPhoneEdit, ownerDifferencePointEdit;
    private Bitmap bitmap;
    private TextView createButton;
    private ImageView teamImage;
    /**
     * Base64 PNG of the chosen team image; it stays an empty string until a crop result is
     * decoded.
     */
    String imageData = "";
    /**
     * Looked up twice: in onCreate with an empty-string default auth and again in initView with a
     * null default, so the fields use the initView lookup.
     */
    MemberInfo member;
    /**
     * Receives the 10001 success message that CreateTeamThread posts from its background thread.
     */
    private Handler handler87 = new TeamCreateHandler(this);

    private void initView()
    {
        // Reads the login auth token from the default preferences and resolves the member record;
        // the setText calls below read member's fields, so this screen expects a logged-in member.
        member = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
        this.teamNameEdit = (EditText) findViewById(R.id.team_name);
        this.ownerNameEdit = (EditText) findViewById(R.id.team_own_name);
        this.ownerPhoneEdit = (EditText) findViewById(R.id.team_own_phone);
        this.ownerDifferencePointEdit = (EditText) findViewById(R.id.team_own_almost);
        teamImage = (ImageView) findViewById(R.id.team_img);
        teamImage.setOnClickListener(new TeamCreatePhotoListener(this));
        this.ownerNameEdit.setText(member.name);
        this.ownerPhoneEdit.setText(member.memberPhoneNum);
        this.ownerDifferencePointEdit.setText(member.memberDifferencePoint);
        createButton = (TextView) findViewById(R.id.team_create);
        createButton.setOnClickListener(new TeamCreateClickListener(this));


    }
    private void initTitleBarViews() {

        addPreDrawListeners(new int[] {
                R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
                R.id.left_button, R.id.right_button, R.id.right_little_button
        });
    }
    private void setupTitleBar() {
        setTitleText("球队信息");
        setLeftButtonText("", new TeamCreateFinishClickListener(this));
    }
    /**
     * Returns the bitmap as lossless PNG bytes encoded with Base64.DEFAULT, which inserts line
     * breaks into the output; PNG ignores the quality argument of 100.
     */
    public String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();


        try {
            // Also writes the same PNG to temp.jpg in the external storage root, overwriting the
            // camera capture file; a FileNotFoundException is only logged and the in-memory
            // encoding below still runs.
            FileOutputStream fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory(),"temp.jpg"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The bytes from this second, in-memory compression are the ones returned.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String encodeString = Base64.encodeToString(bytes, Base64.DEFAULT);
        return encodeString;
    }

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, each value
     * routing one step of the photo chain.
     */
    private final static int CAMERA_PICTURE = 2201;
    private final static int PHOTO_REQUEST_CUT = 2202;
    private final static int PHOTO_REQUEST_CUT_SD = 2203;
    private final static int CAMERA_REQUEST_CODE=2204;//拍照情况下返回的Code
    private final static int FROM_ALBUM=2205; //相册的RequestCode

    /**
     * Wraps the crop intent from IntentUtils; requestCode picks which crop branch receives the
     * result: PHOTO_REQUEST_CUT for camera images, PHOTO_REQUEST_CUT_SD for album images.
     */
    public void startCrop(Uri uri, int requestCode) {
        Intent intent = IntentUtils.getCropIntent(uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch ignores a resultCode other than RESULT_OK, so a cancelled step ends the
        // chain without touching bitmap or imageData.
        switch (requestCode) {
            // 选择拍照或相册后返回
            case CAMERA_PICTURE:
                if (resultCode == Activity.RESULT_OK) {

                    // The camera intent is built before the ButtonType check but is only launched
                    // for TAKE_PICTURES; EXTRA_OUTPUT makes the camera write the full image to
                    // temp.jpg instead of returning it in data.
                    Intent intentFromGallery = new Intent();
                    intentFromGallery.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentFromGallery.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "temp.jpg")));


                    // data is the chooser's result intent; its extras must hold a String under
                    // ButtonType.
                    Intent intentFromCamera = data;

                    // 判断存储卡是否可以用，可用进行存储
                    String state = Environment.getExternalStorageState();
                    // The camera output and the later crop input both live on external storage, so
                    // an unmounted card stops the flow here with a toast.
                    if (!Environment.MEDIA_MOUNTED.equals(state)) {
                        Toast.makeText(TeamCreateActivity.this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any other ButtonType value, or none, launches nothing.
                    String extras = (String) intentFromCamera.getExtras().get("ButtonType");
                    if ("TAKE_PICTURES".equals(extras)) {

                        startActivityForResult(intentFromGallery, CAMERA_REQUEST_CODE);
                    } else if ("FROM_ALBUM".equals(extras)) {
                        intentFromGallery = new Intent(Intent.ACTION_PICK,null);
                        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentFromGallery, FROM_ALBUM);
                    }
                }
                break;
            // 拍照返回
            case CAMERA_REQUEST_CODE:
                // 切割
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = null;
                    // The camera's result intent is not read; the image is taken from the file
                    // named in EXTRA_OUTPUT.
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));

                    if (uri != null) {
                        startCrop(uri, PHOTO_REQUEST_CUT);
                    }

                }
                break;
            case PHOTO_REQUEST_CUT:
                // 拿到图片进行上传
                if (resultCode == Activity.RESULT_OK) {

                    // Camera-crop result: decodes the file at the returned URI's path first;
                    // decodeFile returns null when that path can't be decoded.
                    Uri uri = data.getData();
                    bitmap = null;
                    if (uri != null) {

                        bitmap = BitmapFactory.decodeFile(uri.getPath());

                    }

                    // bitmap is a field, cleared above. When the URI is null or cannot be decoded,
                    // the extra is consulted.
                    if (bitmap == null) {

                        Bundle bundle = data.getExtras();

                        if (bundle != null) {
                            bitmap = (Bitmap) bundle.get("data");
                        }
                    }
                    // Example: a crop that returns no URI but has a bitmap in its data extra still
                    // reaches here with a non-null bitmap, which is encoded into imageData and
                    // shown.
                    Bitmap bitmapToUpload = bitmap;

                    if(bitmap!=null){
                        imageData = encodeBitmapToBase64(bitmapToUpload);
                        teamImage.setImageBitmap(bitmap);


                    }else{
                        Toast.makeText(TeamCreateActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG)
                                .show();
                    }

                }

                break;
            // The album-crop result reads only the data extra; if the result has no extras at all,
            // bitmap keeps the image an earlier crop left in it, and that image is encoded again.
            case PHOTO_REQUEST_CUT_SD:
                // 拿到图片进行上传
                if (resultCode == Activity.RESULT_OK) {


                    Bundle bundle = data.getExtras();

                    if (bundle != null) {
                        bitmap = (Bitmap) bundle.get("data");
                    }
                    Bitmap bitmapToUpload = bitmap;

                    if(bitmapToUpload!=null){
                        imageData = encodeBitmapToBase64(bitmapToUpload);
                        teamImage.setImageBitmap(bitmap);


                    }else{
                        Toast.makeText(TeamCreateActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG)
                                .show();
                    }

                }

                break;
            // 相册返回
            case FROM_ALBUM:
                // 选择图片后切割
                if(resultCode==Activity.RESULT_OK){
                    // The picked image's content URI goes straight to the crop; a null URI ends
                    // the chain silently.
                    Uri uri;
                    uri = data.getData();

                    if(uri!=null){
                        startCrop(uri, PHOTO_REQUEST_CUT_SD);
                    }

                }


                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_create);
        // Creates and registers the WeChat API client with the app id string and keeps it in
        // wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        member = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
        // setupTitleBar and initView run first; initTitleBarViews then registers pre-draw
        // listeners on the shared title bar views.
        setupTitleBar();
        initView();
        initTitleBarViews();
    }
    /**
     * Runs AddTeamProtocol off the UI thread because execute() blocks here; on failure nothing is
     * posted, so the screen gets no message.
     */
    class CreateTeamThread extends Thread{
        private TeamInfo teamInfo;
        CreateTeamThread(TeamInfo teamInfo)
        {
            this.teamInfo = teamInfo;
        }
        @Override
        public void run() {
            AddTeamProtocol request = new AddTeamProtocol(teamInfo);
            request.execute();
            if(request.isSuccess())
            {
                // obtainMessage takes a pooled Message targeted at handler87, which decides what
                // 10001 does.
                Message message = handler87.obtainMessage(10001);
                message.obj = request.getTeamId();
                handler87.sendMessage(message);
            }
        }
    }
    String extraInfo;
    IWXAPI wxApi;
    TeamInfo teamInfo;
    /**
     * Hides the soft keyboard on a touch-down that reaches the activity, meaning one no child view
     * consumed, then still passes the event on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            System.out.println("down");
            if (TeamCreateActivity.this.getCurrentFocus() != null) {
                if (TeamCreateActivity.this.getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(TeamCreateActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        return super.onTouchEvent(event);
    }
}
