/*
 * Packs SDK events into JSON and sends them to Unity through UnitySendMessage. The events are
 * login, logout, order, pay, cancel order, anti-addiction and quit. Each public Callback_ method
 * builds a params object and calls callback, which wraps it with the action code and sends the
 * string to one fixed object and method. Every Callback_ method catches Throwable and only logs
 * it, so callers never receive an exception.
 */
package com.obvifen.dota.platform;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSdkCallback {
	
	/**
	 * Each number travels in the "action" field, so changing a value changes what the receiver is
	 * told.
	 */
	private final static int CALLBACKTYPE_Login = 1;
	private final static int CALLBACKTYPE_Logout = 2;
	private final static int CALLBACKTYPE_Order = 3;
	private final static int CALLBACKTYPE_Pay = 4;
	private final static int CALLBACKTYPE_CancelOrder = 5;
	private final static int CALLBACKTYPE_SetAntiAddiction = 6;
	private final static int CALLBACKTYPE_Quit = 7;

	/**
	 * UnitySendMessage delivers the JSON string to the game object and method with these names.
	 */
	private static String callbackObj = "VersionManagerObj";
	private static String callbackFunc = "OnAndroidSdkCallback"; 

	
	private static void callback(int callbackType, JSONObject params) throws JSONException{
		 
		// Key order aside, Callback_Pay("A1", "x") sends
		// {"action":4,"params":{"order_id":"A1","platform_data":"x"}}.
		JSONObject jobj = new JSONObject(); 
		jobj.put("action", callbackType);
		jobj.put("params", params);
		
		// The call throws nothing checked, so only the JSON puts above can raise JSONException
		// here.
		UnityPlayer.UnitySendMessage(callbackObj, callbackFunc, jobj.toString());
		
        Log.i("GameSdkCallback", callbackObj 
        		+ "_" + callbackFunc +  
        		"action = " + callbackType );
	}
	
	public static void Callback_Login(String username, String authtoken,
			String nickname
			){
		
		try {
			JSONObject params = new JSONObject();
			// A null argument leaves its key out, because JSONObject.put with a null value removes
			// the name.
			params.put("username", username);
			params.put("authtoken", authtoken);
			params.put("nickname", nickname);
			
			callback(CALLBACKTYPE_Login, params);
			
		}catch (Throwable t) {
			Log.e("Callback_Login", t.toString() );
		}
	}
	
	public static void Callback_Logout(){
		try {
			JSONObject params = new JSONObject(); 
			callback(CALLBACKTYPE_Logout, params);
			
		}catch (Throwable t) {
			Log.e("Callback_Logout", t.toString() );
		}
	}
	

	public static void Callback_Order(String platform_orderid, String product_registerid){
		try {
			JSONObject params = new JSONObject();
			params.put("platform_orderid", platform_orderid);
			params.put("product_registerid", product_registerid);
			
			callback(CALLBACKTYPE_Order, params);
		}catch (Throwable t) {
			Log.e("Callback_Order", t.toString() );
		}
	}
	
	public static void Callback_Pay(String order_id, String platform_data) {

		try {
			JSONObject params = new JSONObject();
			params.put("order_id", order_id);
			params.put("platform_data", platform_data);
			callback(CALLBACKTYPE_Pay, params);
		}catch (Throwable t) {
			Log.e("Callback_Pay", t.toString() );
		}
	}
	

	public static void Callback_CancelOrder(String order_id){
		try {
			JSONObject params = new JSONObject();
			params.put("order_id", order_id);
			callback(CALLBACKTYPE_CancelOrder, params);
			
		}catch (Throwable t) {
			Log.e("Callback_CancelOrder", t.toString() );
		}
	}
	
	/**
	 * The flag is sent as 1 or 0 rather than as a JSON boolean.
	 */
	public static void Callback_AntiAddiction(boolean isAnti){//非必接口
		try {
			JSONObject params = new JSONObject();
			params.put("anti_addiction", isAnti? 1:0);
			callback(CALLBACKTYPE_SetAntiAddiction, params);
			
		}catch (Throwable t) {
			Log.e("Callback_AntiAddiction", t.toString() );
		}
	}
	

	public static void Callback_Quit(){
		try {
			JSONObject params = new JSONObject(); 
			callback(CALLBACKTYPE_Quit, params);
			
		}catch (Throwable t) {
			Log.e("Callback_Quit", t.toString() );
		}
	}
}
