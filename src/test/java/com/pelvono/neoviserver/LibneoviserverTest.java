/*
 * Runs the neoVI server through libneoviserver on port 27501 and checks it with libicsneo from the
 * client side. The test covers discovery, opening remote and local handles, echoed transmits, the
 * server refusing a second instance on the same port, stopping, and the client limit. The instance
 * is freed in the finally block whatever fails.
 */
package com.pelvono.neoviserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.pelvono.AbstractMessage;
import com.pelvono.NeoDevice;
import com.pelvono.icsSpyMessage;
import com.pelvono.icsSpyMessageBuffer;
import com.pelvono.libicsneo;
import com.pelvono.neorad_io2_apk.singletons.NeoVIServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibneoviserverTest {
	private static final int PORT = 27501;

	@Test
	public void hostsTheServerThatTheBindingOpensAndTransmitsThrough() {
		// The app's server is stopped first, so this test's instance can bind the port.
		NeoVIServer.getInstance().stop();
		int instance = libneoviserver.allocateInstance();
		try {
			// The last argument, 3, is the client limit that discovery reports back as
			// MaxAllowedClients.
			assertTrue(libneoviserver.start(instance, false, PORT, true, 4096, 1000, 3));
			int other = libneoviserver.allocateInstance();
			// A second instance on the same port must fail to start while the first holds it.
			assertFalse(libneoviserver.start(other, false, PORT, true, 4096, 1000, 3));
			libneoviserver.freeInstance(other);

			NeoDevice[] devices = libicsneo.FindRemoteNeoDevices("localhost");
			assertEquals(1, devices.length);
			assertEquals(NeoDevice.DEVICETYPE_LIST.NEODEVICE_VNET, devices[0].DeviceType);
			assertEquals(3, devices[0].MaxAllowedClients);
			int remote = libicsneo.OpenRemoteNeoDevice("localhost", devices[0], null, 0);
			int local = libicsneo.OpenNeoDevice(devices[0], null, true, false);
			assertNotEquals(0, remote);
			assertNotEquals(0, local);
			// The remote and local opens are separate clients, each with its own handle.
			assertNotEquals(remote, local);

			icsSpyMessageBuffer tx = icsSpyMessageBuffer.allocate(2);
			icsSpyMessage message = new icsSpyMessage();
			message.ArbIDOrHeader = 0x321;
			// Only item 1 is filled, and item 0 stays default, but both records are sent.
			tx.setItem(1, message);
			assertEquals(1, libicsneo.TxMessages(remote, tx, 0, 2));
			icsSpyMessageBuffer rx = icsSpyMessageBuffer.allocate(5);
			libicsneo.GetMessages_Results results = new libicsneo.GetMessages_Results();
			assertEquals(1, libicsneo.GetMessages(remote, rx, results));
			// Both records come back as reports on the sending handle, and item 1 carries its ID
			// with the transmit bit set.
			assertEquals(2, results.NumberOfMessages);
			assertEquals(0, results.NumberOfErrors);
			rx.Viewer.setFromItem(1);
			assertEquals(0x321, rx.Viewer.ArbIDOrHeader);
			assertEquals(AbstractMessage.STATUSBITFIELD_LIST.SPY_STATUS_TX_MSG, rx.Viewer.StatusBitField);
			libicsneo.GetMessages(local, rx, results);
			// Reports belong to the handle that sent them, so the local handle receives none.
			assertEquals(0, results.NumberOfMessages);

			libneoviserver.stop(instance);
			// Once the server stops, transmits fail and discovery finds no device.
			assertEquals(0, libicsneo.TxMessages(remote, tx, 0, 2));
			assertEquals(0, libicsneo.FindRemoteNeoDevices("localhost").length);
			libicsneo.ClosePort(remote);
			libicsneo.ClosePort(local);

			// The server is restarted with a limit of one client.
			assertTrue(libneoviserver.start(instance, false, PORT, true, 4096, 1000, 1));
			int only = libicsneo.OpenNeoDevice(devices[0], null, true, false);
			assertNotEquals(0, only);
			// With its only client slot taken by the open handle, discovery cannot connect and
			// finds nothing.
			assertEquals(0, libicsneo.FindRemoteNeoDevices("localhost").length);
			libicsneo.ClosePort(only);
		} finally {
			libneoviserver.freeInstance(instance);
		}
	}
}
