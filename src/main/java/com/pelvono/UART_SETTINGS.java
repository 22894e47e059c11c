/*
 * Reads and writes a 16-byte little-endian UART settings record: five 16-bit fields, a
 * flow-control byte, a reserved byte and a 32-bit options word.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UART_SETTINGS extends NativeLinked {
    public UART_SETTINGS() { super(null); }

    UART_SETTINGS(ByteBuffer nativeBuffer) {
        super(nativeBuffer);
        pull();
    }

    public char Baudrate;
    public char spbrg;
    public char brgh;
    public char parity;
    public char stop_bits;
    public byte flow_control;
    /**
     * Kept to hold the byte between flow_control and bOptions, so that bOptions stays at offset
     * 12.
     */
    private byte reserved_1;
    /**
     * Bit set built from BOPTIONS_LIST; for example, INVERT_TX | HALF_DUPLEX is 1 + 4 = 5.
     */
    public int bOptions;

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        Baudrate = b.getChar();
        spbrg = b.getChar();
        brgh = b.getChar();
        parity = b.getChar();
        stop_bits = b.getChar();
        flow_control = b.get();
        reserved_1 = b.get();
        bOptions = b.getInt();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putChar(Baudrate);
        b.putChar(spbrg);
        b.putChar(brgh);
        b.putChar(parity);
        b.putChar(stop_bits);
        b.put(flow_control);
        b.put(reserved_1);
        b.putInt(bOptions);
    }

    public static final class BOPTIONS_LIST {
        public static final int INVERT_TX = 1;
        public static final int INVERT_RX = 2;
        public static final int HALF_DUPLEX = 4;
    }
}
