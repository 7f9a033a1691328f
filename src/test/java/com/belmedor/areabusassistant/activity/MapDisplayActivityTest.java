/*
 * Robolectric tests that launch MapDisplayActivity with the MapView stub, once without extras and
 * once with the flag 5 walking extras. Both check the centre and overlays that onCreate leaves
 * behind.
 */
package com.belmedor.areabusassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belmedor.areabusassistant.tangyin.R;
import com.belmedor.areabusassistant.util.LocationManager;
import com.supermap.android.maps.LineOverlay;
import com.supermap.android.maps.MapView;
import com.supermap.android.maps.Point2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapDisplayActivityTest {

	@Test
	public void launcherOpensTheMapCentredOnTheLocationAndStartsLocating() {
		// setup() drives the activity through onCreate, so the assertions see the state that
		// onCreate produced.
		Activity activity = Robolectric.buildActivity(MapDisplayActivity.class).setup().get();
		MapView mapView = activity.findViewById(R.id.mapview);
		// assertSame works because the stub MapView keeps the exact Point2D passed to setCenter.
		assertSame(LocationManager.geoPointGCJ02, mapView.getCenter());
		assertTrue(LocationManager.isStarted());
		// With no extras, flag reads as 0, so no overlays are added.
		assertTrue(mapView.getOverlays().isEmpty());
	}

	@Test
	public void flag5ShowsTheWalkingLinesFromTheStart() {
		Point2D start = new Point2D(114.35, 35.92);
		ArrayList<Point2D> line = new ArrayList<Point2D>(Arrays.asList(start, new Point2D(114.36, 35.93)));
		ArrayList<ArrayList<Point2D>> lines = new ArrayList<ArrayList<Point2D>>(Arrays.asList(line));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapDisplayActivity.class)
				.putExtra("flag", 5).putExtra("walkingPointStart", start).putExtra("walkingLinePoints", lines);
		// The assertSame checks below expect the activity to receive the very objects put into the
		// intent.
		Activity activity = Robolectric.buildActivity(MapDisplayActivity.class, intent).setup().get();
		MapView mapView = activity.findViewById(R.id.mapview);
		// Flag 5 replaces the location centre set earlier with walkingPointStart.
		assertSame(start, mapView.getCenter());
		// One inner list in walkingLinePoints yields exactly one LineOverlay, holding that same
		// list.
		assertEquals(1, mapView.getOverlays().size());
		assertSame(line, ((LineOverlay) mapView.getOverlays().get(0)).getData());
	}
}
