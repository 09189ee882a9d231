/*
 * Schedules and clears Tencent XG local notifications from a JSON list sent by the game.
 * RegisterNotifacations first wipes all existing local notifications. It then reads each item's
 * ticks, content and repeat_unit, and GetRepeatIntv turns the repeat unit into a millisecond
 * interval. One XGLocalMessage is added for each future occurrence, up to PUSH_REPEAT_COUNTS per
 * item. CalendarUnit holds the repeat-unit codes that the JSON must use.
 */
package com.plugin.push;

import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushSdk {
	
	/**
	 * The codes are bit flags, but they are matched exactly; only Year, Month, Week, Day and Hour
	 * produce repeats.
	 */
	public class CalendarUnit{
		public static final int None = 0;
		public static final int Era = 2;
		public static final int Year = 1 << 2;
		public static final int Month = 1 << 3;
		public static final int Day = 1 << 4;
		public static final int Hour = 1 << 5;
		public static final int Minute = 1 << 6;
		public static final int Second = 1 << 7;
		public static final int Week = 1 << 8;
		public static final int Weekday = 1 << 9;
		public static final int WeekdayOrdinal = 1 << 10;
		public static final int Quarter = 1 << 11;
	};
	
	/**
	 * Caps the occurrences per item, counting the first one, so a daily item yields at most 20
	 * notifications.
	 */
	private final static int PUSH_REPEAT_COUNTS = 20;
	private final static String PUSH_TITLE = "格斗火影";
	
	public static void ClearNotifacations()
	{		
		XGPushManager.clearLocalNotifications(XGPushManager.getApplicationContext());
	}
	
	public static void RegisterNotifacations(String json)
	{
		// Notifications are cleared before parsing, so malformed JSON leaves no local
		// notifications at all.
		XGPushManager.clearLocalNotifications(XGPushManager.getApplicationContext());
		long curr = System.currentTimeMillis();
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		//json解析
		JSONArray arr = null;
		try{
			JSONObject obj = new JSONObject(json);
			arr = obj.getJSONArray("notifacations");
		}catch(Exception e)
		{
			//json解析失败
			return ;
		}
		
		
		
		for(int i=0;i<arr.length(); ++i)
		{
			
			JSONObject item = null;
			long ticks = 0;
			String content = "";
			int repeat_unit = CalendarUnit.None;
			
			// If any of the three keys is missing or has the wrong type, the whole item is skipped
			// rather than defaulted.
			try{
				item = arr.getJSONObject(i);
				ticks = item.getLong("ticks");
				content = item.getString("content");
				repeat_unit = item.getInt("repeat_unit");
			}catch(JSONException e)
			{
				continue;
			}
			
			
			long RepeatIntv = GetRepeatIntv(repeat_unit);
			
			
			int repeatCounts = PUSH_REPEAT_COUNTS;
			// Units with no interval, such as None or Minute, schedule only the ticks time itself.
			if(RepeatIntv <= 0)
			{
				repeatCounts = 1;
			}
			
			for(int j = 0;j<repeatCounts;++j)
			{
				// Example: for a Day item whose ticks was one hour ago, j=0 is in the past and
				// skipped, and j=1..19 give 19 notifications at the same clock time on the
				// following days. j*RepeatIntv is computed as a long.
				long targetTime = ticks + j * RepeatIntv;
				if(targetTime > curr) {
					// Date, hour and minute are formatted in the device's default time zone.
					// Seconds are dropped, so each notification fires at minute precision; %tk
					// gives the hour 0–23 without zero padding.
					Date theDate = new Date(targetTime);
				      XGLocalMessage msg=new XGLocalMessage();//先创建一个XGLocalMessage实例
				      msg.setBuilderId(0);//设置本地通知样式
					  msg.setTitle(PUSH_TITLE);//设置本地通知的标题
					  msg.setContent(content);//设置本地通知的内容
					  msg.setDate(f.format(theDate));//设置本地通知触发的日期，格式为yyyyMMdd
					  msg.setHour(String.format("%tk", theDate));//设置本地通知触发的小时，24小时制
					  msg.setMin(String.format("%tM", theDate));//设置本地通知触发的分钟
					  msg.setType(1);//设置本地通知类型
					 
					  XGPushManager.addLocalNotification(XGPushManager.getApplicationContext(), msg);//通过XGPushManager添加本地通知
				}
			}
		}
	}
	
	/**
	 * Returns milliseconds. Month is a fixed 30 days and Year a fixed 365 days; for example, Day
	 * gives 86,400,000.
	 */
	private static long GetRepeatIntv(int repeat_unit)
	{
		switch(repeat_unit)
		{
		case CalendarUnit.Year:
			return 365 * 24l * 60l * 60l * 1000l;
		case CalendarUnit.Month:
			return 30 * 24l * 60l * 60l * 1000l;
		case CalendarUnit.Week:
			return 7 * 24l * 60l * 60l * 1000l;
		case CalendarUnit.Day:
			return 24l * 60l * 60l * 1000l;
		case CalendarUnit.Hour:
			return 60l * 60l * 1000l;
		}
		return 0;
	}
}
