/*
 * Logs whether the logged-in user is a UC member and passes the status code and flag on to
 * Unity3DCallback.doIsUCVipCallback. getInstance hands out one shared instance.
 */
package cn.uc.gamesdk.unity3d;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

/**
 * 判断当前用户是否是UC会员回调监听
 *
 */
public class IsUCVipListener implements UCCallbackListener<Boolean> {
	private static final String TAG = "JNI_IsUCVipListener";

	private static IsUCVipListener _instance = null;
	public static IsUCVipListener getInstance()
	{
		// The shared instance is created on the first call, and later calls return the same
		// object.
		if( _instance == null )
			_instance = new IsUCVipListener();
		return _instance;
	}
	
	/**
	 *判断当前用户是否是UC会员回调监听方法
	 */
	@Override
	public void callback(int statuscode, Boolean data){
		String texts = "";
		if(statuscode == 0){		
			texts += "current user vip status is :" + data + "\n"; //此data是当前登录用户的vip身份信息
			Log.d(TAG, texts);
		}
		else{
			System.out.println("获取是否会员信息失败,失败的代码是:" + statuscode);
			texts += "获取是否会员信息失败,失败的代码是:" + statuscode + "\n";
			Log.d(TAG, texts);
		}

	    /******************************************************************************
	     * 执行相应的Unity3D业务逻辑
	     ******************************************************************************/
		try
		{
			// data is unboxed to boolean here, so a null data throws NullPointerException, and the
			// catch below logs it.
			Unity3DCallback.doIsUCVipCallback(statuscode, data);
		}
		catch( Throwable t )
		{
			Log.e(TAG, t.getMessage(), t);
		}
	}
}
