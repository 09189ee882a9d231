/*
 * Forwards each static call to the one UC SDK object that UCGameSDK.defaultSDK() returns, passing
 * UnityPlayer.currentActivity wherever the SDK wants a context. Login and pay return nothing to
 * the caller. Their outcomes arrive later through the shared LoginResultListener and PayListener
 * instances. getSid reads the session id once a login has succeeded.
 */
package cn.uc.gamesdk.unity3d;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.PaymentInfo;

import com.obvifen.dota.platform.IGameSdk;
import com.unity3d.player.UnityPlayer;

/**
 * Static bridge from the plug-in into the UC game SDK on Unity's current activity; login and pay
 * results go to LoginResultListener and PayListener.
 */
public class UCGameSdk {
	private static final String TAG = "JNI_UCGameSdk";

	public static void login(boolean enableGameAccount, String gameAccountTitle) {
		UCGameSDK.defaultSDK().login(UnityPlayer.currentActivity, LoginResultListener.getInstance());
	}

	public static void logout() {
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			// Logout throws when no logout listener was registered with the SDK beforehand. Here
			// the exception is only logged, so the caller sees no error.
			Log.e(TAG, "logout: no logout listener", e);
		}
	}

	public static String getSid() {
		return UCGameSDK.defaultSDK().getSid();
	}

	public static void pay(boolean allowContinuousPay, float amount, int serverId, String roleId,
			String roleName, String grade, String customInfo, String notifyUrl) {
		PaymentInfo payment = new PaymentInfo(allowContinuousPay, amount, serverId, roleId, roleName,
				grade, customInfo, notifyUrl);
		UCGameSDK.defaultSDK().pay(UnityPlayer.currentActivity, payment, PayListener.getInstance());
	}

	/**
	 * Takes IGameSdk's orientation numbers: portrait 0 and 2, landscape 1 and 3.
	 */
	public static void setOrientation(int orientation) {
		// Any value other than the two landscape constants, out-of-range numbers included, falls
		// through to PORTRAIT.
		boolean landscape = orientation == IGameSdk.kOrientation_LandscapeLeft
				|| orientation == IGameSdk.kOrientation_LandscapeRight;
		UCGameSDK.defaultSDK().setOrientation(landscape ? UCOrientation.LANDSCAPE : UCOrientation.PORTRAIT);
	}

	public static void createFloatButton() {
		UCGameSDK.defaultSDK().createFloatButton(UnityPlayer.currentActivity);
	}

	public static void showFloatButton(float x, float y, boolean visible) {
		UCGameSDK.defaultSDK().showFloatButton(UnityPlayer.currentActivity, x, y, visible);
	}

	public static void destroyFloatButton() {
		UCGameSDK.defaultSDK().destoryFloatButton(UnityPlayer.currentActivity);
	}
}
