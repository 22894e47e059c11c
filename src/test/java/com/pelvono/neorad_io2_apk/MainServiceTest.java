/*
 * Drives MainService against the neoRAD-IO2 and libicsneo shadows. plugAndStart writes readings to
 * a file and plugs the chain, creating hidraw entries. The service finds and connects the devices
 * and forwards each reading through Vnet to the neoVI server. sent() reads back what went out as
 * the transmit reports that GetMessages returns for Vnet's handle. tearDown destroys the service,
 * unplugs the chain and stops the server, so each test starts with none of them running.
 */
package com.pelvono.neorad_io2_apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvono.AbstractMessage;
import com.pelvono.icsSpyMessage;
import com.pelvono.icsSpyMessageBuffer;
import com.pelvono.libicsneo;
import com.pelvono.neoRADIO2.ShadowLibneoRADIO2;
import com.pelvono.neoRADIO2.libneoRADIO2;
import com.pelvono.neorad_io2_apk.singletons.NeoVIServer;
import com.pelvono.neorad_io2_apk.singletons.RADIOLog;
import com.pelvono.neorad_io2_apk.singletons.Vnet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
	/**
	 * The upper bound for each wait on the service's periodic work, such as finding devices or
	 * noticing hidraw changes.
	 */
	private static final long TICK_MS = 4000;

	private ServiceController<MainService> service;

	@After
	public void tearDown() {
		if (service != null)
			service.destroy();
		ShadowLibneoRADIO2.unplug();
		NeoVIServer.getInstance().stop();
	}

	/**
	 * Polls the condition every 50 ms and fails the test once more than ms milliseconds have
	 * passed without it holding.
	 */
	static void await(Callable<Boolean> condition, long ms) throws Exception {
		long deadline = System.currentTimeMillis() + ms;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline)
				fail("condition not met within " + ms + " ms");
			Thread.sleep(50);
		}
	}

	private static int logged(String messageStart, RADIOLog.LogEntry.LogLevel level) {
		int count = 0;
		// Counts over a copy, so entries that the service's threads append during the count cannot
		// disturb the loop.
		for (RADIOLog.LogEntry entry : new ArrayList<RADIOLog.LogEntry>(RADIOLog.getLogEntries()))
			if (entry.message.startsWith(messageStart) && entry.level == level)
				count++;
		return count;
	}

	private static boolean logged(String message) {
		return logged(message, RADIOLog.LogEntry.LogLevel.OUTPUT) > 0;
	}

	/**
	 * The log is cleared after plugging, so only entries from this plug on are counted. The
	 * service is created only on the first call, so a second call re-plugs the chain under the
	 * same running service.
	 */
	private void plugAndStart(String... readings) throws Exception {
		File file = File.createTempFile("readings", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList(readings));
		ShadowLibneoRADIO2.plug(file.getPath());
		RADIOLog.getLogEntries().clear();
		if (service == null)
			service = Robolectric.buildService(MainService.class).create();
	}

	/** The transmit reports of what Vnet sent since the last call */
	private static List<icsSpyMessage> sent() throws Exception {
		// Vnet's private handle is read by reflection so its transmit reports can be fetched
		// directly. At most 100 reports are taken per call.
		Field handle = Vnet.class.getDeclaredField("handle");
		handle.setAccessible(true);
		icsSpyMessageBuffer buffer = icsSpyMessageBuffer.allocate(100);
		libicsneo.GetMessages_Results results = new libicsneo.GetMessages_Results();
		libicsneo.GetMessages(handle.getInt(Vnet.getInstance()), buffer, results);
		List<icsSpyMessage> messages = new ArrayList<icsSpyMessage>();
		for (int i = 0; i < results.NumberOfMessages; i++) {
			buffer.Viewer.setFromItem(i);
			messages.add(buffer.Viewer.asicsSpyMessage());
		}
		return messages;
	}

	@Test
	public void forwardsEachReadingAndClosesTheDeviceOnStop() throws Exception {
		assertTrue(NeoVIServer.getInstance().start());
		assertTrue(Vnet.getInstance().reset());
		// Drains any reports left over from reset, so the later sent() calls see only the
		// readings.
		sent();
		// a frame of a device type that the binding does not list (7) is skipped
		plugAndStart("0 2 0 7 1", "0 1 2 TC 21.5", "0 0 0 AIN off");
		await(() -> logged("Connected to a USB device"), TICK_MS);
		assertTrue(logged("Found a device, attempting to connect"));
		List<icsSpyMessage> messages = new ArrayList<icsSpyMessage>();
		// addAll is false when sent() returns nothing, so the condition holds only after new
		// reports arrive and at least two have been collected.
		await(() -> messages.addAll(sent()) && messages.size() >= 2, TICK_MS);
		assertEquals(2, messages.size());
		icsSpyMessage tc = messages.get(0);
		assertEquals(0x123, tc.ArbIDOrHeader);
		assertEquals(8, tc.NumberBytesData);
		// The thermocouple value travels as a little-endian float in the first four data bytes,
		// and the message carries 8 data bytes.
		assertEquals(21.5f, ByteBuffer.wrap(tc.Data).order(ByteOrder.LITTLE_ENDIAN).getFloat(), 0);
		// Besides the transmit bit set on each report, the message's own status must be 0x04.
		assertEquals(0x04 | AbstractMessage.STATUSBITFIELD_LIST.SPY_STATUS_TX_MSG, tc.StatusBitField);
		icsSpyMessage off = messages.get(1);
		// The disabled AIN bank is sent as ID 0x111 with no data bytes.
		assertEquals(0x111, off.ArbIDOrHeader);
		assertEquals(0, off.NumberBytesData);
		assertEquals(0, logged("There was a problem", RADIOLog.LogEntry.LogLevel.ERROR));

		service.destroy();
		service = null;
		// Destroying the service must close device 0, which leaves it in state 0.
		assertEquals(0, libneoRADIO2.GetDeviceState(0));
	}

	@Test
	public void watchesHidrawEntriesAndClosesTheDevicesWhenNoneLeft() throws Exception {
		NeoVIServer.getInstance().stop();
		Vnet.getInstance().reset(); // no device open, so each transmit throws
		// A file with no readings still creates two hidraw entries, so the service looks for
		// devices, finds none and logs an error.
		plugAndStart("# a USB device that answers as none");
		await(() -> logged("Failed to find any devices", RADIOLog.LogEntry.LogLevel.ERROR) > 0, TICK_MS);

		plugAndStart("0 0 0 TC 21.5", "1 0 1 AIN 3.25");
		// The extra second covers the service noticing that the hidraw entries changed before it
		// searches again.
		await(() -> logged("Found 2 devices, attempting to connect"), TICK_MS + 1000);
		await(() -> logged("Connected to a USB device", RADIOLog.LogEntry.LogLevel.OUTPUT) == 2, TICK_MS);
		// Each of the two readings is expected to fail once to transmit, because Vnet has no
		// device open.
		await(() -> logged("Couldn't transmit", RADIOLog.LogEntry.LogLevel.ERROR) == 2, TICK_MS);

		ShadowLibneoRADIO2.unplug();
		// Removing the hidraw entries is what makes the service stop its thread and close both
		// devices.
		await(() -> logged("Stopping RADIO2 thread"), TICK_MS + 1000);
		await(() -> libneoRADIO2.GetDeviceState(0) == 0 && libneoRADIO2.GetDeviceState(1) == 0, 1000);
	}
}
