package com.pelvono;

public class LIN_SETTINGS extends NativeLinked {
	public int Baudrate;
	public char spbrg;
	/**
	 * brgh is one byte here, which gives a 10-byte layout: int, char, then four bytes.
	 */
	public byte brgh;
	public byte numBitsDelay;
	public byte MasterResistor;
	public byte Mode;
	
	public LIN_SETTINGS() { super(null); }
	LIN_SETTINGS(java.nio.ByteBuffer unmanaged) {
		super(unmanaged);
		pull();
	}
	
	void fromNative(java.nio.ByteBuffer nv) {
		nv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		this.Baudrate = 			nv.getInt();
		this.spbrg = 				nv.getChar();
		this.brgh = 				nv.get();
		this.numBitsDelay = 		nv.get();
		this.MasterResistor = 		nv.get();
		this.Mode = 				nv.get();
	}

	void toNative(java.nio.ByteBuffer nv) {
		nv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nv.putInt(this.Baudrate);
		nv.putChar(this.spbrg);
		nv.put(this.brgh);
		nv.put(this.numBitsDelay);
		nv.put(this.MasterResistor);
		nv.put(this.Mode);
	}
	
	public static final class MODE_LIST {
		public static final byte SLEEP_MODE = 0;
		
		public static final byte SLOW_MODE = 1;
		
		public static final byte NORMAL_MODE = 2;
		
		public static final byte FAST_MODE = 3;
	}
	
	/**
	 * RESISTOR_ON is 0 and RESISTOR_OFF is 1, so do not store a true-means-on boolean here.
	 */
	public static final class MASTERRESISTOR_LIST {
		public static final byte RESISTOR_ON = 0;
		
		public static final byte RESISTOR_OFF = 1;
	}
	
	/**
	 * Helper function to calculate the SPBRG value for a Baudrate on this device.
	 * @param baud The Baudrate to use in calculation. 
	 * @param high Whether or not to use the high baud rate setting.
	 * @return The SPBRG value.
	 */
	public static char calculateSPBRG(int baud, boolean high) {
		int ret;
		// Integer division truncates at each step. For example, 19200 baud gives
		// 40000000/19200=2083, then 2083/4-1=519 when high or 2083/16-1=129 when low. A baud of 0
		// throws ArithmeticException. A negative result, such as -1 above 10,000,000 baud when
		// high, is negated.
		if(high) ret = 40000000 / baud / 4 - 1;
		else ret = 40000000 / baud / 16 - 1;
		if(ret < 0) ret = -ret;
		return (char)ret;
	}
	/**
	 * Helper function to calculate the Baudrate of an SPBRG value on this device.
	 * @param spbrg The SPBRG value to use for calculation.
	 * @return The Baudrate or zero (0) for invalid values.
	 */
	public static int calculateBaud(char spbrg, boolean high) {
		int ret = 0;
		try {
			// This is the inverse of calculateSPBRG, with 10000000 = 40000000/4. For example, 519
			// when high gives 10000000/520=19230. Since char is unsigned, spbrg+1 is at least 1.
			ret = high ? (int)(10000000L/ (spbrg + 1)) : (int)(2500000L /	(spbrg +1));
		} catch(Throwable fail) {}
		return ret;
	}
}
