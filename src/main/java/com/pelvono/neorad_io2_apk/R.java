package com.pelvono.neorad_io2_apk;

/**
 * Auto generated class with compile-time information and defines
 *
 */
public final class R
{
    public static final class attr{}

    public static final class color
    {
        public static final int colorAccent = 0x7f040000;
        public static final int colorPrimary = 0x7f040001;
        public static final int colorPrimaryDark = 0x7f040002;
    }

    public static final class drawable
    {
        public static final int icslogo = 0x7f020000;
    }

    public static final class id
    {
        public static final int RADIO_log_list = 0x7f060001;
        public static final int app_version = 0x7f060000;
        public static final int radio_log_item_message = 0x7f060004;
        public static final int radio_log_item_tag = 0x7f060003;
        public static final int radio_log_item_timestamp = 0x7f060002;
    }

    public static final class layout
    {
        public static final int activity_main = 0x7f030000;
        public static final int radio_log_list_item = 0x7f030001;
    }

    public static final class string
    {
        public static final int log_message = 0x7f050000;
        public static final int log_tag = 0x7f050001;
        public static final int log_timestamp = 0x7f050002;
        public static final int neoradio_apk = 0x7f050003;
    }
}
