/*
 * A singleton over the static libneoRADIO2 native calls, addressed by a device number and, for
 * chained devices, an index. Most status calls map a native 0 to true. hasRxData instead tests for
 * 1. Int and float getters pass native values through unchanged. getDeviceType maps the native
 * type id onto DeviceTypes by comparing ids.
 */
package com.pelvono.neorad_io2_apk.singletons;

import com.pelvono.neoRADIO2.DeviceInfo;
import com.pelvono.neoRADIO2.libneoRADIO2;

public class RADIO2 {
	private static final String TAG = "RADIO2";

	private static final RADIO2 instance = new RADIO2();

	/**
	 * Each id is a native type code, and getDeviceType depends on every id being distinct.
	 */
	public enum DeviceTypes {
		TC(0),
		DIO(1),
		PWRRLY(2),
		AIN(3),
		AOUT(4),
		CANHUB(5),
		HOST(255);

		private final int id;
		DeviceTypes(int id) { this.id = id; }
	}

	/**
	 * The constructor is public, so other instances can exist besides the shared one; the class
	 * holds no instance fields.
	 */
	public RADIO2() {}

	public static RADIO2 getInstance() {
		return instance;
	}

	public int findDevices() {
		return libneoRADIO2.FindDevices();
	}

	public void closeDevice(int deviceNum) {
		libneoRADIO2.CloseDevice(deviceNum);
	}

	public boolean connectDevice(int deviceNum) {
		return libneoRADIO2.ConnectDevice(deviceNum) == 0;
	}

	public boolean processIncomingData(int deviceNum) {
		return libneoRADIO2.ProcessIncomingData(deviceNum) == 0;
	}

	public boolean setSettings(int deviceNum) {
		return libneoRADIO2.SetSettings(deviceNum) == 0;
	}

	public void setOnline(int deviceNum, boolean online) {
		// The native call takes 1 for online and 0 for offline.
		libneoRADIO2.SetOnline(deviceNum, (online) ? 1 : 0);
	}

	public boolean requestSettings(int deviceNum) {
		return libneoRADIO2.RequestSettings(deviceNum) == 0;
	}

	public boolean settingsValid(int deviceNum) {
		return libneoRADIO2.SettingsValid(deviceNum) == 0;
	}

	public DeviceTypes getDeviceType(int deviceNum, int deviceIndex) {
		int type = libneoRADIO2.GetDeviceType(deviceNum, deviceIndex);
		// Match on the type id, since ids are not contiguous (HOST is 255)
		for (DeviceTypes deviceType : DeviceTypes.values()) {
			if (deviceType.id == type)
				return deviceType;
		}
		// Unmatched ids, such as an error code or an unlisted type, yield null.
		return null;
	}

	public int getDeviceState(int deviceNum) {
		return libneoRADIO2.GetDeviceState(deviceNum);
	}

	public boolean hasRxData(int deviceNum) {
		// Success here is a native 1, not 0, so a native 0 or any other value gives false.
		return libneoRADIO2.HasRxData(deviceNum) == 1;
	}

	public int getRxDataCount(int deviceNum) {
		return libneoRADIO2.GetRxDataCount(deviceNum);
	}

	public int getFrameHeaderStartOfFrame(int deviceNum, int index) {
		return libneoRADIO2.GetFrameHeaderStartOfFrame(deviceNum, index);
	}

	public int getTCAINConfig(int deviceNum, int index) {
		return libneoRADIO2.GetTCAINConfig(deviceNum, index);
	}

	public float getRxFloatData(int deviceNum, int index) {
		return libneoRADIO2.GetRxFloatData(deviceNum, index);
	}

	public int getDeviceNumInDeviceChain(int deviceNum, int index) {
		return libneoRADIO2.GetDeviceNumInDeviceChain(deviceNum, index);
	}

	public int getBankNum(int deviceNum, int index) {
		return libneoRADIO2.GetBankNum(deviceNum, index);
	}

	public int getFirmwareVersionMaj(int deviceNum, int index, int bankNum) {
		return libneoRADIO2.GetFirmwareVersionMaj(deviceNum, index, bankNum);
	}

	public int getFirmwareVersionMin(int deviceNum, int index, int bankNum) {
		return libneoRADIO2.GetFirmwareVersionMin(deviceNum, index, bankNum);
	}

	public void getDeviceInfo(int deviceNum, DeviceInfo device) {
		// Fills the caller's DeviceInfo from native state; setDeviceInfo copies in the other
		// direction.
		libneoRADIO2.DeviceInfoFromNative(deviceNum, device);
	}

	public void setDeviceInfo(int deviceNum, DeviceInfo device) {
		libneoRADIO2.DeviceInfoToNative(deviceNum, device);
	}
}
