/*
 * Holds major and minor version bytes for four chips, mpic, upic, lpic and jpic, as an 8-byte
 * record read and written in the same order. Byte order has no effect here, since every field is
 * one byte.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class stChipVersions extends NativeLinked {
    public stChipVersions() { super(null); }

    /**
     * Calls pull() right after passing the buffer to the base class, unlike the public no-argument
     * constructor.
     */
    stChipVersions(ByteBuffer nativeBuffer) { super(nativeBuffer); pull(); }

    public byte mpic_maj;
    public byte mpic_min;
    public byte upic_maj;
    public byte upic_min;
    public byte lpic_maj;
    public byte lpic_min;
    public byte jpic_maj;
    public byte jpic_min;

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        mpic_maj = b.get();
        mpic_min = b.get();
        upic_maj = b.get();
        upic_min = b.get();
        lpic_maj = b.get();
        lpic_min = b.get();
        jpic_maj = b.get();
        jpic_min = b.get();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.put(mpic_maj);
        b.put(mpic_min);
        b.put(upic_maj);
        b.put(upic_min);
        b.put(lpic_maj);
        b.put(lpic_min);
        b.put(jpic_maj);
        b.put(jpic_min);
    }
}
