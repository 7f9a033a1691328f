package com.belmedor.areabusassistant.activity;

import android.app.Activity;
import android.os.Bundle;

import com.belmedor.areabusassistant.tangyin.R;
import com.belmedor.areabusassistant.util.LocationManager;
import com.supermap.android.maps.MapView;

/**
 * 地图显示
 */
public class MapDisplayActivity extends Activity {

	private MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_display);
		mapView = (MapView) findViewById(R.id.mapview);
		LocationManager.startLoction(getApplicationContext());
		mapView.getController().setCenter(LocationManager.geoPointGCJ02);
	}
}
