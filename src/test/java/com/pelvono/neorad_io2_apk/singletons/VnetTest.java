package com.pelvono.neorad_io2_apk.singletons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvono.icsSpyMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VnetTest {
	private static final long CHECK_PERIOD_MS = 10000;

	@After
	public void tearDown() {
		NeoVIServer.getInstance().stop();
	}

	@Test
	public void failsWhileTheServerIsDownAndReconnectsAtTheNextCheck() throws Exception {
		Vnet vnet = Vnet.getInstance();
		icsSpyMessage message = new icsSpyMessage();
		assertTrue(NeoVIServer.getInstance().start());
		assertTrue(vnet.reset());
		assertTrue(vnet.transmit(message));

		// holding Vnet's lock keeps its check from closing the device before this transmit
		synchronized (vnet) {
			assertTrue(NeoVIServer.getInstance().stop());
			assertFalse(vnet.transmit(message));
		}
		// a check passes while the server is down and closes the device, so the next check after
		// it is back reopens
		Thread.sleep(CHECK_PERIOD_MS + 500);
		try {
			vnet.transmit(message);
			fail("transmitted with no device open");
		} catch (Vnet.VnetNotConnectedException expected) {
		}

		assertTrue(NeoVIServer.getInstance().start());
		long deadline = System.currentTimeMillis() + CHECK_PERIOD_MS + 2000;
		while (!vnet.isConnected() && System.currentTimeMillis() < deadline)
			Thread.sleep(200);
		assertTrue(vnet.transmit(message));
	}
}
