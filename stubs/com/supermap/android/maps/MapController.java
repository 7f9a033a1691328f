package com.supermap.android.maps;

/** Stand-in for SuperMap iClient's map controller: keeps the centre for MapView. */
public class MapController {

	Point2D center;

	public void setCenter(Point2D center) {
		this.center = center;
	}
}
