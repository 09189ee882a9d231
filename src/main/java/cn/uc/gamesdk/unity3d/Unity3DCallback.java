package cn.uc.gamesdk.unity3d;

import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;

import com.obvifen.dota.platform.GameSdkCallback;
import com.plugin.uc.UCSdkData;

import org.json.JSONObject;

/**
 * Static bridge from the UC listeners into UCSdkData and GameSdkCallback.
 */
public class Unity3DCallback {

	static private final String TAG = "Unity3DCallback";
	
	static public void doInitResultCallback(int code, String msg) {
		Log.i(TAG, "doInitResultCallback:code=" + code + "msg=" + msg);

		if(code == 0) {
			UCSdkData.i.setSdkInited(true);

		    // The float button is shown as soon as init succeeds, before any login.
		    UCGameSdk.showFloatButton(0f, 5f, true);
		}else {
			UCSdkData.i.setSdkInited(false);
		}
	}
	
	static public void doLoginResultCallback(int code, String msg) {
		Log.i(TAG, "doLoginResultCallback=" + code + "msg=" + msg);

		if(code == 0) {
			UCSdkData.i.setLogined(true);

			UCSdkData.i.setToken(UCGameSdk.getSid());

			// The sid is passed as both username and authtoken, and the nickname is empty.
			GameSdkCallback.Callback_Login(UCGameSdk.getSid(), UCGameSdk.getSid(), "");
		}else if(code == -600) {
			// 用户退出登录界面，登录状态不变
		}else {
			UCSdkData.i.setLogined(false);
		}
	}
	
	static public void doLogoutCallback(int code, String msg) {
		Log.i(TAG, "doLogoutCallback=" + code + "msg=" + msg);

		// Only code 0 clears the login state; a failed logout leaves it as it was.
		if(code == 0) {
			UCSdkData.i.setLogined(false);

			GameSdkCallback.Callback_Logout();
		}
	}
	
	static public void doPayCallback(int code, String orderId, float orderAmount, int payWayId, String payWayName, String platformData) {
		Log.i(TAG, "doPayCallback = " + code + "orderId = " + orderId + ", platformdata = " + platformData);

		// Only code 0 reaches Unity; cancelled or failed payments send no message.
		if(code == 0) {
			GameSdkCallback.Callback_Pay(orderId, platformData);
		}
	}

	/**
	 * This and the handlers below only log; code and msg are ignored.
	 */
	static public void doUPoingChargeCallback(int code, String msg) {
		//TODO: better to process this callback by sending UE message
		Log.i(TAG, "doUPoingChargeCallback");
	}

	static public void doFloatMenuCallback(int code, String msg) {
		//TODO: better to process this callback by sending UE message
		Log.i(TAG, "doFloatMenuCallback");
	}

	static public void doUserCenterCallback(int code, String msg) {
		//TODO: better to process this callback by sending UE message
		Log.i(TAG, "doUserCenterCallback");
	}

	static public void doEnterUICallback(int code, String msg) {
		//TODO: better to process this callback by sending UE message
		Log.i(TAG, "doEnterUICallback");
	}

	static public void doIsUCVipCallback(int code, boolean isUCVip) {
		//TODO: better to process this callback by sending UE message
		Log.i(TAG, "doIsUCVipCallback");
	}

	static public void doGetUCVipInfoCallback(int code, JSONObject jsonUCVipInfo) {
		//TODO: better to process this callback by sending UE message
		Log.i(TAG, "doGetUCVipInfoCallback");
	}

	static public final String CALLBACKTYPE_GameUserAuthentication = "GameUserAuthentication";

	/**
	 * The Game user login callback - validates the game user.
	 * 
	 * @param username The username
	 * @param password The password
	 * @return The login result
	 */
	static public GameUserLoginResult doGameUserLoginCallback(String username, String password) {
		// Only the username is logged, so the password stays out of the log.
		Log.d(TAG, "doGameUserLoginCallback, username=" + username);
		
		GameUserLoginResult gulr = new GameUserLoginResult();
		// This starts at -203, so an exception before a result is set still reports -203.
		gulr.setLoginResult(-203);
		try {

			int result = -201;
			String sid = "";

			//TODO: CP的渠道通过先从网络获取游戏服务器端验证用户名和密码的地址，再访问游戏服务器端验证
			boolean check = false;

			// check is false here, so this returns -201 with no sid.
			if(check){
				gulr.setLoginResult(result);
				gulr.setSid(sid);
			} 
			else{
				gulr.setLoginResult( -201 );
			}
			
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
			
			gulr.setLoginResult(-203);
			gulr.setSid("");
		}
		return gulr;
	}
}
