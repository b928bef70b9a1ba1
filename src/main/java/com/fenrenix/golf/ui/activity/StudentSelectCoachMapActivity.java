/*
 * Shows coaches on a Baidu map and in a sortable list so a student can pick one, and opens the
 * detail, response-map and identity screens from here. onCreate initializes the map SDK and binds
 * SocketService. It then reads the responder count and the coach list from the launching intent,
 * starts two background loaders, and builds the map, filter bar, list and side buttons. The loader
 * threads only build and post messages with fixed ids (1004, 1005, 1006, 10001) to mHandler;
 * delayed map markers use id 1007. A broadcast receiver, registered only between onResume and
 * onPause, starts a response loader when a "receive user" broadcast arrives, and it marks the
 * screen as broadcast-driven, which changes what openResponseMap forwards.
 */
package com.fenrenix.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.fenrenix.golf.request.CaddyScoreRequest;
import com.fenrenix.golf.request.CoachIdRequest;
import com.fenrenix.golf.request.CoachInfoListRequest;
import com.fenrenix.golf.request.GetCoachListProtocol;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.adapter.CoachListAdapter;

import java.util.ArrayList;

public class StudentSelectCoachMapActivity extends BaseActivity {
    
    public static boolean debugMode = false;
    
    BaiduMap baiduMap;
    
    private MapView mapView;
    private LinearLayout studentLayout;
    private RelativeLayout headerLayout;
    RelativeLayout footerLayout;
    private Button rightMyselfButton;
    TextView mapCoachTextView;
    TextView listCoachTextView;
    private Button priceButton;
    private Button evaluateButton;
    private Button distanceButton;
    
    private Intent socketServiceIntent;
    private ListView responseListView;
    RelativeLayout responseCoachBar;
    TextView responseTextView;
    
    SocketService socketService;
    
    BitmapDescriptor markerIcon;
    
    long lastTime;
    
    CoachInfo selectedCoach;
    
    private View popupView;
    PopupWindow popupWindow;
    private TextView orderTextView;
    private TextView favoriteTextView;
    private TextView blacklistTextView;
    
    /**
     * Reset to false in onCreate and set to true by a "receive user" broadcast; openResponseMap
     * forwards it as "isBro" and, when it is true, leaves the full coach list out.
     */
    private boolean fromBroadcast;
    CoachListAdapter listAdapter;
    /**
     * Replaced in onCreate by the intent's "coach" list before the adapter and the markers are
     * built from it.
     */
    ArrayList<CoachInfo> coachList = new ArrayList<CoachInfo>();
    ArrayList<CoachInfo> responseCoachList = new ArrayList<CoachInfo>();
    
    /**
     * Filter string returned by the screen started with request code 100; it is kept even when it
     * is too short to trigger a search.
     */
    String conStr = "";

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 100 is handled, and that answer must carry an
        // intent with a "conStr" extra.
        if (resultCode == RESULT_OK && requestCode == 100) {
            conStr = data.getStringExtra("conStr");
            // A null, empty or one-character string sends no search; for example, "a" is ignored
            // and "ab" is searched.
            if (conStr != null && conStr.length() > 1) {
				socketService.searchCoachs(conStr);
			}
        }
    }
    
    

    /**
     * Activity跳转：教练信息页
     * 
     * @param coachInfo
     */
    void openCoachDetail(CoachInfo coachInfo) {
        // The coach travels as a Parcelable under "coachInfo", and the string extra "flag" is
        // always "select" when sent from this screen.
        Intent intent = new Intent(this, StudentCoachDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("coachInfo", coachInfo);
        intent.putExtras(bundle);
        intent.putExtra("flag", "select");
        startActivity(intent);
    }
    
    /**
     * Activity跳转：抢单地图页
     * 
     * @param ResponseList
     */
    void openResponseMap(ArrayList<CoachInfo> ResponseList) {
        // "from" is always true here. The response list is always attached, whatever the source of
        // the call.
        Intent intent = new Intent(this, StudentResponseCoachMapActivity.class);
        intent.putExtra("from", true);
        intent.putExtra("isBro", fromBroadcast);
        //FromBroadcast是否来自抢单的标识
        if (!fromBroadcast) {
			intent.putParcelableArrayListExtra("coach", coachList);
		}
        intent.putParcelableArrayListExtra("ResponseCoachInfoList",
                ResponseList);
        startActivity(intent);
        // The transition must follow startActivity to apply to this switch. finish removes this
        // screen, so going back from the response map does not return here.
        overridePendingTransition(R.anim.from_bottom_anim, R.anim.out_top_anim);
        finish();
    }
    
    /**
     * 字符类型的经纬度解析成LatLng对象
     * 
     * @param latlng 字符类型的经纬度
     * @return LatLng对象
     */
    final LatLng parseLatLng(String latlng) {
        // Null, empty or the literal text "null" yield null, so callers must handle a null point.
        if (latlng == null || latlng.length() < 1 || latlng.equals("null")) {
            return null;
        }
        
        // Brackets are stripped and the rest is split on the comma. For example, "[39.96,116.40]"
        // becomes "39.96,116.40" and then LatLng(39.96, 116.40). The input must hold two numeric
        // parts; otherwise the index or the number parse throws.
        latlng = latlng.replace("[", "");
        latlng = latlng.replace("]", "");
        String[] temp_latlng = latlng.split(",");
        
        LatLng point = new LatLng(Double.parseDouble(temp_latlng[0]), Double.parseDouble(temp_latlng[1]));
        
        return point;
    }
    
    /**
     * 初始化地图
     */
    private void initView() {
        // Must run before initFilterViews, because initMarkers uses baiduMap, and before onCreate
        // reads the count, because that step shows responseCoachBar.
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        
        responseCoachBar = (RelativeLayout) findViewById(R.id.responseCoachBar);
        responseTextView = (TextView) findViewById(R.id.text_response);
        responseCoachBar.setOnClickListener(new StudentSelectCoachMapClickListener(this));
    }
    
    private void bindClickViews() {
        
        int[] btnIds = {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_myself_button, R.id.right_button, R.id.list_coach, R.id.map_coach};
        
        addPreDrawListeners(btnIds);
    }
    
    /**
     * 初始化精彩managerBar
     */
    final void initFilterViews() {
        // Inflates the popup view and finds its three text views; initPopupMenu uses them, so it
        // can only run after this method.
        headerLayout = (RelativeLayout) findViewById(R.id.r1);
        footerLayout = (RelativeLayout) findViewById(R.id.r2);
        
        popupView = getLayoutInflater().inflate(R.layout.activity_popwindow, null, true);
        orderTextView = (TextView) popupView.findViewById(R.id.textView1);
        favoriteTextView = (TextView) popupView.findViewById(R.id.textView2);
        blacklistTextView = (TextView) popupView.findViewById(R.id.textView3);
        
        priceButton = (Button) findViewById(R.id.price);
        evaluateButton = (Button) findViewById(R.id.evaluate);
        distanceButton = (Button) findViewById(R.id.distance);
        
        // Needs baiduMap from initView and the coachList taken from the intent, so its place after
        // both in onCreate matters.
        initMarkers();
        
        priceButton.setOnClickListener(new SortClickListener(this));
        evaluateButton.setOnClickListener(new CoachSortToggleListener(this));
        distanceButton.setOnClickListener(new StudentSelectCoachSortListener(this));
        
        responseListView = (ListView) findViewById(R.id.responseList);
        // The adapter is given the coachList reference held at this moment; reassigning the field
        // afterwards does not change what was passed.
        listAdapter = new CoachListAdapter(this, coachList);
        responseListView.setAdapter(listAdapter);
        responseListView.setOnItemClickListener(new ResponseCoachItemClickListener(this));
        responseListView.setOnScrollListener(new ResponseCoachScrollListener(this));
    }
    
    /**
     * 初始化坐标
     */
    private void initMarkers() {
        // Fallback centre used when no latitude is stored in the default preferences.
        LatLng center = new LatLng(39.963175, 116.400244);
        String locationLatitude = GolfHousekeeper.defaultPrefs.getString("Location_Latitude", null);
        String locationLongitude = GolfHousekeeper.defaultPrefs.getString("Location_Longitude", null);
        // Only the latitude is checked for presence; both values are parsed with -1.0 passed as
        // the fallback.
        if (locationLatitude != null) {
            Double tem_latitude = NumberUtils.parseDoubleOr(locationLatitude, -1.0);
            Double tem_Longitude = NumberUtils.parseDoubleOr(locationLongitude, -1.0);
            center = new LatLng(tem_latitude, tem_Longitude);
        }
        
        /* 设置缩放 */
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(11.0f)
                .build());
        // Centres the map on that point at zoom level 11.
        baiduMap.setMapStatus(msu);
        /* 定义Maker坐标点 */
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker1);
        // add maker
        
        for (int i = 0; i < coachList.size(); i++) {
            CoachInfo coachInfo = coachList.get(i);
            // Coaches without a location get no marker, but they still use up their list index, so
            // they count toward the 50-marker limit below.
            if (coachInfo.getLatLng() == null || "".equals(coachInfo.getLatLng()) || coachInfo.getLatLng().equals("null")) {
                continue;
            }
            // Indexes 0 to 49 are added at once. Later ones are posted as message 1007 with a
            // delay of (i - 50) * 50 ms; for example, i = 50 has no delay and i = 70 waits 1000
            // ms.
            if (i < 50) {
                LatLng point = parseLatLng(coachInfo.getLatLng());
                MarkerOptions markerOverlay = new MarkerOptions().position(point).icon(markerIcon);
                // 在地图上添加Marker，并显示
                Marker marker = (Marker) baiduMap.addOverlay(markerOverlay);
                Bundle bundle = new Bundle();
                bundle.putSerializable("coachInfo", coachInfo);
                // The coach is attached to its marker under "coachInfo" so the marker click
                // listener set below can read it back.
                marker.setExtraInfo(bundle);
            } else {
                // 超过50个的教练延迟添加
                Message msg = mHandler.obtainMessage();
                msg.what = 1007;
                msg.obj = coachInfo;
                mHandler.sendMessageDelayed(msg, (i - 50) * 50);
            }
        }
        /* 点击标识显示教练信息 */
        baiduMap.setOnMarkerClickListener(new CoachAdapter(this));
    }
    
    /**
     * 初始化右侧按钮
     */
    private void initSideButtons() {
        /* 定义显示模式动画 */
        AnimationSet animeOpen = new AnimationSet(true);
        AnimationSet animeClose = new AnimationSet(true);
        TranslateAnimation translateAnimation;
        // The open animation slides the view in from one own width to the right to its place over
        // 1000 ms, with no vertical move. The close animation reverses it.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(1000);
        animeOpen.addAnimation(translateAnimation);
        
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(1000);
        animeClose.addAnimation(translateAnimation);
        
        listCoachTextView = (TextView) findViewById(R.id.list_coach);
        mapCoachTextView = (TextView) findViewById(R.id.map_coach);
        
        studentLayout = (LinearLayout) findViewById(R.id.layout_student);
        // Both animation sets go to the toggle listener on the student layout, which switches
        // between the map and list modes.
        studentLayout.setOnClickListener(new StudentCoachMapToggleListener(this, animeOpen, animeClose));
        
        setLeftButtonText("返回", new CoachSelectMapClickListener(this));
        setRightButtonBackground(R.drawable.btn_train_funnel, new StudentCoachSelectClickListener(this));
        rightMyselfButton = (Button) findViewById(R.id.right_myself_button);
        rightMyselfButton.setOnClickListener(new DropDownClickListener(this));
    }
    
    /**
     * 初始化popupMenu
     */
    final void initPopupMenu() {
        // Depends on popupView and its text views from initFilterViews.
        orderTextView.setText("我的订单");
        favoriteTextView.setText("我的收藏");
        blacklistTextView.setText("黑名单");
        
        orderTextView.setOnClickListener(new StudentCoachMapPopListener(this));
        favoriteTextView.setOnClickListener(new CollectCoachClickListener(this));
        blacklistTextView.setOnClickListener(new OpenBlackListClickListener(this));
        // Focusable with outside touch enabled, so a touch outside the window closes it once a
        // background is set.
        popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 必须设置背景
        ColorDrawable dw = new ColorDrawable(0x00);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);

        popupView.setOnTouchListener(new StudentCoachMapPopupTouchListener(this));
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Baidu SDK must be initialized before setContentView inflates the layout that holds
        // the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_studentselectcoachmap);

        /* 启动socket服务 */
        socketServiceIntent = new Intent(this, SocketService.class);
        // Bound here and unbound in onDestroy, so the binding lasts for the activity's whole life.
        bindService(socketServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        
        fromBroadcast = false;
        /* 初始化地图 */
        initView();

        
        // Missing extras throw and are swallowed, so coachCount stays 0 and the response bar keeps
        // its layout visibility. A missing "count" key also reads as 0.
        try {
            coachCount = getIntent().getExtras().getInt("count");
            if (coachCount != 0) {
                responseCoachBar.setVisibility(View.VISIBLE);
                responseTextView.setText("已有" + coachCount + "位教练响应您的订单");
			}
		} catch (Exception e) {
			
		}
        
        /* 加载教练信息 */
        coachList = getIntent().getParcelableArrayListExtra("coach");
        
        // Both loaders run on their own threads and report through mHandler.
        new CoachInfoLoader().start();
        new CoachListLoader().start();
        
        /* 初始化精彩managerBar */
        initFilterViews();
        
        /* 初始化右侧按钮 */
        initSideButtons();
        
        /* 初始化点击事件 */
        bindClickViews();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 解除服务绑定 */
        unbindService(serviceConnection);
        // Releases the map view together with the activity.
        mapView.onDestroy();
    }
    
    int coachCount = 0;
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not key repeats, opens CoachIdentity and finishes this
        // screen; the event is still passed to super afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent identity = new Intent(StudentSelectCoachMapActivity.this, CoachIdentity.class);
            startActivity(identity);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        // Cleared whenever the screen leaves the foreground.
        isActive = false;
        unregisterReceiver(receiver);
        /* 返回暂停，隐藏界面 */
        mapView.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        /* 动态注册广播接收器 */
        IntentFilter filter = new IntentFilter();
        filter.addAction("successful");
        filter.addAction("receive user");
        // The one receiver is registered on every resume and unregistered in onPause.
        registerReceiver(receiver, filter);
        
        // Started on every resume as well as bound in onCreate, so the service runs as a started
        // service and not only through the binding.
        startService(socketServiceIntent);
        
        /* Activity恢复显示 */
        mapView.onResume();
    }
    
    boolean isShowingMap = true;
    boolean isShowingList = true;
    boolean isFirstLoad = true;
    
    Boolean isActive = true;
    
    /**
     * Created during field initialization with this activity; all loader threads post their
     * results here.
     */
    Handler mHandler = new StudentCoachMapHandler(this);
    
    ServiceConnection serviceConnection = new StudentSelectCoachConnection(this);

    /**
     * Always sends 1004. On failure obj stays null, so the receiver of 1004 must handle a null
     * coach list.
     */
    class CoachInfoLoader extends Thread {
        public void run() {
            Message msg = mHandler.obtainMessage(1004);
            CoachInfoListRequest infoRequest = new CoachInfoListRequest();
            infoRequest.execute();
            if (infoRequest.isSuccess()) {
                msg.obj = infoRequest.getCoaches();
            }
            mHandler.sendMessage(msg);
        }
    }
    
    class CoachListLoader extends Thread {
        public void run() {
            // On failure no message is sent at all. CoachDetailLoader and ResponseCoachLoader,
            // whose waiting dialog must close, send their failure's message id in arg1.
            Message msg = mHandler.obtainMessage(1006);
            CaddyScoreRequest coachRequest = new CaddyScoreRequest();
            coachRequest.execute();
            if (coachRequest.isSuccess()) {
                msg.obj = coachRequest.getScore();
                mHandler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Sends 1005 with the coach details in obj on success, or with the request's error message id
     * in arg1 on failure.
     */
    class CoachDetailLoader extends Thread {
        
        private CoachInfo coachInfo;
        
        public CoachDetailLoader(CoachInfo coach) {
            coachInfo = coach;
        }
        
        public void run() {
            Message msg = mHandler.obtainMessage(1005);
            CoachIdRequest coachRequest = new CoachIdRequest(coachInfo);
            coachRequest.execute();
            if (coachRequest.isSuccess()) {
                msg.obj = coachRequest.getCoachInfo();
            } else {
                msg.arg1 = coachRequest.getErrorMessageId();
            }
            mHandler.sendMessage(msg);
        }
    }
    
    /**
     * Sends 10001 with the responding coaches in obj on success, or with the error message id in
     * arg1 on failure.
     */
    class ResponseCoachLoader extends Thread {
        public void run() {
            Message msg = mHandler.obtainMessage(10001);
            GetCoachListProtocol Protocol = new GetCoachListProtocol();
            Protocol.execute();
            if (Protocol.isSuccess()) {
                msg.obj = Protocol.getCoaches();
            } else {
                msg.arg1 = Protocol.getErrorMessageId();
            }
            mHandler.sendMessage(msg);
        }
    }
    
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts the response loader with a waiting message and flags the screen as
            // broadcast-driven.
            if (intent.getAction().equals("receive user")) {
                Thread thread = new ResponseCoachLoader();
                startThreadDialog(R.string.common_waiting_please, thread);
                thread.start();
                // 从广播来的标记
                fromBroadcast = true;
            } else if (intent.getAction().equals("successful")) {
            }
        }
        
    }
    
    /**
     * One receiver instance is used, so each register in onResume matches the unregister in
     * onPause.
     */
    private MyBroadcastReceiver receiver = new MyBroadcastReceiver();
}
