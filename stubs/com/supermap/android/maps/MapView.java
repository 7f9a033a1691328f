package com.supermap.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SuperMap iClient's map view, a renderer served by no registry:
 * it keeps the centre and the overlays it is given and draws nothing.
 */
public class MapView extends View {

	private final MapController controller = new MapController();

	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public Point2D getCenter() {
		return controller.center;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}
}
