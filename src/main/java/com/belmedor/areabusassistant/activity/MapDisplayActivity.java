/*
 * Shows the map centred on the last stored location, after starting location updates. When the
 * launching intent carries flag 5, it recentres on the walking start point and adds one line
 * overlay for each point list in walkingLinePoints, the list-of-lists shape that
 * TrafficTransferUtil.getRoutes builds.
 */
package com.belmedor.areabusassistant.activity;

import android.app.Activity;
import android.os.Bundle;

import com.belmedor.areabusassistant.tangyin.R;
import com.belmedor.areabusassistant.util.LocationManager;
import com.supermap.android.maps.LineOverlay;
import com.supermap.android.maps.MapView;
import com.supermap.android.maps.Point2D;

import java.util.ArrayList;

/**
 * 地图显示
 */
public class MapDisplayActivity extends Activity {

	private MapView mapView;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_display);
		mapView = findViewById(R.id.mapview);
		LocationManager.startLoction(getApplicationContext());
		mapView.getController().setCenter(LocationManager.geoPointGCJ02);
		Bundle bundle = getIntent().getExtras();
		// getInt gives 0 when flag is absent, so a plain launch skips this branch and keeps the
		// location centre.
		if (bundle != null && bundle.getInt("flag") == 5) {
			// 步行路线
			mapView.getController().setCenter((Point2D) bundle.getSerializable("walkingPointStart"));
			// Each inner list becomes its own overlay, so an empty outer list leaves only the
			// recentred map.
			for (ArrayList<Point2D> line : (ArrayList<ArrayList<Point2D>>) bundle.getSerializable("walkingLinePoints")) {
				LineOverlay lineOverlay = new LineOverlay();
				lineOverlay.setData(line);
				mapView.getOverlays().add(lineOverlay);
			}
		}
	}
}
