/*
 * Maps a four-byte little-endian record: netId as two bytes, then the zero0 and options bytes.
 * toNative writes them back in the same order fromNative reads them.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SNeoMostGatewaySettings extends NativeLinked {
	
	public char netId;

	// Reserved, kept at zero.
	public byte zero0;

	public byte options;

	public SNeoMostGatewaySettings() {
		super(null);
	}

	SNeoMostGatewaySettings(ByteBuffer nativeBB) {
		super(nativeBB);
		pull();
	}

	void fromNative(ByteBuffer nativeBB) {
		nativeBB.order(ByteOrder.LITTLE_ENDIAN);

		netId = nativeBB.getChar();
		zero0 = nativeBB.get();
		options = nativeBB.get();

	}

	void toNative(ByteBuffer nativeBB) {
		nativeBB.order(ByteOrder.LITTLE_ENDIAN);

		nativeBB.putChar(netId);
		nativeBB.put(zero0);
		nativeBB.put(options);
	}

	public static final class NETID_LIST {
		public static final byte HSCAN = 0x01;
		public static final byte MSCAN = 0x02;
		public static final byte HSCAN2 = 0x2A;
		public static final byte HSCAN3 = 0x2C;
	}

	/**
	 * ENABLED is bit 0, MISCIOINDEX masks bits 1 to 3, and ECHOONCAN is bit 4. MISCIOINDEX_LIST
	 * values are already shifted into bits 1 to 3, so (byte)(ENABLED | MISCIO3) is 0x09, and
	 * options & MISCIOINDEX then gives 0x08, which is MISCIO3.
	 */
	public static final class OPTIONS_LIST {
		public static final byte ENABLED = 0X01;
		public static final byte MISCIOINDEX = 0X0E;
		public static final byte ECHOONCAN = 0X10;
	}

	public static final class MISCIOINDEX_LIST {
		public static final byte OFF = 0x00;
		public static final byte SINGLECANSYNC = 0x02;
		public static final byte MISCIO1 = 0x04;
		public static final byte MISCIO2 = 0x06;
		public static final byte MISCIO3 = 0x08;
		public static final byte MISCIO4 = 0x0A;
		public static final byte MISCIO5 = 0x0C;
		public static final byte MISCIO6 = 0x0E;

	}
}
