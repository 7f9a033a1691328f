package com.belmedor.areabusassistant.util;

import com.supermap.android.maps.Point2D;

/**
 * 换乘查询
 */
public class TrafficTransferUtil {

	public static Point2D pointStart;
}
