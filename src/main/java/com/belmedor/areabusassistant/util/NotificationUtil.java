/*
 * Posts status-bar notifications with a fixed icon, ticker text, vibration pattern and a bundled
 * ring sound, and clears them. Each post uses a random id, so new notifications accumulate beside
 * earlier ones instead of replacing them. cancel removes every notification this app has posted.
 */
package com.belmedor.areabusassistant.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.belmedor.areabusassistant.tangyin.R;

import java.util.Random;

/**
 * 
 * 状态栏通知
 *
 */
public class NotificationUtil {

	@SuppressLint("NewApi")
	public static void addNotificaction(Context context,String titile,String content) {
		Notification.Builder builder = new Notification.Builder(context);
		
		// 设置状态栏显示的notification图标
		builder.setSmallIcon(R.drawable.notification_icon);

		builder.setWhen(System.currentTimeMillis());
		builder.setContentTitle(titile);// 下拉开来的标题
		builder.setContentText(content);// 下拉开来的内容
		builder.setTicker("闹铃提醒");
		builder.setOngoing(false);
		// 获取通知管理器对象
		NotificationManager mManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = builder.build();

		// Pattern alternates wait and vibrate: wait 0 ms, vibrate 100, pause 200, vibrate 300.
		long[] vibrate = new long[] { 0, 100, 200, 300 };
		notification.vibrate = vibrate;

		// Vibration and sound are set on the built Notification's public fields, and the sound URI
		// points at the app's raw ring resource by its numeric id.
		notification.sound=Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.ring);
       
		// 通知用户生成状态栏消息通知
		mManager.notify(new Random().nextInt(), notification);
		

	}
	
	public static void cancel(Context context)
	{
		NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
		
	}
}
