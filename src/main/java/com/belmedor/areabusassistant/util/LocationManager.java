/*
 * Keeps one AMap location client in static state. startLoction creates it and starts it,
 * stopLoction pauses it, and disposeLoction destroys it. Each successful fix overwrites the shared
 * geoPointGCJ02 and districtName and broadcasts Constants.locationBroadcast through the context
 * from the latest startLoction call. Error results are only logged. The initial point and district
 * remain until the first successful fix. getDistance separately computes a great-circle distance
 * in metres.
 */
package com.belmedor.areabusassistant.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.supermap.android.maps.Point2D;

import java.math.BigDecimal;

/**
 * 定位管理
 */
public class LocationManager {

	/**
	 * Replaced on every startLoction call; the listener sends its broadcast through it, so a fix
	 * can only arrive after startLoction has set it.
	 */
	private static Context appContext;

	private static AMapLocationClient mLocationClient;

	private static AMapLocationClientOption option;

	private static AMapLocationListener locationListener;

	private static boolean isStarted = false;

	public static boolean isLocation = false;

	/**
	 * Point2D takes longitude first, then latitude, in the GCJ-02 system the listener writes.
	 */
	public static Point2D geoPointGCJ02 = new Point2D(114.35, 35.92);

	public static String districtName = "汤阴火车站";

	private static boolean isFirstLocate = true;

	private LocationManager() {

	}

	public static AMapLocationClient getLocationClient() {
		return mLocationClient;
	}

	/**
	 * High-accuracy mode, address lookup enabled so getDistrict can be filled, and a fix every
	 * 10000 ms.
	 */
	public static AMapLocationClientOption initDefLocationClientOption() {
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式
		option.setNeedAddress(true);// 设置需要地址信息
		option.setInterval(10000);
		return option;
	}

	public static void stopLoction() {
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.stopLocation();
			isStarted = false;
		}
	}

	/**
	 * Also nulls the client, so the next startLoction builds a new one; the option and listener
	 * objects are kept and reused.
	 */
	public static void disposeLoction() {
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
			isStarted = false;
			mLocationClient = null;
		}
	}

	/**
	 * Safe to call repeatedly: option and listener are re-applied each time, but startLocation
	 * runs only when the client is not already started.
	 */
	public static void startLoction(Context context) {
		appContext = context;

		if (mLocationClient == null) {
			mLocationClient = new AMapLocationClient(appContext);
		}
		if (option == null) {
			option = initDefLocationClientOption();
		}
		if (locationListener == null) {
			locationListener = new MyAMapLocationListener();
		}
		mLocationClient.setLocationOption(option);
		mLocationClient.setLocationListener(locationListener);
		if (mLocationClient != null && !mLocationClient.isStarted()) {
			mLocationClient.startLocation();
			isStarted = true;
		}
	}

	public static boolean isStarted() {
		return isStarted;
	}

	static class MyAMapLocationListener implements AMapLocationListener {

		@Override
		public void onLocationChanged(AMapLocation aLocation) {
			if (aLocation != null) {

				// Error code 0 marks a usable fix; any other code leaves the previous point and
				// district untouched.
				if (aLocation.getErrorCode() == 0) {
					isLocation = true;
					// 解析定位结果，坐标为GCJ-02坐标系
					geoPointGCJ02 = new Point2D(aLocation.getLongitude(),
							aLocation.getLatitude());
					// An empty district keeps the earlier name, so the label never becomes blank.
					if (!TextUtils.isEmpty(aLocation.getDistrict()))
						districtName = aLocation.getDistrict();

					Log.i("MSG", "定位位置:" + aLocation.getLongitude() + "---"
							+ aLocation.getLatitude() + " / " + districtName);
					appContext.sendBroadcast(new Intent(
							Constants.locationBroadcast));

					if (isFirstLocate) {
						isFirstLocate = false;
					}

				} else {
					Log.i("MSG", "高德定位 Error, ErrCode:"
							+ aLocation.getErrorCode() + ", errInfo:"
							+ aLocation.getErrorInfo());
				}
			}
		}

	}

	/**
	 * 计算直线距离
	 * 
	 * @param long1
	 *            经度1
	 * @param lat1
	 *            纬度1
	 * @param long2
	 *            经度2
	 * @param lat2
	 *            纬度2
	 * @return 距离（单位：米）
	 */
	@SuppressWarnings("unused")
	public static double getDistance(double long1, double lat1, double long2,
			double lat2) {
		// Haversine formula with R = 6378137 m. Example: two points on one meridian 0.01° of
		// latitude apart give a = 1.745e-4 rad and d ≈ R·a ≈ 1113.19 m.
		double a, b, R;
		R = 6378137; // 地球半径
		lat1 = lat1 * Math.PI / 180.0;
		lat2 = lat2 * Math.PI / 180.0;
		a = lat1 - lat2;
		b = (long1 - long2) * Math.PI / 180.0;
		double d;
		double sa2, sb2;
		sa2 = Math.sin(a / 2.0);
		sb2 = Math.sin(b / 2.0);
		d = 2
				* R
				* Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1)
						* Math.cos(lat2) * sb2 * sb2));
		// Rounded half-up to two decimal places, i.e. centimetre precision.
		return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

}
