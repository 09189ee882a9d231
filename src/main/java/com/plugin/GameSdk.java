/*
 * Static facade that the game calls to reach the UC channel SDK. Each call is forwarded to the
 * single UCSdkImpl instance `i`, so callers need no instance of their own. Play800ChannelId
 * returns an empty string here instead of being forwarded, and OrderRoleInfo has no body. Init
 * must be called first, because UCSdkImpl ignores most requests until its SDK init callback
 * succeeds.
 */
package com.plugin;

import com.plugin.uc.UCSdkImpl;

public class GameSdk {
	/**
	 * Returns UCSdkImpl's fixed channel number 3002; DoUpdateApp also uses this number as the
	 * platform id.
	 */
	public static int ChannelId(){return UCSdkImpl.i.ChannelId();}
	public static String AppId(){return UCSdkImpl.i.AppId();}
	
	public static void Init(String json){UCSdkImpl.i.Init(json);}
	public static void OnDestroy(){UCSdkImpl.i.OnDestroy();}
	/**
	 * Reports false until the UC init callback has succeeded, whatever the stored login flag
	 * holds.
	 */
	public static boolean IsLogined(){return UCSdkImpl.i.IsLogined();}
	public static void DoLogin(){UCSdkImpl.i.DoLogin();}
	public static void SwitchAccount(){UCSdkImpl.i.SwitchAccount();}
	public static void DoLogout(){UCSdkImpl.i.DoLogout();}
	public static void ClearLogin(){UCSdkImpl.i.ClearLogin();}
	public static void UpdateScreenOrientation(int orientation){UCSdkImpl.i.UpdateScreenOrientation(orientation);}
	public static String GetUserId(){return UCSdkImpl.i.GetUserId();}
	public static void SetAuthToken(String json){UCSdkImpl.i.SetAuthToken(json);}
	public static String GetAuthToken(){return UCSdkImpl.i.GetAuthToken();}
	public static String GetNickName(){return UCSdkImpl.i.GetNickName();}
	public static void SetToolBallVisible(String json){UCSdkImpl.i.SetToolBallVisible(json);}
	public static void OrderRoleInfo(String json){}
	public static void GenerateOrder(String json){UCSdkImpl.i.GenerateOrder(json);}
	public static void Charge(String json){UCSdkImpl.i.Charge(json);}
	public static void CheckPayResult(String json){UCSdkImpl.i.CheckPayResult(json);}
	public static String GetLastLocalOrderId(){return UCSdkImpl.i.GetLastLocalOrderId();}
	public static String GetLastProductRegisterId(){return UCSdkImpl.i.GetLastProductRegisterId();}
	public static boolean HasLoginAPI(){return UCSdkImpl.i.HasLoginAPI();}
    /**
     * Returns an empty string and is not forwarded to UCSdkImpl.
     */
    public static String Play800ChannelId() {
        return "";
    }
    
    public static boolean HasExitApi(){return UCSdkImpl.i.HasExitApi();}
    public static void DoExit(){UCSdkImpl.i.DoExit();}
    public static void SubmitRoleData(String json){UCSdkImpl.i.SubmitRoleData(json);}
    
    public static boolean HasSdkCenterApi(){return UCSdkImpl.i.HasSdkCenterApi();}
    public static void OpenSdkCenter(){UCSdkImpl.i.OpenSdkCenter();}
    
    /**
     * 执行应用升级
     */
    public static void DoUpdateApp(String version, String updateurl, String desc) {    	
    	// Forwarded unchanged; UCSdkImpl adds its channel number as a text platform id before
    	// handing off to UpdateAppSdk.
    	UCSdkImpl.i.DoUpdateApp(version, updateurl, desc);
    	
    }
}
