package com.plugin;

import android.app.Activity;

import com.plugin.push.PushSdk;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays Unity's part under Robolectric, calling the plug-in as the game's C# does. What
 * reaches Unity and the push queue is printed by the stand-ins. Run it with
 * mvn -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		GameSdk.Init("{}");
		GameSdk.DoLogin();
		GameSdk.GenerateOrder("{\"appid\":\"543735\",\"appname\":\"game\",\"serverid\":\"1\",\"servername\":\"s1\","
				+ "\"product_registerid\":\"p1\",\"productname\":\"gems\",\"productnumber\":\"60\","
				+ "\"productprice\":\"6\",\"userId\":\"u1\",\"callbackurl\":\"http://localhost/cb\"}");
		// The UC stand-in answers unpaid, so Unity gets no action 4 here.
		GameSdk.Charge("{\"local_order\":\"L1\",\"platform_order\":\"\",\"product_id\":\"gems\","
				+ "\"product_registerid\":\"p1\",\"product_platformdata\":\"pd\",\"cyAppKey\":\"\"}");
		GameSdk.SetToolBallVisible("{\"visible\":1}");
		GameSdk.DoLogout();
		long inAnHour = System.currentTimeMillis() + 60 * 60 * 1000;
		PushSdk.RegisterNotifacations("{\"notifacations\":[{\"ticks\":" + inAnHour
				+ ",\"content\":\"Stamina is full\",\"repeat_unit\":0}]}");
	}
}
