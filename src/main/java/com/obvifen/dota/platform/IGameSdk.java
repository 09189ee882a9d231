/*
 * Lists what a channel SDK adapter offers the game: setup and teardown, login state, user info and
 * token, charging and orders, role data, exit, the tool ball and the SDK center. The Has...
 * methods let callers check whether a channel provides an optional feature.
 */
package com.obvifen.dota.platform;

public interface IGameSdk {
	/**
	 * These are the same values as in OrientationEnum. The numbers don't follow screen order:
	 * landscape left is 1 and landscape right is 3.
	 */
	public final static int kOrientation_Unkown			= -1;
	public final static int kOrientation_Portrait			= 0;	// 正向竖屏
	public final static int kOrientation_LandscapeRight	= 3;
	public final static int kOrientation_PortraitUpsideDown= 2;	// 逆向竖屏
	public final static int kOrientation_LandscapeLeft	= 1;

	int ChannelId();

	void UpdateScreenOrientation( int orientation );	
	
	
	//初始化sdk
	void Init(String channelSdkConfig);
	
	//销毁
	void OnDestroy();
	
	//返回是否登陆
	boolean IsLogined();
	
	//调用渠道的登陆接口
	void DoLogin();
	
	void ClearLogin();
	
	//切换账号
	void SwitchAccount();

	//调用渠道的注销接口
	void DoLogout();
	 
	//返回渠道的用户ID
	String GetUserId();
	
	//返回玩家的昵称
	String GetNickName();
	
	//设置渠道登录令牌
	void SetAuthToken(String token);
	
	//返回渠道登录令牌
	String GetAuthToken();
	
	//调用渠道支付接口
	void Charge(String order);
	
	//提交角色数据
	void SubmitRoleData(String roleInfo);
	
	//检查订单是否支付成功
	void CheckPayResult(String localOrderId);
	
	void DoExit();

	//调用渠道的创建订单的接口	
	void GenerateOrder(String orders);
	
    /**
     * Visibility arrives as a string, not a boolean.
     */
    void SetToolBallVisible(String isVisible);
    
    boolean HasExitApi();
    
    void DoUpdateApp(String name, String url, String description);
    
    boolean HasSdkCenterApi();
    void OpenSdkCenter();
    
    boolean HasLoginAPI();
    
    String GetLastLocalOrderId();

    String GetLastProductRegisterId();
}
