/*
 * Asks the path service for a walking path between two points and parses the JSON reply into one
 * list of points per path. It then hands that list, with the progress dialog and context, to
 * TransferResultRunnable on the main looper. The static pointStart is overwritten on each query,
 * so it holds the start of the latest one. A failed request and an unparsable reply both arrive as
 * an empty list, so the runnable gets the same shape in every case.
 */
package com.belmedor.areabusassistant.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.supermap.android.maps.Point2D;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 换乘查询
 */
public class TrafficTransferUtil {

	public static Point2D pointStart;

	/**
	 * 步行路径分析：查询起点到终点的路径，结果交给TransferResultRunnable
	 */
	public void excutePath(final Context context, Point2D start, Point2D end) {
		pointStart = start;
		final ProgressDialog progressDialog = ProgressDialog.show(context, null, "正在查询...");
		AjaxParams params = new AjaxParams();
		// The nodes JSON is built by hand; start (114.35, 35.92) and end (114.36, 35.93) give
		// [{"x":114.35,"y":35.92},{"x":114.36,"y":35.93}].
		params.put("nodes", "[{\"x\":" + start.x + ",\"y\":" + start.y + "},{\"x\":" + end.x + ",\"y\":" + end.y + "}]");
		HttpUtils.getSington(context).get(ServerURL.url_excutePath + "/path.json", params,
				new HttpUtils.ResultCallBack() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(Object t) {
						showResult(context, progressDialog, getRoutes(t.toString()));
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						showResult(context, progressDialog, new ArrayList<ArrayList<Point2D>>());
					}
				});
	}

	/** 每条路径的点 */
	private static ArrayList<ArrayList<Point2D>> getRoutes(String json) {
		ArrayList<ArrayList<Point2D>> list = new ArrayList<ArrayList<Point2D>>();
		try {
			// Expects {"pathList":[{"route":{"points":[{"x":..,"y":..},..]}},..]}; a missing key
			// or a coordinate that is not a number throws JSONException.
			JSONArray pathList = new JSONObject(json).getJSONArray("pathList");
			for (int i = 0; i < pathList.length(); i++) {
				JSONArray points = pathList.getJSONObject(i).getJSONObject("route").getJSONArray("points");
				ArrayList<Point2D> line = new ArrayList<Point2D>();
				for (int j = 0; j < points.length(); j++) {
					JSONObject point = points.getJSONObject(j);
					line.add(new Point2D(point.getDouble("x"), point.getDouble("y")));
				}
				list.add(line);
			}
		} catch (JSONException e) {
			// A parse error part way through also drops the paths already read, so getRoutes
			// returns either every path or none.
			list.clear();
		}
		return list;
	}

	private void showResult(Context context, ProgressDialog progressDialog, ArrayList<ArrayList<Point2D>> list) {
		// Posting to the main looper runs the result handling on the UI thread, whichever thread
		// delivered the HTTP callback.
		new Handler(context.getMainLooper()).post(new TransferResultRunnable(this, progressDialog, list, context));
	}
}
