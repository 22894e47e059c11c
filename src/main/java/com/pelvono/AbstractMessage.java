/*
 * Base for a fixed-layout message record that is copied to and from a ByteBuffer as 61
 * little-endian bytes. fromNative reads every public field in declaration order, and toNative
 * writes them back in that same order, so the two lists must stay in step. The 16-bit network
 * number is split over two bytes that sit apart in the layout, and setNetwork and getNetwork split
 * and join them. Nested classes hold the int constants for the two status bit fields, the network
 * number and the Protocol byte.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractMessage {

	/**
	 * Bit set tested against STATUSBITFIELD_LIST masks, e.g. (StatusBitField & SPY_STATUS_TX_MSG)
	 * != 0. Always test with != 0, because SPY_STATUS_EXTENDED is the sign bit and makes the field
	 * negative.
	 */
	public int StatusBitField = 0;
	/**
	 * Second bit set, tested against STATUSBITFIELD2_LIST. Its top bit is
	 * SPY_STATUS2_LIN_NO_SLAVE_DATA, so a set value is negative here too.
	 */
	public int StatusBitField2 = 0;
	/**
	 * The timestamp words are kept as four separate 32-bit ints, exactly as read, and the read and
	 * write methods never join the pairs into one value.
	 */
	public int TimeHardware = 0;
	public int TimeHardware2 = 0;
	public int TimeSystem = 0;
	public int TimeSystem2 = 0;
	/**
	 * One-byte fields are read and written with get and put, so values above 127 show up as
	 * negative Java bytes; mask with 0xff to read them as 0 to 255.
	 */
	public byte TimeStampHardwareID = 0;
	public byte TimeStampSystemID = 0;
	/**
	 * Low byte of the network number; set it through setNetwork so that NetworkID2 stays
	 * consistent with it.
	 */
	public byte NetworkID = 0;
	public byte NodeID = 0;
	/**
	 * Compared with PROTOCOL_LIST values. All of them are below 128, so a plain == between this
	 * byte and a constant works without masking.
	 */
	public byte Protocol = 0;
	public byte MessagePieceID = 0;
	public byte ExtraDataPtrEnabled = 0;
	public byte NumberBytesHeader = 0;
	public byte NumberBytesData = 0;
	/**
	 * High byte of the network number. In the wire layout it sits after NumberBytesData, not next
	 * to NetworkID.
	 */
	public byte NetworkID2 = 0;
	/**
	 * A char, so its two wire bytes read as an unsigned 16-bit value from 0 to 65535.
	 */
	public char DescriptionID = 0;
	public int ArbIDOrHeader = 0;
	/**
	 * Final fixed-size buffers. fromNative fills these same arrays in place, so a reference taken
	 * earlier sees the new contents, and their length of eight fixes the record size.
	 */
	public final byte[] Data = new byte[8];
	public final byte[] AckBytes = new byte[8];
	/**
	 * Copied as four bytes exactly as stored; the read and write methods only move it and never
	 * interpret it.
	 */
	public int ExtraDataPtr = 0;
	/**
	 * Last byte of the record, at offset 60, which brings the total to 61 bytes.
	 */
	public byte MiscData = 0;

	/**
	 * Reads the record relative to the buffer's current position and advances it by 61 bytes. If
	 * fewer bytes remain it throws BufferUnderflowException, and the fields read before that point
	 * are left changed.
	 */
	void fromNative(ByteBuffer bb) {
		// Sets the caller's buffer to little-endian and leaves it that way, which also affects any
		// later reads the caller makes on the same buffer.
		bb.order(ByteOrder.LITTLE_ENDIAN);
		// Offsets: the six ints fill bytes 0 to 23, the ten single bytes fill 24 to 33,
		// DescriptionID takes 34 to 35 and ArbIDOrHeader 36 to 39.
		StatusBitField = bb.getInt();
		StatusBitField2 = bb.getInt();
		TimeHardware = bb.getInt();
		TimeHardware2 = bb.getInt();
		TimeSystem = bb.getInt();
		TimeSystem2 = bb.getInt();
		TimeStampHardwareID = bb.get();
		TimeStampSystemID = bb.get();
		NetworkID = bb.get();
		NodeID = bb.get();
		Protocol = bb.get();
		MessagePieceID = bb.get();
		ExtraDataPtrEnabled = bb.get();
		NumberBytesHeader = bb.get();
		NumberBytesData = bb.get();
		NetworkID2 = bb.get();
		// getChar reads two bytes as unsigned, low byte first, so for example bytes 0x34 0x12 give
		// 0x1234.
		DescriptionID = bb.getChar();
		ArbIDOrHeader = bb.getInt();
		// Bulk reads fill the existing arrays at bytes 40 to 47 and 48 to 55, and ExtraDataPtr
		// follows at 56 to 59.
		bb.get(Data, 0, 8);
		bb.get(AckBytes, 0, 8);
		ExtraDataPtr = bb.getInt();
		MiscData = bb.get();
	}

	/**
	 * Writes the same 61 bytes at the buffer's current position and advances it. With fewer than
	 * 61 bytes left it throws BufferOverflowException after part of the record is already written;
	 * a read-only buffer throws ReadOnlyBufferException.
	 */
	void toNative(ByteBuffer bb) {
		// Switched before the first putInt so that multi-byte fields land low byte first, matching
		// fromNative.
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.putInt(StatusBitField);
		bb.putInt(StatusBitField2);
		bb.putInt(TimeHardware);
		bb.putInt(TimeHardware2);
		bb.putInt(TimeSystem);
		bb.putInt(TimeSystem2);
		bb.put(TimeStampHardwareID);
		bb.put(TimeStampSystemID);
		bb.put(NetworkID);
		bb.put(NodeID);
		bb.put(Protocol);
		bb.put(MessagePieceID);
		bb.put(ExtraDataPtrEnabled);
		bb.put(NumberBytesHeader);
		bb.put(NumberBytesData);
		bb.put(NetworkID2);
		bb.putChar(DescriptionID);
		bb.putInt(ArbIDOrHeader);
		// put(byte[]) writes the full arrays, so exactly eight bytes each go out, whatever
		// NumberBytesData holds.
		bb.put(Data);
		bb.put(AckBytes);
		bb.putInt(ExtraDataPtr);
		bb.put(MiscData);
	}

	/** Splits the network id into its low byte (NetworkID) and high byte (NetworkID2). */
	public void setNetwork(int network) {
		// Example: network 418 (0x1A2) gives NetworkID 0xA2, held as the Java byte -94, and
		// NetworkID2 0x01. Bits above 16 are dropped, so 0x10203 stores 0x03 and 0x02.
		NetworkID = (byte) (network & 0xff);
		// >> binds tighter than &, so this is (network >> 8) & 0xff; the mask also hides the sign
		// bits of a negative argument.
		NetworkID2 = (byte) (network >> 8 & 0xff);
	}

	/**
	 * Rebuilds the 16-bit network number, always in the range 0 to 65535. Masking each byte with
	 * 0xff undoes sign extension, so NetworkID -94 and NetworkID2 1 give 0x100 | 0xA2 = 418.
	 */
	public int getNetwork() {
		int ret = NetworkID2 & 0xff;
		ret <<= 8;
		// & binds tighter than |, so only NetworkID is masked before it is joined to the shifted
		// high byte.
		return ret | NetworkID & 0xff;
	}


    /**
     * Single-bit masks for StatusBitField; test one with (StatusBitField & mask) != 0.
     * SPY_STATUS_INIT_MESSAGE and SPY_STATUS_LIN_MASTER share 0x20000000, so a set bit matches
     * both names. The entries are not listed in bit order.
     */
    public static final class STATUSBITFIELD_LIST
            {
                    /** Global error bit */
    public static final int SPY_STATUS_GLOBAL_ERR = 0x00000001;
    /** Transmitted message */
    public static final int SPY_STATUS_TX_MSG = 0x00000002;
    /** Extended frame */
    public static final int SPY_STATUS_XTD_FRAME = 0x00000004;
    /** Remote Transmission Request */
    public static final int SPY_STATUS_REMOTE_FRAME = 0x00000008;
    /** Bad CRC */
    public static final int SPY_STATUS_CRC_ERROR = 0x00000010;
    /** CAN error passive mode */
    public static final int SPY_STATUS_CAN_ERROR_PASSIVE = 0x00000020;
    /** Lost arbitration (when transmitting) */
    public static final int SPY_STATUS_LOST_ARBITRATION = 0x00000080;
    /** Incomplete frame */
    public static final int SPY_STATUS_INCOMPLETE_FRAME = 0x00000040;
    /** Undefined error */
    public static final int SPY_STATUS_UNDEFINED_ERROR = 0x00000100;
    /** CAN bus Off state */
    public static final int SPY_STATUS_CAN_BUS_OFF = 0x00000200;
    /** CAN Bus recovered */
    public static final int SPY_STATUS_BUS_RECOVERED = 0x00000400;
    /** Bus shorted high */
    public static final int SPY_STATUS_BUS_SHORTED_PLUS = 0x00000800;
    /** Bus shorted ground */
    public static final int SPY_STATUS_BUS_SHORTED_GND = 0x00001000;
    /** Message checksum error */
    public static final int SPY_STATUS_CHECKSUM_ERROR = 0x00002000;
    /** Bad message (bit time error) */
    public static final int SPY_STATUS_BAD_MESSAGE_BIT_TIME_ERROR = 0x00004000;
    /** Transmitted message doesn't match any of the message IDs defined */
    public static final int SPY_STATUS_TX_NOMATCH = 0x00008000;
    /** Incoming buffer overflow */
    public static final int SPY_STATUS_COMM_IN_OVERFLOW = 0x00010000;
    /** received length did not match expected length */
    public static final int SPY_STATUS_EXPECTED_LEN_MISMATCH = 0x00020000;
    /** Message doesn't match any of the message IDs defined */
    public static final int SPY_STATUS_MSG_NO_MATCH = 0x00040000;
    /** Break */
    public static final int SPY_STATUS_BREAK = 0x00080000;
    /** Test trigger */
    public static final int SPY_STATUS_TEST_TRIGGER = 0x00200000;
    /** AVSI Receive overflow */
    public static final int SPY_STATUS_AVSI_REC_OVERFLOW = 0x00100000;
    /** Audio comment */
    public static final int SPY_STATUS_AUDIO_COMMENT = 0x00400000;
    /** Analog and digital input status */
    public static final int SPY_STATUS_ANALOG_DIGITAL_INPUT = 0x01000000;
    /** GPS data */
    public static final int SPY_STATUS_GPS_DATA = 0x00800000;
    /** Network Message Type */
    public static final int SPY_STATUS_NETWORK_MESSAGE_TYPE = 0x04000000;
    /** Text comment */
    public static final int SPY_STATUS_TEXT_COMMENT = 0x02000000;
    /** VSI IFR CRC bit */
    public static final int SPY_STATUS_VSI_IFR_CRC_BIT = 0x10000000;
    /** High Speed */
    public static final int SPY_STATUS_HIGH_SPEED = 0x40000000;
    /** VSI Transmit underrun */
    public static final int SPY_STATUS_VSI_TX_UNDERRUN = 0x08000000;
    /** Init Message */
    public static final int SPY_STATUS_INIT_MESSAGE = 0x20000000;
    /** Lin Master */
    public static final int SPY_STATUS_LIN_MASTER = 0x20000000;
    /** extended status */
    public static final int SPY_STATUS_EXTENDED = 0x80000000;
    
            }

    /**
     * Single-bit masks for StatusBitField2, tested the same way with & and != 0.
     * SPY_STATUS2_LIN_NO_SLAVE_DATA is 0x80000000, a negative int, so a > 0 test would miss it.
     */
    public static final class STATUSBITFIELD2_LIST
            {
                    /** if set then the message has a value */
    public static final int SPY_STATUS2_HAS_VALUE = 0x00000001;
    /** if set and 'SPY_STATUS2_HAS_VALUE' is set then value represent a boolean */
    public static final int SPY_STATUS2_VALUE_IS_BOOLEAN = 0x00000002;
    /** if set then High Voltage present on the message */
    public static final int SPY_STATUS2_HIGH_VOLTAGE = 0x00000004;
    /** if set then this message was sent/received with a long message */
    public static final int SPY_STATUS2_LONG_MESSAGE = 0x00000008;
    /** if set then this message is a notification of the end of a long message being received */
    public static final int SPY_STATUS2_END_OF_LONG_MESSAGE = 0x00100000;
    /** if set then this message has a global change value associated with it */
    public static final int SPY_STATUS2_GLOBAL_CHANGE = 0x00010000;
    /** Error frame */
    public static final int SPY_STATUS2_ERROR_FRAME = 0x00020000;
    /** Rx timeout error */
    public static final int SPY_STATUS2_RX_TIMEOUT_ERROR = 0x40000000;
    /** Observed ISO frame error */
    public static final int SPY_STATUS2_ISO_FRAME_ERROR = 0x08000000;
    /** Observed ISO overflow error */
    public static final int SPY_STATUS2_ISO_OVERFLOW_ERROR = 0x10000000;
    /** Observed ISO parity error */
    public static final int SPY_STATUS2_ISO_PARITY_ERROR = 0x20000000;
    /** MsgID parity error */
    public static final int SPY_STATUS2_LIN_ERR_MSG_ID_PARITY = 0x04000000;
    /** Rx break was not 0 */
    public static final int SPY_STATUS2_LIN_ERR_RX_BREAK_NOT_0 = 0x00200000;
    /** Rx break was too short */
    public static final int SPY_STATUS2_LIN_ERR_RX_BREAK_TOO_SHORT = 0x00400000;
    /** Rx data size greater than 8 */
    public static final int SPY_STATUS2_LIN_ERR_RX_DATA_GREATER_8 = 0x01000000;
    /** Rx sync not 55 */
    public static final int SPY_STATUS2_LIN_ERR_RX_SYNC_NOT_55 = 0x00800000;
    /** Tx rx mismatch */
    public static final int SPY_STATUS2_LIN_ERR_TX_RX_MISMATCH = 0x02000000;
    /** no slave data */
    public static final int SPY_STATUS2_LIN_NO_SLAVE_DATA = 0x80000000;
    
            }



    /**
     * Network numbers as returned by getNetwork and accepted by setNetwork. The values are not in
     * numeric order, and several exceed 255, so they need the high byte NetworkID2.
     */
    public static final class NETWORKID_LIST
    {
            public static final int NETID_DEVICE = 0;
            
            public static final int NETID_HSCAN = 1;
            
            public static final int NETID_MSCAN = 2;
            
            public static final int NETID_SWCAN = 3;
            
            public static final int NETID_LSFTCAN = 4;
            
            public static final int NETID_FORDSCP = 5;
            
            public static final int NETID_J1708 = 6;
            
            public static final int NETID_AUX = 7;
            
            public static final int NETID_JVPW = 8;
            
            public static final int NETID_ISO = 9;
            
            public static final int NETID_ISOPIC = 10;
            
            public static final int NETID_MAIN51 = 11;
            
            public static final int NETID_RED = 12;
            
            public static final int NETID_SCI = 13;
            
            public static final int NETID_ISO2 = 14;
            
            public static final int NETID_ISO14230 = 15;
            
            public static final int NETID_LIN = 16;
            
            public static final int NETID_OP_ETHERNET1 = 17;
            
            public static final int NETID_OP_ETHERNET2 = 18;
            
            public static final int NETID_OP_ETHERNET3 = 19;
            
            public static final int NETID_OP_ETHERNET4 = 45;
            
            public static final int NETID_OP_ETHERNET5 = 46;
            
            public static final int NETID_HSCAN2 = 42;
            
            public static final int NETID_HSCAN3 = 44;
            
            public static final int NETID_3G_FB_STATUS = 55;
            
            public static final int NETID_3G_RESET_STATUS = 54;
            
            public static final int NETID_CGI = 53;
            
            public static final int NETID_RED_APP_ERROR = 52;
            
            public static final int NETID_MOST = 51;
            
            public static final int NETID_HSCAN4 = 61;
            
            public static final int NETID_HSCAN5 = 62;
            
            public static final int NETID_LIN2 = 48;
            
            public static final int NETID_ISO3 = 41;
            
            public static final int NETID_ISO4 = 47;
            
            public static final int NETID_LIN3 = 49;
            
            public static final int NETID_LIN4 = 50;
            
            public static final int NETID_SPI1 = 72;
            
            public static final int NETID_I2C1 = 71;
            
            public static final int NETID_3G_APP_SIGNAL_STATUS = 56;
            
            public static final int NETID_3G_LOGGING_OVERFLOW = 59;
            
            public static final int NETID_3G_READ_DATALINK_CM_RX_MSG = 58;
            
            public static final int NETID_3G_READ_DATALINK_CM_TX_MSG = 57;
            
            public static final int NETID_3G_READ_SETTINGS_EX = 60;
            
            public static final int NETID_SWCAN2 = 68;
            
            public static final int NETID_ETHERNET_DAQ = 69;
            
            public static final int NETID_LIN5 = 84;
            
            public static final int NETID_FLEXRAY = 85;
            
            public static final int NETID_MOST25 = 90;
            
            public static final int NETID_MOST50 = 91;
            
            public static final int NETID_MOST150 = 92;
            
            public static final int NETID_ETHERNET = 93;
            
            public static final int NETID_GMFSA = 94;
            
            public static final int NETID_TCP = 95;
            
            public static final int NETID_HSCAN6 = 96;
            
            public static final int NETID_HSCAN7 = 97;
            
            public static final int NETID_LIN6 = 98;
            
            public static final int NETID_LSFTCAN2 = 99;
            
            /**
             * Values 512 to 515 do not fit in NetworkID alone: setNetwork(515) stores NetworkID
             * 0x03 and NetworkID2 0x02.
             */
            public static final int NETID_AUTOSAR = 515;
            
            public static final int NETID_UDP = 514;
            
            public static final int NETID_FLEXRAY1B = 81;
            
            public static final int NETID_FLEXRAY1 = 80;
            
            public static final int NETID_FLEXRAY2A = 82;
            
            public static final int NETID_FLEXRAY2B = 83;
            
            public static final int NETID_FLEXRAY2 = 86;
            
            public static final int NETID_OP_ETHERNET12 = 87;
            
            public static final int NETID_OP_ETHERNET11 = 79;
            
            public static final int NETID_OP_ETHERNET10 = 78;
            
            public static final int NETID_OP_ETHERNET9 = 77;
            
            public static final int NETID_OP_ETHERNET8 = 76;
            
            public static final int NETID_OP_ETHERNET7 = 75;
            
            public static final int NETID_RED_VBAT = 74;
            
            public static final int NETID_OP_ETHERNET6 = 73;
            
            /**
             * Shares the value 71 with NETID_I2C1, so a switch on getNetwork() cannot have both as
             * separate case labels.
             */
            public static final int NETID_TEXTAPI_TO_HOST = 71;
            
            public static final int NETID_DATA_TO_HOST = 70;
            
            public static final int NETID_HW_COM_LATENCY_TEST = 512;
            
            public static final int NETID_DEVICE_STATUS = 513;
            
            public static final int NETID_RS232 = 63;
            
            public static final int NETID_UART = 64;
            
            public static final int NETID_UART2 = 65;
            
            public static final int NETID_UART3 = 66;
            
            public static final int NETID_UART4 = 67;
            
    }

    /**
     * Values for the Protocol byte, numbered 0 to 34 without gaps, so each fits in a byte without
     * sign problems.
     */
    public static final class PROTOCOL_LIST
            {
                    public static final int SPY_PROTOCOL_CUSTOM = 0;
            
            public static final int SPY_PROTOCOL_CAN = 1;
            
            public static final int SPY_PROTOCOL_GMLAN = 2;
            
            public static final int SPY_PROTOCOL_J1850VPW = 3;
            
            public static final int SPY_PROTOCOL_J1850PWM = 4;
            
            public static final int SPY_PROTOCOL_ISO9141 = 5;
            
            public static final int SPY_PROTOCOL_Keyword2000 = 6;
            
            public static final int SPY_PROTOCOL_GM_ALDL_UART = 7;
            
            public static final int SPY_PROTOCOL_CHRYSLER_CCD = 8;
            
            public static final int SPY_PROTOCOL_CHRYSLER_SCI = 9;
            
            public static final int SPY_PROTOCOL_FORD_UBP = 10;
            
            public static final int SPY_PROTOCOL_BEAN = 11;
            
            public static final int SPY_PROTOCOL_LIN = 12;
            
            public static final int SPY_PROTOCOL_J1708 = 13;
            
            public static final int SPY_PROTOCOL_CHRYSLER_JVPW = 14;
            
            public static final int SPY_PROTOCOL_J1939 = 15;
            
            public static final int SPY_PROTOCOL_FLEXRAY = 16;
            
            public static final int SPY_PROTOCOL_MOST = 17;
            
            public static final int SPY_PROTOCOL_CGI = 18;
            
            public static final int SPY_PROTOCOL_GME_CIM_SCL_KLINE = 19;
            
            public static final int SPY_PROTOCOL_SPI = 20;
            
            public static final int SPY_PROTOCOL_I2C = 21;
            
            public static final int SPY_PROTOCOL_GENERIC_UART = 22;
            
            public static final int SPY_PROTOCOL_JTAG = 23;
            
            public static final int SPY_PROTOCOL_UNIO = 24;
            
            public static final int SPY_PROTOCOL_DALLAS_1WIRE = 25;
            
            public static final int SPY_PROTOCOL_GENERIC_MANCHSESTER = 26;
            
            public static final int SPY_PROTOCOL_SENT_PROTOCOL = 27;
            
            public static final int SPY_PROTOCOL_UART = 28;
            
            public static final int SPY_PROTOCOL_ETHERNET = 29;
            
            public static final int SPY_PROTOCOL_CANFD = 30;
            
            public static final int SPY_PROTOCOL_GMFSA = 31;
            
            public static final int SPY_PROTOCOL_TCP = 32;
            
            public static final int SPY_PROTOCOL_UDP = 33;
            
            public static final int SPY_PROTOCOL_AUTOSAR = 34;
            
    }

}
