/*
 * Holds one CAN channel's settings and copies them to and from a ByteBuffer as 12 little-endian
 * bytes, with fromNative and toNative using the same field order. The package-private constructor
 * hands its buffer to NativeLinked and then calls pull(), while the public one passes null. Nested
 * classes list the byte values for Mode, SetBaudrate, Baudrate and transceiver_mode.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

    public class CAN_SETTINGS extends NativeLinked {
	public byte Mode;
	public byte SetBaudrate;
	/**
	 * An index into BAUDRATE_LIST, not a rate: 8 selects BPS500, which is 500 kb/s.
	 */
	public byte Baudrate;
	public byte transceiver_mode;
	/**
	 * Time-quanta fields, which apply when SetBaudrate is USE_TQ from SETBAUDRATE_LIST.
	 */
	public byte TqSeg1;
	public byte TqSeg2;
	public byte TqProp;
	public byte TqSync;
	/**
	 * A char, so the two bytes at offsets 8 and 9 read as an unsigned value from 0 to 65535.
	 * auto_baud and innerFrameDelay25us follow at offsets 10 and 11.
	 */
	public char BRP;
	public byte auto_baud;
	public byte innerFrameDelay25us;

	CAN_SETTINGS(ByteBuffer bb) {
		super(bb);
		pull();
	}

	public CAN_SETTINGS() {
		super(null);
	}

	/**
	 * Reads 12 bytes from the current position, setting the buffer to little-endian and leaving it
	 * that way. If fewer than 12 bytes remain it throws BufferUnderflowException.
	 */
	void fromNative(ByteBuffer bb) {
		bb.order(ByteOrder.LITTLE_ENDIAN);
		Mode = bb.get();
		SetBaudrate = bb.get();
		Baudrate = bb.get();
		transceiver_mode = bb.get();
		TqSeg1 = bb.get();
		TqSeg2 = bb.get();
		TqProp = bb.get();
		TqSync = bb.get();
		BRP = bb.getChar();
		auto_baud = bb.get();
		innerFrameDelay25us = bb.get();
	}

	void toNative(ByteBuffer bb) {
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.put(Mode);
		bb.put(SetBaudrate);
		bb.put(Baudrate);
		bb.put(transceiver_mode);
		bb.put(TqSeg1);
		bb.put(TqSeg2);
		bb.put(TqProp);
		bb.put(TqSync);
		bb.putChar(BRP);
		bb.put(auto_baud);
		bb.put(innerFrameDelay25us);
	}


    /**
     * Mode values are not contiguous: LISTEN_ALL is 7, and 4 to 6 have no name.
     */
    public static final class MODE_LIST
            {
                    /** Normal */
    public static final byte NORMAL = 0;
    /** Disabled */
    public static final byte DISABLE = 1;
    /** Loopback */
    public static final byte LOOPBACK = 2;
    /** Listen only */
    public static final byte LISTEN_ONLY = 3;
    /** Listen to all traffic */
    public static final byte LISTEN_ALL = 7;
    
            }

    public static final class SETBAUDRATE_LIST
            {
                    /** Baud rate taken from 'Baudrate' */
    public static final byte AUTO = 0;
    /** Bit timing taken from the time quanta settings */
    public static final byte USE_TQ = 1;
    
            }

    public static final class BAUDRATE_LIST
            {
                    /** 20 kb/s */
    public static final byte BPS20 = 0;
    /** 33 2/3 (33.3) kb/s  */
    public static final byte BPS33 = 1;
    /** 50 kb/s */
    public static final byte BPS50 = 2;
    /** 62 1/2 (62.5) kb/s          */
    public static final byte BPS62 = 3;
    /** 83 1/3 (83.3) kb/s          */
    public static final byte BPS83 = 4;
    /** 100 kb/s */
    public static final byte BPS100 = 5;
    /** 125 kb/s */
    public static final byte BPS125 = 6;
    /** 250 kb/s */
    public static final byte BPS250 = 7;
    /** 500 kb/s */
    public static final byte BPS500 = 8;
    /** 800 kb/s */
    public static final byte BPS800 = 9;
    /** 1 Mb/s */
    public static final byte BPS1000 = 10;
    
            }

    public static class TRANSCEIVER_MODE_LIST
            {
                    /** Allow the device to determine the transceiver mode. */
    public static final byte AUTO = 0;
    /** Transceiver enabled. */
    public static final byte ENABLED = 1;
    /** Transceiver disabled. */
    public static final byte DISABLED = 2;
    
            }

}
