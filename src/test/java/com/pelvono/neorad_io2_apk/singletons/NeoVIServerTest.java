/*
 * Checks that NeoVIServer's start and stop report success, that isRunning follows them, and that
 * neither call writes to the log when it succeeds.
 */
package com.pelvono.neorad_io2_apk.singletons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NeoVIServerTest {
	@Test
	public void startsAndStopsTheServerThroughSetprop() {
		NeoVIServer server = NeoVIServer.getInstance();
		// Stopping first puts the server in a known stopped state whatever earlier tests left
		// running.
		server.stop();
		RADIOLog.getLogEntries().clear();
		assertFalse(server.isRunning());
		assertTrue(RADIOLog.getLogEntries().isEmpty());

		assertTrue(server.start());
		assertTrue(server.isRunning());
		assertTrue(server.stop());
		assertFalse(server.isRunning());
		assertTrue(RADIOLog.getLogEntries().isEmpty());
	}
}
