/*
 * Shows one golf course on a Baidu map as a marker labelled with its short name and address, and
 * hands navigation to an outside map app. onCreate takes the location, name and address from
 * whichever intent extras are present: a BookSiteDetail, an order number looked up through
 * OrderInfoDao (falling back to a HoleInOneApplicant extra), or a Coach. They are checked in that
 * order, so a later source overwrites an earlier one. For request code 1001, onActivityResult
 * reads the chosen map type and starts Baidu or Gaode navigation to courtLocation. The MapView
 * receives the activity's resume, pause and destroy calls.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.entity.HoleInOneApplicant;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.member.OrderInfoDao;
import com.fenrenix.golf.user_defined.MarkerView;
import com.fenrenix.golf.util.NumberUtils;

public class BookSiteMapActivity extends BaseActivity{

	MapView mapView;
	BaiduMap baiduMap;
	LatLng courtLocation;                                  //球场坐标
	private String courtShortName;                         //球场短名称
	private String courtAddress;                           //球场地址
	/**
	 * Set to 1 or 2 in onCreate; it stays 0 when only a coach extra is given.
	 */
	private int sourceType;                                //球场所属列表： 1 订球场列表  2 订单列表
	
	PackageManager packageManager;                         //包管理者
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Baidu SDK needs initializing before setContentView inflates the layout that holds
		// the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.court_choose_map_activity);
		
		initTitleBar();
		hideTitleViews();
		
        //获取参数
        BookSiteDetail bookSiteDetail = (BookSiteDetail)getIntent().getSerializableExtra("bookSiteDetail");
		String orderNumber = getIntent().getStringExtra("order_number");
		Coach coach = (Coach) getIntent().getSerializableExtra("coach");
		
		if(bookSiteDetail!=null){
			sourceType = 1;
			if(bookSiteDetail!=null){
	            // loc_x is read as latitude and loc_y as longitude; a non-numeric string makes
	            // parseDouble throw and onCreate fail.
	            courtLocation = new LatLng(Double.parseDouble(bookSiteDetail.getLoc_x()), Double.parseDouble(bookSiteDetail.getLoc_y()));
	            courtShortName = bookSiteDetail.getShortName();
	            courtAddress = bookSiteDetail.getAddr();
			}
		}
		// A locally stored order with this number supplies the location; without one, the
		// HoleInOneApplicant extra must be present, or the call on it throws.
		if(orderNumber != null){
			sourceType = 2;
			OrderInfo orderInfo = OrderInfoDao.findByOrderNum(orderNumber);
			if(orderInfo!=null){
            	courtLocation = orderInfo.getBMapGeoPoint();
            	courtShortName = orderInfo.courtShortName;
            	courtAddress = orderInfo.courtAddress;
			}else{
				//所属首坑活动列表
				HoleInOneApplicant holeInOneApplicant = (HoleInOneApplicant) getIntent().getSerializableExtra("HoleInOneApplicant");
				courtLocation = holeInOneApplicant.getBMapGeoPoint();
				courtShortName = holeInOneApplicant.shortName;
				courtAddress = holeInOneApplicant.addr;
			}
		}
		// Checked last, so a coach overrides any earlier source; getLan holds
		// "latitude,longitude", e.g. "31.2,121.5" gives LatLng(31.2, 121.5).
		if(coach!=null){
        	String[] positions =coach.getLan().split(",");
        	courtLocation = new LatLng(Double.parseDouble(positions[0]), Double.parseDouble(positions[1]));
        	courtShortName = coach.getCoachsite();
        	courtAddress = coach.getAddress();
        }
        
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        
        
        // With no usable source, the map opens with no centring, no marker and no click listener.
        if(courtLocation!=null){
        	MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(courtLocation).zoom(10).build());
    		baiduMap.setMapStatus(u);
    		
    		MarkerView markerView = new MarkerView(this);
    		markerView.setT1(courtShortName);
    		markerView.setT2(courtAddress);
    		markerView.setTextSize1(14.0f);
    		markerView.setTextSize2(11.0f);
    		// The MarkerView is rendered to a bitmap, so the name and address text become the
    		// marker icon itself.
    		BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
            MarkerOptions markerOptions = new MarkerOptions().position(courtLocation).icon(markerIcon);
            baiduMap.addOverlay(markerOptions);
            baiduMap.setOnMarkerClickListener(new SiteMarkerClickListener(this));
		}
        
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only "baidu" and "gaode" act; any other mapType is ignored.
		// The result intent must carry mapType.
		if(requestCode==1001&&resultCode == Activity.RESULT_OK){
			String mapType = (String) data.getExtras().get("mapType");
			if(mapType.equals("baidu")){
				openBaiduNavi();
			}else if(mapType.equals("gaode")){
				openGaodeNavi();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The MapView must get the activity's lifecycle calls to pause, resume and release its
		// rendering.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
	private void hideTitleViews(){
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button,R.id.right_little_button});
	}
	
	
	private void initTitleBar()
	{
		setTitleText("地图");
		setLeftButtonText(getResources().getString(R.string.courtChooseLeft), new CloseClickListener(this));
	}
	
	//启动百度导航
	private void openBaiduNavi(){
		// The user's last position is kept as strings in the "dingwei" preferences; a missing or
		// unparsable value becomes -1.0, giving a start point of (-1.0, -1.0).
		SharedPreferences dingwei_sharedPreferences = getSharedPreferences("dingwei",Context.MODE_PRIVATE);
		String latitude=dingwei_sharedPreferences.getString("Location_Latitude", null);                   //获取用户位置纬度
        String lontitude=dingwei_sharedPreferences.getString("Location_Longitude", null);                 //获取用户位置经度
        //使用string和double做比较时，当string为null时，会出错，这时就需要设默认值了
        Double latitude_Double=NumberUtils.parseDoubleOr(latitude, -1.0);
        Double lontitude_Double=NumberUtils.parseDoubleOr(lontitude, -1.0);
		
		//构建导航起终点坐标
		LatLng startPt = new LatLng(latitude_Double,lontitude_Double);
		LatLng endPt = new LatLng(courtLocation.latitude,courtLocation.longitude);
		//构建导航参数
		NaviParaOption para = new NaviParaOption()
		.startPoint(startPt).endPoint(endPt)
		.startName("天安门").endName("百度大厦");
		packageManager = getPackageManager();  
		// Turns on the SDK's web navigation support before the navigation request is made.
		BaiduMapNavigation.setSupportWebNavi(true);
		try {
			BaiduMapNavigation.openBaiduMapNavi(para, this);
			// After asking the SDK for navigation, it also launches the Baidu Map app by package;
			// getLaunchIntentForPackage returns null when that app is not installed, so nothing is
			// started then.
			Intent it = packageManager.getLaunchIntentForPackage("com.baidu.BaiduMap");
			if(it != null)  
			   startActivity(it);
		} catch (BaiduMapAppNotSupportNaviException e) {
			// The exception is only printed; the user sees no message.
			e.printStackTrace();
		}
	}
	
	//启动高德导航
	private void openGaodeNavi(){
		try{
		    // The URI carries the course's coordinates; setPackage limits the intent to that one
		    // app, so if it is not installed startActivity throws and the catch shows a dialog
		    // asking the user to install the Gaode client.
		    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://navi?sourceApplication="+"GolfButler"+"&lat="+courtLocation.latitude+"&lon="+courtLocation.longitude+"&dev=0"+"&style="+2));
		    intent.setPackage("com.autonavi.minimap");
		    startActivity(intent);
		}catch(Exception e){
			showConfirmDialog(this, "", "请先安装高德地图客户端", new BookSiteMapEmptyClickListener(this));
		}
                
	}
}
