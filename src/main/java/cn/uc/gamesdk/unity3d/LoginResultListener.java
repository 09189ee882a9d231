/*
 * Logs the SDK login result and forwards it to Unity3DCallback.doLoginResultCallback. On code 0 it
 * also creates and shows the floating button. getInstance hands out one shared instance.
 */
package cn.uc.gamesdk.unity3d;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

/**
 * UCGameSDK登陆状态监听器
 *
 */
public class LoginResultListener implements UCCallbackListener<String> {
	private static final String TAG = "JNI_LoginResultListener";

	private static LoginResultListener _instance = null;
	public static LoginResultListener getInstance()
	{
		if( _instance == null )
			_instance = new LoginResultListener();
		return _instance;
	}
	
	/**
	 * UCGameSDK登录结果回调
	 * 
	 */
	@Override
	public void callback(int code, String msg) {
		Log.d(TAG, "UCGameSDK login result: code=" + code + ", msg=" + msg);
		// The switch has only a default branch, so every code takes the same path.
		switch (code) {
		default:
			try
			{
				Unity3DCallback.doLoginResultCallback(code, msg);

				// Runs after the forward, so an exception thrown there also skips the floating
				// button.
				if( code == 0 )
				{
		            // 登录成功后创建并显示悬浮按钮
					UCGameSdk.createFloatButton();
					UCGameSdk.showFloatButton(100f, 50f, true);
				}
			}
			catch( Throwable t )
			{
				Log.e(TAG, t.getMessage(), t);
			}
			break;
		}
	}
}
