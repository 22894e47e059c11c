/*
 * Mirrors a native settings block of eighteen little-endian 32-bit ints: a transmit ID, receive ID
 * and options word for each of four CAN channels, a network-enable word between the second and
 * third channel, and five reserved ints. fromNative and toNative walk the fields in the same
 * order. A record is therefore 72 bytes, and both reading and writing advance the buffer by
 * exactly that much.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class STextAPISettings extends NativeLinked {
    public STextAPISettings() { super(null); }

    STextAPISettings(ByteBuffer nativeBuffer) {
        super(nativeBuffer);
        pull();
    }

    public int can1_tx_id;
    public int can1_rx_id;
    public int can1_options;

    public int can2_tx_id;
    public int can2_rx_id;
    public int can2_options;

    /**
     * Placed between the can2 and can3 groups, after six ints, so it sits at byte offset 24 of the
     * record.
     */
    public int network_enables;

    public int can3_tx_id;
    public int can3_rx_id;
    public int can3_options;

    public int can4_tx_id;
    public int can4_rx_id;
    public int can4_options;

    /**
     * Always five entries, because both transfer loops index 0 through 4; a shorter replacement
     * array would make them throw.
     */
    public int[] reserved = new int[5];

    @Override
    void fromNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        can1_tx_id = b.getInt();
        can1_rx_id = b.getInt();
        can1_options = b.getInt();

        can2_tx_id = b.getInt();
        can2_rx_id = b.getInt();
        can2_options = b.getInt();

        network_enables = b.getInt();

        can3_tx_id = b.getInt();
        can3_rx_id = b.getInt();
        can3_options = b.getInt();

        can4_tx_id = b.getInt();
        can4_rx_id = b.getInt();
        can4_options = b.getInt();

        for(int x = 0; x < 5; ++x) reserved[x] = b.getInt();
    }

    @Override
    void toNative(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(can1_tx_id);
        b.putInt(can1_rx_id);
        b.putInt(can1_options);

        b.putInt(can2_tx_id);
        b.putInt(can2_rx_id);
        b.putInt(can2_options);

        b.putInt(network_enables);

        b.putInt(can3_tx_id);
        b.putInt(can3_rx_id);
        b.putInt(can3_options);

        b.putInt(can4_tx_id);
        b.putInt(can4_rx_id);
        b.putInt(can4_options);

        for(int x = 0; x < 5; ++x) b.putInt(reserved[x]);
    }
}
