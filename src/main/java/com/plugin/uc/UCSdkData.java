/*
 * Process-wide singleton `i` that holds the UC session state: the init flag, the login flag, the
 * auth token and the identifiers of the last order. UCSdkImpl writes these fields from SDK
 * callbacks and from game calls and reads them back. Most UCSdkImpl methods check sdkInited before
 * doing anything.
 */
package com.plugin.uc;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class UCSdkData {

	/**
	 * The only instance, since the constructor is private.
	 */
	public static final UCSdkData i = new UCSdkData();
    /**
     * UCSdkImpl sets this true in its initSDK success callback and treats false as meaning the SDK
     * is not ready.
     */
    private boolean sdkInited = false;
    private boolean logined = false;
    private String token = null;
    private String localOrder = null;
    private String productRegisterId = null;
    private String productPlatformData;

    private UCSdkData()
    {

    };

    public Activity getContext()
    {
        // Read on every call, so it follows whichever activity Unity currently has.
        return UnityPlayer.currentActivity;
    }


    public boolean isSDKInited() {
        return sdkInited;
    }


    public void setSdkInited(boolean sdkInited) {
        this.sdkInited = sdkInited;
    }


    public boolean isLogined() {
        return logined;
    }


    public void setLogined(boolean logined) {
        this.logined = logined;
    }


    public String getToken() {
        return token;
    }


    public void setToken(String token) {
        this.token = token;
    }


    public String getLocalOrder() {
        return localOrder;
    }


    public void setLocalOrder(String localOrder) {
        this.localOrder = localOrder;
    }


    public String getProductRegisterId() {
        return productRegisterId;
    }


    public void setProductRegisterId(String productRegisterId) {
        this.productRegisterId = productRegisterId;
    }

    
    public String getProductPlatformData() {
		return productPlatformData;
	}

	public void setProductPlatformData(String productPlatformData) {
		this.productPlatformData = productPlatformData;
	}

}
