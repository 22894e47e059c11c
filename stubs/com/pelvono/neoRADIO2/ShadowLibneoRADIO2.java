package com.pelvono.neoRADIO2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for libneoRADIO2.so and the neoRAD-IO2 device chain on the USB port (a Robolectric
 * shadow of libneoRADIO2), with only the members that the app reaches.
 *
 * plug(file) reads the chain's readings from a text file, one reading a line, blank lines and
 * lines from # on ignored:
 *
 *     device  chain-position  bank  TC|AIN|type-code  value|off
 *     0       1               2     TC                21.5
 *
 * (device, chain position and bank count from 0; a number is the native type code of another
 * device, such as 1 for DIO; "off" is a bank that is not enabled), and creates
 * the chain's /dev/hidraw entries, two per device and never fewer than two. unplug() removes them.
 * A connected device that is set online hands out its readings in file order, one every
 * SAMPLE_PERIOD_MS, each as one frame of its received data.
 */
@Implements(value = libneoRADIO2.class, isInAndroidSdk = false)
public class ShadowLibneoRADIO2 {
	public static final int SAMPLE_PERIOD_MS = 100;

	private static final int STATE_DISCONNECTED = 0;
	private static final int STATE_CONNECTING = 1;
	private static final int STATE_SETTINGS_REQUESTED = 5;
	private static final int STATE_CONNECTED = 6;

	private static final int TYPE_TC = 0;
	private static final int TYPE_AIN = 3;

	private static volatile Map<Integer, Device> chain = new TreeMap<Integer, Device>();
	private static volatile boolean plugged = false;
	private static final List<File> hidraw = new ArrayList<File>();

	private static class Reading {
		int position;
		int bank;
		int type;
		boolean enabled;
		float value;
	}

	private static class Device {
		final List<Reading> readings = new ArrayList<Reading>();
		final List<Reading> frames = new ArrayList<Reading>();
		volatile int state = STATE_DISCONNECTED;
		boolean online = false;
		int next = 0;

		synchronized int process() {
			frames.clear();
			if (state == STATE_CONNECTING || state == STATE_SETTINGS_REQUESTED) {
				state = STATE_CONNECTED;
				return 0;
			}
			// a read from the device waits for its next sample
			try {
				Thread.sleep(SAMPLE_PERIOD_MS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return -1;
			}
			if (!plugged || state != STATE_CONNECTED)
				return -1;
			if (online && next < readings.size())
				frames.add(readings.get(next++));
			return 0;
		}
	}

	/** Plug the chain whose readings the file holds into the USB port. */
	public static synchronized void plug(String readingsFile) throws IOException {
		Map<Integer, Device> devices = new TreeMap<Integer, Device>();
		int lineNum = 0;
		for (String line : Files.readAllLines(new File(readingsFile).toPath())) {
			lineNum++;
			String[] fields = line.replaceAll("#.*", "").trim().split("\\s+");
			if (fields[0].isEmpty())
				continue;
			if (fields.length != 5 || !fields[3].matches("TC|AIN|\\d+"))
				throw new IOException(readingsFile + ":" + lineNum + ": expected device position bank TC|AIN|type-code value|off");
			Reading reading = new Reading();
			reading.position = Integer.parseInt(fields[1]);
			reading.bank = Integer.parseInt(fields[2]);
			reading.type = fields[3].equals("TC") ? TYPE_TC : fields[3].equals("AIN") ? TYPE_AIN : Integer.parseInt(fields[3]);
			reading.enabled = !fields[4].equals("off");
			reading.value = reading.enabled ? Float.parseFloat(fields[4]) : 0;
			int deviceNum = Integer.parseInt(fields[0]);
			if (!devices.containsKey(deviceNum))
				devices.put(deviceNum, new Device());
			devices.get(deviceNum).readings.add(reading);
		}
		unplug();
		for (int i = 0; i < 2 * Math.max(devices.size(), 1); i++) {
			File entry = new File("/dev/hidraw" + i);
			if (entry.createNewFile())
				hidraw.add(entry);
		}
		chain = devices;
		plugged = true;
	}

	/** Pull the chain out of the USB port. */
	public static synchronized void unplug() {
		plugged = false;
		for (File entry : hidraw)
			entry.delete();
		hidraw.clear();
	}

	/** True once every device of the chain has handed out all of its readings. */
	public static boolean readingsOut() {
		for (Device device : chain.values())
			synchronized (device) {
				if (device.next < device.readings.size())
					return false;
			}
		return true;
	}

	private static Device device(int deviceNum) {
		return chain.get(deviceNum);
	}

	private static Reading frame(int deviceNum, int index) {
		return device(deviceNum).frames.get(index);
	}

	@Implementation
	protected static int FindDevices() {
		return plugged ? chain.size() : 0;
	}

	@Implementation
	protected static int ConnectDevice(int deviceNum) {
		Device device = device(deviceNum);
		if (!plugged || device == null)
			return -1;
		synchronized (device) {
			device.state = STATE_CONNECTING;
			device.online = false;
			device.next = 0;
		}
		return 0;
	}

	@Implementation
	protected static void CloseDevice(int deviceNum) {
		Device device = device(deviceNum);
		if (device != null)
			synchronized (device) {
				device.state = STATE_DISCONNECTED;
				device.online = false;
			}
	}

	@Implementation
	protected static int ProcessIncomingData(int deviceNum) {
		Device device = device(deviceNum);
		return device == null ? -1 : device.process();
	}

	@Implementation
	protected static int RequestSettings(int deviceNum) {
		Device device = device(deviceNum);
		if (device == null)
			return -1;
		synchronized (device) {
			if (device.state != STATE_CONNECTED)
				return -1;
			device.state = STATE_SETTINGS_REQUESTED;
		}
		return 0;
	}

	@Implementation
	protected static int GetDeviceState(int deviceNum) {
		Device device = device(deviceNum);
		return device == null ? STATE_DISCONNECTED : device.state;
	}

	@Implementation
	protected static void SetOnline(int deviceNum, int online) {
		Device device = device(deviceNum);
		if (device != null)
			synchronized (device) {
				device.online = online == 1;
			}
	}

	@Implementation
	protected static int HasRxData(int deviceNum) {
		Device device = device(deviceNum);
		return device != null && !device.frames.isEmpty() ? 1 : 0;
	}

	@Implementation
	protected static int GetRxDataCount(int deviceNum) {
		Device device = device(deviceNum);
		return device == null ? 0 : device.frames.size();
	}

	@Implementation
	protected static int GetFrameHeaderStartOfFrame(int deviceNum, int index) {
		return 0x55;
	}

	@Implementation
	protected static int GetDeviceType(int deviceNum, int index) {
		return frame(deviceNum, index).type;
	}

	@Implementation
	protected static int GetTCAINConfig(int deviceNum, int index) {
		return frame(deviceNum, index).enabled ? 1 : 0;
	}

	@Implementation
	protected static float GetRxFloatData(int deviceNum, int index) {
		return frame(deviceNum, index).value;
	}

	@Implementation
	protected static int GetDeviceNumInDeviceChain(int deviceNum, int index) {
		return frame(deviceNum, index).position;
	}

	@Implementation
	protected static int GetBankNum(int deviceNum, int index) {
		return frame(deviceNum, index).bank;
	}
}
