/*
 * Tests LocationManager's static state end to end. It covers starting, how the listener treats a
 * fix with an error code versus code 0, the broadcast it sends, stopping and disposing. A separate
 * test checks the distance helper.
 */
package com.belmedor.areabusassistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.supermap.android.maps.Point2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

	/**
	 * Every fix is at the same place, so only the error code differs between calls.
	 */
	private static AMapLocation fix(int errorCode) {
		AMapLocation location = new AMapLocation("lbs");
		location.setErrorCode(errorCode);
		location.setLongitude(114.36);
		location.setLatitude(35.93);
		location.setDistrict("汤阴县");
		return location;
	}

	@Test
	public void aFixUpdatesThePositionAndIsBroadcastAnErrorFixChangesNothing() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LocationManager.startLoction(app);
		assertTrue(LocationManager.isStarted());
		// the SDK starts its client through the main looper
		for (int i = 0; i < 250 && !LocationManager.getLocationClient().isStarted(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The listener is a private static field, read by reflection so fixes can be fed to it
		// directly.
		Field field = LocationManager.class.getDeclaredField("locationListener");
		field.setAccessible(true);
		AMapLocationListener listener = (AMapLocationListener) field.get(null);

		Point2D before = LocationManager.geoPointGCJ02;
		// Error code 12 must leave the position, isLocation and broadcasts untouched; assertSame
		// checks that the Point2D object itself was not replaced.
		listener.onLocationChanged(fix(12));
		assertSame(before, LocationManager.geoPointGCJ02);
		assertFalse(LocationManager.isLocation);
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		// Code 0 is accepted: longitude becomes x, latitude becomes y, and the locationBroadcast
		// action is sent.
		listener.onLocationChanged(fix(0));
		assertEquals(114.36, LocationManager.geoPointGCJ02.x, 0);
		assertEquals(35.93, LocationManager.geoPointGCJ02.y, 0);
		assertEquals("汤阴县", LocationManager.districtName);
		assertTrue(LocationManager.isLocation);
		assertEquals(Constants.locationBroadcast, shadowOf(app).getBroadcastIntents().get(0).getAction());

		LocationManager.stopLoction();
		assertFalse(LocationManager.isStarted());
		// After disposeLoction the client is expected to be gone, so getLocationClient gives null.
		LocationManager.disposeLoction();
		assertNull(LocationManager.getLocationClient());
	}

	@Test
	public void distanceIsInMetresWithTwoDecimals() {
		// One degree of longitude at the equator: 2π·6378137/360 ≈ 111319.4908 m, which rounds to
		// 111319.49 at two decimals.
		assertEquals(111319.49, LocationManager.getDistance(0, 0, 1, 0), 0);
	}
}
