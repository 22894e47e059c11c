package com.pelvono.neoRADIO2;

/**
 * A neoRAD-IO2 device's record, filled and read by libneoRADIO2's DeviceInfoFromNative and
 * DeviceInfoToNative.
 */
public class DeviceInfo {
}
