/*
 * Reads a four-byte little-endian block of a version byte, a sleep-request byte and a signed
 * 16-bit timeout in minutes; toNative writes nothing back.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CoreMiniWiVIComm extends NativeLinked {
	public byte uiVersion;
	public byte uiSleepRequest;
	public short uiConnectionTimeoutMinutes;
	
	CoreMiniWiVIComm(ByteBuffer bb) {
		super (bb);
		pull();
	}
	
	public CoreMiniWiVIComm() { super(null); }
	
	void fromNative(ByteBuffer bb) {
		bb.order( ByteOrder.LITTLE_ENDIAN );
		uiVersion = bb.get();
		uiSleepRequest = bb.get();
		uiConnectionTimeoutMinutes = bb.getShort();
	}
	void toNative(ByteBuffer bb) {}
}
