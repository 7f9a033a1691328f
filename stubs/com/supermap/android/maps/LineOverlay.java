package com.supermap.android.maps;

import java.util.List;

/** Stand-in for SuperMap iClient's line overlay: keeps the points of one line. */
public class LineOverlay extends Overlay {

	private List<Point2D> data;

	public void setData(List<Point2D> data) {
		this.data = data;
	}

	public List<Point2D> getData() {
		return data;
	}
}
