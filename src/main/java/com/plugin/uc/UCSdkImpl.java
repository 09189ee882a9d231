/*
 * Implements IGameSdk on top of the UC game SDK for a Unity game and is reached through the
 * GameSdk facade via singleton `i`. Init registers a logout listener and starts an asynchronous
 * SDK init. That init's callback sets UCSdkData's init flag, and until then most methods do
 * nothing or return null or false. A purchase needs two steps in order: GenerateOrder stores an
 * IapOrder keyed by product register id, then Charge looks it up, calls pay and removes it. The
 * logout paths clear pending orders, and SDK callbacks report logouts to the game through
 * GameSdkCallback.
 */
package com.plugin.uc;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.unity3d.UCGameSdk;

import com.obvifen.dota.platform.GameSdkCallback;
import com.obvifen.dota.platform.IGameSdk;
import com.obvifen.dota.platform.IapOrder;
import com.plugin.updateapp.UpdateAppSdk;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSdkImpl implements IGameSdk {
	private static final String TAG = "GameSdk";
	
	/**
	 * The game id, CP id and serverId go into GameParamInfo at init; serverId is also the server
	 * passed to every pay call.
	 */
	private static final int gameId = 543735;
    private static final int cpId = 43125;
    private static final int channelId = 2;
    private static final int serverId = 3230;
    private static final String serverName = "test1";

    private static final boolean debugMode = false;
    private final static int logLevel = 2;
    /**
     * Returned by ChannelId, and used as text for the platform id by DoUpdateApp.
     */
    private static final int channel_id_uc = 3002;
	
    private static boolean enablePayHistory = true;

    private static boolean enableLogout = true;
    /**
     * Created when the class loads; GameSdk forwards every call here.
     */
    public static UCSdkImpl i = new UCSdkImpl();

    private UCSdkImpl()
    {
        
    };
    
    @Override
	public int ChannelId(){
		return channel_id_uc;
	}
	
	public String AppId(){
		// Example: returns "543735".
		return String.valueOf(gameId);
	}

    // api impl
    @Override
    public void Init(String json)
    {
        Log.i(TAG, "Init with json=[" + json + "]");
        // The json argument is only logged; all init parameters come from the class constants.
        ucSdkInit();
    }

    @Override
    public void OnDestroy()
    {
        Log.i(TAG, "OnDestroy ");
        // Not gated on init, so it also runs if init never succeeded.
        UCGameSdk.destroyFloatButton();
    }

    @Override
    public boolean IsLogined()
    {
        Log.i(TAG, "IsLogined ");
        boolean isLogined = false;
        // Before init succeeds this returns false, even if a stored flag is true.
        if (UCSdkData.i.isSDKInited())
        {
            isLogined = UCSdkData.i.isLogined();
        }

        return isLogined;
    }

    @Override
    public void DoLogin()
    {
        Log.i(TAG, "DoLogin ");
        // Before init succeeds the request is dropped silently; the login result arrives through
        // SDK callbacks, not as a return value.
        if (UCSdkData.i.isSDKInited())
        {
            UCGameSdk.login(false, "");
        }
    }

    @Override
    public void DoLogout()
    {   
        Log.i(TAG, "DoLogout ");
        if (UCSdkData.i.isSDKInited())
        {
        	// Clearing orders first means an order generated under the old account cannot be
        	// charged afterwards, because Charge finds no entry and does nothing.
        	orderedProducts.clear();
        	UCGameSdk.logout();
        }
    }

    @Override
    public void SwitchAccount()
    {
        Log.i(TAG, "SwitchAccount ");
        if (UCSdkData.i.isSDKInited())
        {
            // When logged in, this drops pending orders, logs out, resets the local flag and then
            // opens login again; otherwise it only opens login.
            if(UCSdkData.i.isLogined())
            {
            	orderedProducts.clear();
            	UCGameSdk.logout();
            	UCSdkData.i.setLogined(false);
            	UCGameSdk.login(false, "");
            }
            else
            {
            	UCGameSdk.login(false, "");
            }
        }
    }

    @Override
    public void ClearLogin()
    {
        Log.i(TAG, "ClearLogin ");
        if (UCSdkData.i.isSDKInited())
        {
        	orderedProducts.clear();
            // Same steps as DoLogout.
            UCGameSdk.logout();
        }
    }

    @Override
    public void UpdateScreenOrientation(int orientation)
    {
        Log.i(TAG, "UpdateScreenOrientation ");
        // the requested orientation is ignored; landscape is always set
    	UCGameSdk.setOrientation(kOrientation_LandscapeLeft);
    }

     //get the uid
    
    @Override
    public String GetUserId()
    {       
        Log.i(TAG, "GetUserId ");
        String uid = null;
        // Returns the SDK's session id from getSid, or null before init.
        if (UCSdkData.i.isSDKInited())
        {
        	uid = UCGameSdk.getSid();
        }
        	
        return uid;
    }

    @Override
    public void SetAuthToken(String json)
    {
        Log.i(TAG, "SetAuthToken ");
        if (UCSdkData.i.isSDKInited())
        {
            try
            {
                // Expects {"token": "..."}; a missing key throws, is logged, and leaves the
                // previous token in place.
                JSONObject jsonRoot = new JSONObject(json);
                String token = jsonRoot.getString("token");
                UCSdkData.i.setToken(token);
                Log.i(TAG, "SetAuthToken token set");
            }
            catch (Throwable t)
            {
            	Log.e(TAG, t.toString());
            }
        }
    }

    @Override
    public String GetAuthToken()
    {
        Log.i(TAG, "GetAuthToken ");
        String token = null;
        if (UCSdkData.i.isSDKInited())
        {
            token = UCSdkData.i.getToken();
            // Logs only whether a token exists, never its value.
            Log.i(TAG, "GetAuthToken token " + (token != null ? "present" : "null"));
        }
        	
        return token;
    }

    @Override
    public String GetNickName()
    {
        Log.i(TAG, "GetNickName ");
        // Always empty; no nickname is fetched from the SDK.
        return "";
    }

    @Override
    public void SetToolBallVisible(String json)
    {
        Log.i(TAG, "setToolBallVisible ");
        try
        {
            JSONObject jsonRoot = new JSONObject(json);
            // Any value other than 1 hides the button. A missing or non-integer key throws and is
            // logged without changing the button; this call is not gated on init.
            boolean visible = jsonRoot.getInt("visible") == 1;
            UCGameSdk.showFloatButton(0, 98, visible);
        }
        catch (Throwable t)
        {
        	Log.e(TAG, t.toString());
        }
    }

    //储存订单
    private Map<String, IapOrder> orderedProducts = new HashMap<String, IapOrder>();

    @Override
    public void GenerateOrder(String json)
    {
        Log.i(TAG, "generateOrder ");
        if (UCSdkData.i.isSDKInited())
        {
            try
            {
                // All ten keys are required; if one is missing, the call throws before anything is
                // stored and no order callback fires.
                JSONObject jsonRoot = new JSONObject(json);
                String appid = jsonRoot.getString("appid");
                String appname = jsonRoot.getString("appname");
                String serverid = jsonRoot.getString("serverid");
                String servername = jsonRoot.getString("servername");
                String product_registerid = jsonRoot.getString("product_registerid");
                String productname = jsonRoot.getString("productname");
                String productnumber = jsonRoot.getString("productnumber");
                String productprice = jsonRoot.getString("productprice");
                String userId = jsonRoot.getString("userId");
                String callbackurl = jsonRoot.getString("callbackurl");

                // Orders are held in orderedProducts keyed by product_registerid. A second order
                // with the same id replaces the first, and DoLogout, ClearLogin and SwitchAccount
                // empty the map.
                IapOrder info = new IapOrder();
                info.appid = appid;
                info.appname = appname;
                info.serverid = serverid;
                info.servername = servername;
                info.product_registerid = product_registerid;
                info.productname = productname;
                info.productnumber = productnumber;
                info.productprice = productprice;
                info.userId = userId;
                info.callbackurl = callbackurl;

                // 统一使用注册的id
                orderedProducts.put(product_registerid, info);
                UCSdkData.i.setProductRegisterId(product_registerid);
                // Tells the game the order is ready, passing an empty first argument and the
                // register id; Charge must later be called with the same product_registerid.
                GameSdkCallback.Callback_Order("", product_registerid);
             }
            catch (Throwable t)
            {
            	Log.e(TAG, t.toString());
            }
        }
    }

    @Override
    public void Charge(String json)
    {
        Log.i(TAG, "charge ");
        if (UCSdkData.i.isSDKInited())
        {
            try
            {
                JSONObject jsonRoot = new JSONObject(json);
                String local_order = jsonRoot.getString("local_order");
                String platform_order = jsonRoot.getString("platform_order");
                String product_id = jsonRoot.getString("product_id");
                String product_registerid = jsonRoot.getString("product_registerid");
                String product_platformdata = jsonRoot.getString("product_platformdata");
                String cyAppKey = jsonRoot.getString("cyAppKey");

                // The local order and platform data are stored before the lookup, so
                // GetLastLocalOrderId reflects this request even when no pending order matches.
                UCSdkData.i.setLocalOrder(local_order);
                UCSdkData.i.setProductPlatformData(product_platformdata);
                IapOrder info = orderedProducts.get(product_registerid);
                // With no pending order for this register id (never generated, already charged, or
                // cleared by a logout), nothing is paid and nothing is logged.
                if (info != null)
                {
                    // productprice must parse as a float, for example "6.00" gives 6.0. Otherwise
                    // the NumberFormatException is logged and the order stays pending.
                    float amount = Float.parseFloat(info.productprice);
                    UCGameSdk.setOrientation(kOrientation_LandscapeLeft);
                    // Pays with the class constant serverId, not the order's serverid field, and
                    // passes the order's userId in two argument slots.
                    UCGameSdk.pay(false, amount, serverId, info.userId, info.userId, "", product_platformdata, "");
                    Log.i(TAG, "charge ：amount = [" + amount + "]serverId = [" + serverId + "]userId = [" + info.userId +
                                                "] platform info = [" + product_platformdata + "]");
                    // The order is removed only after pay returns without throwing, so each
                    // generated order is charged at most once.
                    orderedProducts.remove(product_registerid);
                }
            }
            catch (Throwable t)
            {
            	Log.e(TAG, t.toString());
            }

        }
    }

    @Override
    public void CheckPayResult(String json)
    {
        Log.i(TAG, "checkPayResult ");
        if (UCSdkData.i.isSDKInited())
        {
            try
            {
                JSONObject jsonRoot = new JSONObject(json);
                String param = jsonRoot.getString("param");
            }
            catch (Throwable t)
            {
            	Log.e(TAG, t.toString());
            }
        }
    }

    @Override
    public String GetLastLocalOrderId()
    {
        Log.i(TAG, "getLastLocalOrderId ");
        // Null before init; DoLogout and ClearLogin do not reset it, so it keeps the value from
        // the last Charge.
        String orderId = null;
        if (UCSdkData.i.isSDKInited())
            orderId = UCSdkData.i.getLocalOrder();

        return orderId;
    }

    @Override
    public String GetLastProductRegisterId()
    {
        Log.i(TAG, "getLastProductRegisterId ");
        // Holds the id from the most recent GenerateOrder, even after that order has been charged
        // and removed.
        String productRegisterId = null;
        if (UCSdkData.i.isSDKInited())
            productRegisterId = UCSdkData.i.getProductRegisterId();

        return productRegisterId;
    }

    @Override
    public boolean HasLoginAPI()
    {
        Log.i(TAG, "hasLoginApi ");
        // Reports true whatever the init state.
        return true;
    }

	@Override
	public boolean HasExitApi() {
        return true;
	}


	@Override
	public void DoExit() {
		Log.i("SDK_UC", "DoExit");
		// exitSDK is invoked on the activity's UI thread; this call is not gated on init.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){

            
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().exitSDK(UCSdkData.i.getContext(), new UCCallbackListener<String>() {
                        
                        @Override
                        public void callback(int code, String msg) {
                            
                          //在回调中执行退出游戏操作
                            if (-703 == code) {
                                /*
                                 * 继续游戏
                                 */
                            } else if (-702 == code) {
                                /*
                                 * 在SDK退出框中点击退出游戏按钮后
                                 * 游戏需实现真正的退出操作
                                 */
                                Log.e("UCGameSDK", "退出SDK");
                        		UCGameSDK.defaultSDK().destoryFloatButton(UCSdkData.i.getContext());
                                // Ends the process after removing the float button; any other
                                // code, including -703, leaves the game running.
                                System.exit(0);
                            }
                        }
                    });
                } catch (Exception e) {
                }           
            }        
        });
        
	}

	@Override
	public void SubmitRoleData(String roleinfo) {
		Log.i("SDK_UC", "SubmitRoleData:" + roleinfo);
        try {
        	// All five keys are required; a missing key or a non-numeric rolelevel is silently
        	// ignored, and this call is not gated on init.
        	JSONObject jsonRoot = new JSONObject(roleinfo);
        	String roleid = jsonRoot.getString("roleid");
        	String rolename = jsonRoot.getString("rolename");
        	String rolelevel = jsonRoot.getString("rolelevel");
        	String serverid = jsonRoot.getString("serverid");
        	String servername = jsonRoot.getString("servername");
        	// Only roles above level 0 are reported, so a rolelevel of "0" submits nothing.
        	if(Integer.parseInt(rolelevel)>0){
    			JSONObject jsonExData = new JSONObject();
    			jsonExData.put("roleId", roleid);
    			jsonExData.put("roleName", rolename);
    			jsonExData.put("roleLevel", rolelevel);
    			jsonExData.put("zoneId", serverid);
    			jsonExData.put("zoneName", servername);
                // The values are sent as strings under the SDK's own key names.
                UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);

        	}
                        
         } catch (JSONException | NumberFormatException e1) {
    	}
	}

	@Override
	public boolean HasSdkCenterApi() {
		return true;
	}

	@Override
	public void OpenSdkCenter() {
		// Nothing happens before init; the user center is opened from the UI thread, as in DoExit.
		if (UCSdkData.i.isSDKInited()) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {	
	            @Override
	            public void run() {
		            try {
		                UCGameSDK.defaultSDK().enterUserCenter(UnityPlayer.currentActivity, new UCCallbackListener<String>() {
							@Override
							public void callback(int statuscode, String msg) {
								// both status codes end the current login
								if(statuscode == -10){
									// The flag is cleared before Callback_Logout, so a game
									// handler that calls IsLogined already sees false.
									UCSdkData.i.setLogined(false);
									GameSdkCallback.Callback_Logout();
								} else if (statuscode == -11) {
									UCSdkData.i.setLogined(false);
									GameSdkCallback.Callback_Logout();
								}
							}
		                });
		            } catch (UCCallbackListenerNullException e) {
		            }
	            } 
	        });
		}
	}

    /**
     * Registers the logout listener before calling initSDK. Logout code -10 and init code -100
     * both re-enter this method, which registers a fresh listener and calls initSDK again, with no
     * retry limit. Exceptions from either step are swallowed and leave sdkInited false.
     */
    private void ucSdkInit()
    {

        try
        {
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {

                @Override
                public void callback(int statuscode, String msg)
                {
                	String s = "游戏接收到用户退出通知。" + msg + statuscode;
                	Log.e("UCGameSDK", s);
                    // The if blocks test distinct codes, so at most one of them runs per callback.
                    if (statuscode == -10)
                    {
                    	ucSdkInit();
                    }
                    if(statuscode == -11){
                    	UCSdkData.i.setLogined(false);
						GameSdkCallback.Callback_Logout();
					} 
                    if(statuscode == 0){
                    	UCSdkData.i.setLogined(false);
						GameSdkCallback.Callback_Logout();
					} 
                    if(statuscode == -2){
                    	// For -2, an explicit SDK logout runs before the local reset and the game
                    	// notification.
                    	ucSdkLogout();
                    	UCSdkData.i.setLogined(false);
						GameSdkCallback.Callback_Logout();
					} 
                }
            });

        }
        catch (UCCallbackListenerNullException e)
        {
        }
        try
        {
            // 创建游戏参数信息对象
            GameParamInfo gpi = new GameParamInfo();
            gpi.setCpId(cpId);
            gpi.setGameId(gameId);
            gpi.setServerId(serverId);
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));

            // 初始化UCSdk
            UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_STANDARD);
            // Init is asynchronous; the result arrives in the callback below, and only code 0
            // marks the SDK ready.
            UCGameSDK.defaultSDK().initSDK(UnityPlayer.currentActivity, UCLogLevel.DEBUG, debugMode, gpi,
                    new UCCallbackListener<String>() {

                        @Override
                        public void callback(int code, String msg)
                        {  
                            switch (code)
                            {
                                case 0:
                                	UCSdkData.i.setSdkInited(true);
                                    break;
                                case -100:
                                	// retry initialization
                                	ucSdkInit();
                                    break;
                                default:
                                    // Any other code leaves sdkInited false, so every gated method
                                    // stays a no-op.
                                    break;
                            }
                        }

                    });
        }
        catch (UCCallbackListenerNullException e)
        {
        }
        catch (Exception e)
        {
        }

    }
    
    private void ucSdkLogout()
    {
        try
        {
        	// Reached from the -2 logout path in ucSdkInit; a listener-null exception is ignored.
        	UCGameSDK.defaultSDK().logout();
        }
        catch (UCCallbackListenerNullException e)
        {
        }
    }

	@Override
	public void DoUpdateApp(String version, String url, String desc) {
		
		// Example: ChannelId() returns 3002, which becomes "3002".
		String platformId = ChannelId() + "";
		UpdateAppSdk.DoUpdateApp(platformId, version, url, desc);
		
	}
    
	
}
