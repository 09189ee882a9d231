/*
 * Receives the SDK payment result, logs a message chosen by the status code, and forwards the code
 * with order details to Unity3DCallback.doPayCallback. Amount, pay way and pay way name are taken
 * from OrderInfo only when the code is 0 and OrderInfo is non-null. The order id and platform data
 * always come from UCSdkData.i.
 */
package cn.uc.gamesdk.unity3d;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.plugin.uc.UCSdkData;

/**
 * 支付监听
 *
 */
public class PayListener implements UCCallbackListener<OrderInfo> {
	private static final String TAG = "JNI_PayListener";

	private static PayListener _instance = null;
	public static PayListener getInstance()
	{
		if( _instance == null )
			_instance = new PayListener();
		return _instance;
	}
	
	/**
	 * UCGameSDK支付结果回调
	 * 第一个参数：回调状态码，0表示成功
	 * 第二个参数：支付成功后充值中心返回的订单信息，如果支付失败这个值可能为空
	 */
	@Override
	public void callback(int code, OrderInfo orderInfo) {
		Log.d(TAG, "receive pay callback, code=" + code);
		String msg = "";
		
		// These defaults are what gets forwarded when there is no order info. For example, code
		// -500 sends amount 0, pay way 0 and an empty name.
		String orderIdStr = "";		// 本地订单号
		float orderAmountFloat = 0;	// orderAmount
		int payWayInt = 0;			// payway
		String payWayNameStr = "";	// payWayName
		String platformDataStr = "";	// product_platformdata

		switch(code){
		case 0:
			if(orderInfo != null){
				// The SDK order id is only logged here. The id forwarded below is the local order
				// from UCSdkData.
				String orderId = orderInfo.getOrderId(); // 获得订单ID
				float orderAmount = orderInfo.getOrderAmount();	// 拿到订单的金额
				int payway = orderInfo.getPayWay();				// 支付的方式
				String payWayName = orderInfo.getPayWayName();	// 支付方式的名称
				msg = "PayListener: Order Result: OrderId=" + orderId + ", Amount=" + orderAmount
						+ ", PayWayId=" + payway + ", PayWayName=" + payWayName;
				Log.d(TAG, msg + ", localOrder = " + UCSdkData.i.getLocalOrder() + ", platformdata = " + UCSdkData.i.getProductPlatformData());

				orderAmountFloat = orderAmount;
				payWayInt 		= payway;
				payWayNameStr 	= payWayName;
			}else{
				msg = "Received empty order result";
				Log.e(TAG, msg);

			}
			break;

		case -10:
			//没有进行初始化
			msg = "PayListener: Paying failed: no init";
			Log.e(TAG, msg);
			break;
		case -500:
			msg = "PayListener: User exit the paying page, return to game page.";
			Log.d(TAG, msg);
			break;
		default:
			msg = "PayListener: Unknown paying result code: code=" + code;
			Log.e(TAG, msg);
			break;
		}
		// The forward runs for every code, failures included, but Unity3DCallback passes only code
		// 0 on to the game. Exceptions are logged and not rethrown.
		try
		{
			orderIdStr = UCSdkData.i.getLocalOrder();		// orderId是本地订单号
			platformDataStr = UCSdkData.i.getProductPlatformData();	// product_platformdata
			Unity3DCallback.doPayCallback(code, orderIdStr, orderAmountFloat, payWayInt, payWayNameStr, platformDataStr);
		}catch(Throwable t )
		{
			t.printStackTrace();
			Log.e(TAG, t.getMessage(), t);
		}
	}

}
