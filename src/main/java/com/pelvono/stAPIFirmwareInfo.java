/*
 * Describes firmware and board identity as a 42-byte little-endian record. It starts with a type,
 * six main-firmware date parts and a checksum as 32-bit ints. Then come the app version,
 * manufacture date, board revision and boot loader version as single bytes, except the manufacture
 * year, which is 16-bit. The read and write methods follow one field order, so any change to a
 * field must be made in both.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class stAPIFirmwareInfo extends NativeLinked {
    public stAPIFirmwareInfo() { super(null); }

    stAPIFirmwareInfo(ByteBuffer nativeBuffer) {
        super(nativeBuffer);
        pull();
    }

    /**
     * Starts the 32-byte block of eight ints that ends with the checksum.
     */
    public int iType;
    public int iMainFirmDateDay;
    public int iMainFirmDateMonth;
    public int iMainFirmDateYear;
    public int iMainFirmDateHour;
    public int iMainFirmDateMin;
    public int iMainFirmDateSecond;
    public int iMainFirmChkSum;
    public byte iAppMajor;
    public byte iAppMinor;
    public byte iManufactureDay;
    public byte iManufactureMonth;
    /**
     * The only 16-bit field, at byte offset 36, just after the four single bytes that follow the
     * int block; moving it shifts every later byte.
     */
    public short iManufactureYear;
    public byte iBoardRevMajor;
    public byte iBoardRevMinor;
    public byte iBootLoaderVersionMajor;
    public byte iBootLoaderVersionMinor;

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        iType = b.getInt();
        iMainFirmDateDay = b.getInt();
        iMainFirmDateMonth = b.getInt();
        iMainFirmDateYear = b.getInt();
        iMainFirmDateHour = b.getInt();
        iMainFirmDateMin = b.getInt();
        iMainFirmDateSecond = b.getInt();
        iMainFirmChkSum = b.getInt();
        iAppMajor = b.get();
        iAppMinor = b.get();
        iManufactureDay = b.get();
        iManufactureMonth = b.get();
        iManufactureYear = b.getShort();
        iBoardRevMajor = b.get();
        iBoardRevMinor = b.get();
        iBootLoaderVersionMajor = b.get();
        iBootLoaderVersionMinor = b.get();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(iType);
        b.putInt(iMainFirmDateDay);
        b.putInt(iMainFirmDateMonth);
        b.putInt(iMainFirmDateYear);
        b.putInt(iMainFirmDateHour);
        b.putInt(iMainFirmDateMin);
        b.putInt(iMainFirmDateSecond);
        b.putInt(iMainFirmChkSum);
        b.put(iAppMajor);
        b.put(iAppMinor);
        b.put(iManufactureDay);
        b.put(iManufactureMonth);
        b.putShort(iManufactureYear);
        b.put(iBoardRevMajor);
        b.put(iBoardRevMinor);
        b.put(iBootLoaderVersionMajor);
        b.put(iBootLoaderVersionMinor);
    }
}
