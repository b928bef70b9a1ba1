/*
 * Lets the user fill two photo slots, each from the camera or the gallery, choose a date and a
 * course name, and send the photos as Base64 PNG text through SitePicUploadRequest. Each slot
 * keeps three values: a bitmap, its Base64 text and the uri it was read from. onActivityResult
 * fills a slot after the chooser screen (CROP_PICTURE) reports which slot and which source were
 * picked; picNum carries the slot number across that round trip. LocationThread and UploadThread
 * run the network requests and report back to mHandler as messages. onSaveInstanceState keeps only
 * the uris and the slot number, and onCreate decodes the bitmaps again from those uris.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.NearbyScoringSiteRequest;
import com.fenrenix.golf.request.SitePicUploadRequest;
import com.fenrenix.golf.ui.util.BitmapHelper;
import com.fenrenix.golf.ui.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 拍照记分
 */
public class ScoringPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message code the nearby-site thread sends when its request succeeds; a failed nearby-site
     * or upload request sends REQUEST_FAILED with the error text instead.
     */
    private final int FLUSH_LOCATION = 1001;
    /**
     * On failure, arg1 of this message carries the request's getErrorMessageId(), and msg.obj is
     * left unset.
     */
    private final int REQUEST_FAILED = 2210;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them.
     * CROP_PICTURE launches the MemberToTakePicActivity chooser, whose result names the slot and
     * the source rather than returning an image.
     */
    private final int FROM_ALBUM = 2205;
    private final int TAKE_PIC = 2207;
    /**
     * Used for the first-run FirstUploadPhotoActivity; its "type" result decides whether that
     * screen is shown again.
     */
    private final int UPDATE_TAKE_PIC = 2209;
    private final int CROP_PICTURE = 2201;

    /**
     * Message sent by UploadThread when the upload request succeeds.
     */
    private final int SITE_PIC_UPLOAD = 2208;

    private TextView uploadButton;//上传按钮

    private BitmapHelper imageHelper;
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * Base64 PNG of each slot's bitmap, null while the slot is empty; the upload sends the
     * non-null ones, slot 1 before slot 2.
     */
    String photoData1;
    String photoData2;

    ImageView addPicture1View;
    ImageView addPicture2View;

    ImageView picture1View;
    ImageView picture2View;

    TextView deletePic1View;
    TextView deletePic2View;

    /**
     * The selected score date, initialised to today in GMT+08:00 and sent with the upload in the
     * form year-(month3+1)-day3.
     */
    int year3;
    int month3;// Calendar month begin from 0
    int day3;
    String siteName;
    String city;
    ArrayList<ScoringSite> siteList;
    ArrayList<ScoringSite> selectedSiteList;
    ScoringSite selectedSite;

    /**
     * The slot being filled, "1" or "2", taken from the chooser's NUM extra. The TAKE_PIC and
     * FROM_ALBUM branches read it later, so it is saved as "clicknum" to survive the activity
     * being recreated while the camera or gallery is open.
     */
    private String picNum;
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    // The uris the slot photos were read from; the saved state keeps these, not the bitmaps.
    private String photoUri1;
    private String photoUri2;

    /**
     * Location values written under "dingwei"; latitude and longitude stay null if never stored
     * and are passed to the nearby-site request as they are.
     */
    SharedPreferences locationPrefs;
    private String latitude;
    private String longitude;

    TextView dateTextView3;// 日期选择
    TextView courtTextView;// 球场选择
    private EditText courtEditText;
    LinearLayout uploadLayout;//上传容器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_photo);

        // 获取位置
        locationPrefs = getSharedPreferences("dingwei", Context.MODE_PRIVATE);
        // 纬度
        latitude = locationPrefs.getString("Location_Latitude", null);
        // 经度
        longitude = locationPrefs.getString("Location_Longitude", null);
        // 定位城市
        city = locationPrefs.getString("Location_city_select", "附近");

        initTitle();

        // The flag stays true until FirstUploadPhotoActivity returns "once", so the intro screen
        // opens on every visit until then.
        SharedPreferences preferences = this.getSharedPreferences("First_load_photo_page", Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("first_load", true);

        //判断如果是第一次使用照片记分
        if (isFirst) {
            Intent intent = new Intent(this, FirstUploadPhotoActivity.class);
            startActivityForResult(intent, UPDATE_TAKE_PIC);
        }
        // Must run before the restore block, which sets visibility and previews on these views and
        // uses imageHelper.
        initViews();

        // 从Bundle中获取数据
        if (savedInstanceState != null) {
            // 点击的照片位置
            picNum = savedInstanceState.getString("clicknum");
            // Only the photos' uris are saved, so the bitmaps are read again from them and
            // photoData1 and photoData2 rebuilt from those. A slot missing from the Bundle keeps
            // its add button.
            photoUri1 = savedInstanceState.getString("pic1");
            photoUri2 = savedInstanceState.getString("pic2");
            if (null != photoUri1) {
                // Decodes each slot again from its saved uri with the same ImageUtils.decodeScaled
                // call the gallery branch uses.
                bitmap1 = ImageUtils.decodeScaled(null, null, this, Uri.parse(photoUri1), 400, false);
            }
            if (null != photoUri2) {
                bitmap2 = ImageUtils.decodeScaled(null, null, this, Uri.parse(photoUri2), 400, false);
            }
            if (null != bitmap1) {
                // 获取照片base64编码字符串
                photoData1 = encodeBitmapToBase64(bitmap1);
                addPicture1View.setVisibility(View.GONE);
                picture1View.setVisibility(View.VISIBLE);
                deletePic1View.setVisibility(View.VISIBLE);
                picture1View.setImageBitmap(imageHelper.createPreview(bitmap1));
            }
            if (null != bitmap2) {
                // 获取照片base64编码字符串
                photoData2 = encodeBitmapToBase64(bitmap2);
                addPicture2View.setVisibility(View.GONE);
                picture2View.setVisibility(View.VISIBLE);
                deletePic2View.setVisibility(View.VISIBLE);
                picture2View.setImageBitmap(imageHelper.createPreview(bitmap2));
            }
        }

        initTitleBar();
        loadLocation();
    }

    /**
     * Looks up the file path behind a content uri through the MediaStore DATA column. It returns
     * null for a null uri, or unless the query yields exactly one row, and throws
     * IllegalArgumentException if the resolver returns no cursor; the finally block closes the
     * cursor on every path.
     */
    private String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String filePath = null;
        String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};

        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(uri, projection, null, null, null);
        if (cursor == null) {
            throw new IllegalArgumentException("Query on " + uri + " returns null result.");
        }
        try {
            if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                return null;
            }
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
        } finally {
            cursor.close();
        }

        return filePath;
    }

    /**
     * commit() writes synchronously, so the flag is stored before onCreate reads it on the next
     * visit.
     */
    private void saveFirstLoadFlag(boolean isFirstLoad) {
        SharedPreferences preferences = getSharedPreferences("First_load_photo_page", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("first_load", isFirstLoad);
        editor.commit();
    }

    private void initTitleBar() {
        int[] viewIds = {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button};
        addPreDrawListeners(viewIds);
    }

    /**
     * Receives FLUSH_LOCATION, SITE_PIC_UPLOAD and REQUEST_FAILED from the worker threads and
     * handles them on the main thread.
     */
    private Handler mHandler = new ScoringPhotoHandler2(this);

    private void initViews() {
        addPicture1View = (ImageView) findViewById(R.id.iv_addpicture1);
        addPicture2View = (ImageView) findViewById(R.id.iv_addpicture2);

        picture1View = (ImageView) findViewById(R.id.iv_picture1);
        picture2View = (ImageView) findViewById(R.id.iv_picture2);

        deletePic1View = (TextView) findViewById(R.id.tv_deletepic1);
        deletePic2View = (TextView) findViewById(R.id.tv_deletepic2);

        uploadButton = (TextView) findViewById(R.id.bt_shangchuan);
        uploadLayout = (LinearLayout) findViewById(R.id.ll_shangchuan);

        dateTextView3 = (TextView) findViewById(R.id.clickInputDateTextView);

        // 当前日期
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        year3 = c.get(Calendar.YEAR);
        // Calendar month begin from 0
        month3 = c.get(Calendar.MONTH);
        day3 = c.get(Calendar.DAY_OF_MONTH);
        dateTextView3.setText(year3 + "-" + (month3 + 1) + "-" + day3);
        dateTextView3.setOnClickListener(new ScoringPhotoDateClickListener(this));
        // 设置时间控件的变化监听器
        initTimeSelector(new ScoringPhotoTimeCallback(this));

        LinearLayout spinnerLayout = (LinearLayout) findViewById(R.id.input_site_spinner_layout);
        spinnerLayout.setOnClickListener(new ScoringPhotoSiteClickListener(this));

        imageHelper = BitmapHelper.getInstance(this);

        courtTextView = (TextView) findViewById(R.id.clickInputCourtTextView);
        courtEditText = (EditText) findViewById(R.id.clickInputCourtEditText);
        dateTextView3 = (TextView) findViewById(R.id.clickInputDateTextView);

        addPicture1View.setOnClickListener(this);
        addPicture2View.setOnClickListener(this);
        picture1View.setOnClickListener(this);
        picture2View.setOnClickListener(this);

        deletePic1View.setOnClickListener(this);
        deletePic2View.setOnClickListener(this);

        uploadButton.setOnClickListener(this);
    }

    /**
     * 加载附近球场
     */
    private void loadLocation() {
        // The dialog is set up with the thread before start() so it exists before the request can
        // finish.
        LocationThread thread = new LocationThread();
        startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    /**
     * 加载球场信息
     */
    private class LocationThread extends Thread {
        @Override
        public void run() {
            // A message is sent whether or not the request succeeds; a failure sends REQUEST_FAILED.
            Message msg = mHandler.obtainMessage(FLUSH_LOCATION);
            //请求数据
            NearbyScoringSiteRequest request = new NearbyScoringSiteRequest(latitude, longitude, city);
            request.execute();

            if (request.isSuccess()) {
                msg.obj = request.getBundleSite();
            } else {
                // Replaces msg rather than changing its code, so the failure message carries the
                // error id in arg1 and has no obj.
                msg = mHandler.obtainMessage(REQUEST_FAILED, request.getErrorMessageId(), 0);
            }

            mHandler.sendMessage(msg);

        }
    }

    private void initTitle() {
        setTitleText("拍照记分");
        setLeftButtonText("返回", new ScoringPhotoCloseListener2(this));
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect. Base64.DEFAULT breaks the output
     * into lines, so the text contains newline characters.
     */
    public String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result is dropped for every request code, so a cancelled camera or
        // gallery leaves the slot as it was.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            // Request code 1 returns a "sitename" extra. The value "自定义球场" swaps the label for the
            // free-text field, and the upload then reads the course name from that field.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String siteName = intent.getStringExtra("sitename");
                    if ("自定义球场".equals(siteName)) {
                        courtEditText.setVisibility(View.VISIBLE);
                        courtTextView.setVisibility(View.GONE);
                    } else {
                        courtTextView.setVisibility(View.VISIBLE);
                        courtEditText.setVisibility(View.GONE);
                        courtTextView.setText(siteName);
                    }
                }
                break;
            case CROP_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The capture intent asks the camera to write to temp.jpg in the root of
                    // external storage. If storage is not mounted, a toast is shown and nothing is
                    // launched.
                    Intent data = new Intent();// 创建Intent对象
                    data.setAction("android.media.action.IMAGE_CAPTURE");// 照相
                    File dir = Environment.getExternalStorageDirectory();
                    File fc = new File(dir, "temp.jpg");
                    data.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fc));
                    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // "ButtonType" selects the camera or the gallery. Any other value launches
                        // nothing, though picNum is still updated from "NUM".
                        String DateString = (String) ((Bundle) intent.getExtras()).get("ButtonType");
                        picNum = (String) ((Bundle) intent.getExtras()).get("NUM");
                        if ("TAKE_PICTURES".equals(DateString)) {
                            startActivityForResult(data, TAKE_PIC);
                        } else if ("FROM_ALBUM".equals(DateString)) {
                            data = new Intent(Intent.ACTION_PICK, null);
                            data.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(data, FROM_ALBUM);
                        }
                    }
                }
                break;
            case TAKE_PIC:
                if (resultCode == Activity.RESULT_OK) {// 判断照相是否成功
                    // temp.jpg is decoded twice. The first decode uses inSampleSize 2 and becomes
                    // the gallery copy; the second uses 8 and becomes the slot bitmap. For a
                    // 4000x3000 file these give 2000x1500 and 500x375. Both are rotated by the
                    // degrees ImageUtils.readRotationDegrees reports.
                    Uri imagePath = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 2;
                    Bitmap bmp = BitmapFactory.decodeFile(imagePath.getPath(), opts);
                    bmp = ImageUtils.rotateBitmap(ImageUtils.readRotationDegrees(imagePath.getPath()), bmp);
                    //取路径
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp,
                            System.currentTimeMillis() + ".jpg", null);
                    // 图库没有存下图片时path为null，不通知
                    if (path != null)
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                                + getPathFromUri(this, Uri.parse(path)))));
                    if (imagePath != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 8;
                        int rotation = ImageUtils.readRotationDegrees(imagePath.getPath());
                        bmp = BitmapFactory.decodeFile(imagePath.getPath(), options);
                        if (picNum.equals("1")) {
                            bitmap1 = ImageUtils.rotateBitmap(rotation, bmp);
                            photoUri1 = path;
                        } else if (picNum.equals("2")) {
                            bitmap2 = ImageUtils.rotateBitmap(rotation, bmp);
                            photoUri2 = path;
                        }
                    }
                    // Tests the unrotated decode from the second pass; the slot bitmap itself is
                    // the rotated copy.
                    if (bmp != null) {
                        if (picNum.equals("1")) {
                            photoData1 = encodeBitmapToBase64(bitmap1);
                            addPicture1View.setVisibility(View.GONE);
                            picture1View.setVisibility(View.VISIBLE);
                            deletePic1View.setVisibility(View.VISIBLE);
                            picture1View.setImageBitmap(imageHelper.createPreview(bitmap1));
                        } else if (picNum.equals("2")) {
                            photoData2 = encodeBitmapToBase64(bitmap2);
                            addPicture2View.setVisibility(View.GONE);
                            picture2View.setVisibility(View.VISIBLE);
                            deletePic2View.setVisibility(View.VISIBLE);
                            picture2View.setImageBitmap(imageHelper.createPreview(bitmap2));
                        }
                    } else {
                        Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case FROM_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap bmp = null;
                    try {
                        // Any exception while decoding or filling the slot is printed and
                        // swallowed, and the slot keeps its previous contents.
                        bmp = ImageUtils.decodeScaled(null, null, this, intent.getData(), 400, false);
                        if (bmp != null) {
                            if (picNum.equals("1")) {
                                photoData1 = encodeBitmapToBase64(bmp);
                                bitmap1 = bmp;
                                photoUri1 = intent.getData().toString();
                                addPicture1View.setVisibility(View.GONE);
                                picture1View.setVisibility(View.VISIBLE);
                                deletePic1View.setVisibility(View.VISIBLE);
                                picture1View.setImageBitmap(imageHelper.createPreview(bmp));
                            } else if (picNum.equals("2")) {
                                photoData2 = encodeBitmapToBase64(bmp);
                                bitmap2 = bmp;
                                photoUri2 = intent.getData().toString();
                                addPicture2View.setVisibility(View.GONE);
                                picture2View.setVisibility(View.VISIBLE);
                                deletePic2View.setVisibility(View.VISIBLE);
                                picture2View.setImageBitmap(imageHelper.createPreview(bmp));
                            }
                        } else {
                            Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case UPDATE_TAKE_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    // "once" stores false so the intro is not shown again; any other value keeps
                    // the flag true.
                    String resultHanlder = intent.getStringExtra("type");
                    if (resultHanlder.equals("once")) {
                        //第一次进入
                        saveFirstLoadFlag(false);
                    } else {
                        saveFirstLoadFlag(true);
                    }
                }
            // UPDATE_TAKE_PIC has no break and continues into default, which only breaks.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent selectPicIntent = new Intent();
        switch (v.getId()) {
            case R.id.bt_shangchuan:
                ArrayList<String> imgList = new ArrayList<>();
                if (photoData1 != null) {
                    imgList.add(photoData1);
                }
                if (photoData2 != null) {
                    imgList.add(photoData2);
                }
                if (imgList.size() == 0) {
                    Toast.makeText(this, "没有可以上传的照片!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The label's text is used unless the free-text field is visible and non-empty.
                String courtName = courtTextView.getText().toString();
                if (courtEditText.getVisibility() == View.VISIBLE
                        && !TextUtils.isEmpty(courtEditText.getText().toString())) {
                    courtName = courtEditText.getText().toString();
                }
                //向服务端上传照片
                UploadThread thread = new UploadThread(imgList);
                thread.courtName = courtName;
                startThreadDialog(R.string.common_waiting_please, thread);
                thread.start();
                break;
            case R.id.iv_addpicture1:
                // The chosen slot comes back in the chooser result's NUM extra, which the
                // CROP_PICTURE branch reads into picNum.
                selectPicIntent.setClass(this, MemberToTakePicActivity.class);
                selectPicIntent.putExtra("num", "1");
                startActivityForResult(selectPicIntent, CROP_PICTURE);
                break;
            case R.id.iv_addpicture2:
                selectPicIntent.setClass(this, MemberToTakePicActivity.class);
                selectPicIntent.putExtra("num", "2");
                startActivityForResult(selectPicIntent, CROP_PICTURE);
                break;
            case R.id.iv_picture1:
                // The slot bitmap is re-encoded as PNG bytes and passed whole in the intent extra
                // to the large-picture screen.
                if (bitmap1 != null) {
                    Intent intent = new Intent(ScoringPhotoActivity.this, ScoringLargePicActivity.class);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] large1 = baos.toByteArray();
                    intent.putExtra("bitmap", large1);
                    startActivity(intent);
                }
                break;
            case R.id.iv_picture2:
                if (bitmap2 != null) {
                    Intent intent = new Intent(ScoringPhotoActivity.this, ScoringLargePicActivity.class);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] large2 = baos.toByteArray();
                    intent.putExtra("bitmap", large2);
                    startActivity(intent);
                }
                break;
            case R.id.tv_deletepic1:
                // 显示自定义对话框
                View.OnClickListener cancelListener1 = new ScoringPhotoNoOpListener(this);

                // “确定”按钮监听
                View.OnClickListener confirmListener1 = new ScoringPhotoResetClickListener(this);

                showCustomDialog(this, "提示", "您要删除当前照片吗？", "取消", "确定", cancelListener1, confirmListener1);
                break;
            case R.id.tv_deletepic2:
                View.OnClickListener cancelListener2 = new ScoringPhotoNoopListener(this);
                View.OnClickListener confirmListener2 = new ScoringPhotoResetListener(this);

                showCustomDialog(this, "提示", "您要删除当前照片吗？", "取消", "确定", cancelListener2, confirmListener2);
                break;
            default:
                break;
        }
    }

    /**
     * Runs off the UI thread. SITE_PIC_UPLOAD is sent on success, REQUEST_FAILED with the error
     * text on failure.
     */
    private class UploadThread extends Thread {
        /**
         * Base64 strings for the filled slots, in slot order.
         */
        private ArrayList<String> photoList;
        private String courtName;

        public UploadThread(ArrayList<String> photoList) {
            this.photoList = photoList;
        }

        @Override
        public void run() {
            super.run();
            // Obtained before the request runs and sent only on success; a failure sends a
            // separate REQUEST_FAILED message.
            Message msg = mHandler.obtainMessage(SITE_PIC_UPLOAD);
            BaseRequest request = new SitePicUploadRequest(photoList,
                    courtName, year3 + "-" + (month3 + 1) + "-" + day3);
            request.execute();
            if (request.isSuccess()) {
                //将数据交给handler处理
                mHandler.sendMessage(msg);
            } else {
                mHandler.obtainMessage(REQUEST_FAILED, request.getErrorMessageId(), 0).sendToTarget();
            }
        }
    }

    /**
     * 保存Activity信息到Bundle中
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // picNum is stored even when null, in which case getString returns null on restore.
        outState.putString("clicknum", picNum);
        // A photo's uri is saved only while its preview is visible, so a deleted photo is not
        // restored. The bitmaps themselves would exceed the size the saved state may have.
        if (picture1View.getVisibility() == View.VISIBLE) {
            outState.putString("pic1", photoUri1);
        }
        if (picture2View.getVisibility() == View.VISIBLE) {
            outState.putString("pic2", photoUri2);
        }
        super.onSaveInstanceState(outState);
    }
}
