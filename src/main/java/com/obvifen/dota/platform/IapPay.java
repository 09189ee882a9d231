/*
 * Plain holder of payment fields, all public strings, linking local and platform order ids.
 */
package com.obvifen.dota.platform;

public class IapPay {
	public String cyAppKey;
	public String product_id;
	public String local_order;
	public String platform_order;
	public String product_platformdata;	
	public String product_registerid;	
}
