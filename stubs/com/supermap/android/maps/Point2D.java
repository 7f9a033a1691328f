package com.supermap.android.maps;

import java.io.Serializable;

/** Stand-in for SuperMap iClient's Point2D (served by no registry): a map coordinate. */
public class Point2D implements Serializable {

	private static final long serialVersionUID = 1L;

	public double x;

	public double y;

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
