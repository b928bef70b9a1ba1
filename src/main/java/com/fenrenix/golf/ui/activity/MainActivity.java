/*
 * Drives the app's home screen: a title bar, a two-page ViewPager, a slide-out personal drawer,
 * and a popup grid menu, with taps routed to other activities and a login prompt shown where one
 * is needed. Network work runs on short worker Thread subclasses. Each thread executes one request
 * and posts the result to handler58 as a Message with a numeric what code. onCreate restores any
 * pending photo path, registers JPush tags, reconciles the stored and located city, builds the
 * views, then starts the activities and update-check threads. onResume redraws the drawer from the
 * stored role code and restarts the order and member-info threads. Changing the avatar is a chain
 * of startActivityForResult calls whose request codes are matched in onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.IconLabelAdapter;
import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.UpdateInfo;
import com.fenrenix.golf.request.ActivitiesRequest;
import com.fenrenix.golf.request.AuthCheckRequest;
import com.fenrenix.golf.request.AuthRequest;
import com.fenrenix.golf.request.AvatarRequest;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CaddyInfoRequest;
import com.fenrenix.golf.request.CheckUpdateRequest;
import com.fenrenix.golf.request.CoachResultRequest;
import com.fenrenix.golf.request.MapParamRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.rong.RongCloudEvent;
import com.fenrenix.golf.ui.fragment.LoginDialogFragment;
import com.fenrenix.golf.ui.fragment.SecondFragment;
import com.fenrenix.golf.ui.util.NumberProgressBar;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.IntentUtils;
import com.fenrenix.golf.util.StringUtils;

import io.rong.imkit.RongIM;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页主界面
 */
public class MainActivity extends BaseActivity implements OnClickListener, OnItemClickListener {
    private final int defaultRequestCode = 13;
    /**
     * OrderListThread tags its result Message with this value, so the handler can tell it apart
     * from the other numeric what codes used in this class.
     */
    private final int msgOrderRequest = 10005;// 最新订单信息请求
    private final int msgUserRequest = 10006;
    private boolean firstLaunch = true;
    // 菜单标题数组
    private String[] menuTitles = { "特惠", "旅游", "会籍", "好友", "球队" };
    // 菜单图片数组
    private int[] menuIcons = { R.drawable.main_tehui,//特惠
            R.drawable.more_trip,//旅游
            R.drawable.more_membership,//会籍
            R.drawable.main_zijiren,//好友
            R.drawable.main_qiudui, // 球队
            R.drawable.more_return,
    };
    private ViewPager viewPager;
    private LoginDialogFragment firstFragment;
    private SecondFragment secondFragment;
    RadioButton firstRadio, secondRadio;
    public DrawerLayout drawerLayout;
    /**
     * Drawer rows and the caddy summary rows; onResume switches their visibility according to the
     * stored role code.
     */
    private RelativeLayout userIconLayout, planLayout, caddyRewardLayout, caddyEvaluateLayout,
            caddyCollectLayout, notificationLayout;
    private LinearLayout coachClassAdmLayout,coachMyClassLayout,coachMyStudentLayout,
            myMessageLayout, myOrderLayout, myBalanceLayout, myVoucherLayout, mySetLayout;
    LinearLayout myClassLayout, coachPersonLayout,caddyPersonLayout;
    TextView userNameText, caddyRewardText, coachNameText, caddyCollectText, caddyEvaluateText, caddyNameText;
    ImageView myMessageIcon;
    RoundAngleImageView userIconView, caddyIconView, coachIconView;
    /**
     * The five views of the latest-order bar; showOrderInfo and onResume toggle between the ad
     * text and the four order fields.
     */
    private TextView siteText, dateText, lineText, detailText, adText;

    /**
     * The single Handler shared by every worker thread in this class. The threads only build
     * Messages and send them here, so handling their results happens on the thread that created
     * the Handler, which is the main thread because the field is set while the activity is
     * constructed.
     */
    Handler handler58 = new MainActivityHandler(this);

    /**
     * 窗口菜单
     */
    PopupWindow menuPopup;

    boolean initialized = false;

    MemberInfo memberInfo;
    CaddyInfo caddyInfo;
    /**
     * caddyInfo and updateInfo are assigned on worker threads just before the same object is sent
     * in a Message.
     */
    UpdateInfo updateInfo;

    /**
     * The tag set handed to JPush in onCreate; as a HashSet, adding the same tag twice keeps only
     * one copy.
     */
    private Set<String> jpushTags = new HashSet<String>();

    /**
     * 下载进度
     */
    NumberProgressBar downloadProgress;

    /**
     * Replaced on each showUpdateDialog call; listeners created there receive this activity and
     * can reach the dialog through this field.
     */
    Dialog updateDialog;

    /**
     * The most recent encoded avatar, overwritten by each successful crop in onActivityResult.
     */
    private String avatarBase64;
    /**
     * The target file for a camera capture. Between starting the camera (2204) and receiving its
     * result the process may be recreated, so onSaveInstanceState saves the path and onCreate
     * restores it.
     */
    private File photoFile;
    /**
     * The activity banner gallery; showActivities fills it, and onPause/onResume stop and start
     * its auto scroll.
     */
    private ReserveGalleryLayout reserveGallery;
    ImageDisplayer imageLoader;

    HashMap<String, String> paramMap = new HashMap<String, String>();

    /**
     * 获取当前版本
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Reads the versionCode of this app's own package. If the lookup throws
        // NameNotFoundException, 0 is returned instead.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 更新框
     *
     * @param updateInfo
     */
    void showUpdateDialog(UpdateInfo updateInfo) {
        // A new Dialog is built on every call, so calling twice leaves two dialogs and
        // updateDialog points only at the second.
        updateDialog = new Dialog(this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_update_golf);
        LinearLayout loadLinear = (LinearLayout) updateDialog.findViewById(R.id.bt_load_linear);
        LinearLayout cancleLinear = (LinearLayout) updateDialog.findViewById(R.id.bt_canclelinearlinear);
        // Three button rows: load, cancel and confirm. loadLinear and okLinear are not changed
        // here; they go to UpdateConfirmListener with updateInfo.
        LinearLayout okLinear = (LinearLayout) updateDialog.findViewById(R.id.bt_ok_linear);
        TextView title = (TextView) updateDialog.findViewById(R.id.update_title);
        TextView upContent = (TextView) updateDialog.findViewById(R.id.update_content);
        Button cancle_button = (Button) updateDialog.findViewById(R.id.bt_cancle);
        downloadProgress = (NumberProgressBar) updateDialog.findViewById(R.id.update_pro);
        Button ok_button = (Button) updateDialog.findViewById(R.id.bt_ok);
        Button load_button = (Button) updateDialog.findViewById(R.id.bt_load);
        title.setText("最新版本" + updateInfo.getVersionName() + "更新内容 ：");
        updateDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_update_golf_bg);
        upContent.setText(updateInfo.getVersions_info());
        // force "1" makes the update mandatory: the dialog ignores Back and outside taps, and the
        // cancel row is removed so only confirm remains. Any other value keeps both choices.
        if (updateInfo.getForce().equals("1"))// 强制更新
        {
            updateDialog.setCancelable(false);
            cancleLinear.setVisibility(View.GONE);
        }
        cancle_button.setOnClickListener(new MainDismissClickListener(this));
        ok_button.setOnClickListener(new UpdateConfirmListener(this,cancleLinear,okLinear,loadLinear,updateInfo));
        updateDialog.show();
    }

    /**
     * 显示订单信息
     *
     * @param map
     */
    void showOrderInfo(HashMap<String, String> map) {
        // A null or empty map means there is no recent order, so the ad text replaces the four
        // order fields. INVISIBLE rather than GONE keeps their space in the layout, so the bar
        // does not change size between the two states.
        if (map == null || map.isEmpty()) {
            adText.setVisibility(View.VISIBLE);
            siteText.setVisibility(View.INVISIBLE);
            dateText.setVisibility(View.INVISIBLE);
            lineText.setVisibility(View.INVISIBLE);
            detailText.setVisibility(View.INVISIBLE);
        } else {
            // Kept in a field because onClick reads it when the notification bar is tapped, to
            // choose between OrderActivity and CoachMyOrderActivity.
            orderType = map.get("stype");
            adText.setVisibility(View.INVISIBLE);
            siteText.setVisibility(View.VISIBLE);
            dateText.setVisibility(View.VISIBLE);
            lineText.setVisibility(View.VISIBLE);
            detailText.setVisibility(View.VISIBLE);

            // stype "2" is a course booking, showing site name, date and player count; num "4"
            // shows as "（4人）". Any other value, including the "1" that onClick checks, is shown as
            // a coach lesson. Each kind saves its order id under its own preference key, with
            // commit so the write is finished before returning.
            if (orderType.equals("2")) {//如果是球场预订
                Editor editor = GolfHousekeeper.defaultPrefs.edit();
                editor.putString("ORDER_ID_INDEX",map.get("_id"));
                editor.commit();
                siteText.setText(map.get("siteName"));
                dateText.setText(map.get("date"));
                detailText.setText("（"+map.get("num") + "人）");
            } else {//教练课程
                Editor editor = GolfHousekeeper.defaultPrefs.edit();
                editor.putString("COACH_ORDER", map.get("_id"));
                editor.commit();
                siteText.setText(map.get("site"));
                dateText.setText(map.get("start_time"));
                detailText.setText("（教练课）");
            }
        }
    }

    /**
     * 展示活动广告位
     *
     * @param activities
     */
    void showActivities(List<ActivitiesInfo> activities) {
        // 显示图片
        reserveGallery.setupActivityGallery(activities, this);
    }

    /**
     * 开始更新下载
     *
     * @param updateInfo
     */
    void startUpdateDownload(UpdateInfo updateInfo) {
        // The download thread gets handler58, the same channel every other worker here uses to
        // post back to the main thread.
        new UpdateDownloadThread(this, handler58, updateInfo).start();
    }

    private void hideViews() {
        // Passes title-bar, gallery and order-bar view ids to the base class's
        // addPreDrawListeners. Both onCreate and onResume call it.
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,R.id.right_little_button, R.id.right_little_button,
                R.id.common_title_backgroud, R.id.reserveGalleryLayout1,R.id.notification,
                R.id.date,R.id.line,R.id.site,R.id.detail,R.id.ad});
    }


    /**
     * 链接融云
     */
    private void connectRongCloud() {
        // Connects only for a logged-in user, and only when RongIM has no instance, has no client,
        // or reports a status other than CONNECTED, so calling it while connected does nothing.
        // The status is compared by its toString name, the same way onItemClick checks it.
        if (GolfHousekeeper.isLoggedIn()) {
            if (RongIM.getInstance() == null
                    || RongIM.getInstance().getRongIMClient() == null
                    || !(RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus().toString().equals("CONNECTED"))) {
                RongCloudEvent.getInstance().connect();
            }
        }
    }

    /**
     * 定位失败显示
     */
    private void showLocationFailedDialog() {
        // city is set to the placeholder so setTitleText and later readers see it; the dialog lets
        // the user go and choose a city by hand.
        city = "请选择";
        showOkCancelDialog(this, "", "定位失败，您可以手动选择所在城市", "【去选择】", new MainLocationFailedClickListener(this));
    }
    /**
     * 城市选择
     */
    final void chooseCity() {
        // Request code 2 is matched in onActivityResult, which saves the chosen city and updates
        // the title.
        Intent intent = new Intent();
        intent.setClass(this, ChooseCityActivity.class);
        intent.putExtra("FROM_ACTIVITY","RESERVE_COURT_ACTIVITY");
        this.startActivityForResult(intent, 2);
    }

    private void initViews() {
        reserveGallery = (ReserveGalleryLayout) findViewById(R.id.reserveGalleryLayout1);
        planLayout = (RelativeLayout) findViewById(R.id.ce_hua_layout);
        userIconLayout = (RelativeLayout) findViewById(R.id.user_icon_ra);
        myMessageLayout = (LinearLayout) findViewById(R.id.my_message_lin);
        coachClassAdmLayout = (LinearLayout)findViewById(R.id.coach_class_adm_ll);
        coachMyClassLayout = (LinearLayout)findViewById(R.id.coach_my_class_ll);
        coachMyStudentLayout = (LinearLayout)findViewById(R.id.coach_my_student_ll);
        myClassLayout = (LinearLayout) findViewById(R.id.my_class_lin);
        coachPersonLayout = (LinearLayout) findViewById(R.id.coach_person_lin);
        caddyPersonLayout = (LinearLayout) findViewById(R.id.caddy_person_lin);
        userIconView = (RoundAngleImageView) findViewById(R.id.user_icon);
        caddyIconView = (RoundAngleImageView) findViewById(R.id.caddy_icon);
        coachIconView = (RoundAngleImageView) findViewById(R.id.coach_icon);
        coachNameText = (TextView) findViewById(R.id.coach_name);
        caddyNameText = (TextView) findViewById(R.id.caddy_name);
        myMessageIcon = (ImageView) findViewById(R.id.my_message_iv);
        myOrderLayout = (LinearLayout) findViewById(R.id.my_order_lin);
        userNameText = (TextView) findViewById(R.id.user_name);
        myBalanceLayout = (LinearLayout) findViewById(R.id.my_balance_lin);
        myVoucherLayout = (LinearLayout) findViewById(R.id.my_voucher_lin);
        mySetLayout = (LinearLayout) findViewById(R.id.my_set_lin);
        // Both fragments must exist before MainPagerAdapter is built below, because its
        // constructor attaches listeners to them; moving these lines after the setAdapter call
        // would make that constructor dereference null.
        firstFragment = new LoginDialogFragment();
        secondFragment = new SecondFragment();
        firstRadio = (RadioButton) findViewById(R.id.main_activity_frist_radio);
        drawerLayout = (DrawerLayout) findViewById(R.id.user_person_center);
        secondRadio = (RadioButton) findViewById(R.id.main_activity_second_radio);
        caddyEvaluateLayout = (RelativeLayout) findViewById(R.id.caddy_evaluate_rl);
        caddyCollectLayout = (RelativeLayout) findViewById(R.id.caddy_collect_rl);
        caddyRewardLayout = (RelativeLayout) findViewById(R.id.caddy_reward_rl);
        caddyRewardText = (TextView) findViewById(R.id.caddy_reward_tv);
        caddyCollectText = (TextView) findViewById(R.id.caddy_collect_tv);
        caddyEvaluateText = (TextView) findViewById(R.id.caddy_evaluate_tv);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Page 0 is the login fragment and page 1 the second fragment; setCurrentItem(0) opens on
        // the login page.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        coachClassAdmLayout.setOnClickListener(new MainCoachCourseListener(this));
        myClassLayout.setOnClickListener(new MainCoachSurplusClickListener(this));
        coachMyClassLayout.setOnClickListener(new MainScheduleClickListener(this));
        coachMyStudentLayout.setOnClickListener(new MainMyStudentClickListener(this));
        caddyEvaluateLayout.setOnClickListener(new MainActivityEvaluateClickListener(this));
        caddyRewardLayout.setOnClickListener(new MainRewardClickListener(this));
        planLayout.setOnClickListener(new MainActivityClickListener3(this));
        caddyIconView.setOnClickListener(new MainIdentityClickListener(this));
        coachIconView.setOnClickListener(new MainCoachClickListener(this));
        userIconLayout.setOnClickListener(new MainPersonInfoClickListener(this));
        myMessageLayout.setOnClickListener(new MainMessageClickListener(this));
        myOrderLayout.setOnClickListener(new MainOrderCategoryClickListener(this));
        myBalanceLayout.setOnClickListener(new MainBalanceClickListener(this));
        myVoucherLayout.setOnClickListener(new AccountVoucherClickListener(this));
        mySetLayout.setOnClickListener(new MainSettingsClickListener(this));
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        // The notification bar uses this activity as its listener, so taps go to the
        // R.id.notification case of onClick.
        notificationLayout = (RelativeLayout) findViewById(R.id.notification);
        siteText = (TextView) findViewById(R.id.site);
        dateText = (TextView) findViewById(R.id.date);
        lineText = (TextView) findViewById(R.id.line);
        detailText = (TextView) findViewById(R.id.detail);
        adText = (TextView) findViewById(R.id.ad);
        notificationLayout.setOnClickListener(this);
        // Builds menuPopup; it must run before any tap on the menu button or item click, because
        // both use the popup without a null check.
        formatDateTime();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {

        // city must already be set; onCreate reads it from preferences before calling this.
        // setTitleText turns null or empty into the placeholder.
        setTitleText(city);
        // 城市选择
        TextView titleBackgroundView = (TextView) findViewById(R.id.common_title_backgroud);
        TextView titleText = (TextView) findViewById(R.id.common_title_text);
        // The title text and the background view behind it get separate listeners, so the tap
        // target decides which action runs.
        titleText.setOnClickListener(new MainMenuClickListener(this));
        titleBackgroundView.setOnClickListener(new MainTitleCityClickListener(this));

        // 左边按钮
        Button leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.drawable.main_wode);
        leftButton.setOnClickListener(new MainDrawerClickListener(this));

        // 右边按钮
        Button rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.golf_kefu);
        rightButton.setOnClickListener(new MainLogoutClickListener(this));
    }

    /**
     * PNG is lossless, so the quality argument 100 is ignored. Base64.DEFAULT wraps lines every 76
     * characters, and the string is passed to AvatarRequest in that form.
     */
    public String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * The request code decides which onActivityResult branch reads the crop: 2203 for album picks
     * and 2202 for camera shots.
     */
    public void pickImage(Uri uri, int requestCode) {
        Intent intent = IntentUtils.getCropIntent(uri);
        startActivityForResult(intent, requestCode);
    }

    private class ImageUploadThread extends Thread {
        private String imageBase64;

        public ImageUploadThread(String imageBase64) {
            this.imageBase64 = imageBase64;
        }

        @Override
        public void run() {
            super.run();
            // The message is obtained before the request but sent only when the upload succeeds,
            // carrying the returned avatar URL as obj; a failed upload posts nothing.
            Message msg = handler58.obtainMessage(2206);
            AvatarRequest request = new AvatarRequest(imageBase64);
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getAvatarUrl();
                handler58.sendMessage(msg);
            }
        }

    }

    @Override
    protected void setTitleText(String titleText) {
        TextView titleTextView = (TextView) findViewById(R.id.common_title_text);
        // Null or empty input also resets the city field to the placeholder, so later reads of
        // city see it too. The text is trimmed before display, so " 北京 " shows as "北京".
        if (titleText == null || "".equals(titleText)) {
            city = "请选择";
            titleText = city;
        }
        titleTextView.setText(titleText.trim());
    }

    /**
     * Md5加密
     *
     * @param te
     */
    public void md5Encode(String te) {
        Log.i("info", "Md5加密====" + te.toString());
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        }
        try {
            md.reset();
            // Encoding as UTF-8 makes Chinese input hash to the same bytes whatever the device's
            // default charset is.
            md.update(te.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = md.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        // Each digest byte is masked to 0–255 and written as two hex digits, with a leading zero
        // below 16: byte 0x0A becomes "0a", not "a". The 16-byte MD5 digest therefore gives 32
        // characters.
        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        // md5Hash is set before 88888 is posted, so code reacting to that message finds the new
        // value.
        md5Hash = md5StrBuff.toString();
        if (!md5Hash.isEmpty()) {
            Log.i("info", "Md5加密======" + md5Hash);
            handler58.sendEmptyMessage(88888);
        } else {
            Log.i("info", "Md5加密失败====");
        }
    }

    /**
     * 初始化菜单弹窗
     */
    public void formatDateTime() {
        // Builds the popup grid menu, not a date: the grid gets this activity as its item-click
        // listener and is wrapped in a full-window PopupWindow.
        View vv = LayoutInflater.from(this).inflate(R.layout.menu_layout, null);
        GridView gridView = (GridView) vv.findViewById(R.id.menu_GridView);
        gridView.setOnItemClickListener(this);
        gridView.setFocusableInTouchMode(true);
        // An alpha of 204 out of 255 leaves the grid background about 80% opaque.
        gridView.getBackground().setAlpha(204);  //设置背景透明度 范围（0-255）
        // The adapter pairs menuIcons and menuTitles by position. The PopupWindow created next
        // uses -1 for width and height, the value of LayoutParams.MATCH_PARENT, so it covers the
        // window. setFocusable together with a non-null background drawable lets Back or an
        // outside touch dismiss it.
        gridView.setAdapter(new IconLabelAdapter(this, menuIcons, menuTitles));
        // 创建PopupWindow对象
        menuPopup = new PopupWindow(vv, -1, -1);
        // 需要设置一下此参数，点击外边可消失
        menuPopup.setFocusable(true);
        // 设置背景透明
        menuPopup.setBackgroundDrawable(new ColorDrawable());
        // Key presses on the grid go to MenuKeyListener, because the focusable popup holds key
        // focus while it is open.
        gridView.setOnKeyListener(new MenuKeyListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled city choice, camera, album pick or
        // crop returns silently.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                // The city picked in ChooseCityActivity. "附近" is replaced by "北京" as a fixed
                // default. The result is saved under Location_city_select, the key onCreate reads
                // from GolfHousekeeper.locationPrefs.
                case 2:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            city = extras.getString("city");
                            if ("附近".equals(city)) {
                                city = "北京";
                            }
                            Editor editor = getApplicationContext().getSharedPreferences("dingwei", Context.MODE_PRIVATE).edit();
                            editor.putString("Location_city_select", city);
                            editor.commit();
                            setTitleText(city);
                        }
                    }
                    break;
                // Puts the returned city on the right button and swaps that button's background
                // and listener to city choice.
                case 12: {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        firstLaunch = false;
                        city = extras.getString("city");
                        setRightButtonText(city, null);
                        setRightButtonBackground(R.drawable.button_circle, new MainChooseCityListener(this));
                    }
                    break;
                }
                // Result of the avatar source chooser. The camera intent and a file named after
                // the current time in milliseconds are prepared first, so each capture gets a new
                // file. If external storage is not mounted, nothing starts. Otherwise the
                // ButtonType extra picks the camera (result 2204) or the album (result 2205).
                case 2201: {
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.IMAGE_CAPTURE");
                    photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    String ss = Environment.getExternalStorageState();
                    if (!Environment.MEDIA_MOUNTED.equals(ss)) {
                        Toast.makeText(MainActivity.this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String choose = (String) data.getExtras().get("ButtonType");
                    if ("TAKE_PICTURES".equals(choose)) {
                        startActivityForResult(intent, 2204);
                    } else if ("FROM_ALBUM".equals(choose)) {
                        Intent openAlbuIntent = new Intent(Intent.ACTION_PICK, null);
                        openAlbuIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(openAlbuIntent, 2205);
                    }
                    break;
                }
                // An album pick is passed on to the crop step, whose result comes back as 2203.
                case 2205: {
                    Uri uri = data.getData();
                    if (uri != null) {
                        pickImage(uri, 2203);
                    }
                    break;
                }
                // Crops the camera's output file. photoFile comes from the field, which onCreate
                // restores if the process was recreated while the camera was open.
                case 2204: {
                    Uri mUri = Uri.fromFile(photoFile);
                    if (mUri != null) {
                        pickImage(mUri, 2202);
                    }
                    break;
                }
                // A crop of a camera shot may return a file URI or only a bitmap in the "data"
                // extra. The path is decoded first and the extra is the fallback; if neither gives
                // a bitmap, a failure toast is shown.
                case 2202: {
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        bitmap = BitmapFactory.decodeFile(photoUri.getPath());
                    }
                    if (bitmap == null) {
                        Bundle cutpperExtras2 = data.getExtras();
                        if (cutpperExtras2 != null) {
                            bitmap = (Bitmap) cutpperExtras2.get("data");
                        }
                    }
                    if (bitmap != null) {
                        avatarBase64 = encodeBitmapToBase64(bitmap);
                        // 上传头像
                        ImageUploadThread imageUploadThread = new ImageUploadThread(avatarBase64);
                        // The wait dialog is opened with the thread before start(), so it is
                        // already showing when the upload begins.
                        startThreadDialog(R.string.common_waiting_please, imageUploadThread);
                        imageUploadThread.start();
                    } else {
                        Toast.makeText(MainActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // An album crop is read only from the "data" extra bitmap; without one, the same
                // failure toast is shown.
                case 2203: {
                    Bundle cutpperExtras1 = data.getExtras();
                    if (cutpperExtras1 != null) {
                        bitmap = (Bitmap) cutpperExtras1.get("data");
                    }
                    if (bitmap != null) {
                        avatarBase64 = encodeBitmapToBase64(bitmap);
                        // 上传头像
                        ImageUploadThread imageUploadThread = new ImageUploadThread(avatarBase64);
                        startThreadDialog(R.string.common_waiting_please, imageUploadThread);
                        imageUploadThread.start();
                    } else {
                        Toast.makeText(MainActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 如果点击菜单，则显示菜单对话框
        if(v.getId()==R.id.l6) {
            menuPopup.showAtLocation ((View) findViewById(R.id.activities_main), Gravity.BOTTOM, 0, 0);
            return;
        }
        // 检查是否已经登录
        if (!GolfHousekeeper.isLoggedIn()) {
            showCustomDialog(this, "提示", "请您先登录", "确定", null, new MainLoginClickListener(this), null);
        } else {
            Intent intent;
            switch (v.getId()) {
                case R.id.l1:
                    intent = new Intent(this, BookSiteListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.l2:// 打分
                    intent = new Intent(this, ScoringMainActivity.class);
                    startActivity(intent);
                    break;
                case R.id.l3:
                    intent = new Intent(this, CircuseeMatchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.l4:// 球童
                    intent = new Intent(this, CaddyUserMainActivity.class);
                    startActivity(intent);
                    break;
                case R.id.l5:// 教练
                    intent = new Intent(this, CoachMainActivity.class);
                    startActivity(intent);
                    break;
                // The latest-order bar. A null orderType means showOrderInfo has not set one, so
                // the tap does nothing. "2" opens the course order flagged as new, "1" opens coach
                // orders, and any other value is ignored.
                case R.id.notification:
                    if (orderType == null) {
                        return;
                    }
                    if (orderType.equals("2")) {
                        intent = new Intent(this, OrderActivity.class);
                        intent.putExtra("flag","newOrder");
                        startActivity(intent);
                    } else if (orderType.equals("1")) {
                        intent = new Intent(this, CoachMyOrderActivity.class);
                        startActivity(intent);
                    } else {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the camera target path, the one piece of avatar-flow state that has to
        // survive recreation.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target before any onActivityResult for 2204 can read it.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        setContentView(R.layout.activities_main);

        imageLoader = new ImageDisplayer(this, R.drawable.my_default_avatar);
        // JPush is initialised before setTags, and both tags are sent together in one call with a
        // callback for the result.
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        //tags
        jpushTags.add("全局推送");
        jpushTags.add("Android端");
        JPushInterface.setTags(getApplicationContext(), jpushTags, new AliasTagResultCallback(this));

        // Both empty means there is neither a located nor a chosen city, so the user is prompted
        // to choose. If the located city differs from the chosen one, for example chosen 上海 and
        // located 北京, a dialog offers to switch. If only locationCity is empty, the chosen city is
        // kept with no prompt.
        locationCity = GolfHousekeeper.locationPrefs.getString("Location_city", "");
        city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "");
        if (city.isEmpty() && locationCity.isEmpty()) {
            showLocationFailedDialog();
        } else if (!locationCity.isEmpty() && !city.equals(locationCity)) {//如果两个城市不一样而且地址城市不为空
            MainActivityEmptyClickListener listener = new MainActivityEmptyClickListener(this);
            MainCityChangeListener listener2 = new MainCityChangeListener(this);
            showCustomDialog(this, "提示", "系统定位到您现在在" + locationCity + "，是否切换到" + locationCity + "？", "取消", "切换", listener, listener2);
        }
        // The title needs city from the lines above. Views are looked up before the worker threads
        // start, so fields like reserveGallery are set before any of their messages can arrive.
        initTitleBar();
        hideViews();
        initViews();

        // 加载活动
        new ActivitiesLoadThread().start();
        // 链接融云
        connectRongCloud();
        // 启动版本检测线程
        new UpdateCheckThread().start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("menu");// 必须创建一项
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 菜单点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
        // Position 5 is the sixth entry in menuIcons, which has no title in menuTitles; selecting
        // it only closes the popup.
        if (arg2 == 5) {
            menuPopup.dismiss();
        } else {
            String title = "";
            String left_button = null;
            String right_button = null;
            String content = "";
            LoginNavigateListener listener1 = null;
            OnClickListener listener2 = null;
            // When logged in, positions 0, 1, 2 and 4 open their pages directly. Position 3
            // (friends) opens only when RongIM reports CONNECTED. Otherwise a two-button dialog
            // follows, whose confirm listener depends on whether the account was kicked offline by
            // another client or the connection simply failed.
            if (GolfHousekeeper.isLoggedIn()) {
                Intent intent;
                if (arg2 == 0) {//特惠页面
                    intent = new Intent(this, SeckillActivity.class);
                    startActivity(intent);
                    return;
                } else if (arg2 == 1) {//旅游
                    intent = new Intent(this, GoldTimeActivity.class);
                    startActivity(intent);
                    return;
                } else if (arg2 == 2) {//会员
                    intent = new Intent(this, MemberShipActivity.class);
                    startActivity(intent);
                    return;
                } else if (arg2 == 3) {//好友
                    if(RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null){
                        if (RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus().toString().equals("CONNECTED")) {
                            intent = new Intent(this,CircuseeActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if(RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus().toString().equals("KICKED_OFFLINE_BY_OTHER_CLIENT")){
                            content = "抱歉，您的账号在其他设备上已登录！";
                            listener2 = new MainClickListener(this);
                        }else{
                            content = "抱歉，连接聊天服务器失败，请稍后再试！";
                            listener2 = new MainNoopClickListener(this);
                        }
                    } else {
                        content = "抱歉，连接聊天服务器失败，请稍后再试！";
                        listener2 = new MainChatFailClickListener(this);
                    }
                    left_button = "取消";
                    right_button = "确定";
                } else if (arg2 == 4) {//球队功能
                    intent = new Intent(this, TeamMainActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    return;
                }
            }//end if (GolfHousekeeper.isLoggedIn())
            else {
                listener1 = new LoginNavigateListener(this);
                title = "提示";
                content = "请您先登录";
                left_button = "确定";
            }
            // Shared by the logged-out prompt and the friends failure; in the failure case title
            // stays "" and listener1 stays null.
            showCustomDialog(this, title, content, left_button, right_button, listener1, listener2);
        }//end else
    }

    /**
     * 返回键弹出退出确认
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press is handled, not its auto-repeats, so holding the key shows one
        // dialog. Returning true consumes the press, so the activity does not finish unless the
        // dialog confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showCustomDialog(this, "提示", "您真的要退出吗", "确定", "取消", new ExitAppClickListener(this), new MainActivityNoOpClickListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 暂停时停止自动滚动
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startAutoScroll in onResume, so the gallery scrolls only while the activity
        // is in the foreground.
        reserveGallery.stopAutoScroll();
    }

    String memberCoachAuth;

    /**
     * 恢复时开始自动滚动并刷新个人中心
     */
    @Override
    protected void onResume() {
        super.onResume();
        reserveGallery.startAutoScroll();

        // Defaults to "0" when no role is stored. "0" is an ordinary user, "3" a caddy and "1" a
        // coach. Each branch sets both the caddy and the coach labels, icons and rows; any other
        // value leaves the drawer as the last branch drew it.
        memberCoachAuth = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0");

        if ("0".equals(memberCoachAuth)) {//普通用户
            myClassLayout.setVisibility(View.VISIBLE);
            caddyPersonLayout.setVisibility(View.GONE);

            caddyNameText.setText("注册球童");
            caddyIconView.setImageResource(R.drawable.my_caddie_unselected);

            coachIconView.setImageResource(R.drawable.my_coach_unselected);
            coachPersonLayout.setVisibility(View.GONE);
            coachNameText.setText("注册教练");
        } else if ("3".equals(memberCoachAuth)) {//球童
            myClassLayout.setVisibility(View.GONE);
            caddyIconView.setImageResource(R.drawable.my_caddie_selected);

            coachNameText.setText("注册教练");
            coachPersonLayout.setVisibility(View.GONE);
            coachIconView.setImageResource(R.drawable.my_coach_unselected);

            caddyNameText.setText("注销球童");
            caddyPersonLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(memberCoachAuth)) {//教练
            myClassLayout.setVisibility(View.GONE);
            caddyIconView.setImageResource(R.drawable.my_caddie_unselected);

            coachIconView.setImageResource(R.drawable.my_coach_selected);

            caddyNameText.setText("注册球童");
            coachNameText.setText("注销教练");
            coachPersonLayout.setVisibility(View.VISIBLE);
            caddyPersonLayout.setVisibility(View.GONE);
        }
        hideViews();
        //刷新个人中心
        new Thread(new MainResumeRunnable(this)).start();
        // The latest order is fetched only for a logged-in user; otherwise the bar shows the same
        // ad-only state as showOrderInfo with an empty map.
        if (GolfHousekeeper.isLoggedIn()) {
            new OrderListThread().start();
        } else {// 清空数据
            adText.setVisibility(View.VISIBLE);
            siteText.setVisibility(View.INVISIBLE);
            dateText.setVisibility(View.INVISIBLE);
            lineText.setVisibility(View.INVISIBLE);
            detailText.setVisibility(View.INVISIBLE);
        }

        // Member info is requested on every resume, whether or not the user is logged in.
        new UserInfoThread().start();
    }


    /**
     * Runs AuthRequest and posts 2002 only on success; a failure sends nothing.
     */
    class SettingsThread extends Thread {
        @Override
        public void run() {
            BaseRequest request = new AuthRequest();
            request.execute();
            if (request.isSuccess()) {
                handler58.sendEmptyMessage(2002);
            }
        }
    }


    /**
     * On success, stores the caddy info in the field and posts it as 2208; a failure sends
     * nothing.
     */
    class CaddyInfoThread extends Thread {
        @Override
        public void run() {
            CaddyInfoRequest caddyInfoRequest = new CaddyInfoRequest();
            Message msg = handler58.obtainMessage(2208);
            caddyInfoRequest.execute();
            if (caddyInfoRequest.isSuccess()) {
                caddyInfo = caddyInfoRequest.getCaddyInfo();
                msg.obj = caddyInfo;
                handler58.sendMessage(msg);
            }
        }
    }


    /**
     * 加载教练详情信息
     */
    class CoachInfoThread extends Thread {
        /**
         * Three outcomes: success with count 200 posts the coach info as 11005, success with any
         * other count posts nothing, and failure posts the empty message 2207.
         */
        @Override
        public void run() {
            Message msg = handler58.obtainMessage(11005);
            CoachResultRequest coachRequest = new CoachResultRequest();
            coachRequest.execute();
            if (coachRequest.isSuccess()) {
                if (coachRequest.getCount() == 200) {
                    msg.obj = coachRequest.getCoachInfo();
                    handler58.sendMessage(msg);
                }
            } else {
                handler58.sendEmptyMessage(2207);
            }
        }

    }

    /**
     * 用户信息
     */
    private class UserInfoThread extends Thread {
        @Override
        public void run() {
            // Posts the member info as 1004 only when the request succeeds.
            Message msg = handler58.obtainMessage(1004);
            MemberInfoRequest request = new MemberInfoRequest();
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getMemberInfo();
                handler58.sendMessage(msg);
            }
        }
    }

    /**
     * 最新订单
     */
    class OrderListThread extends Thread {
        @Override
        public void run() {
            // On success the params map becomes obj and the page number arg1; a failed request
            // posts nothing, so the order bar keeps its previous state.
            Message msg = handler58.obtainMessage(msgOrderRequest);
            MapParamRequest request = new MapParamRequest();
            request.execute();
            if (request.isSuccess()) {
                msg.obj = request.getParams();
                msg.arg1 = request.getPage();
                handler58.sendMessage(msg);
            }
        }
    }

    private class ActivitiesLoadThread extends Thread {
        public ActivitiesLoadThread() {

        }

        @Override
        public void run() {
            // Unlike the other workers, this one always posts 10001, with obj set to null when the
            // request fails. Before posting, it seeds the Result_City preference with the nearby
            // string if it is blank, using apply, so the write finishes asynchronously.
            ActivitiesRequest request = new ActivitiesRequest("2", "3");
            request.execute();
            List<ActivitiesInfo> activities = null;
            if (request.isSuccess()) {
                activities = request.getActivities();
            }
            String latestResultCity = GolfHousekeeper.defaultPrefs.getString("Result_City", null);
            if (StringUtils.isBlank(latestResultCity)) {
                latestResultCity = getResources().getString(R.string.nearby_str);
                Editor editor = GolfHousekeeper.defaultPrefs.edit();
                editor.putString("Result_City", latestResultCity);
                editor.apply();
            }
            Message activitiesMessage = new Message();
            activitiesMessage.what = 10001;
            activitiesMessage.obj = activities;
            handler58.sendMessage(activitiesMessage);
        }

    }

    /**
     * 版本检测
     */
    private class UpdateCheckThread extends Thread {
        public UpdateCheckThread() {
        }

        @Override
        public void run() {
            // On success, stores the update info in the field and posts it as 2209 for the handler
            // to act on.
            CheckUpdateRequest updateRequest = new CheckUpdateRequest();
            Message msg = handler58.obtainMessage(2209);
            updateRequest.execute();
            if (updateRequest.isSuccess()) {
                updateInfo = updateRequest.getUpdateInfo();
                msg.obj = updateInfo;
                handler58.sendMessage(msg);
            }
        }
    }

    /**
     * Set only by showOrderInfo and read by onClick; it stays null until an order has been shown.
     */
    private String orderType;
    HashMap<String, String> orderInfo;

    class RefreshThread extends Thread {
        @Override
        public void run() {
            // Posts 10009 only when AuthCheckRequest succeeds.
            Message msg = handler58.obtainMessage(10009);
            BaseRequest request = new AuthCheckRequest();
            request.execute();
            if (request.isSuccess()) {
                handler58.sendMessage(msg);
            }
        }
    }

    /**
     * The currently chosen city, shared by the title bar, the location dialogs and the city-choice
     * results; setTitleText and showLocationFailedDialog may overwrite it with the placeholder.
     */
    String city;
    String locationCity;

    /**
     * Starts empty and is replaced by md5Encode before it posts 88888.
     */
    String md5Hash = "";

    /**
     * A pager over the two fragments created in initViews; the same instances are returned on
     * every getItem call.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Gives each fragment a listener that knows both this adapter and the activity; this
            // needs firstFragment and secondFragment to be non-null, which is why initViews
            // creates them first.
            firstFragment.setListener(new LoginResultListener(this, MainActivity.this));
            secondFragment.setListener(new MainCallNotifyListener(this, MainActivity.this));
        }

        @Override
        public int getCount() {
            // A fixed two pages, matching the two branches of getItem.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 returns the login fragment; any other position, including out-of-range
            // values, returns the second fragment.
            if (position == 0) {
                return firstFragment;
            } else {
                return secondFragment;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

    }
}
