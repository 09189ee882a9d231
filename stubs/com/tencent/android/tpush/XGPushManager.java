/*
 * Stand-in for Tencent's XG push SDK, which the game's Unity project supplies. It keeps the app's
 * queued local notifications in memory and prints each one that it queues.
 */
package com.tencent.android.tpush;

import android.app.ActivityThread;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class XGPushManager {
	public static final List<XGLocalMessage> notifications = new ArrayList<XGLocalMessage>();

	public static Context getApplicationContext() {
		return ActivityThread.currentApplication();
	}

	public static void clearLocalNotifications(Context context) {
		notifications.clear();
	}

	public static void addLocalNotification(Context context, XGLocalMessage msg) {
		System.out.println("XG local notification " + msg.date + " " + msg.hour + ":" + msg.min + " " + msg.title + ": " + msg.content);
		notifications.add(msg);
	}
}
