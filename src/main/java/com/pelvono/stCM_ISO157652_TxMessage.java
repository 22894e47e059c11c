/*
 * Holds a transmit request as a 4126-byte little-endian record. It has 20 bytes of header fields,
 * two 16-bit timing values, a fixed 4096-byte payload, the payload length and 16-bit flags.
 * fromNative and toNative use the same order. The data array must therefore stay 4096 bytes long
 * for num_bytes and flags to land at offsets 4120 and 4124.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class stCM_ISO157652_TxMessage extends NativeLinked {
    public stCM_ISO157652_TxMessage() { super(null); }

    stCM_ISO157652_TxMessage(ByteBuffer nativeBuffer) {
        super(nativeBuffer);
        pull();
    }

    public short vs_netid;
    public byte padding;
    public byte tx_index;
    public int id;
    public int fc_id;
    public int fc_id_mask;
    public byte stMin;
    public byte blockSize;
    public byte flowControlExtendedAddress;
    public byte extendedAddress;
    public short fs_timeout;
    public short fs_wait;
    /**
     * Final, so the array itself cannot be swapped out. Its full length is transferred whatever
     * num_bytes says: with num_bytes 8, the other 4088 bytes still go into the record.
     */
    public final byte[] data = new byte[4096];
    public int num_bytes;
    /**
     * Bit set from FLAGS_LIST, held as a short because every flag fits in the low 7 bits.
     */
    public short flags;

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        vs_netid = b.getShort();
        padding = b.get();
        tx_index = b.get();
        id = b.getInt();
        fc_id = b.getInt();
        fc_id_mask = b.getInt();
        stMin = b.get();
        blockSize = b.get();
        flowControlExtendedAddress = b.get();
        extendedAddress = b.get();
        fs_timeout = b.getShort();
        fs_wait = b.getShort();
        b.get(data, 0, data.length);
        num_bytes = b.getInt();
        flags = b.getShort();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(vs_netid);
        b.put(padding);
        b.put(tx_index);
        b.putInt(id);
        b.putInt(fc_id);
        b.putInt(fc_id_mask);
        b.put(stMin);
        b.put(blockSize);
        b.put(flowControlExtendedAddress);
        b.put(extendedAddress);
        b.putShort(fs_timeout);
        b.putShort(fs_wait);
        b.put(data);
        b.putInt(num_bytes);
        b.putShort(flags);
    }

    public final static class FLAGS_LIST {
        public final static short id_29_bit_enable = 0x0001;
        public final static short fc_id_29_bit_enable = 0x0002;
        public final static short ext_address_enable = 0x0004;
        public final static short fc_ext_address_enable = 0x0008;
        public final static short overrideSTmin = 0x0010;
        public final static short overrideBlockSize = 0x0020;
        public final static short paddingEnable = 0x0040;
    }
}
