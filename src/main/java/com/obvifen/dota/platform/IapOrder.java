/*
 * Plain holder of order fields, all public strings, with price and count kept as text.
 */
package com.obvifen.dota.platform;

public class IapOrder {
	public String userId;
	public String servername;
	public String serverid;
	public String productname;
	public String productprice;
	public String productnumber;
	public String product_id;
	public String product_registerid;
	public String appname;
	public String appid;
	public String callbackurl;	
}
