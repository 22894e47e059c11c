/*
 * Serializes single-wire CAN settings as a 14-byte little-endian record. It holds eight
 * single-byte fields inherited from CAN_SETTINGS, then the 16-bit BRP and auto-switch values, then
 * auto_baud and a reserved byte. Both directions use the same field order. The nested classes give
 * the values that high_speed_auto_switch and the transceiver mode may take.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SWCAN_SETTINGS extends CAN_SETTINGS {
    public SWCAN_SETTINGS() { super(null); }

    SWCAN_SETTINGS(ByteBuffer nativeBuffer) {
        super(nativeBuffer);
        pull();
    }

    public char high_speed_auto_switch;
    /**
     * Private, so callers cannot set it, but it is still read and written back so the record keeps
     * its 14-byte length and this byte round-trips unchanged.
     */
    private byte RESERVED;

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        Mode = b.get();
        SetBaudrate = b.get();
        Baudrate = b.get();
        transceiver_mode = b.get();
        TqSeg1 = b.get();
        TqSeg2 = b.get();
        TqProp = b.get();
        TqSync = b.get();
        BRP = b.getChar();
        high_speed_auto_switch = b.getChar();
        auto_baud = b.get();
        RESERVED = b.get();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.put(Mode);
        b.put(SetBaudrate);
        b.put(Baudrate);
        b.put(transceiver_mode);
        b.put(TqSeg1);
        b.put(TqSeg2);
        b.put(TqProp);
        b.put(TqSync);
        b.putChar(BRP);
        b.putChar(high_speed_auto_switch);
        b.put(auto_baud);
        b.put(RESERVED);
    }

    public final static class HIGH_SPEED_AUTO_SWITCH_LIST {
        public final static char SWCAN_AUTOSWITCH_DISABLED = 0;
        public final static char SWCAN_AUTOSWITCH_NO_RESISTOR = 1;
        public final static char SWCAN_AUTOSWITCH_WITH_RESISTOR = 2;
        public final static char SWCAN_AUTOSWITCH_DISABLED_RESISTOR_ENABLED = 3;
    }

    public static final class SW_TRANSCEIVER_MODE_LIST extends TRANSCEIVER_MODE_LIST {
        public static final byte HIGH_VOLTAGE = 3;
        public static final byte HIGH_SPEED = 4;
    }
}
