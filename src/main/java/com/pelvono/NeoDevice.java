/*
 * Read-only mirror of a native device record made of five little-endian 32-bit ints (20 bytes),
 * filled by pull. Calling push on a linked instance throws, because toNative is unsupported.
 */
package com.pelvono;

public class NeoDevice extends NativeLinked {
	public int DeviceType;
	public int Handle;
	public int NumberOfClients;
	public int ID;
	public int MaxAllowedClients;
	
	public NeoDevice() { super(null); }
	NeoDevice(java.nio.ByteBuffer unmanaged) {
		super(unmanaged);
		pull();
	}
	
	void fromNative(java.nio.ByteBuffer nv) {
		nv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		this.DeviceType 		= 	nv.getInt();
		this.Handle 			= 	nv.getInt();
		this.NumberOfClients 	= 	nv.getInt();
		this.ID 				= 	nv.getInt();
		this.MaxAllowedClients 	= 	nv.getInt();
	}

	void toNative(java.nio.ByteBuffer nv) {
		throw new UnsupportedOperationException();
	}	
	
	/**
	 * Every type except NEODEVICE_ALL is a single power-of-two bit, so types can be combined with
	 * |; NEODEVICE_ALL is -1, which has every bit set.
	 */
	public static final class DEVICETYPE_LIST {
		public static final int NEODEVICE_ALL = -1;
		public static final int NEODEVICE_BLUE = 1;
		public static final int NEODEVICE_DW_VCAN = 4;
		public static final int NEODEVICE_FIRE = 8;
		public static final int NEODEVICE_VCAN3 = 16;
		public static final int NEODEVICE_YELLOW = 32;
		public static final int NEODEVICE_ECU = 128;
		public static final int NEODEVICE_IEVB = 256;
		public static final int NEODEVICE_PENDANT = 512;
		public static final int NEODEVICE_PLASMA = 0x1000;
		public static final int NEODEVICE_VNET = 0x2000;
		public static final int NEODEVICE_ECUCHIP_UART = 0x0800;
	}
}
