/*
 * Runs TrafficTransferUtil.excutePath end to end against the local PathService stub, using a
 * MapDisplayActivity as context. query() points ServerURL.url_excutePath at the service and idles
 * the main looper until a toast appears. It then asserts the progress dialog was dismissed. One
 * test checks that a found route opens MapDisplayActivity with flag 5 and the walking extras; the
 * other stops the service first so the request fails.
 */
package com.belmedor.areabusassistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belmedor.areabusassistant.activity.MapDisplayActivity;
import com.belmedor.areabusassistant.tangyin.R;
import com.supermap.android.maps.Point2D;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import pathservice.PathService;

@RunWith(RobolectricTestRunner.class)
public class TrafficTransferUtilTest {

	/**
	 * ProgressDialog.show needs an Activity context, and the started intent is read back from this
	 * activity through shadowOf.
	 */
	private final Activity screen = Robolectric.buildActivity(MapDisplayActivity.class).setup().get();
	private final Point2D start = new Point2D(114.35, 35.92);
	private final Point2D end = new Point2D(114.36, 35.93);
	private PathService pathService;

	@After
	public void tearDown() {
		// Both tests assign pathService before calling query, which this teardown relies on.
		pathService.stop();
	}

	private String query() throws Exception {
		ServerURL.url_excutePath = pathService.url();
		new TrafficTransferUtil().excutePath(screen, start, end);
		// Up to 500 rounds of 10 ms; a toast shows that the result runnable has run on the main
		// looper.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aWalkingRouteOpensTheMapWithFlag5() throws Exception {
		pathService = new PathService();
		// suggest_walking is the toast shown when a walking route is found.
		assertEquals(screen.getString(R.string.suggest_walking), query());
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(MapDisplayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("flag", 0));
		// assertSame holds because the start passed to excutePath reaches the intent as the same
		// object.
		assertSame(start, intent.getSerializableExtra("walkingPointStart"));
		ArrayList<?> lines = (ArrayList<?>) intent.getSerializableExtra("walkingLinePoints");
		ArrayList<?> line = (ArrayList<?>) lines.get(0);
		assertEquals(1, lines.size());
		// The stub service returns the sent nodes as the route, so the second point is the end,
		// whose y is 35.93.
		assertEquals(end.y, ((Point2D) line.get(1)).y, 0);
	}

	@Test
	public void aFailedQueryShowsNoTransferAndOpensNothing() throws Exception {
		pathService = new PathService();
		// Stopping before the query leaves the port closed, so the request fails, the util passes
		// an empty list, and the toast reads no_transfer.
		pathService.stop();
		assertEquals(screen.getString(R.string.no_transfer), query());
		// With no route, no activity is started.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
