/*
 * JNI bindings that load the neoviserver native library at class initialization; allocateInstance
 * returns the int that start, stop and freeInstance take.
 */
package com.pelvono.neoviserver;

public class libneoviserver {
	static void doNothing() {};

	static {
		System.loadLibrary("neoviserver");
	}

	public static native int allocateInstance();

	public static native void freeInstance(int instance);

	public static native boolean start(int instance, boolean svc, int portNo, boolean loopback, int bufferSize,
									int timeoutMS, int maxClients);

	public static native void stop(int instance);
}
