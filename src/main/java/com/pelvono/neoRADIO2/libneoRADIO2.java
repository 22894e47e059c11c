package com.pelvono.neoRADIO2;

import android.util.Log;

/**
 * Thin JNI binding to libneoRADIO2.so. deviceNum is the virtual device number, index the frame
 * (or chain) index within that device's received data.
 */
public final class libneoRADIO2 {
	static {
		// As in libicsneo, a missing library is only logged, and the first native call throws.
		try {
			System.loadLibrary("neoRADIO2");
		} catch (Throwable e) {
			e.printStackTrace();
			Log.e("libneoRADIO2", "libneoRADIO2.so missing. This is bad.");
		}
	}

	public static native int FindDevices();

	public static native void CloseDevice(int deviceNum);

	public static native int ConnectDevice(int deviceNum);

	public static native int ProcessIncomingData(int deviceNum);

	public static native int SetSettings(int deviceNum);

	public static native void SetOnline(int deviceNum, int online);

	public static native int RequestSettings(int deviceNum);

	public static native int SettingsValid(int deviceNum);

	public static native int GetDeviceType(int deviceNum, int index);

	public static native int GetDeviceState(int deviceNum);

	public static native int HasRxData(int deviceNum);

	public static native int GetRxDataCount(int deviceNum);

	public static native int GetFrameHeaderStartOfFrame(int deviceNum, int index);

	public static native int GetTCAINConfig(int deviceNum, int index);

	public static native float GetRxFloatData(int deviceNum, int index);

	public static native int GetDeviceNumInDeviceChain(int deviceNum, int index);

	public static native int GetBankNum(int deviceNum, int index);

	public static native int GetFirmwareVersionMaj(int deviceNum, int index, int bankNum);

	public static native int GetFirmwareVersionMin(int deviceNum, int index, int bankNum);

	public static native void DeviceInfoFromNative(int deviceNum, DeviceInfo device);

	public static native void DeviceInfoToNative(int deviceNum, DeviceInfo device);
}
