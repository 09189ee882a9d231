/*
 * Feeds RegisterNotifacations JSON items made of ticks (epoch milliseconds), content and
 * repeat_unit, and checks what lands in the static XGPushManager queue. No test empties that
 * shared queue itself. Because the tests assert exact sizes, they rely on each register call
 * clearing it before adding.
 */
package com.plugin.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushSdkTest {
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final List<XGLocalMessage> queued = XGPushManager.notifications;

	private static String item(long ticks, String content, int unit) {
		return "{\"ticks\":" + ticks + ",\"content\":\"" + content + "\",\"repeat_unit\":" + unit + "}";
	}

	private static String json(String... items) {
		return "{\"notifacations\":[" + String.join(",", items) + "]}";
	}

	@Test
	public void dailyItemQueuesTheFutureRepeats() {
		// The item started two days ago. ticks + 2 days falls a few milliseconds before now, so
		// today's repeat counts as past. That leaves 17 daily repeats, from ticks + 3 days
		// (tomorrow) to ticks + 19 days.
		long ticks = System.currentTimeMillis() - 2 * DAY;
		PushSdk.RegisterNotifacations(json(item(ticks, "Stamina is full", PushSdk.CalendarUnit.Day)));

		assertEquals(17, queued.size());
		Calendar c = Calendar.getInstance();
		for (int k = 0; k < 17; k++) {
			c.setTimeInMillis(ticks + (k + 3) * DAY);
			XGLocalMessage msg = queued.get(k);
			// Every message gets the same fixed title, whatever the item.
			assertEquals("格斗火影", msg.title);
			assertEquals("Stamina is full", msg.content);
			assertEquals(new SimpleDateFormat("yyyyMMdd").format(c.getTime()), msg.date);
			// The hour is unpadded but the minute has two digits, e.g. "9" and "05".
			assertEquals(String.valueOf(c.get(Calendar.HOUR_OF_DAY)), msg.hour);
			assertEquals(String.format("%02d", c.get(Calendar.MINUTE)), msg.min);
		}
	}

	@Test
	public void oneShotItemsQueueOnlyInTheFutureAndBadItemsAreSkipped() {
		long now = System.currentTimeMillis();
		// Of the three items, one lies a day in the past and one lacks content. Only the third, a
		// day ahead, is queued.
		PushSdk.RegisterNotifacations(json(item(now - DAY, "past", 0), "{\"ticks\":" + (now + DAY) + ",\"repeat_unit\":0}",
				item(now + DAY, "future", 0)));
		assertEquals(1, queued.size());
		assertEquals("future", queued.get(0).content);
	}

	@Test
	public void unreadableJsonAndClearEmptyTheQueue() {
		long future = System.currentTimeMillis() + DAY;
		PushSdk.RegisterNotifacations(json(item(future, "a", 0)));
		// "{}" has no notifacations array, yet the call still empties what the previous call
		// queued.
		PushSdk.RegisterNotifacations("{}");
		assertTrue(queued.isEmpty());

		PushSdk.RegisterNotifacations(json(item(future, "a", 0)));
		PushSdk.ClearNotifacations();
		assertTrue(queued.isEmpty());
	}
}
