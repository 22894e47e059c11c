package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A fixed 4152-byte little-endian record: six ints (24 bytes), then 4128 data bytes. fromNative
 * and toNative must keep this order.
 */
public abstract class AbstractPASSTHRU_MSG {

	public int ProtocolID = 0;
	public int RxStatus = 0;
	public int TxFlags = 0;
	public int Timestamp = 0;
	public int DataSize = 0;
	public int ExtraDataIndex = 0;
	public final byte[] Data = new byte[4128];

	void fromNative(ByteBuffer bb) {
		bb.order(ByteOrder.LITTLE_ENDIAN);
		ProtocolID = bb.getInt();
		RxStatus = bb.getInt();
		TxFlags = bb.getInt();
		Timestamp = bb.getInt();
		DataSize = bb.getInt();
		ExtraDataIndex = bb.getInt();
		// Copies all 4128 bytes regardless of DataSize. The buffer must hold the full 4152 bytes
		// or this throws BufferUnderflowException.
		bb.get(Data, 0, 4128);
	}

	void toNative(ByteBuffer bb) {
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.putInt(ProtocolID);
		bb.putInt(RxStatus);
		bb.putInt(TxFlags);
		bb.putInt(Timestamp);
		bb.putInt(DataSize);
		bb.putInt(ExtraDataIndex);
		bb.put(Data);
	}


    /**
     * CAN_29BIT_ID has the same value, 0x100, as RXSTATUS_BITS.CAN_29_BIT_ID.
     */
    public static final class TXSTATUS_BITS
            {
                    /** Send message blocking */
    public static final int BLOCKING = 0x00010000;
    /** Transmits to J1850PWM high voltage bus */
    public static final int HV_TX = 0x400;
    /** SCI Tx voltage */
    public static final int SCI_TX_VOLTAGE = 0x00800000;
    /** ISO15765 frame padding */
    public static final int ISO15765_FRAME_PAD = 0x40;
    /** 29-bit CAN identifier */
    public static final int CAN_29BIT_ID = 0x00000100;
    /** ISO15765 addressing type */
    public static final int ISO15765_ADDR_TYPE = 0x80;
    
            }

    /**
     * START_OF_MESSAGE and ISO15765_FIRST_FRAME are both 0x2, so a set bit alone cannot tell them
     * apart.
     */
    public static final class RXSTATUS_BITS
            {
                    /** 29-bit CAN identifier */
    public static final int CAN_29_BIT_ID = 0x00000100;
    /** Start of message */
    public static final int START_OF_MESSAGE = 0x2;
    /** VSI RTM (Receiver Testing Mode) Frame */
    public static final int ICS_RTM_FRAME = 0x01000000;
    /** SWCAN normal speed receive */
    public static final int SWCAN_NS_RX = 0x00040000;
    /** ICS error */
    public static final int ICS_ERROR = 0x02000000;
    /** Rx break */
    public static final int RX_BREAK = 0x4;
    /** ISO15765 first frame */
    public static final int ISO15765_FIRST_FRAME = 0x00000002;
    /** SWCAN high voltage receive */
    public static final int SWCAN_HV_RX = 0x00010000;
    /** Transmission done */
    public static final int TX_DONE = 0x8;
    /** SWCAN high speed receive */
    public static final int SWCAN_HS_RX = 0x00020000;
    /** Transmitted message type */
    public static final int TX_MSG_TYPE = 0x1;
    
            }

}
