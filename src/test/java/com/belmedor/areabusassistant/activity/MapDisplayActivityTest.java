package com.belmedor.areabusassistant.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belmedor.areabusassistant.tangyin.R;
import com.belmedor.areabusassistant.util.LocationManager;
import com.supermap.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapDisplayActivityTest {

	@Test
	public void launcherOpensTheMapCentredOnTheLocationAndStartsLocating() {
		Activity activity = Robolectric.buildActivity(MapDisplayActivity.class).setup().get();
		MapView mapView = (MapView) activity.findViewById(R.id.mapview);
		assertSame(LocationManager.geoPointGCJ02, mapView.getCenter());
		assertTrue(LocationManager.isStarted());
	}
}
