/*
 * Shadows libicsneo's natives through a neoVI server on TCP port 27501. Each open reads the
 * server's 20-byte device record, and TxMessages keeps each echoed record, marked as transmitted,
 * as a report that GetMessagesModified hands back for that handle only. GetMessagesModified always
 * reports zero errors here, unlike libicsneo's icsneoGetMessages, which also returns a count of
 * errors.
 */
package com.pelvono;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for libicsneo.so (a Robolectric shadow of libicsneo's natives), with only the members
 * that the app calls. Message buffers are direct ByteBuffers. A device is opened through the neoVI
 * server on port 27501 (stubs/bin/setprop or the libneoviserver stand-in): the server sends the
 * 20-byte record of the device it serves, then echoes each 64-byte message record it is sent, and
 * the echo is kept as that message's transmit report.
 */
@Implements(value = libicsneo.class, isInAndroidSdk = false)
public class ShadowLibicsneo {
	private static final int SERVER_PORT = 27501;
	private static final int MESSAGE_SIZE = 64;
	private static final int MAX_REPORTS = 20000;

	private static final AtomicInteger lastPointer = new AtomicInteger();
	static final Map<Integer, ByteBuffer> memory = new ConcurrentHashMap<Integer, ByteBuffer>();

	private static final AtomicInteger lastHandle = new AtomicInteger();
	private static final Map<Integer, Connection> connections = new ConcurrentHashMap<Integer, Connection>();

	/** One open device: the socket to the server and the reports of what went out through it. */
	private static class Connection {
		final Socket socket;
		final DataInputStream in;
		final ArrayDeque<icsSpyMessage> reports = new ArrayDeque<icsSpyMessage>();

		Connection(String address) throws IOException {
			socket = new Socket();
			socket.connect(new InetSocketAddress(address, SERVER_PORT), 1000);
			socket.setSoTimeout(2000);
			in = new DataInputStream(socket.getInputStream());
		}

		byte[] readDeviceRecord() throws IOException {
			byte[] record = new byte[20];
			in.readFully(record);
			return record;
		}
	}

	/** Memory for a buffer of n records of the given size, under a new non-zero pointer. */
	static int allocate(int n, int recordSize) {
		int pointer = lastPointer.incrementAndGet();
		memory.put(pointer, ByteBuffer.allocateDirect(n * recordSize));
		return pointer;
	}

	@Implementation
	protected static icsSpyMessageBuffer allocateMessageBuffer(int size) {
		int pointer = allocate(size, MESSAGE_SIZE);
		return new icsSpyMessageBuffer(memory.get(pointer), size, pointer);
	}

	@Implementation
	protected static void freeMessageBuffer(icsSpyMessageBuffer buffer) {
		memory.remove(buffer.getPointer());
	}

	@Implementation
	protected static void InitializeAPI() {
	}

	@Implementation
	protected static NeoDevice[] FindRemoteNeoDevices(String sIPAddress) {
		try {
			Connection server = new Connection(sIPAddress);
			try {
				return new NeoDevice[] { new NeoDevice(ByteBuffer.wrap(server.readDeviceRecord())) };
			} finally {
				server.socket.close();
			}
		} catch (IOException e) {
			return new NeoDevice[0];
		}
	}

	@Implementation
	protected static int OpenRemoteNeoDeviceModified(String pIPAddress, int pDeviceType, int pHandle,
			int pNumberOfClients, int pID, int pMaxAllowedClients, byte[] bNetworkIDs, int dwOptions) {
		try {
			Connection connection = new Connection(pIPAddress);
			connection.readDeviceRecord();
			int handle = lastHandle.incrementAndGet();
			connections.put(handle, connection);
			return handle;
		} catch (IOException e) {
			return 0;
		}
	}

	@Implementation
	protected static int OpenNeoDeviceModified(int pDeviceType, int pHandle, int pNumberOfClients, int pID,
			int pMaxAllowedClients, byte[] bNetworkIDs, boolean bConfigRead, boolean bSyncToPCTime) {
		return OpenRemoteNeoDeviceModified("localhost", pDeviceType, pHandle, pNumberOfClients, pID,
				pMaxAllowedClients, bNetworkIDs, 0);
	}

	@Implementation
	protected static int TxMessages(int hObject, icsSpyMessageBuffer msgs, int iType, int iTimeoutIn_ms) {
		Connection connection = connections.get(hObject);
		if (connection == null)
			return 0;
		synchronized (connection) {
			try {
				byte[] records = new byte[msgs.getSize() * MESSAGE_SIZE];
				memory.get(msgs.getPointer()).duplicate().position(0).get(records);
				OutputStream out = connection.socket.getOutputStream();
				out.write(records);
				out.flush();
				connection.in.readFully(records);
				for (int i = 0; i < msgs.getSize(); i++) {
					icsSpyMessage report = new icsSpyMessage();
					report.fromNative(ByteBuffer.wrap(records, i * MESSAGE_SIZE, MESSAGE_SIZE));
					print(report);
					report.StatusBitField |= AbstractMessage.STATUSBITFIELD_LIST.SPY_STATUS_TX_MSG;
					if (connection.reports.size() == MAX_REPORTS)
						connection.reports.removeFirst();
					connection.reports.addLast(report);
				}
				return 1;
			} catch (IOException e) {
				return 0;
			}
		}
	}

	private static void print(icsSpyMessage message) {
		StringBuilder line = new StringBuilder("libicsneo TX ArbID 0x" + Integer.toHexString(message.ArbIDOrHeader)
				+ " length " + message.NumberBytesData + " data");
		for (int i = 0; i < message.NumberBytesData && i < message.Data.length; i++)
			line.append(String.format(" %02x", message.Data[i]));
		System.out.println(line);
	}

	@Implementation
	protected static int GetMessagesModified(int iDeviceHandle, icsSpyMessageBuffer MsgBuffer,
			int[] NumberofMessages_Errors) {
		Connection connection = connections.get(iDeviceHandle);
		if (connection == null)
			return 0;
		synchronized (connection) {
			int count = 0;
			while (count < MsgBuffer.getSize() && !connection.reports.isEmpty())
				MsgBuffer.setItem(count++, connection.reports.removeFirst());
			NumberofMessages_Errors[0] = count;
			NumberofMessages_Errors[1] = 0;
			return 1;
		}
	}

	@Implementation
	protected static int ClosePort(int hObject) {
		Connection connection = connections.remove(hObject);
		if (connection == null)
			return 0;
		try {
			connection.socket.close();
		} catch (IOException ignored) {
		}
		return 1;
	}

	@Implementation
	protected static void FreeObject(int hObject) {
		ClosePort(hObject);
	}
}
