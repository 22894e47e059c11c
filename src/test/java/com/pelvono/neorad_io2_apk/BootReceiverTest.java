/*
 * Checks that a boot broadcast starts MainService and that the receiver writes its start message
 * as the first RADIOLog entry.
 */
package com.pelvono.neorad_io2_apk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelvono.neorad_io2_apk.singletons.RADIOLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
	@Test
	public void bootCompletedStartsTheService() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Robolectric queues the broadcast on the main looper, so the receiver runs only once the
		// looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("Android booted, starting RAD-IO2 main service", RADIOLog.getLogEntries().get(0).message);
	}
}
