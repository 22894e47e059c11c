/*
 * Exposes the native icsneo library to Java on Android: a static initializer loads the library
 * once, when the class is first used, and most members are static native methods that take an int
 * handle and return an int or fill the arrays and objects passed in. Three public Java methods
 * (OpenNeoDevice, OpenRemoteNeoDevice and GetMessages) flatten Java objects into primitive
 * arguments for private native entry points. GetMessages also copies two native-written counts
 * back into a GetMessages_Results object. Five nested classes hold only int constants: error
 * codes, script locations, device option bits, J2534 command numbers and VNET channels.
 */
package com.pelvono;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declares no fields, so nothing is remembered in Java between calls. Whatever one call depends on
 * from an earlier call is kept by the native library or in the objects the caller passes in.
 */
public final class libicsneo {
	static {
		// Catching Throwable rather than Exception is what catches UnsatisfiedLinkError, which is
		// an Error. Without it, a missing or unloadable library would fail class initialization
		// with ExceptionInInitializerError, and every later use of libicsneo would throw
		// NoClassDefFoundError.
		try {
			// On Android the name icsneo resolves to libicsneo.so in the app's native library
			// directories. The load runs once, during class initialization.
			System.loadLibrary("icsneo");
		} catch (Throwable e) {
			// After a failed load the class still initializes, so the failure shows up later: the
			// first call to any native method here throws UnsatisfiedLinkError, while the nested
			// constant classes keep working.
			e.printStackTrace();
			Log.e("libicsneo", "libicsneo.so missing. This is bad.");
		}
	}
	
	/**
	 * Nothing in this class checks whether this has run before other calls, or whether ShutdownAPI
	 * follows it.
	 */
	public static native void InitializeAPI();
	
	public static native void ShutdownAPI();
	
	public static native int	GetLastAPIError(int hObject);

	/**
	 * Returns a whole int array, so the number of entries is the array's length rather than a
	 * separate out-parameter.
	 */
	public static native int[] GetErrorMessages(int hObject);

	/**
	 * Takes both the buffer and an explicit length, so the length passed can differ from
	 * data.length; which of the two bounds the transfer is decided on the native side.
	 */
	public static native int	GetTextApi(int hObject, byte[] data, int length);

	public static native int	SendTextApi(int hObject, byte[] data);

	@Deprecated
	public static native int	ReadSDCard(int hObject, int Address, byte[] data, int[] length);

	@Deprecated
	public static native int	WriteSDCard(int hObject, int Address, byte[] data);
	
	/**
	 * Returns void, so a failure in this call cannot be seen from Java through its result.
	 */
	public static native void	FreeObject(int hObject);

	public static native int ClosePort(int hObject);

	public static native int SetBitRate(int hObject, int NetworkID, int BitRateX10);

	/**
	 * GetRTC and SetRTC take an icsSpyTime reference, so the native side can read or write that
	 * instance's fields in place. No Java code here copies anything back.
	 */
	public static native int GetRTC(int hObject, icsSpyTime rtcTime);

	public static native int SetRTC(int hObject, icsSpyTime rtcTime);

	/**
	 * The only method here that returns a String; JNI can return null, and this declaration passes
	 * whatever comes back straight to the caller.
	 */
	public static native String GetLogDataStream(int hObject);

	/**
	 * This method and the four Vnet lookups after it take no handle argument, only a device type
	 * and/or a VNET number.
	 */
	public static native boolean VnetIsFireVnet(int DeviceType, int Vnet);

	public static native boolean VnetIsFire2Vnet(int DeviceType, int Vnet);

	public static native boolean VnetIsFlexVnet(int DeviceType, int Vnet);

	public static native int GetVnetNetid(int DeviceType, int Vnet);

	public static native int GetVnetAgnosticNetid(int Vnet);

	public static native int GetVnetPos(int Vnet);

	/**
	 * Java passes ints by value, so a native method that must return more than its result takes an
	 * int[] or double[] whose elements it can set, here SerialNumber. A zero-length array leaves
	 * no slot to fill.
	 */
	public static native int GetSerialNumber(int hObject, int[] SerialNumber);

	public static native int	GetNetworksAreEnabled(int hObject, int[] networksEnabled);

	public static native int EnableNetworkCom(int hObject, int NetworkId);

	public static native int EnableNetworkComEx(int hObject, int NetworkId, int OtherOpts);

	public static native int EnableNetworkRXQueue(int hObject, int NetworkId);

	/**
	 * Takes the same icsSpyMessageBuffer type that allocateMessageBuffer returns and that
	 * GetMessages fills.
	 */
	public static native int TxMessages(int hObject, icsSpyMessageBuffer msgs, int iType, int iTimeoutIn_ms);

	public static native int WaitForRxMessagesWithTimeOut(int hObject, int int_val);

	public static native void printSizes();

	public static native int GetAllChipVersions(int hObject, stChipVersions ChipVersions);

	/**
	 * Takes a HashMap owned by the caller, which the native side can fill through ordinary map
	 * calls; the int result is separate from the entries.
	 */
	public static native int GetChipNameMap(int hObject, HashMap<String, String> m);

	public static native int GetChipVersionMap(int hObject, HashMap<String, String> m);

	public static native int GetHWFirmwareInfo(int hObject, stAPIFirmwareInfo FirmwareInfo);

	/**
	 * Takes a Java AbstractMessage object, whereas GetTimeStampForMsgPointer takes an int in its
	 * place. Both take a double[] that the native side can set.
	 */
	public static native int GetTimeStampForMsg(int hObject, AbstractMessage Message, double[] dblPtr);

	public static native int GetTimeStampForMsgPointer(int hObject, int message, double[] dblPtr);

	public static native int GetFireSettings(int hObject, SFireSettings FireSettings);

	/**
	 * Unlike GetFireSettings, the setter is also given an explicit SettingsLen alongside the
	 * settings object.
	 */
	public static native int SetFireSettings(int hObject, SFireSettings FireSettings, int SettingsLen);

	public static native int  J2534Cmd(int hObject, byte[] Inbuf, int LengthVal, byte[] Result);

	/**
	 * short is a signed 16-bit type, so a request id above 32767 has to be cast and goes in
	 * negative: (short) 40000 is -25536.
	 */
	public static native int GetWiVISignal(int hObject, short RequestID, double[] respData);

	public static native int SetWiVISignal(int hObject, short RequestID, double OutputValue);

	/**
	 * CaptureInfo is an ArrayList to which the native side can add CoreMiniWiVICaptureInfo
	 * entries, next to the Data object it can read or fill.
	 */
	public static native int RequestWiVIInfo(int hObject, CoreMiniWiVIComm Data, ArrayList<CoreMiniWiVICaptureInfo> CaptureInfo);

	public static native int ClearWiVIUploads(int hObject, byte[] Data);

	/**
	 * FileName is a byte array rather than a String, so the caller chooses the encoding and any
	 * terminator; the native side receives those bytes as given.
	 */
	public static native int PrepareScriptLoad(int hObject, byte[] FileName);

	public static native int ScriptStart(int hObject, int DiskOrMem);

	public static native int ScriptStop(int hObject);

	public static native int ScriptClear(int hObject, int DiskOrMem);

	public static native int ScriptGetFBlockStatus(int hObject, int Functionblock, int[] ScriptRunningorLogging);

	public static native int ScriptGetScriptStatus(int hObject, int[] ScriptRunningorSaving);

	/**
	 * Two separate int arrays let one call hand back two values alongside its int result.
	 */
	public static native int ScriptGetScriptStatusEx(int hObject, int[] Start_Or_Stop, int[] MemoryOrDisk);

	public static native int ScriptStartFBlock(int hObject, int Functionblock_IDNumber);

	public static native int ScriptStopFBlock(int hObject, int Functionblock_IDNumber);

	/**
	 * Value is a double array so the native side has a slot in which to put the signal value; the
	 * write counterpart takes a plain double.
	 */
	public static native int ScriptReadAppSignal(int hObject, int Application_IDNumber, double[] Value);

	public static native int ScriptWriteAppSignal(int hObject, int Application_IDNumber, double Value);

	public static native int ScriptReadRxMessage(int hObject, int Rx_IDNumber, AbstractMessage Message, AbstractMessage timeStampMessage);

	public static native int ScriptWriteRxMessage(int hObject, int Rx_IDNumber, AbstractMessage Message, AbstractMessage timeStampMessage);

	public static native int ScriptReadTxMessage(int hObject, int Tx_IDNumber, AbstractMessage Message);

	public static native int ScriptWriteTxMessage(int hObject, int Tx_IDNumber, AbstractMessage Message);

	public static native int ScriptLoad(int hObject, byte[] fileName, int MemoryOrSDCard);

	public static native int ScriptLoadReadBin(int hObject, byte[] fileName, int MemoryOrSDCard);

	public static native int ScriptReadISO157652TxMessage(int hObject, int iTx_ID, stCM_ISO157652_TxMessage Message);

	public static native int ScriptWriteISO157652TxMessage(int hObject, int iTx_ID, stCM_ISO157652_TxMessage Message);

	public static native int ScriptReadISO157652RxMessage(int hObject, int iRx_ID, stCM_ISO157652_RxMessage Message);

	public static native int ScriptWriteISO157652RxMessage(int hObject, int iRx_ID, stCM_ISO157652_RxMessage Message);

	public static native int ISO15765EnableNetworks(int iDeviceHandle, int NetworkID);

	public static native int ISO15765DisableNetworks(int iDeviceHandle);

	/**
	 * The ISO15765 methods call the handle iDeviceHandle or iNeoDeviceHandle. This one takes the
	 * network id first and the handle second, the reverse of the usual order here; both are ints,
	 * so swapped arguments still compile.
	 */
	public static native int ISO15765TransmitMessage(int iNetworkID, int iNeoDeviceHandle, stCM_ISO157652_TxMessage pISOMsg, int iTxOptions);

	public static native int GetMessageData(int hMessage, byte[] bDataOut);

	public static native int GetMessageNetwork(int hMessage);

	public static native int GetMessageArbID(int hMessage);

	public static native int GetMessageNumberBytesData(int hMessage);

	/**
	 * Returns a new array rather than filling one passed in, so when the result is non-null its
	 * length is the number of devices found.
	 */
	public static native NeoDevice[] FindNeoDevices(int iDeviceTypes);

	/**
	 * The address goes in as a String, which JNI hands to the native side as a Java string
	 * reference.
	 */
	public static native NeoDevice[] FindRemoteNeoDevices(String sIPAddress);
    
    public static native int SetFireVnetSettingsForVnet(int DeviceHandle, SFireVnetSettings VnetSettings, int VnetChannel, int dwSettingsLen);

    public static native int GetFireVnetSettingsForVnet(int DeviceHandle, SFireVnetSettings VnetSettings, int VnetChannel);
    
	public static native int RequestEnterSleepMode(int hObject, int fwakeOnMsg, int dwWakeNetwork, int dwMSecondsToWake); 
	
	/**
	 * Private entry point that takes the NeoDevice values as separate ints, so the native side
	 * receives no NeoDevice reference at all.
	 */
	private static native int OpenNeoDeviceModified(
			int pDeviceType,
			int pHandle,
			int pNumberOfClients,
			int pID,
			int pMaxAllowedClients,
			byte[] bNetworkIDs,
			boolean bConfigRead,
			boolean bSyncToPCTime);
	
	/**
	 * Reads five fields from pDevice, forwards them with the other arguments unchanged and returns
	 * the native int as is. A null pDevice throws NullPointerException before any native code
	 * runs. Because the ints are copied, nothing the native call produces is written back into
	 * pDevice's fields.
	 */
	public static int OpenNeoDevice(
			NeoDevice pDevice,
			byte[] bNetworkIDs,
			boolean bConfigRead,
			boolean bSyncToPCTime) {
		// All five device values are ints, so the compiler cannot catch a swapped pair; this order
		// must match OpenNeoDeviceModified's parameter list exactly.
		return OpenNeoDeviceModified(
				pDevice.DeviceType,
				pDevice.Handle,
				pDevice.NumberOfClients,
				pDevice.ID,
				pDevice.MaxAllowedClients,
				bNetworkIDs,
				bConfigRead,
				bSyncToPCTime);
	}

	/**
	 * Private remote counterpart of OpenNeoDeviceModified: it takes the same five device ints,
	 * with the address in front and dwOptions in place of the two booleans.
	 */
	private static native int OpenRemoteNeoDeviceModified(
			String pIPAddress,
			int pDeviceType,
			int pHandle,
			int pNumberOfClients,
			int pID,
			int pMaxAllowedClients,
			byte[] bNetworkIDs,
			int dwOptions);
	
	/**
	 * Works like OpenNeoDevice, with pIPAddress passed through unchanged and not checked for null
	 * here. A null pDevice throws NullPointerException before the native call.
	 */
	public static int OpenRemoteNeoDevice(
			String pIPAddress,
			NeoDevice pDevice,
			byte[] bNetworkIDs,
			int dwOptions) {
		// Same field order as in OpenNeoDevice, with the address first and dwOptions last.
		return OpenRemoteNeoDeviceModified(
				pIPAddress,
				pDevice.DeviceType,
				pDevice.Handle,
				pDevice.NumberOfClients,
				pDevice.ID,
				pDevice.MaxAllowedClients,
				bNetworkIDs,
				dwOptions);
	}
	
	/**
	 * Receives a plain int array in place of a GetMessages_Results object; GetMessages reads the
	 * two counts out of it after the call.
	 */
	private static native int GetMessagesModified(
			int iDeviceHandle,
			icsSpyMessageBuffer MsgBuffer,
			int[] NumberofMessages_Errors);
	
	/**
	 * res must be non-null: building the argument list reads res.icsneoGetMessagesArray, which
	 * throws NullPointerException before the native call.
	 */
	public static int GetMessages(
			int iDeviceHandle,
			icsSpyMessageBuffer MsgBuffer,
			GetMessages_Results res) {
		// The array belongs to res and is reused on every call made with that res, so the native
		// side writes into the same two slots each time.
		int retval = GetMessagesModified(
				iDeviceHandle,
				MsgBuffer,
				res.icsneoGetMessagesArray);
		// Copied after the call whatever retval is, so on failure the fields show whatever the
		// array held, either the previous call's counts or the initial zeros. Example: if the
		// native side leaves {5, 2} in the array, NumberOfMessages becomes 5 and NumberOfErrors
		// becomes 2.
		res.NumberOfMessages = res.icsneoGetMessagesArray[0];
		res.NumberOfErrors = res.icsneoGetMessagesArray[1];
		// The native int is returned unchanged, so callers check it separately from the counts in
		// res.
		return retval;
	}
	
	/**
	 * Package-private, so only classes in com.pelvono can allocate or free these buffers.
	 */
	static native icsSpyMessageBuffer allocateMessageBuffer(int size);
	
	static native void freeMessageBuffer(icsSpyMessageBuffer buffer);
	
	
	
	
	/**
	 * Every member is a static final int compile-time constant. javac copies each value into the
	 * class files that use it, so changing a number here means recompiling those callers too.
	 */
	public static final class ERROR_MESSAGE_LIST {
		public static final int NEOVI_ERROR_DLL_TX_BUFFER_OVERFLOW = 0;
		public static final int NEOVI_ERROR_DLL_ERROR_BUFFER_OVERFLOW = 1;
		public static final int NEOVI_ERROR_DLL_USB_SEND_DATA_ERROR = 2;
		public static final int NEOVI_ERROR_DLL_ISO_DATA_BUFFER_ALLOC = 3;
		public static final int NEOVI_ERROR_DLL_ISO_DATA_READ_BUFFER = 4;
		public static final int NEOVI_ERROR_DLL_ISO_DATA_ZERO_PACKETS = 5;
		public static final int NEOVI_ERROR_DLL_RX_MSG_BUFFER_OVERFLOW = 6;
		public static final int NEOVI_ERROR_DLL_STOP_ISO_STREAM = 7;
		public static final int NEOVI_ERROR_DLL_INVALID_NETID = 8;
		public static final int NEOVI_ERROR_DLL_PROBLEM_STOPPING_RX_THREAD = 9;
		public static final int NEOVI_ERROR_DLL_PROBLEM_STOPPING_TX_THREAD = 10;
		public static final int NEOVI_ERROR_DLL_MAIN_PIC_BUFFER_OVERFLOW = 11;
		public static final int NEOVI_ERROR_DLL_INVALID_DEVICE_RESPONSE = 12;
		public static final int NEOVI_ERROR_DLL_ISOTX_DATA_BUFFER_ALLOC = 13;
		public static final int NEOVI_ERROR_DLL_RX_CMD_BUFFER_OVERFLOW = 14;
		public static final int NEOVI_ERROR_DLL_RS232_RX_BUFFER_OVERFLOW = 15;
		public static final int NEOVI_ERROR_DLL_RS232_ERR_READCOMERR = 16;
		public static final int NEOVI_ERROR_DLL_RS232_ERR_READ = 17;
		public static final int NEOVI_ERROR_DLL_RS232_BUFFER_ALLOC = 18;
		public static final int NEOVI_ERROR_DLL_RS232_TX_BUFFER_OVERFLOW = 19;
		public static final int NEOVI_ERROR_DLL_RS232_MISC_ERROR = 20;
		public static final int NEOVI_ERROR_DLL_RS232_FIND_WRITE = 21;
		public static final int NEOVI_ERROR_DLL_RS232_FIND_BUFFER_ALLOC = 22;
		public static final int NEOVI_ERROR_DLL_RS232_FIND_CLEARCOMM = 23;
		public static final int NEOVI_ERROR_DLL_RS232_FIND_READCOMM = 24;
		public static final int NEOVI_ERROR_DLL_RS232_FIND_TIMEOUT = 25;
		public static final int NEOVI_ERROR_DLL_RS232_ERR_BREAK = 26;
		public static final int NEOVI_ERROR_DLL_RS232_ERR_FRAME = 27;
		public static final int NEOVI_ERROR_DLL_RS232_ERR_IOE = 28;
		public static final int NEOVI_ERROR_DLL_RS232_ERR_OVERRUN = 29;
		public static final int NEOVI_ERROR_DLL_RS232_ERR_PARITY = 30;
		public static final int NEOVI_ERROR_DLL_RS232_TXBUFFER_ALLOC = 31;
		public static final int NEOVI_ERROR_DLL_USB_TX_RS232_ERROR = 32;
		public static final int NEOVI_ERROR_DLL_RS232_CREATE_FILE = 33;
		public static final int NEOVI_ERROR_DLL_RS232_GET_COMM_STATE = 34;
		public static final int NEOVI_ERROR_DLL_RS232_SET_COMM_STATE = 35;
		public static final int NEOVI_ERROR_DLL_RS232_START_COMM_RX_THREAD = 36;
		public static final int NEOVI_ERROR_DLL_RS232_START_COMM_TX_THREAD = 37;
		public static final int NEOVI_ERROR_DLL_SYNC_COUNT_ERR = 38;
		public static final int NEOVI_ERROR_DLL_RX_MSG_FRAME_ERR = 39;
		public static final int NEOVI_ERROR_DLL_RX_MSG_FIFO_OVER = 40;
		public static final int NEOVI_ERROR_DLL_RX_MSG_CHK_SUM_ERR = 41;
		public static final int NEOVI_ERROR_DLL_PROBLEM_STOPPING_BULKIN_THREAD = 42;
		public static final int NEOVI_ERROR_DLL_BULKIN_ERR_READ = 43;
		public static final int NEOVI_ERROR_DLL_MAIN51_RX_FIFO_OVERFLOW = 44;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW = 45;
		public static final int NEOVI_ERROR_DLL_MAIN51_DEV_FIFO_OVERFLOW = 46;
		public static final int NEOVI_ERROR_DLL_RESET_STATUS_CHANGED = 47;
		public static final int NEOVI_ERROR_DLL_ISO_LONG_CACHE_OVERFLOW = 48;
		public static final int NEOVI_ERROR_DLL_ISORX_LONG_BUFFER_ALLOC = 49;
		public static final int NEOVI_ERROR_DLL_J1708_LONG_CACHE_OVERFLOW = 50;
		public static final int NEOVI_ERROR_DLL_J1708_LONG_BUFFER_ALLOC = 51;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_DEVICE = 52;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_HSCAN = 53;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_MSCAN = 54;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_SWCAN = 55;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_LSFTCAN = 56;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_FORDSCP = 57;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_J1708 = 58;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_AUX = 59;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_JVPW = 60;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_ISO = 61;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_ISOPIC = 62;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_MAIN51 = 63;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_FIFO_OVERFLOW_HOST = 64;
		public static final int NEOVI_ERROR_DLL_READ_ENTIRE_DEEPROM_ERROR = 65;
		public static final int NEOVI_ERROR_DLL_WRITE_ENTIRE_DEEPROM_ERROR = 66;
		public static final int NEOVI_ERROR_DLL_USB_PORT_ALREADY_OPEN = 67;
		public static final int NEOVI_ERROR_DLL_JVPW_TX_REPORT_FIFO_ERR_IN = 68;
		public static final int NEOVI_ERROR_DLL_ISOJ_TX_REPORT_FIFO_ERR_IN = 69;
		public static final int NEOVI_ERROR_DLL_JVPW_TX_REPORT_FIFO_ERR_OUT = 70;
		public static final int NEOVI_ERROR_DLL_ISOJ_TX_REPORT_FIFO_ERR_OUT = 71;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_IN_FROM_HOST_FIFO = 72;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_HOST_CHKSUM = 73;
		public static final int NEOVI_ERROR_DLL_ISOJ_TX_HOST_MISSED_BYTE = 74;
		public static final int NEOVI_ERROR_DLL_NEOVI_NO_RESPONSE = 75;
		public static final int NEOVI_ERROR_DLL_RX_SOCKET_FIFO_OVER = 76;
		public static final int NEOVI_ERROR_DLL_PROBLEM_STOPPING_TXSOCKET_THREAD = 77;
		public static final int NEOVI_ERROR_DLL_PROBLEM_STOPPING_TXSOCKET_CLIENT_THREAD = 78;
		public static final int NEOVI_ERROR_DLL_PROBLEM_STOPPING_RXSOCKET_THREAD = 78;
		public static final int NEOVI_ERROR_DLL_PROBLEM_STOPPING_RXSOCKET_CLIENT_THREAD = 79;
		public static final int NEOVI_ERROR_DLL_TCP_CLIENT_TX = 80;
		public static final int NEOVI_ERROR_DLL_TCP_CLIENT_RX = 81;
		public static final int NEOVI_ERROR_DLL_TCP_CLIENT_RX_SOCK = 82;
		public static final int NEOVI_ERROR_DLL_UNABLE_CONNECT_TO_SRVR = 83;
		public static final int NEOVI_ERROR_DLL_UNABLE_CREATE_CLIENT_SOCK = 84;
		public static final int NEOVI_ERROR_DLL_UNABLE_WSASTARTUP = 85;
		public static final int NEOVI_ERROR_DLL_SOCK_CL_RD_BUFFER_ALLOC = 86;
		public static final int NEOVI_ERROR_DLL_SOCK_CL_TX_BUFFER_ALLOC = 87;
		public static final int NEOVI_ERROR_DLL_SOCK_SRVR_RX_BUFFER_ALLOC = 88;
		public static final int NEOVI_ERROR_DLL_SOCK_SRVR_TX_BUFFER_ALLOC = 89;
		public static final int NEOVI_ERROR_DLL_ILLEGAL_TX_NETWORK = 90;
		public static final int NEOVI_ERROR_DLL_MAIN51_TX_HOST_OVERRUN = 91;
		public static final int NEOVI_ERROR_DLL_OPEN_GET_COMM_TIMEOUT = 92;
		public static final int NEOVI_ERROR_DLL_OPEN_SET_COMM_TIMEOUT = 93;
		public static final int NEOVI_ERROR_DLL_OPEN_READ_DEVICE_TYPE = 94;
		public static final int NEOVI_ERROR_DLL_OPEN_READ_DEVICE_TYPE_TOUT = 95;
		public static final int NEOVI_ERROR_DLL_CLOSE_PURGE_COMM = 96;
		public static final int NEOVI_ERROR_DLL_TX_COM_FIFO_OVERFLOW = 97;
		public static final int NEOVI_ERROR_DLL_GET_USBSERIAL_DEVICES = 98;
		public static final int NEOVI_ERROR_DLL_USB_TX_RS232_BCOUNT = 99;
		public static final int NEOVI_ERROR_DLL_OPEN_INBOOTLOADER = 100;
		public static final int NEOVI_ERROR_DLL_TOO_MANY_PERIODICS = 101;
		public static final int NEOVI_ERROR_DLL_PROBLEM_FIRMWARE_INFO = 102;
		public static final int NEOVI_ERROR_DLL_NRED_ODDNUMBYTES = 103;
		public static final int NEOVI_ERROR_DLL_NRED_UNKNOWN_RED_NETID = 104;
		public static final int NEOVI_ERROR_DLL_RED_NOT_SUPPORTED = 105;
		public static final int NEOVI_ERROR_DLL_RED_BL_START_INDEX = 106;
		public static final int NEOVI_ERROR_DLL_3G_BL_FAILURE = 107;
		public static final int NEOVI_ERROR_DLL_RED_BL_END_INDEX = 116;
		public static final int NEOVI_ERROR_DLL_RED_FAILED_TO_ENTER_BL = 117;
		public static final int NEOVI_ERROR_DLL_RED_REQ_SERIAL_NUMBER = 118;
		public static final int NEOVI_ERROR_DLL_RED_AUTHENTICATE = 119;
		public static final int NEOVI_ERROR_DLL_RED_APP_VERSION = 120;
		public static final int NEOVI_ERROR_DLL_RED_SET_BAUD_COMM_FAILURE = 121;
		public static final int NEOVI_ERROR_DLL_RED_INVALID_BAUD_SPECIFIED = 122;
		public static final int NEOVI_ERROR_DLL_RED_READ_BAUD_COMM_FAILURE = 123;
		public static final int NEOVI_ERROR_DLL_RED_FAILED_TO_SAVE_EEPROM = 124;
		public static final int NEOVI_ERROR_DLL_RED_FAILED_TO_UPDATE_WAVEFORM_CHANNEL = 125;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_UNKNOWN_NETWORK = 126;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_UNKNOWN_NETWORK = 127;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_UNKNOWN_NETWORK = 128;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_HSCAN1 = 129;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_HSCAN1 = 130;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_HSCAN1 = 131;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_HSCAN1 = 132;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_HSCAN2 = 133;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_HSCAN2 = 134;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_HSCAN2 = 135;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_HSCAN2 = 136;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_MSCAN1 = 137;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_MSCAN1 = 138;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_MSCAN1 = 139;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_MSCAN1 = 140;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_HSCAN3 = 141;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_HSCAN3 = 142;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_HSCAN3 = 143;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_HSCAN3 = 144;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_SWCAN = 145;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_SWCAN = 146;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_SWCAN = 147;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_SWCAN = 148;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_LSFTCAN = 149;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_LSFTCAN = 150;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_LSFTCAN = 151;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_LSFTCAN = 152;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_LIN1 = 153;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_LIN1 = 154;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_LIN1 = 155;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_LIN1 = 156;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_LIN2 = 157;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_LIN2 = 158;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_LIN2 = 159;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_LIN2 = 160;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_LIN3 = 161;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_LIN3 = 162;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_LIN3 = 163;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_LIN3 = 164;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_LIN4 = 165;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_LIN4 = 166;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_LIN4 = 167;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_LIN4 = 168;
		public static final int NEOVI_ERROR_DLL_USB_PURGE_FAILED = 169;
		public static final int NEOVI_ERROR_FIRE_COMM_BAD_PACKET = 170;
		public static final int NEOVI_ERROR_FIRE_CGI_COMM_BAD_PACKET = 171;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_HSCAN1 = 172;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_HSCAN2 = 173;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_HSCAN3 = 174;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_MSCAN = 175;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_SWCAN = 176;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_LSFTCAN = 177;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_LIN1 = 178;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_LIN2 = 179;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_LIN3 = 180;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_LIN4 = 181;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_UNKNOWN_NETWORK = 182;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_JVPW = 183;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_JVPW = 184;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_JVPW = 185;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_JVPW = 186;
		public static final int NEOVI_ERROR_DLL_INTERNAL_SERIAL_NO_DOES_NOT_MATCH_REGISTRY_SERIAL_NO = 187;
		public static final int NEOVI_ERROR_DLL_JVPW_LONG_CACHE_OVERFLOW = 188;
		public static final int NEOVI_ERROR_DLL_FAILED_TO_SET_LICENSE = 189;
		public static final int NEOVI_ERROR_DLL_3G_DEVICE_LICENSE_NEEDS_TO_BE_UPGRADED = 190;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_HSCAN = 191;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_MSCAN = 192;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_HSCAN2 = 193;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_HSCAN3 = 194;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_LSFT = 195;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_SW = 196;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_LIN1 = 197;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_LIN2 = 198;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_LIN3 = 199;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_LIN4 = 200;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_JVPW = 201;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_KYW = 202;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_J1708 = 203;
		public static final int NEOVI_ERROR_DLL_MAIN51_RTC_INVALID = 204;
		public static final int NEOVI_ERROR_DLL_MAIN51_LOADED_DEFAULT_SETTINGS = 205;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_CGI = 206;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_CGI = 207;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_CGI = 208;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_CGI = 209;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_CGI = 210;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_CGI = 211;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_JVPW = 212;
		public static final int NEOVI_ERROR_DLL_INVALID_SCRIPT_LOCATION = 213;
		public static final int NEOVI_ERROR_DLL_SDCARD_NOT_INSERTED = 214;
		public static final int NEOVI_ERROR_DLL_SDCARD_NOT_FORMATTED = 215;
		public static final int NEOVI_ERROR_DLL_SDCARD_WRITE_ERROR = 216;
		public static final int NEOVI_ERROR_DLL_SDCARD_READ_ERROR = 217;
		public static final int NEOVI_ERROR_DLL_SCRIPT_START_ERROR = 218;
		public static final int NEOVI_ERROR_DLL_SCRIPT_INVALID_FUNCBLOCK_INDEX = 219;
		public static final int NEOVI_ERROR_DLL_SCRIPT_ERROR_DOWNLOADING_SCRIPT = 220;
		public static final int NEOVI_ERROR_DLL_SCRIPT_ERROR_CLEARING_SCRIPT = 221;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_ISO = 222;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_ISO = 223;
		public static final int NEOVI_ERROR_DLL_SCRIPT_INVALID_MSG_INDEX = 224;
		public static final int NEOVI_ERROR_DLL_SCRIPT_INVALID_APPSIG_INDEX = 225;
		public static final int NEOVI_ERROR_DLL_SCRIPT_NO_SCRIPT_RUNNING = 226;
		public static final int NEOVI_ERROR_DLL_COULD_NOT_SET_SETTINGS_FIRMWARE_MISMATCH = 227;
		public static final int NEOVI_ERROR_DLL_FIRE_CGI_TX_NOT_ENABLED = 228;
		public static final int NEOVI_ERROR_DLL_SEND_DEVICE_CONFIG_ERROR = 229;
		public static final int NEOVI_ERROR_DLL_GET_DEVICE_CONFIG_ERROR = 230;
		public static final int NEOVI_ERROR_DLL_UNKNOWN_NEOVI_TYPE = 231;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_ISO2 = 232;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_ISO3 = 233;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_ISO4 = 234;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_ISO2 = 235;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_ISO2 = 236;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_ISO2 = 237;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_ISO2 = 238;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_ISO2 = 239;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_ISO3 = 240;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_ISO3 = 241;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_ISO3 = 242;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_ISO3 = 243;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_ISO3 = 244;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_ISO4 = 245;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_ISO4 = 246;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_ISO4 = 247;
		public static final int NEOVI_ERROR_DLL_RED_DRIVER_OVERFLOW_ISO4 = 248;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_ISO4 = 249;
		public static final int NEOVI_ERROR_DLL_RED_FAILED_TO_CLEAR_LIN_SLAVE_DATA = 250;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_ENABLED_ISO1 = 251;
		public static final int NEOVI_ERROR_DLL_RED_RX_MSG_FULL_ISO1 = 252;
		public static final int NEOVI_ERROR_DLL_RED_TX_MSG_FULL_ISO1 = 253;
		public static final int NEOVI_ERROR_DLL_RED_TX_REPORT_MSG_FULL_ISO1 = 254;
		public static final int NEOVI_ERROR_DLL_RED_SETTINGS_NOT_SET_ISO1 = 255;
		public static final int NEOVI_ERROR_DLL_DROPPED_RTC_CMD = 256;
		public static final int NEOVI_ERROR_DLL_J1850_TX_REQUESTS_FLUSHED = 257;
		public static final int NEOVI_ERROR_J1708_COMM_BAD_PACKET = 258;
		public static final int NEOVI_ERROR_DLL_NETWORK_NOT_SUPPORTED_BY_HARDWARE = 259;
		public static final int NEOVI_ERROR_DLL_FEATURE_NOT_UNLOCKED = 260;
		public static final int NEOVI_ERROR_DLL_DEVICE_NOT_POWERED = 261;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_OK = 262;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORBADINIT = 263;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORNOCANPIPE = 264;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORISONEG7FRESPONSE = 265;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORTOOLNOTSELECTED = 266;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORINVALIDDEVICESELECTED = 267;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORCOULDNOTOPENTOOL = 268;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORNOFLOWCONTROL = 269;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORUNSPECIFIC = 270;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORCOREMININULLPTR = 271;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORCOREMINIZEROLEN = 272;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORRESERVED3 = 273;
		public static final int NEOVI_ERROR_DLL_3GCANDOWNLOADER_ERRORRESERVED4 = 274;
		public static final int NEOVI_ERROR_DLL_YELLOW_DEPRECATED = 275;
		public static final int NEOVI_ERROR_DLL_ACTIVE_CONNECTION_ALREADY_EXISTS = 276;
	}
	
	/**
	 * The Script methods above take their location as a plain int, so the compiler accepts any int
	 * there, not only these three values.
	 */
	public static final class SCRIPT_LOCATIONS {
		public static final int SCRIPT_LOCATION_FLASH_MEM = 0;
		public static final int SCRIPT_LOCATION_SDCARD = 1;
		public static final int SCRIPT_LOCATION_VCAN3_MEM = 2;
	}

	/**
	 * Each value is a distinct single bit, so flags combine with | and are tested with &. For
	 * example, ENABLE_TIMESYNC | DONT_USE_NEOVISERVER gives 0x09, and 0x09 & DONT_ENABLE_NETCOMS
	 * is 0, so that flag is not set.
	 */
	public static class DEVICE_OPTIONS {
		public static final int DEVICE_OPTION_ENABLE_TIMESYNC = 0x01;
		public static final int DEVICE_OPTION_DISABLE_AUTO_UPDATE = 0x02;
		public static final int DEVICE_OPTION_DONT_ENABLE_NETCOMS = 0x04;
		public static final int DEVICE_OPTION_DONT_USE_NEOVISERVER = 0x08;
	}
	
	/**
	 * Numbered 0 through 24 with no gaps, so an int v matches one of these names exactly when 0 <=
	 * v <= 24.
	 */
	public static class J2534_CMDS {
		public static final int J2534NVCMD_SetISJ2534 = 0;
		public static final int J2534NVCMD_SetISO5Baud = 1;
		public static final int J2534NVCMD_SetISOFastInit = 2;
		public static final int J2534NVCMD_SetISOCheckSum = 3;
		public static final int J2534NVCMD_SetISO9141Parms = 4;
		public static final int J2534NVCMD_GetISO9141Parms = 5;
		public static final int J2534NVCMD_ISO9141APIChkSum = 6;
		public static final int J2534NVCMD_SetNetworkBaudRate = 7;
		public static final int J2534NVCMD_GetNetworkBaudRate = 8;
		public static final int J2534NVCMD_EnableTransmitEvent = 9;
		public static final int J2534NVCMD_SetTransmitEvent = 10;
		public static final int J2534NVCMD_BlueEnableStopFilters = 11;
		public static final int J2534NVCMD_Blue15765HWSupport = 12;
		public static final int J2534NVCMD_GetTXBufferInfo = 13;
		public static final int J2534NVCMD_GetEncryptionKey = 14;
		public static final int J2534NVCMD_SetMiscIOForVBATT = 15;
		public static final int J2534NVCMD_EnableISO_KW_Network = 16;
		public static final int J2534NVCMD_SetJ1708CheckSum = 17;
		public static final int J2534NVCMD_GetTimestamp = 18;
		public static final int J2534NVCMD_GetCANFDRate = 19;
		public static final int J2534NVCMD_SetCANFDRate = 20;
		public static final int J2534NVCMD_GetCANFDTermination = 21;
		public static final int J2534NVCMD_SetCANFDTermination = 22;
		public static final int J2534NVCMD_GetCANFDFormat = 23;
		public static final int J2534NVCMD_SetCANFDFormat = 24;
	}
	
	/**
	 * Result holder for GetMessages. The backing array is fixed at two slots and is
	 * package-private, so only code in com.pelvono can pass it to native code. Callers read
	 * NumberOfMessages and NumberOfErrors instead.
	 */
	public static final class GetMessages_Results {
		/**
		 * Zero until the first GetMessages call with this object; after that each call overwrites
		 * both fields, including calls whose native result signals failure.
		 */
		public int NumberOfMessages = 0;
		public int NumberOfErrors = 0;
		// Filled by native code: [0] message count, [1] error count
		final int[] icsneoGetMessagesArray = new int[2];
	}
	
	/**
	 * Five channel numbers, 0 to 4. The Vnet parameters of the lookup methods above are plain
	 * ints, so nothing limits them to these values.
	 */
	public static class VNET_CHANNELS {
		public static final int eVnet3Center = 0;
		public static final int eVnet1SlaveA = 1;
		public static final int eVnet2SlaveB = 2;
		public static final int eSoftCore = 3;
		public static final int eFpgaStatusResp = 4;
	}
}
