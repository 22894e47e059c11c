/*
 * Binds Java to the native icsneo library. A static block loads the library once when the class
 * initializes, and each PassThru call is a static native method that returns an int status;
 * RETURN_CODES lists the named status values. Nested classes hold the numeric IDs, flags and codes
 * used with these calls. Results can only come back through int[] and String[] parameters, because
 * Java passes ints by value. Message batches travel in PASSTHRU_MSGBuffer, whose native memory
 * comes from allocateMessageBuffer and is released by freeMessageBuffer.
 */
package com.pelvono;

public class J2534 {
	
	/**
	 * IDs fall into ranges: 1 to 0xA for the base protocols, 0x0001xxxx for the ICS_NETID entries,
	 * 0x8000 to 0x8009 for the _PS variants, and 0x9000 or 0x9400 upward for the numbered
	 * channels.
	 */
	public static final class PROTCOL_IDS {
		public static final int J1850VPW = (0x00000001);

		public static final int J1850PWM = (0x00000002);

			public static final int  ICS_NETID_HSCAN   =   (0x00010001);

			public static final int  ICS_NETID_MSCAN   =   (0x00010002);

			public static final int  ICS_NETID_SWCAN   =   (0x00010003);

			public static final int  ICS_NETID_LSFTCAN =   (0x00010004);

			public static final int  ICS_NETID_FORDSCP =   (0x00010005);

			public static final int  ICS_NETID_J1708   =   (0x00010006);

			public static final int  ICS_NETID_SCI     =   (0x00010007);

			public static final int  ICS_NETID_JVPW    =   (0x00010008);

			public static final int  ICS_NETID_ISO     =   (0x00010009);
		public static final int CAN = (0x00000005);

		public static final int ISO14230 = (0x00000004);

		public static final int ISO9141 = (0x00000003);

		public static final int ISO15765 = (0x00000006);

		public static final int SCI_A_ENGINE = (0x00000007);

		public static final int SCI_A_TRANS = (0x00000008);

		public static final int SCI_B_ENGINE = (0x00000009);

		public static final int SCI_B_TRANS = (0x0000000a);
		public static final int J1850VPW_PS = (0x00008000);

		public static final int J1850PWM_PS = (0x00008001);

		public static final int ISO14230_PS = (0x00008003);

		public static final int ISO9141_PS = (0x00008002);

		public static final int CAN_PS = (0x00008004);

		public static final int ISO15765_PS = (0x00008005);

		public static final int SW_ISO15765_PS = (0x00008007);

		public static final int SW_CAN_PS = (0x00008008);

		public static final int GM_UART_PS  =   (0x00008009);

		public static final int J2610_PS = (0x00008006);
		public static final int CAN_CH1 = (0x00009000);

		public static final int CAN_CH2 = (0x00009001);
		
		public static final int CAN_CH3 = (0x00009002);
		
		public static final int CAN_CH4 = (0x00009003);
		
		public static final int ISO15765_CH1 = (0x00009400);

		public static final int ISO15765_CH2 = (0x00009401);
		
		public static final int ISO15765_CH3 = (0x00009402);
		
		public static final int ISO15765_CH4 = (0x00009403);
	}

	/**
	 * Each flag is a separate bit, so flags combine with |; for example, _29BITCAN |
	 * ISO9141_NO_CHECKSUM gives 0x300.
	 */
	public static final class CONNECT_FLAGS {
		public static final int CAN_ID_BOTH = (0x00000800);

		public static final int _29BITCAN = (0x00000100);

		public static final int ISO9141_NO_CHECKSUM = (0x00000200);

		public static final int ISO9141_K_LINE_ONLY = (0x00001000);
	}

	/**
	 * Codes run consecutively from 0. STATUS_NOERROR (0) is the one non-error name, and 1 through
	 * 0x1A name errors.
	 */
	public static final class RETURN_CODES {
		public static final int STATUS_NOERROR = (0x00000000);

		public static final int ERR_NOT_SUPPORTED = (0x00000001);

		public static final int ERR_INVALID_CHANNEL_ID = (0x00000002);

		public static final int ERR_INVALID_PROTOCOL_ID = (0x00000003);

		public static final int ERR_NULL_PARAMETER = (0x00000004);

		/**
		 * Invalid value for Ioctl parameter value
		 */
		public static final int ERR_INVALID_IOCTL_VALUE = (0x00000005);

		public static final int ERR_INVALID_FLAGS = (0x00000006);

		public static final int ERR_FAILED = (0x00000007);

		public static final int ERR_DEVICE_NOT_CONNECTED = (0x00000008);

		/**
		 * Timeout
		 */
		public static final int ERR_TIMEOUT = (0x00000009);

		public static final int ERR_INVALID_MSG = (0x0000000a);

		public static final int ERR_INVALID_TIME_INTERVAL = (0x0000000b);

		public static final int ERR_EXCEEDED_LIMIT = (0x0000000c);

		public static final int ERR_INVALID_MSG_ID = (0x0000000d);

		public static final int ERR_DEVICE_IN_USE = (0x0000000e);

		public static final int ERR_INVALID_IOCTL_ID = (0x0000000f);

		public static final int ERR_BUFFER_EMPTY = (0x00000010);

		public static final int ERR_BUFFER_FULL = (0x00000011);

		public static final int ERR_BUFFER_OVERFLOW = (0x00000012);

		public static final int ERR_PIN_INVALID = (0x00000013);

		public static final int ERR_CHANNEL_IN_USE = (0x00000014);

		public static final int ERR_MSG_PROTOCOL_ID = (0x00000015);

		public static final int ERR_INVALID_FILTER_ID = (0x00000016);

		public static final int ERR_NO_FLOW_CONTROL = (0x00000017);

		public static final int ERR_NOT_UNIQUE = (0x00000018);

		public static final int ERR_INVALID_BAUDRATE = (0x00000019);

		public static final int ERR_INVALID_DEVICE_ID = (0x0000001a);

	}

	/**
	 * Three filter kinds, numbered 1 to 3.
	 */
	public static final class FILTER_TYPES {
		public static final int PASS_FILTER = (0x00000001);

		public static final int BLOCK_FILTER = (0x00000002);

		public static final int FLOW_CONTROL_FILTER = (0x00000003);
	}
	
	static {
		// UnsatisfiedLinkError is an Error, not an Exception, so Throwable is caught here. Class
		// initialization then still completes, and a missing library only shows up as
		// UnsatisfiedLinkError when a native method is first called.
		try {
	        System.loadLibrary("icsneo");
		} catch (Throwable e) { 
			e.printStackTrace();
			String err = "libicsneo.so missing. This is bad.";
			android.util.Log.e("libicsneo",err);
		}
	}
	
	/**
	 * Name is an untyped Object, and the device ID can only come back through the pDeviceID array,
	 * because the callee cannot change an int argument.
	 */
	public static native int PassThruOpen(Object Name, int[] pDeviceID);
	public static native int PassThruClose(int DeviceID);
	public static native int PassThruConnect(int DeviceID, 
			int flag, 
			int baudrate, 
			int connectflags, 
			int[] pChannelID);
	public static native int PassThruDisconnect(int ChannelID);
	/**
	 * Read and write pass a whole PASSTHRU_MSGBuffer together with the pNumMsgs count array, while
	 * periodic messages and filters take single PASSTHRU_MSG objects.
	 */
	public static native int PassThruReadMsgs(int ChannelID, 
			PASSTHRU_MSGBuffer messages, 
			int[] pNumMsgs, 
			int timeout);
	public static native int PassThruWriteMsgs(int ChannelID, 
			PASSTHRU_MSGBuffer messages, 
			int[] pNumMsgs, 
			int timeout);
	public static native int PassThruStartPeroidicMsg(int ChannelID, 
			PASSTHRU_MSG pMsg, 
			int[] pMsgID, 
			int TimeIntervalMs);
	public static native int PassThruStopPeriodicMsg(int channelID, int MsgID);
	public static native int PassThruStartMsgFilter(int ChannelID, 
			int FilterType, 
			PASSTHRU_MSG pMaskMsg, 
			PASSTHRU_MSG pPatternMsg, 
			PASSTHRU_MSG pFlowControlMsg, 
			int[] pFilterID);
	public static native int PassThruStopMsgFilter(int ChannelID, int FilterID);
	/**
	 * Ioctl inputs and outputs are untyped Object arrays, so the Java side does not check their
	 * element types for any ioctlID.
	 */
	public static native int PassThruIoctl(int channelID, 
			int ioctlID, 
			Object[] input, 
			Object[] output);
	public static native int PassThruSetProgrammingVoltage(int DeviceID, 
			int PinNumber, 
			int Voltage);
	/**
	 * Besides the int status, String[] parameters are the only way these signatures can return
	 * text.
	 */
	public static native int PassThruReadVersion(int DeviceID, 
			String[] pFirmwareVersion, 
			String[] pDllVersion, 
			String[] pApiVersion);
	public static native int PassThruGetLastError(String[] pErrorDescription);
	
	/**
	 * Package-private: PASSTHRU_MSGBuffer.allocate calls allocateMessageBuffer and its finalize
	 * calls freeMessageBuffer, so callers reach these through that class.
	 */
	static native PASSTHRU_MSGBuffer allocateMessageBuffer(int size);
	static native void freeMessageBuffer(PASSTHRU_MSGBuffer buffer);
}
