/*
 * Stand-in for Unity's UnityPlayer, which the game's Unity project supplies. It holds the current
 * activity and, in place of Unity's scripts, prints each message it gets on one line and keeps it.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
	public static Activity currentActivity;

	public static final List<String> messages = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("Unity " + gameObject + "." + method + ": " + message);
		messages.add(message);
	}
}
