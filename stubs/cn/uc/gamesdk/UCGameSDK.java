/*
 * Stand-in for the UC game SDK's entry point (sign-in, billing, float button, user center and exit
 * dialog), which the game's Unity project supplies. It keeps its own state and calls back on the
 * caller's thread. As a billing stand-in it answers unpaid (-500) unless a test calls setPaid(true).
 */
package cn.uc.gamesdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class UCGameSDK {
	private static UCGameSDK sdk = new UCGameSDK();

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** For tests: a new stand-in with nothing inited, logged in or kept. */
	public static void reset() {
		sdk = new UCGameSDK();
	}

	private boolean inited = false;
	private boolean paid = false;
	private String sid = "";
	private int logins = 0;
	private int orders = 0;
	private UCCallbackListener<String> logoutListener;

	public GameParamInfo gameParams;
	public UCOrientation orientation;
	public UCLoginFaceType loginFaceType;
	public PaymentInfo payment;
	public String extendDataType;
	public JSONObject extendData;
	public boolean floatButtonCreated = false;
	public boolean floatButtonVisible = false;
	public float floatButtonX;
	public float floatButtonY;

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParams,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		this.gameParams = gameParams;
		inited = context != null;
		listener.callback(inited ? 0 : -1, inited ? "init succeeded" : "init failed: no activity");
	}

	/**
	 * This stub signs in at once with a counted sid ("sid1", "sid2", ...) and calls back before
	 * returning. The UC SDK instead shows its own login screen and reports the result later.
	 */
	public void login(Context context, UCCallbackListener<String> listener) {
		if (!inited) {
			listener.callback(-10, "not inited");
			return;
		}
		sid = "sid" + (++logins);
		listener.callback(0, "login succeeded");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		if (logoutListener == null)
			throw new UCCallbackListenerNullException();
		if (!inited) {
			logoutListener.callback(-10, "not inited");
		} else if (sid.length() == 0) {
			logoutListener.callback(-11, "not logged in");
		} else {
			sid = "";
			logoutListener.callback(0, "logout succeeded");
		}
	}

	public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener) {
		this.payment = payment;
		if (!inited)
			listener.callback(-10, null);
		else if (!paid)
			listener.callback(-500, null);
		else
			listener.callback(0, new OrderInfo("order" + (++orders), payment.amount, 1, "stand-in pay way"));
	}

	public void createFloatButton(Context context) {
		floatButtonCreated = true;
	}

	public void showFloatButton(Context context, float x, float y, boolean visible) {
		floatButtonX = x;
		floatButtonY = y;
		floatButtonVisible = visible;
	}

	public void destoryFloatButton(Context context) {
		floatButtonCreated = false;
		floatButtonVisible = false;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendDataType = type;
		extendData = data;
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		if (!inited)
			listener.callback(-10, "not inited");
		else if (sid.length() == 0)
			listener.callback(-11, "not logged in");
		else
			listener.callback(0, "user center closed");
	}

	public void exitSDK(Context context, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(context)
				.setMessage("Exit the game?")
				.setNegativeButton("Continue", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-703, "continue");
					}
				})
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-702, "exit");
					}
				})
				.show();
	}
}
