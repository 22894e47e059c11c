/*
 * allocateInstance registers a Server under a new number, which start, stop and freeInstance look
 * up; a call with an unknown number does nothing. Server.start binds the listener and starts an
 * accept thread, which hands each admitted client its own echo thread. Server.stop closes the
 * listener and every client, and the resulting IOException ends those threads. The svc and
 * timeoutMS arguments of start are not used.
 */
package com.pelvono.neoviserver;

import com.pelvono.NeoDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for libneoviserver.so (a Robolectric shadow): a neoVI server hosted in-process. Each
 * client first gets the 20-byte record of the device served (five little-endian ints: DeviceType
 * NEODEVICE_VNET, Handle 1, NumberOfClients, ID 1, MaxAllowedClients), then every byte it sends is
 * echoed back as the report of the message transmitted.
 */
@Implements(value = libneoviserver.class, isInAndroidSdk = false)
public class ShadowLibneoviserver {
	private static final AtomicInteger lastInstance = new AtomicInteger();
	private static final Map<Integer, Server> instances = new ConcurrentHashMap<Integer, Server>();

	private static class Server {
		private ServerSocket listener;
		private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();

		synchronized boolean start(int portNo, boolean loopback, int bufferSize, int maxClients) {
			if (listener != null)
				return false;
			try {
				listener = new ServerSocket();
				listener.setReuseAddress(true);
				listener.bind(new InetSocketAddress(loopback ? InetAddress.getLoopbackAddress() : null, portNo));
			} catch (IOException e) {
				listener = null;
				return false;
			}
			final ServerSocket accepting = listener;
			new Thread("neoVI Server " + portNo) {
				@Override
				public void run() {
					try {
						while (true) {
							Socket client = accepting.accept();
							// an accept that was under way when stop() closed the listener may still
							// return a client
							synchronized (Server.this) {
								if (listener != accepting || clients.size() >= maxClients)
									close(client);
								else
									serve(client, bufferSize, maxClients);
							}
						}
					} catch (IOException stopped) {
					}
				}
			}.start();
			return true;
		}

		private void serve(final Socket client, final int bufferSize, int maxClients) throws IOException {
			clients.add(client);
			ByteBuffer record = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
			record.putInt(NeoDevice.DEVICETYPE_LIST.NEODEVICE_VNET).putInt(1).putInt(clients.size()).putInt(1)
					.putInt(maxClients);
			client.getOutputStream().write(record.array());
			new Thread("neoVI Server client") {
				@Override
				public void run() {
					byte[] buffer = new byte[Math.max(bufferSize, 64)];
					try {
						InputStream in = client.getInputStream();
						OutputStream out = client.getOutputStream();
						for (int n; (n = in.read(buffer)) > 0;)
							out.write(buffer, 0, n);
					} catch (IOException ignored) {
					}
					clients.remove(client);
					close(client);
				}
			}.start();
		}

		synchronized void stop() {
			if (listener != null)
				close(listener);
			listener = null;
			for (Socket client : clients)
				close(client);
			clients.clear();
		}

		private static void close(java.io.Closeable closeable) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}

	@Implementation
	protected static int allocateInstance() {
		int instance = lastInstance.incrementAndGet();
		instances.put(instance, new Server());
		return instance;
	}

	@Implementation
	protected static void freeInstance(int instance) {
		Server server = instances.remove(instance);
		if (server != null)
			server.stop();
	}

	@Implementation
	protected static boolean start(int instance, boolean svc, int portNo, boolean loopback, int bufferSize,
			int timeoutMS, int maxClients) {
		Server server = instances.get(instance);
		return server != null && server.start(portNo, loopback, bufferSize, maxClients);
	}

	@Implementation
	protected static void stop(int instance) {
		Server server = instances.get(instance);
		if (server != null)
			server.stop();
	}
}
