/*
 * Shows one golf course on a Baidu map and hands off turn-by-turn navigation to an external map
 * app. onCreate initializes the map SDK and then resolves the course's position, short name and
 * address from either a site id extra or an order number extra. It centres the map on that
 * position and adds a marker drawn from a MarkerInfoView. When a result for request 1001 comes
 * back with a mapType choice, the matching navigate method builds a route from the last stored
 * device location to the course. The MapView's lifecycle is forwarded from onResume, onPause and
 * onDestroy.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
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
import com.baidu.mapapi.navi.NaviPara;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.OrderInfoDao;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.user_defined.MarkerInfoView;
import com.fenrenix.golf.util.DoubleParser;

public class CourtChooseMapActivity extends BaseActivity{
	/**
	 * Set to 1 when the course came from a site id and 2 when it came from an order number; stays
	 * 0 when neither extra is given.
	 */
	private int sourceType;
	MapView mapView;
	BaiduMap baiduMap;
	LatLng courtLocation;
	private String courtName;
	private String courtAddress;
	
	private void setupTitleBar(){
		setTitleText("地图");
		setTitleButtonText(getResources().getString(2131099819), new BackClickListener(this));
	}
	
	private void setupIdArray(){
		this.addPreDrawListeners(new int[]{
				R.id.bottom_nav_home, 
				R.id.bottom_nav_back, 
				R.id.bottom_nav_main,
				2131297385,
				2131297386,
		});
	}
	
	//百度地图导航
	private void navigateWithBaiduMap(){
		
		String lat = GolfHousekeeper.defaultPrefs.getString("Location_Latitude", null);
		String lng = GolfHousekeeper.defaultPrefs.getString("Location_Longitude", null);

		// The preference values are null when no location was stored; -1 is the fallback passed
		// for such values, so a start point is still built.
		Double latDouble = DoubleParser.parseDouble(lat, -1d);
		Double lngDouble = DoubleParser.parseDouble(lng, -1d);
		final NaviPara para = new NaviPara();
		para.startPoint = new LatLng(latDouble,lngDouble);
		para.startName = "从这里开始";
		para.endPoint = courtLocation;
		para.endName = "到这里结束";
		// If the Baidu client cannot navigate, the SDK throws and the user is offered an install
		// prompt instead.
		try {
			BaiduMapNavigation.openBaiduMapNavi(para, CourtChooseMapActivity.this);
		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();
			showAlertDialog(CourtChooseMapActivity.this, "", "请先安装百度地图客户端",new InstallBaiduMapListener(this));
		}
	}
	
	//高德地图导航
	private void navigateWithAmap(){
		
		try {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse("androidamap://navi?sourceApplication=" + "GolfButler" /*应用名*/+"&lat="
							+ courtLocation.latitude + "&lon="
							+ courtLocation.longitude + "&dev=" + "0"
							+ "&style=" + "2"));
			// Restricting the intent to this package means startActivity throws when that app is
			// missing, and the catch turns that into an install prompt.
			intent.setPackage("com.autonavi.minimap");
			startActivity(intent);
		} catch (Exception e) {
			showAlertDialog(CourtChooseMapActivity.this, "", "请先安装高德地图客户端", new InstallAmapListener(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1001:{
			// Only an OK result is handled. A mapType other than baidu or gaode does nothing, and
			// the code expects data to be non-null and to carry mapType.
			if (resultCode == RESULT_OK) {// -1 is OK
				Bundle bundle = data.getExtras();// 初始化Bundle，需要获取信息就从bundle里面拿
				String option = (String) bundle.get("mapType");// 获取导航方式参数
				if(option.equals("baidu")){
					navigateWithBaiduMap();
				}else if(option.equals("gaode")){
					navigateWithAmap();
				}
			}
		}
		
		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the layout inflates a MapView that needs the
		// SDK to be initialized.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_court_choose_map);
		
		setupTitleBar();
		setupIdArray();
		
		Intent intent = getIntent();
		String siteId = intent.getStringExtra("SITE_ID");
		String orderNo = intent.getStringExtra("order_number");
		if(siteId != null){
			this.sourceType = 1;
			SiteDetail site = SiteDetailDao.findBySiteId(siteId);		
			if(site != null){
				this.courtLocation = site.getBMapGeoPoint();
				System.out.println("siteId" + courtLocation.toString());
				this.courtName = site.shortName;
				this.courtAddress = site.addr;
			}
		}
		
		// Checked after the site id, so when both extras are present the order's location, name
		// and address overwrite the site's.
		if(orderNo != null){
			this.sourceType = 2;
			OrderInfo order = OrderInfoDao.findByOrderNum(orderNo);
			if(order != null){
				this.courtLocation = order.getBMapGeoPoint();
				System.out.println("orderInfo" + courtLocation.toString());
				this.courtName = order.courtShortName;
				this.courtAddress = order.courtAddress;
			}
		}


		mapView = (MapView)findViewById(R.id.court_bmap_view);
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		
		// With no location resolved, the map keeps its default view and gets no marker and no
		// click listener.
		if(this.courtLocation != null){
			MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
			.target(courtLocation).zoom(10).build());
			baiduMap.setMapStatus(msu);
			// 定制Marker覆盖物
			final MarkerInfoView markerInfoView = new MarkerInfoView(CourtChooseMapActivity.this);
			markerInfoView.setT1(courtName);
			markerInfoView.setT2(courtAddress);
			markerInfoView.setTextSize1(14);
			markerInfoView.setTextSize2(11);
			final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
					.fromView(markerInfoView);
			MarkerOptions options = new MarkerOptions()
					.position(courtLocation).icon(bitmapDescriptor);
			// 在地图上添加Marker，并显示
			baiduMap.addOverlay(options);
			baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// activity 恢复时同时恢复地图控件
		mapView.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

}
