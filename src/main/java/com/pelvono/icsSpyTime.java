/*
 * Holds six single-byte time fields, seconds through year, read and written in that order as a
 * 6-byte record.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class icsSpyTime  extends NativeLinked {
    public icsSpyTime() { super(null); }

    /**
     * Package-private, so only code in this package can build an instance over an existing buffer;
     * it calls pull() right away.
     */
    icsSpyTime(ByteBuffer nativeBuffer) { super(nativeBuffer); pull(); }

    public byte sec;
    public byte min;
    public byte hour;
    public byte day;
    public byte month;
    public byte year;

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        sec = b.get();
        min = b.get();
        hour = b.get();
        day = b.get();
        month = b.get();
        year = b.get();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.put(sec);
        b.put(min);
        b.put(hour);
        b.put(day);
        b.put(month);
        b.put(year);
    }


}
