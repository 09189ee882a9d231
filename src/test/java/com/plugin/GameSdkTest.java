/*
 * Drives the static GameSdk entry points against UCGameSDK and checks two kinds of output. One is
 * the JSON strings collected in UnityPlayer.messages. The other is the public fields UCGameSDK
 * records: payment, orientation, float button state and extend data. setUp replaces the UCGameSDK
 * singleton, builds a fresh Robolectric activity, resets the init and login flags and empties the
 * message list, since all of these are static and would leak between tests. Each message carries
 * an action number: 1 login, 2 logout, 3 order generated, 4 paid, 5 cancel order, 6
 * anti-addiction, 7 quit.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.unity3d.Unity3DCallback;

import com.obvifen.dota.platform.GameSdkCallback;
import com.plugin.uc.UCSdkData;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * GameSdk's jobs as Unity calls them, with what Unity gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
	private static final String LOGOUT = "{\"action\":2,\"params\":{}}";

	/**
	 * This is the same static list UnitySendMessage appends to, so clearing it clears the record
	 * of what Unity got.
	 */
	private final List<String> unity = UnityPlayer.messages;
	private UCGameSDK uc;

	@Before
	public void setUp() {
		// reset must run before defaultSDK(), or uc would still point at the previous test's
		// instance.
		UCGameSDK.reset();
		uc = UCGameSDK.defaultSDK();
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		UCSdkData.i.setSdkInited(false);
		UCSdkData.i.setLogined(false);
		unity.clear();
	}

	/**
	 * Builds a GenerateOrder request with all ten keys. Its productprice "6" becomes the payment
	 * amount 6.0, and userId "u1" becomes both the role id and the role name.
	 */
	private static String order(String id) {
		return "{\"appid\":\"543735\",\"appname\":\"game\",\"serverid\":\"1\",\"servername\":\"s1\","
				+ "\"product_registerid\":\"" + id + "\",\"productname\":\"gems\",\"productnumber\":\"60\","
				+ "\"productprice\":\"6\",\"userId\":\"u1\",\"callbackurl\":\"http://localhost/cb\"}";
	}

	/**
	 * local_order "L1" comes back in action 4. product_platformdata "pd" becomes the payment's
	 * customInfo and action 4's platform_data.
	 */
	private static String charge(String id) {
		return "{\"local_order\":\"L1\",\"platform_order\":\"\",\"product_id\":\"gems\","
				+ "\"product_registerid\":\"" + id + "\",\"product_platformdata\":\"pd\",\"cyAppKey\":\"\"}";
	}

	/**
	 * The sid serves as both username and authtoken, and nickname stays empty.
	 */
	private static String login(String sid) {
		return "{\"action\":1,\"params\":{\"username\":\"" + sid + "\",\"authtoken\":\"" + sid + "\",\"nickname\":\"\"}}";
	}

	/**
	 * Login answers synchronously, so the user id can be read right after DoLogin. UCGameSDK
	 * builds the sid as "sid" plus the number of logins since reset, e.g. "sid1".
	 */
	private String loggedIn() {
		GameSdk.Init("{}");
		GameSdk.DoLogin();
		return GameSdk.GetUserId();
	}

	@Test
	public void callsBeforeInitDoNothing() {
		GameSdk.DoLogin();
		assertFalse(GameSdk.IsLogined());
		assertTrue(unity.isEmpty());

		GameSdk.Init("{}");
		assertTrue(UCSdkData.i.isSDKInited());
		assertEquals(UCOrientation.LANDSCAPE, uc.orientation);
	}

	@Test
	public void loginSendsTheSidToUnityAndShowsTheFloatButton() {
		String sid = loggedIn();
		assertNotEquals("", sid);
		assertEquals(login(sid), unity.get(0));
		assertTrue(GameSdk.IsLogined());
		assertEquals(sid, GameSdk.GetAuthToken());
		assertTrue(uc.floatButtonCreated);
		assertTrue(uc.floatButtonVisible);
		assertEquals(100f, uc.floatButtonX, 0);
		assertEquals(50f, uc.floatButtonY, 0);
	}

	@Test
	public void setAuthTokenNeedsTheTokenKey() {
		GameSdk.Init("{}");
		GameSdk.SetAuthToken("{\"token\":\"t1\"}");
		// The second JSON lacks the token key, so it is ignored and "t1" stays.
		GameSdk.SetAuthToken("{\"other\":\"t2\"}");
		assertEquals("t1", GameSdk.GetAuthToken());
	}

	@Test
	public void logoutAndClearLoginTellUnityAndDropPendingOrders() {
		loggedIn();
		GameSdk.GenerateOrder(order("p1"));
		GameSdk.DoLogout();
		assertEquals(LOGOUT, unity.get(unity.size() - 1));
		assertFalse(GameSdk.IsLogined());
		// UCGameSDK.pay stores the payment before any check, so a null payment here proves that
		// Charge never called pay after logout.
		GameSdk.Charge(charge("p1"));
		assertNull(uc.payment);

		GameSdk.DoLogin();
		unity.clear();
		// ClearLogin sends Unity the same action 2 message as DoLogout.
		GameSdk.ClearLogin();
		assertEquals(LOGOUT, unity.get(0));
		assertFalse(GameSdk.IsLogined());
	}

	@Test
	public void switchAccountLogsOutThenInWithANewSid() {
		String first = loggedIn();
		unity.clear();
		// Unity gets logout and then login, in that order. Each login raises the count, so the sid
		// changes, e.g. from sid1 to sid2.
		GameSdk.SwitchAccount();
		String second = GameSdk.GetUserId();
		assertNotEquals(first, second);
		assertEquals(LOGOUT, unity.get(0));
		assertEquals(login(second), unity.get(1));
		assertTrue(GameSdk.IsLogined());
	}

	@Test
	public void generateOrderNeedsAllTenKeys() {
		GameSdk.Init("{}");
		GameSdk.GenerateOrder(order("p1"));
		assertEquals("{\"action\":3,\"params\":{\"platform_orderid\":\"\",\"product_registerid\":\"p1\"}}", unity.get(0));
		assertEquals("p1", GameSdk.GetLastProductRegisterId());

		// Without userId only nine keys are left. The order is refused, nothing new reaches Unity
		// and the last register id stays p1.
		GameSdk.GenerateOrder(order("p2").replace("\"userId\":\"u1\",", ""));
		assertEquals(1, unity.size());
		assertEquals("p1", GameSdk.GetLastProductRegisterId());
	}

	@Test
	public void unpaidChargeAsksUcOnceAndSendsNothing() {
		loggedIn();
		GameSdk.GenerateOrder(order("p1"));
		unity.clear();
		GameSdk.Charge(charge("p1"));
		assertEquals(6f, uc.payment.amount, 0);
		// The payment's serverId is 3230, although the order's serverid is "1".
		assertEquals(3230, uc.payment.serverId);
		assertEquals("u1", uc.payment.roleId);
		assertEquals("u1", uc.payment.roleName);
		assertEquals("pd", uc.payment.customInfo);
		// UCGameSDK answers an unpaid payment with -500, and that result sends Unity nothing.
		assertTrue(unity.isEmpty());

		// The payment is cleared and p1 is charged again. pay is not called a second time, so one
		// register id gets at most one payment attempt.
		uc.payment = null;
		GameSdk.Charge(charge("p1"));
		assertNull(uc.payment);
	}

	@Test
	public void paidChargeSendsTheLocalOrderToUnity() {
		loggedIn();
		// With setPaid(true), UCGameSDK answers 0 with an OrderInfo, which turns into action 4
		// carrying local_order and product_platformdata.
		uc.setPaid(true);
		GameSdk.GenerateOrder(order("p1"));
		GameSdk.Charge(charge("p1"));
		assertEquals("{\"action\":4,\"params\":{\"order_id\":\"L1\",\"platform_data\":\"pd\"}}", unity.get(unity.size() - 1));
		assertEquals("L1", GameSdk.GetLastLocalOrderId());
	}

	@Test
	public void submitRoleDataSendsLevelsAboveZero() throws Exception {
		String role = "{\"roleid\":\"r1\",\"rolename\":\"Naruto\",\"rolelevel\":\"%s\",\"serverid\":\"1\",\"servername\":\"s1\"}";
		// At level "0", submitExtendData is never reached. At level "3" the role is sent as
		// loginGameRole, with serverid and servername renamed to zoneId and zoneName.
		GameSdk.SubmitRoleData(String.format(role, "0"));
		assertNull(uc.extendDataType);

		GameSdk.SubmitRoleData(String.format(role, "3"));
		assertEquals("loginGameRole", uc.extendDataType);
		assertEquals("{\"roleId\":\"r1\",\"roleName\":\"Naruto\",\"roleLevel\":\"3\",\"zoneId\":\"1\",\"zoneName\":\"s1\"}",
				uc.extendData.toString());
	}

	@Test
	public void toolBallAndOrientation() {
		loggedIn();
		GameSdk.SetToolBallVisible("{\"visible\":1}");
		assertTrue(uc.floatButtonVisible);
		// Shown again through SetToolBallVisible, the button sits at y 98, not the 50 used right
		// after login.
		assertEquals(98f, uc.floatButtonY, 0);
		GameSdk.SetToolBallVisible("{\"visible\":0}");
		assertFalse(uc.floatButtonVisible);
		GameSdk.OnDestroy();
		assertFalse(uc.floatButtonCreated);

		// Even the value 0 leaves UC in LANDSCAPE.
		GameSdk.UpdateScreenOrientation(0);
		assertEquals(UCOrientation.LANDSCAPE, uc.orientation);
	}

	@Test
	public void exitDialogContinueKeepsTheGame() {
		GameSdk.Init("{}");
		GameSdk.DoExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Continue makes UCGameSDK call back with -703. Idling the main looper lets the dismissal
		// finish before the check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void userCenterWithNobodyLoggedInLogsOut() {
		GameSdk.Init("{}");
		// With nobody logged in, UCGameSDK's user center answers -11, which reaches Unity as a
		// logout message.
		GameSdk.OpenSdkCenter();
		assertEquals(LOGOUT, unity.get(0));
	}

	@Test
	public void updateAppAsksThenOpensTheUrl() {
		GameSdk.DoUpdateApp("2.0", "http://localhost/game.apk", "New heroes");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("2.0", Shadows.shadowOf(dialog).getTitle().toString());
		assertEquals("New heroes", Shadows.shadowOf(dialog).getMessage().toString());
		// The intent comes from the one Robolectric recorded when the positive button started an
		// activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent intent = Shadows.shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/game.apk", intent.getDataString());
	}

	@Test
	public void channelFacts() {
		assertEquals(3002, GameSdk.ChannelId());
		assertEquals("543735", GameSdk.AppId());
		assertTrue(GameSdk.HasLoginAPI() && GameSdk.HasExitApi() && GameSdk.HasSdkCenterApi());
		assertEquals("", GameSdk.GetNickName());
		assertEquals("", GameSdk.Play800ChannelId());
	}

	@Test
	public void callbacksThatUcSdkImplDoesNotSend() {
		// These three callbacks send actions 5, 6 and 7 straight to Unity. The anti-addiction
		// value true is sent as 1.
		GameSdkCallback.Callback_CancelOrder("L1");
		GameSdkCallback.Callback_AntiAddiction(true);
		GameSdkCallback.Callback_Quit();
		assertEquals("{\"action\":5,\"params\":{\"order_id\":\"L1\"}}", unity.get(0));
		assertEquals("{\"action\":6,\"params\":{\"anti_addiction\":1}}", unity.get(1));
		assertEquals("{\"action\":7,\"params\":{}}", unity.get(2));

		// Calling UCGameSDK's callbacks directly: init result 0 marks the SDK inited and shows the
		// float button. A logout callback with -1 leaves the login flag set.
		Unity3DCallback.doInitResultCallback(0, "");
		assertTrue(UCSdkData.i.isSDKInited());
		assertTrue(uc.floatButtonVisible);
		UCSdkData.i.setLogined(true);
		Unity3DCallback.doLogoutCallback(-1, "");
		assertTrue(UCSdkData.i.isLogined());
	}
}
