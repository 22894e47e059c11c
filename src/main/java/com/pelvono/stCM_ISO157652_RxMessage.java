/*
 * Holds a receive configuration as a 26-byte little-endian record. It contains a network ID, a
 * padding value, an unnamed pad byte, the ID, mask and flow-control ID, four addressing and timing
 * bytes, a 16-bit timeout and a flags word.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class stCM_ISO157652_RxMessage extends NativeLinked {
    public stCM_ISO157652_RxMessage() { super(null); }

    public short vs_netid;
    /**
     * A stored value, not the pad: unlike the byte that follows it, it is kept and written back.
     */
    public byte padding;
    public int id;
    public int id_mask;
    public int fc_id;
    public byte flowControlExtendedAddress;
    public byte extendedAddress;
    public byte blockSize;
    public byte stMin;
    public short cf_timeout;
    /**
     * Bit set from FLAGS_LIST; for example, id_29_bit_enable | paddingEnable is 0x01 | 0x20 =
     * 0x21.
     */
    public int flags;

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        vs_netid = b.getShort();
        padding = b.get();
        // The byte read here is thrown away, and toNative always writes 0 in its place, which
        // keeps id at offset 4.
        b.get(); // Pad Byte
        id = b.getInt();
        id_mask = b.getInt();
        fc_id = b.getInt();
        flowControlExtendedAddress = b.get();
        extendedAddress = b.get();
        blockSize = b.get();
        stMin = b.get();
        cf_timeout = b.getShort();
        flags = b.getInt();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(vs_netid);
        b.put(padding);
        b.put((byte)0); // Pad byte
        b.putInt(id);
        b.putInt(id_mask);
        b.putInt(fc_id);
        b.put(flowControlExtendedAddress);
        b.put(extendedAddress);
        b.put(blockSize);
        b.put(stMin);
        b.putShort(cf_timeout);
        b.putInt(flags);
    }

    public static class FLAGS_LIST {
        public static final int id_29_bit_enable = 0x00000001;
        public static final int fc_id_29_bit_enable = 0x00000002;
        public static final int ext_address_enable = 0x00000004;
        public static final int fc_ext_address_enable = 0x00000008;
        public static final int enableFlowControlTransmission = 0x00000010;
        public static final int paddingEnable = 0x00000020;
        public static final int iscanFD = 0x00000040;
        public static final int isBRSEnabled = 0x00000080;
    }
}
