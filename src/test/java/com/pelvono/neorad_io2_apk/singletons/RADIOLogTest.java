/*
 * Checks RADIOLog's limit of 100 entries, its newest-first order, which levels are broadcast, and
 * how logged values are turned into messages.
 */
package com.pelvono.neorad_io2_apk.singletons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RADIOLogTest {
	private static int logBroadcasts() {
		int count = 0;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (RADIOLog.ACTION_LOG_ENTRY.equals(intent.getAction()))
				count++;
		return count;
	}

	@Test
	public void keepsTheNewestHundredAndBroadcastsEachButDebug() {
		RADIOLog.getLogEntries().clear();
		// 105 entries are logged, so the oldest five (0 to 4) must be dropped, leaving "104" first
		// and "5" last.
		for (long i = 0; i < 105; i++)
			RADIOLog.o("Tag", i);
		RADIOLog.d("Tag", "debug only");
		List<RADIOLog.LogEntry> entries = RADIOLog.getLogEntries();
		assertEquals(100, entries.size());
		assertEquals("104", entries.get(0).message);
		assertEquals("5", entries.get(99).message);
		// All 105 output entries are broadcast, but the debug entry is not.
		assertEquals(105, logBroadcasts());
	}

	@Test
	public void rendersOnlyStringsLongsAndDoubles() {
		RADIOLog.e("Tag", 2.5);
		assertEquals("2.5", RADIOLog.getLogEntries().get(0).message);
		assertEquals(RADIOLog.LogEntry.LogLevel.ERROR, RADIOLog.getLogEntries().get(0).level);
		RADIOLog.o("Tag", 7);
		// The int 7 is boxed as an Integer, which is neither a String, Long nor Double, so it
		// renders as an empty message. null does the same.
		assertEquals("", RADIOLog.getLogEntries().get(0).message);
		RADIOLog.o("Tag", null);
		assertEquals("", RADIOLog.getLogEntries().get(0).message);
	}
}
