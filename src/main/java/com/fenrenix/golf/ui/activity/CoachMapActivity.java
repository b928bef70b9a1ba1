/*
 * Shows one coach's location on a Baidu map with a custom marker and hands navigation to the Baidu
 * or Gaode map app. onCreate initializes the map SDK before setContentView inflates the MapView.
 * It then parses the coach's comma-separated coordinates, centres the map there at zoom 13 and
 * fills a CoachMarkerView with name, club and icon. onActivityResult starts navigation for request
 * 1001 according to the "mapType" extra. onPause, onResume and onDestroy forward to the MapView.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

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
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.user_defined.CoachMarkerView;

public class CoachMapActivity extends BaseActivity {

	CoachMarkerView coachMarkerView;
	MapView mapView;
	BaiduMap baiduMap;
	LatLng coachLocation;
	PackageManager packageManager;

	/**
	 * With an empty path the default icon is set and the marker is added at once; otherwise
	 * loading is handed to ImageLoader with a CoachMapImageLoader callback.
	 */
	private void loadCoachIcon(String path, ImageView iconView) {
		if (TextUtils.isEmpty(path)) {
			iconView.setImageResource(R.drawable.coach_deault_icon);
			formatDateTime();
		} else {
			com.fenrenix.golf.image.ImageLoader.load(path, null, iconView, this, new CoachMapImageLoader(this));
		}
	}

	private void initTitleBar() {
		setTitleText("地图");
		setLeftButtonText(getResources().getString(R.string.courtChooseLeft), new CoachMapCloseListener(this));
	}

	private void initTitleViews() {
		int viewIds[] = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
				R.id.right_little_button };
		addPreDrawListeners(viewIds);
	}

	/**
	 * Renders coachMarkerView into a bitmap at call time, so its name, club and icon must already
	 * be set. Adds it as a marker at coachLocation and registers the marker click listener.
	 */
	public void formatDateTime() {

		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(coachMarkerView);
		MarkerOptions option = new MarkerOptions().position(coachLocation).icon(bitmap);
		baiduMap.addOverlay(option);
		baiduMap.setOnMarkerClickListener(new CoachMapMarkerClickListener(this));

	}

	/**
	 * Start point comes from the stored coordinates in defaultPrefs, with -1.0 passed as the
	 * fallback for each one. After the navigation call, the Baidu map app is also launched if the
	 * package manager finds it; the SDK's unsupported-navigation exception is only printed.
	 */
	private void startBaiduNavi() {
		String latStr = GolfHousekeeper.defaultPrefs.getString("Location_Latitude", null);
		String lonStr = GolfHousekeeper.defaultPrefs.getString("Location_Longitude", null);
		Double lat = NumberUtils.parseDoubleOr(latStr, -1.0);
		Double lon = NumberUtils.parseDoubleOr(lonStr, -1.0);

		LatLng startPoint = new LatLng(lat, lon);
		// A copy of the coach's position as the route end.
		LatLng endPoint = new LatLng(coachLocation.latitude, coachLocation.longitude);

		NaviParaOption para = new NaviParaOption().startPoint(startPoint).endPoint(endPoint).startName("天安门").endName("百度大厦");
		packageManager = this.getPackageManager();
		BaiduMapNavigation.setSupportWebNavi(true);
		try {
			BaiduMapNavigation.openBaiduMapNavi(para, this);
			Intent launchIntent = packageManager.getLaunchIntentForPackage("com.baidu.BaiduMap");
			if (launchIntent != null) {
				startActivity(launchIntent);
			}
		} catch (BaiduMapAppNotSupportNaviException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * The intent is bound to the Gaode package with the coach's coordinates. If that app is
	 * missing, startActivity throws, and the catch shows a dialog asking the user to install it.
	 */
	private void startGaodeNavi() {
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://navi?sourceApplication="
					+ "GolfButler" + "&lat=" + coachLocation.latitude + "&lon=" + coachLocation.longitude + "&dev=0&style=2"));
			intent.setPackage("com.autonavi.minimap");
			startActivity(intent);
		} catch (Exception e) {
			showConfirmDialog(this, "", "请先安装高德地图客户端", new CoachMapEmptyClickListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only "baidu" and "gaode" start navigation; any other mapType does nothing.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			String mapType = (String) data.getExtras().get("mapType");
			if (mapType.equals("baidu")) {
				startBaiduNavi();
			} else if (mapType.equals("gaode")) {
				startGaodeNavi();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.court_choose_map_activity);

		initTitleBar();
		initTitleViews();

		Coach coach = (Coach) getIntent().getSerializableExtra("coach");
		// getLan holds "latitude,longitude"; for example "39.9,116.4" gives LatLng(39.9, 116.4).
		String data[] = coach.getLan().split(",");
		coachLocation = new LatLng(Double.parseDouble(data[0]), Double.parseDouble(data[1]));
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		if (coachLocation != null) {
			// 定义地图状态
			MapStatus mMapStatus = new MapStatus.Builder().target(coachLocation).zoom(13).build();
			// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
			MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
			// 改变地图状态
			baiduMap.setMapStatus(mMapStatusUpdate);
			// The marker view is filled before loadCoachIcon, because formatDateTime snapshots it
			// into the marker bitmap.
			coachMarkerView = new CoachMarkerView(this);
			coachMarkerView.setName(coach.getCoach_name());
			coachMarkerView.setClubName(coach.getCoachsite());
			loadCoachIcon(coach.getIcon(), coachMarkerView.getIcon());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
