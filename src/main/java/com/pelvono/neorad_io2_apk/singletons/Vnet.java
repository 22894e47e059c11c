/*
 * Keeps one libicsneo handle to a device reached through the local neoVI server and sends single
 * messages on it. The constructor starts a timer that runs every 10 seconds. Each run calls reset
 * whenever isConnected is false. open needs the server to be running and at least one remote
 * device on localhost. transmit, reset, open, close and the timer task all lock the Vnet instance,
 * and a handle of 0 means no device is open.
 */
package com.pelvono.neorad_io2_apk.singletons;

import com.pelvono.AbstractMessage;
import com.pelvono.NeoDevice;
import com.pelvono.icsSpyMessageBuffer;
import com.pelvono.libicsneo;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class Vnet {
	public static final String TAG = "Vnet";

	private static final Vnet INSTANCE = new Vnet();

	private int handle = 0;

	private final icsSpyMessageBuffer txBuffer;

	public static class VnetException extends IOException {
		private static final long serialVersionUID = 1L;

		public VnetException(String message) {
			// A null message gives empty text without the prefix.
			super(message == null ? "" : "Vnet error: " + message);
		}
	}

	public static class VnetNotConnectedException extends VnetException {
		private static final long serialVersionUID = 1L;

		public VnetNotConnectedException() {
			super("connection is currently unavailable");
		}
	}

	private class ConnectionTask extends TimerTask {
		public static final long DELAY = 0l;
		public static final long PERIOD = 10l * 1000l;
		public static final long TIMEOUT = 60l * 1000l;
		private long lastConnectedTime = System.currentTimeMillis();

		@Override
		public void run() {
			synchronized (Vnet.this) {
				// reset closes first, so a stale handle left over after the server stopped is
				// freed before the reopen.
				if(!isConnected())
					reset();
				lastConnectedTime = System.currentTimeMillis();
			}
		}
	}
	
	private Vnet() {
		txBuffer = icsSpyMessageBuffer.allocate(1);
		libicsneo.InitializeAPI();

		Timer connectionTimer = new Timer("Vnet Connection");
		connectionTimer.schedule(new ConnectionTask(), ConnectionTask.DELAY, ConnectionTask.PERIOD);
	}

	public static Vnet getInstance()
	{
		return INSTANCE;
	}

	public boolean isConnected() {
		// A handle can still be set after the server stops; requiring both makes that case read as
		// disconnected.
		return (handle != 0) && NeoVIServer.getInstance().isRunning();
	}

	public synchronized boolean transmit(AbstractMessage message) throws VnetException {
		// The single-slot buffer is shared, so transmits are serialized. Returns true only when
		// exactly one message went out; with no device open it throws.
		if(handle == 0)
			throw new VnetNotConnectedException();
		txBuffer.setItem(0, message);
		return libicsneo.TxMessages(handle, txBuffer, 0, 1) == 1;
	}
	
	public synchronized boolean reset() {
		close();
		return open();
	}

	private synchronized boolean open() {
		if(handle == 0) {
			NeoVIServer neoviServer = NeoVIServer.getInstance();

			if (!neoviServer.isRunning()) {
				return false;
			}

			NeoDevice[] devices = libicsneo.FindRemoteNeoDevices("localhost");
			if (devices.length == 0) {
				RADIOLog.d(TAG, "libicsneo.FindRemoteNeoDevices Couldn't connect, no devices found");
				return false;
			}

			// Only the first device found is opened.
			handle = libicsneo.OpenRemoteNeoDevice("localhost", devices[0], null, 0);
			if (handle == 0) {
				return false;
			}
		}
		return true;
	}

	private synchronized void close() {
		if(handle != 0) {
			libicsneo.ClosePort(handle);
			libicsneo.FreeObject(handle);
			// Zeroing the handle after closing and freeing lets the next open try again.
			handle = 0;
		}
	}
}
