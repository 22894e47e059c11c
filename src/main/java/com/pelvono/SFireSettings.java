/*
 * Mirrors a fixed little-endian settings record as public Java fields: fromNative fills every
 * instance field from a ByteBuffer, and toNative writes them back in the same sequence. Scalar
 * values are read or written inline. Each nested settings object is handed the same buffer and
 * reads or writes its own portion at the current position. The byte layout therefore exists only
 * as the call order in these two methods, so a field added, removed or moved in one must change at
 * the same spot in the other. The nested constant classes hold char values and bit masks for
 * building and testing the scalar fields.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SFireSettings extends NativeLinked {

    /**
     * The nested settings objects are final and built at declaration, so they are never null and
     * fromNative fills them in place rather than replacing them.
     */
    public final CAN_SETTINGS can1 = new CAN_SETTINGS();

    public final CAN_SETTINGS can2 = new CAN_SETTINGS();

    public final CAN_SETTINGS can3 = new CAN_SETTINGS();

    public final CAN_SETTINGS can4 = new CAN_SETTINGS();

    public final SWCAN_SETTINGS swcan = new SWCAN_SETTINGS();

    public final CAN_SETTINGS lsftcan = new CAN_SETTINGS();

    public final LIN_SETTINGS lin1 = new LIN_SETTINGS();

    public final LIN_SETTINGS lin2 = new LIN_SETTINGS();

    public final LIN_SETTINGS lin3 = new LIN_SETTINGS();

    public final LIN_SETTINGS lin4 = new LIN_SETTINGS();

    /**
     * Each char field is an unsigned 16-bit value (0 to 65535) taking two bytes in the record;
     * nothing here limits them to the constants in the nested lists.
     */
    public char cgi_enable_reserved;
    public char cgi_baud;
    public char cgi_tx_ifs_bit_times;
    public char cgi_rx_ifs_bit_times;
    public char cgi_chksum_enable;
    public char network_enables;
    public char network_enabled_on_boot;

    /**
     * The only 4-byte scalar; it sits between network_enabled_on_boot and pwr_man_enable in the
     * byte sequence.
     */
    public int pwm_man_timeout;

    public char pwr_man_enable;
    public char misc_io_initial_ddr;
    public char misc_io_initial_latch;
    public char misc_io_analog_enable;
    public char misc_io_report_period;
    public char misc_io_on_report_events;
    public char ain_sample_period;
    public char ain_threshold;
    public char iso15765_separation_time_offset;
    public char iso9141_kwp_enable_reserved;
    public final ISO9141_KEYWORD2000_SETTINGS iso9141_kwp_settings = new ISO9141_KEYWORD2000_SETTINGS();
    public char perf_en;
    public char iso_parity;
    public char iso_msg_termination;
    public char iso_tester_pullup_enable;
    public char network_enables_2;
    public final ISO9141_KEYWORD2000_SETTINGS iso9141_kwp_settings_2 = new ISO9141_KEYWORD2000_SETTINGS();
    public char iso_parity_2;
    public char iso_msg_termination_2;
    public final ISO9141_KEYWORD2000_SETTINGS iso9141_kwp_settings_3 = new ISO9141_KEYWORD2000_SETTINGS();
    public char iso_parity_3;
    public char iso_msg_termination_3;
    public final ISO9141_KEYWORD2000_SETTINGS iso9141_kwp_settings_4 = new ISO9141_KEYWORD2000_SETTINGS();
    public char iso_parity_4;
    public char iso_msg_termination_4;
    public char fast_init_network_enables_1;
    public char fast_init_network_enables_2;
    public final UART_SETTINGS uart = new UART_SETTINGS();
    public final UART_SETTINGS uart2 = new UART_SETTINGS();
    public final STextAPISettings text_api = new STextAPISettings();
    public final SNeoMostGatewaySettings neoMostGateway = new SNeoMostGatewaySettings();
    public char vnetBits;

    public SFireSettings() {
        // The class's own char and int fields start at zero, and each nested object comes from its
        // no-argument constructor.
        super(null);
    }

    /**
     * Package-private, so only code in com.pelvono can build an instance from a native buffer.
     * It calls pull() before returning.
     */
    SFireSettings(ByteBuffer nativeBB) {
        super(nativeBB);
        // Instance field initializers have already run once super returns, so every nested
        // settings object exists before pull() is called.
        pull();
    }

    /**
     * Reads sequentially from the buffer's current position, advancing two bytes per getChar and
     * four for getInt, with nested objects advancing it by their own sizes in between. Between
     * lin4 and iso9141_kwp_settings it reads seven chars (14 bytes), one int (4 bytes) and ten
     * chars (20 bytes), 38 bytes in all. If too few bytes remain, the read stops with
     * BufferUnderflowException, and the fields read before that point have already been
     * overwritten.
     */
    void fromNative(ByteBuffer nativeBB) {
        // The byte order is set on the buffer itself, so it stays little-endian after return and
        // is in effect when each nested object receives the buffer.
        nativeBB.order(ByteOrder.LITTLE_ENDIAN);

        can1.fromNative(nativeBB);
        can2.fromNative(nativeBB);
        can3.fromNative(nativeBB);
        can4.fromNative(nativeBB);
        swcan.fromNative(nativeBB);
        lsftcan.fromNative(nativeBB);
        lin1.fromNative(nativeBB);
        lin2.fromNative(nativeBB);
        lin3.fromNative(nativeBB);
        lin4.fromNative(nativeBB);
        cgi_enable_reserved = nativeBB.getChar();
        cgi_baud = nativeBB.getChar();
        cgi_tx_ifs_bit_times = nativeBB.getChar();
        cgi_rx_ifs_bit_times = nativeBB.getChar();
        cgi_chksum_enable = nativeBB.getChar();
        network_enables = nativeBB.getChar();
        network_enabled_on_boot = nativeBB.getChar();
        // Little-endian int: the bytes 10 27 00 00 read as 0x00002710, which is 10000.
        pwm_man_timeout = nativeBB.getInt();
        pwr_man_enable = nativeBB.getChar();
        misc_io_initial_ddr = nativeBB.getChar();
        misc_io_initial_latch = nativeBB.getChar();
        misc_io_analog_enable = nativeBB.getChar();
        misc_io_report_period = nativeBB.getChar();
        misc_io_on_report_events = nativeBB.getChar();
        ain_sample_period = nativeBB.getChar();
        ain_threshold = nativeBB.getChar();
        iso15765_separation_time_offset = nativeBB.getChar();
        iso9141_kwp_enable_reserved = nativeBB.getChar();
        iso9141_kwp_settings.fromNative(nativeBB);
        perf_en = nativeBB.getChar();
        iso_parity = nativeBB.getChar();
        iso_msg_termination = nativeBB.getChar();
        iso_tester_pullup_enable = nativeBB.getChar();
        network_enables_2 = nativeBB.getChar();
        iso9141_kwp_settings_2.fromNative(nativeBB);
        iso_parity_2 = nativeBB.getChar();
        iso_msg_termination_2 = nativeBB.getChar();
        iso9141_kwp_settings_3.fromNative(nativeBB);
        iso_parity_3 = nativeBB.getChar();
        iso_msg_termination_3 = nativeBB.getChar();
        iso9141_kwp_settings_4.fromNative(nativeBB);
        iso_parity_4 = nativeBB.getChar();
        iso_msg_termination_4 = nativeBB.getChar();
        fast_init_network_enables_1 = nativeBB.getChar();
        fast_init_network_enables_2 = nativeBB.getChar();
        uart.fromNative(nativeBB);
        uart2.fromNative(nativeBB);
        text_api.fromNative(nativeBB);
        neoMostGateway.fromNative(nativeBB);
        // Last item, leaving the position just past this record's final two bytes.
        vnetBits = nativeBB.getChar();
    }

    /**
     * Writes at the current position in exactly the sequence fromNative reads. Too little room
     * throws BufferOverflowException, and a read-only buffer throws ReadOnlyBufferException; in
     * both cases the earlier items have already been written.
     */
    void toNative(ByteBuffer nativeBB) {
        nativeBB.order(ByteOrder.LITTLE_ENDIAN);

        can1.toNative(nativeBB);
        can2.toNative(nativeBB);
        can3.toNative(nativeBB);
        can4.toNative(nativeBB);
        swcan.toNative(nativeBB);
        lsftcan.toNative(nativeBB);
        lin1.toNative(nativeBB);
        lin2.toNative(nativeBB);
        lin3.toNative(nativeBB);
        lin4.toNative(nativeBB);
        nativeBB.putChar(cgi_enable_reserved);
        nativeBB.putChar(cgi_baud);
        nativeBB.putChar(cgi_tx_ifs_bit_times);
        nativeBB.putChar(cgi_rx_ifs_bit_times);
        nativeBB.putChar(cgi_chksum_enable);
        nativeBB.putChar(network_enables);
        nativeBB.putChar(network_enabled_on_boot);
        // Written as four little-endian bytes: 10000 becomes 10 27 00 00.
        nativeBB.putInt(pwm_man_timeout);
        nativeBB.putChar(pwr_man_enable);
        nativeBB.putChar(misc_io_initial_ddr);
        nativeBB.putChar(misc_io_initial_latch);
        nativeBB.putChar(misc_io_analog_enable);
        nativeBB.putChar(misc_io_report_period);
        nativeBB.putChar(misc_io_on_report_events);
        nativeBB.putChar(ain_sample_period);
        nativeBB.putChar(ain_threshold);
        nativeBB.putChar(iso15765_separation_time_offset);
        nativeBB.putChar(iso9141_kwp_enable_reserved);
        iso9141_kwp_settings.toNative(nativeBB);
        nativeBB.putChar(perf_en);
        nativeBB.putChar(iso_parity);
        nativeBB.putChar(iso_msg_termination);
        nativeBB.putChar(iso_tester_pullup_enable);
        nativeBB.putChar(network_enables_2);
        iso9141_kwp_settings_2.toNative(nativeBB);
        nativeBB.putChar(iso_parity_2);
        nativeBB.putChar(iso_msg_termination_2);
        iso9141_kwp_settings_3.toNative(nativeBB);
        nativeBB.putChar(iso_parity_3);
        nativeBB.putChar(iso_msg_termination_3);
        iso9141_kwp_settings_4.toNative(nativeBB);
        nativeBB.putChar(iso_parity_4);
        nativeBB.putChar(iso_msg_termination_4);
        nativeBB.putChar(fast_init_network_enables_1);
        nativeBB.putChar(fast_init_network_enables_2);
        uart.toNative(nativeBB);
        uart2.toNative(nativeBB);
        text_api.toNative(nativeBB);
        neoMostGateway.toNative(nativeBB);
        nativeBB.putChar(vnetBits);
    }

    /**
     * These are char constants, so they can be assigned to a char field such as cgi_baud without a
     * cast.
     */
    public static final class CGI_BAUD_LIST {
        public static final char BPS115000 = 115;
        public static final char BPS625000 = 625;
    }

    /**
     * Single-bit masks covering 15 distinct bits, with 0x0010 unused, combined with OR: HSCAN1 |
     * LIN1 gives 0x0005. OR of two chars yields an int, so assigning the result back needs a
     * (char) cast or |=. Test a bit with (network_enables & LIN1) != 0.
     */
    public static final class NETWORK_ENABLES_LIST {
        public static final char HSCAN1 = 0x0001;
        public static final char MSCAN = 0x0002;
        public static final char LIN1 = 0x0004;
        public static final char LIN2 = 0x0008;
        public static final char SW_CAN = 0x0080;
        public static final char LSFT = 0x0040;
        public static final char LSFT2 = (char) 0x8000;
        public static final char HSCAN2 = 0x0020;
        public static final char HSCAN3 = 0x0100;
        public static final char CGI = 0x0200;
        public static final char J1708 = 0x2000;
        public static final char J1850VPW = 0x0400;
        public static final char SWCAN2 = 0x4000;
        public static final char LIN3 = 0x0800;
        public static final char LIN4 = 0x1000;
    }

    /**
     * LIN2 has the value 0x08 both here and in NETWORK_ENABLES_LIST, so the value alone does not
     * show which list, or which field, it belongs to.
     */
    public static final class NETWORK_ENABLES_2_LIST {
        public static final char KLINE1 = 0x01;
        public static final char KLINE2 = 0x02;
        public static final char KLIN3 = 0x04;
        public static final char LIN2 = 0x08;
        public static final char UART = 0x20;
        public static final char UART2 = 0x40;
    }

    /**
     * DISABLE is zero, so it cannot be detected with a bitwise AND; compare pwr_man_enable for
     * equality instead.
     */
    public static final class PWR_MAN_ENABLE_LIST {
        public static final char DISABLE = 0x00;
        public static final char ENABLE = 0x01;
        public static final char FAST_WAKEUP_ENABLE = 0x02;
    }

    /**
     * The sixteen masks cover every bit of a char exactly once, so any char value is some
     * combination of them; REPORT_ON_PERIODIC | REPORT_ON_MISC1 gives 0x0003.
     */
    public static final class MISC_IO_ON_REPORT_EVENTS_LIST {
        public static final char REPORT_ON_PERIODIC = 0x0001;
        public static final char REPORT_ON_MISC1 = 0x0002;
        public static final char REPORT_ON_MISC2 = 0x0004;
        public static final char REPORT_ON_MISC3 = 0x0008;
        public static final char REPORT_ON_MISC4 = 0x0010;
        public static final char REPORT_ON_MISC5 = 0x0020;
        public static final char REPORT_ON_MISC6 = 0x0040;
        public static final char REPORT_ON_LED1 = 0x0080;
        public static final char REPORT_ON_LED2 = 0x0100;
        public static final char REPORT_ON_KLINE = 0x0200;
        public static final char REPORT_ON_MISC3_AIN = 0x0400;
        public static final char REPORT_ON_MISC4_AIN = 0x0800;
        public static final char REPORT_ON_MISC5_AIN = 0x1000;
        public static final char REPORT_ON_MISC6_AIN = 0x2000;
        public static final char REPORT_ON_PWM_IN1 = 0x4000;
        public static final char REPORT_ON_GPS = (char) 0x8000;
    }

    /**
     * Values 0 to 2 rather than independent bits: EVEN | ODD gives 3, which matches none of them,
     * so assign one value at a time.
     */
    public static final class ISO_PARITY_LIST {
        public static final char NO_PARITY = 0x00;
        public static final char EVEN = 0x01;
        public static final char ODD = 0x02;
    }

    /**
     * Two values, zero and one, to assign whole rather than combine.
     */
    public static final class ISO_MSG_TERMINATION_LIST {
        public static final char USE_INNER_FRAME_TIME = 0x00;
        public static final char GME_CIM_SCL = 0x01;
    }
}
