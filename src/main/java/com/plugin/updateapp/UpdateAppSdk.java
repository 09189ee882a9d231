/*
 * Shows an OK/Cancel dialog over Unity's current activity, titled with the version and showing
 * desc as its message. OK opens the url with an ACTION_VIEW intent, and Cancel just closes the
 * dialog.
 */
package com.plugin.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Asks the player to update the app; confirming opens the update url.
 */
public class UpdateAppSdk {
	private static final String TAG = "UpdateAppSdk";

	public static void DoUpdateApp(String platformId, final String version, final String url, final String desc) {
		Log.i(TAG, "DoUpdateApp platformId=" + platformId + ", version=" + version + ", url=" + url);
		final Activity activity = UnityPlayer.currentActivity;
		// A dialog must be built and shown on the UI thread, and the caller may be on another
		// thread, so the work is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setTitle(version)
						.setMessage(desc)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							}
						})
						.setNegativeButton(android.R.string.cancel, null)
						.show();
			}
		});
	}
}
