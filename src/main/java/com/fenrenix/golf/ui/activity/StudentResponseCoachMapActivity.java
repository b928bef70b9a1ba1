/*
 * Shows the coaches who responded to a student's request as markers on a Baidu map and as rows in
 * a list, with buttons to sort them by price, rating or distance and a header button that slides
 * between the map and list views. onCreate reads the coach lists from the launching intent, binds
 * SocketService, builds the header, map and list, and on the non-stored path starts a background
 * fetch of the full coach table. That fetch posts message 10002 to mHandler, and it runs again
 * whenever the "receive user" broadcast arrives while the activity is resumed. When a coach is
 * picked in the activity started with request code 10001, its ids go back through the socket
 * service as a confirmation.
 */
package com.fenrenix.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.request.GetCoachListProtocol;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.user_defined.CoachMarkerView;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.adapter.CoachListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 学员权限，收到响应教练后通过百度地图显示位置
 */
public class StudentResponseCoachMapActivity extends BaseActivity {
    private MapView mapView;
    private BaiduMap baiduMap;
    // 收到的响应教练列表
    ArrayList<CoachInfo> responseCoachList = new ArrayList<CoachInfo>();
    ListView responseList;
    private RelativeLayout firstPanel;
    RelativeLayout secondPanel;// 排序布局
    private Button priceButton;//价格
    private Button evaluateButton;// 评价
    private Button distanceButton;// 距离
    private Button rightButton;//右上角按钮地图，列表

    // 分类数组
    ArrayList<CoachInfo> coachList = new ArrayList<CoachInfo>();

    // 判断按钮是否点击过，false代表没点击过
    boolean isPriceSorted = true;
    boolean isEvaluateSorted = true;
    boolean isDistanceSorted = true;

    boolean isBroadcast;
    /**
     * Handler built around this activity; CoachFetchThread posts its results here so that view
     * updates stay off the worker thread.
     */
    private Handler mHandler = new CoachMapHandler(this);
    SocketService socketService;
    private Intent serviceIntent;
    ServiceConnection coachServiceConnection = new SocketServiceConnection(this);
    boolean isFromExtra;//判断从哪儿跳过来的 false代表从收到响应码那里跳过来的 true代表从储存响应教练那里跳过来的

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from request 10001 is handled; cancelled or other results are
        // ignored, and missing extras send nothing.
        if (requestCode == 10001
                && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String userid = extras.getString("userid");
                String coachid = extras.getString("coachid");
                String orderid = extras.getString("orderid");
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("userid", userid);
                map.put("coachid", coachid);
                map.put("orderid", orderid);
                // socketService is never assigned in this class, so this call depends on it being
                // set before a result arrives.
                socketService.sendCoachConfirm(map);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_studentresponsecoachmap);

        serviceIntent = new Intent(StudentResponseCoachMapActivity.this, SocketService.class);
        // Binding creates the service if needed; the matching unbind is in onDestroy.
        bindService(serviceIntent, coachServiceConnection, BIND_AUTO_CREATE);

        // Any failure reading the extras is swallowed, so the flags keep their defaults
        // (isFromExtra false) and the activity continues on the fetch path.
        try {
            // A missing extra yields null here; showCoachMarkers tolerates a null list.
            responseCoachList = getIntent().getParcelableArrayListExtra("ResponseCoachInfoList");
            isBroadcast = getIntent().getBooleanExtra("isBro", false);// 第一次从extra跳转的时候是false
            // When isBro is true the "coach" extra is not read, so coachList keeps its empty
            // initial list.
            if (!isBroadcast)// 第一次进入
                coachList = getIntent().getParcelableArrayListExtra("coach");
            isFromExtra = getIntent().getBooleanExtra("from", false);
        } catch (Exception e) {

        }
        // 上个界面跳转过来直接显示
        if (isFromExtra) {
            initHeader();
            initMapAndList();
        } else {
            initHeader();
            initMapAndList();
            // Only this path shows the right-hand map/list toggle button.
            rightButton = (Button) this.findViewById(R.id.right_button);
            rightButton.setVisibility(View.VISIBLE);
            // 学员权限：默认进入该界面调一次教练列表
            CoachFetchThread fetchThread = new CoachFetchThread();
            fetchThread.start();

        }
        setupTitleBar();
    }

    // 线程中获取教练总表数据更新视图
    class CoachFetchThread extends Thread {
        @Override
        public void run() {
            // The message is obtained up front but sent only on success, so a failed fetch posts
            // nothing and leaves the current view as it is.
            Message msg = mHandler.obtainMessage(10002);
            GetCoachListProtocol protocol = new GetCoachListProtocol();
            // Runs the network request synchronously, which is why it sits on its own thread
            // rather than the UI thread.
            protocol.execute();
            if (protocol.isSuccess()) {
                // 获取到教练总表
                msg.obj = protocol.getCoaches();
                mHandler.sendMessage(msg);

            }
        }
    }

    /**
     * 显示教练列表
     *
     * @param cis
     */
    private void showCoaches(ArrayList<CoachInfo> cis) {
        responseList.setAdapter(new CoachListAdapter(this, cis));
        responseList.setOnItemClickListener(new CoachItemClickListener(this, cis));
        showCoachMarkers(cis);
    }

    /**
     * 显示响应教练
     */
    void showCoachMarkers(ArrayList<CoachInfo> list) {
        // 定义Maker坐标点
        ArrayList<Marker> markerList = new ArrayList<Marker>();
        // Fallback centre used when no location has been saved in preferences.
        LatLng driver_point = new LatLng(39.963175, 116.400244);
        String lat = GolfHousekeeper.defaultPrefs.getString("Location_Latitude", null);
        String lng = GolfHousekeeper.defaultPrefs.getString("Location_Longitude", null);
        // Only the latitude is checked; the longitude goes through parseDoubleOr, which returns
        // -1.0 when parsing fails.
        if (lat != null) {
            Double l = NumberUtils.parseDoubleOr(lat, -1.0);
            Double r = NumberUtils.parseDoubleOr(lng, -1.0);
            driver_point = new LatLng(l, r);
        }
        // 以定位点为中心设置地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(driver_point).zoom(13).build());
        // The camera is recentred on every call, even when the list is empty or null.
        baiduMap.setMapStatus(mapStatusUpdate);
        if (list != null && list.size() > 0) {
            for (CoachInfo coachInfo : list) {
                // 教练
                if (coachInfo.getLatLng() == null || coachInfo.getLatLng() == "")
                    continue;
                // Coaches whose position string is empty or the text "null" produce no marker and
                // are skipped without error.
                LatLng point = parseLatLng(coachInfo.getLatLng());
                if (point == null)
                    continue;
                CoachMarkerView view = new CoachMarkerView(this);
                view.setName(coachInfo.getName());
                // The name label view is rendered to a bitmap and used as the marker icon.
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                // 构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                // 在地图上添加Marker，并显示
                Marker marker = (Marker) baiduMap.addOverlay(option);
                Bundle coachTag = new Bundle();
                coachTag.putSerializable("coachInfo", coachInfo);
                // The coach is stored under "coachInfo" on the marker so that the click listener
                // can find which coach was tapped.
                marker.setExtraInfo(coachTag);
            }
            // The click listener is installed only when the list has at least one coach.
            baiduMap.setOnMarkerClickListener(new CoachMarkerClickListener(this));
        }
    }

    /**
     * Accepts a bracketed "lat,lng" pair. For example, "[39.969651,116.302823]" has its brackets
     * stripped, is split on the comma, and becomes LatLng(39.969651, 116.302823), with latitude
     * first.
     */
    private LatLng parseLatLng(String latLng) {
        if (TextUtils.isEmpty(latLng) || "null".equals(latLng))
            return null;
        LatLng point = null;
        // [39.969651,116.302823]
        String latlngStr = latLng.replace("[", "").replace("]", "");
        String latlngForEach[] = latlngStr.split(",");
        if (latlngForEach[0] != null && latlngForEach[1] != null)
            point = new LatLng(Double.parseDouble(latlngForEach[0]),
                    Double.parseDouble(latlngForEach[1]));
        return point;
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        // 预加载标题栏
        int[] preDraw = new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button};
        // Passes the title bar container, its inner layout and both buttons to the base class's
        // pre-draw handling.
        addPreDrawListeners(preDraw);
    }

    /**
     * Must run after setContentView, and baiduMap has to be assigned before showCoachMarkers uses
     * it.
     */
    private void initMapAndList() {
        // 初始化地图
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // 分类部件
        firstPanel = (RelativeLayout) findViewById(R.id.r1);
        secondPanel = (RelativeLayout) findViewById(R.id.r2);

        priceButton = (Button) findViewById(R.id.price);
        evaluateButton = (Button) findViewById(R.id.evaluate);
        distanceButton = (Button) findViewById(R.id.distance);

        // 地图部件显示响应教练
        showCoachMarkers(responseCoachList);

        // Each sort button gets its own listener class, constructed with this activity.
        priceButton.setOnClickListener(new StudentCoachSortClickListener(this));// 价格排序


        evaluateButton.setOnClickListener(new SortToggleClickListener(this));// 星级排序

        distanceButton.setOnClickListener(new SortCoachesClickListener(this));


        // 列表部件显示响应教练
        responseList = (ListView) findViewById(R.id.responseList);
        // The list starts with the same responding coaches that the map shows.
        responseList.setAdapter(new CoachListAdapter(this, responseCoachList));
        responseList.setOnItemClickListener(new StudentCoachMapItemClickListener(this));
    }


    private void initHeader() {
        // The title and back-button text are given as Unicode escapes.
        setTitleText("\u54cd\u5e94\u6559\u7ec3");
        setLeftButtonText("\u8fd4\u56de", new StudentResponseCoachMapClickListener(this));

        //这个是右边按钮的动画
        AnimationSet rightListAnimationSet = new AnimationSet(true);//true表示使用Animation类的变换插值器
        AnimationSet rightMapAnimationSet = new AnimationSet(true);
        //从自身位置最右端移动到自身位置
        TranslateAnimation mLiftInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mLiftInAnimation.setDuration(1000);
        rightListAnimationSet.addAnimation(mLiftInAnimation);
        //从自身位置移动到自身位置最右端
        TranslateAnimation mRightOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mRightOutAnimation.setDuration(1000);
        rightMapAnimationSet.addAnimation(mRightOutAnimation);
        rightButton = (Button) this.findViewById(R.id.right_button);
        rightButton.setBackgroundResource(R.drawable.ico_btn_map);
        // The right button has its text cleared so that only the map icon shows, and both
        // animation sets go to the toggle listener.
        setButtonText(R.id.right_button, "", new ToggleAnimationClickListener(this, rightListAnimationSet, rightMapAnimationSet));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in onCreate.
        unbindService(coachServiceConnection);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        dismissAsyncDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started as well as bound, on every resume.
        startService(serviceIntent);
        IntentFilter successFilter = new IntentFilter();
        successFilter.addAction("receive user");
        // The receiver is registered here and unregistered in onPause, so broadcasts only trigger
        // fetches while the activity is in the foreground.
        registerReceiver(receiver, successFilter);
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pairing with onResume matters, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching broadcast starts a new fetch thread, so several broadcasts in quick
            // succession can run fetches in parallel.
            if (intent.getAction().equals("receive user")) {
                CoachFetchThread fetchThread = new CoachFetchThread();
                fetchThread.start();
            }
        }
    }

    /**
     * Single receiver instance, so the same object is registered in onResume and unregistered in
     * onPause.
     */
    private MyBroadcastReceiver receiver = new MyBroadcastReceiver();
}
