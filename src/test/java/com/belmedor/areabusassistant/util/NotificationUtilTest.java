/*
 * Checks that NotificationUtil.addNotificaction posts a separate notification for each call. Each
 * one carries the app icon, the given title and text, a fixed ticker, a vibration pattern and the
 * raw ring sound. Also checks that cancel removes them all.
 */
package com.belmedor.areabusassistant.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.belmedor.areabusassistant.tangyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {

	@Test
	public void aNoticeCarriesItsIconTextsVibrationAndRingAndCancelClearsAll() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationUtil.addNotificaction(app, "到站提醒", "1路即将到站");
		NotificationUtil.addNotificaction(app, "到站提醒", "2路即将到站");

		// Two calls leave two notifications, so the second must not replace the first.
		assertEquals(2, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
		assertEquals("到站提醒", notification.extras.getString(Notification.EXTRA_TITLE));
		// Only the suffix is checked because get(0) may be either of the two posted notices.
		assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).endsWith("路即将到站"));
		assertEquals("闹铃提醒", notification.tickerText);
		// The vibration pattern is in milliseconds: wait 0, vibrate 100, pause 200, vibrate 300.
		assertArrayEquals(new long[] { 0, 100, 200, 300 }, notification.vibrate);
		// The sound is an android.resource URI made from the package name and the ring resource
		// id.
		assertEquals("android.resource://com.belmedor.areabusassistant.tangyin/" + R.raw.ring,
				notification.sound.toString());

		NotificationUtil.cancel(app);
		assertEquals(0, shadowOf(manager).size());
	}
}
