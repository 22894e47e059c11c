/*
 * Turns any AbstractPASSTHRU_MSG, including a buffer viewer, into a standalone copy; arraycopy
 * throws if either Data array holds fewer than 4128 elements.
 */
package com.pelvono;

public class PASSTHRU_MSG extends AbstractPASSTHRU_MSG {
	public static PASSTHRU_MSG fromAbstract(AbstractPASSTHRU_MSG abs) {
		PASSTHRU_MSG ret = new PASSTHRU_MSG();
		ret.ProtocolID = abs.ProtocolID;
		ret.RxStatus = abs.RxStatus;
		ret.TxFlags = abs.TxFlags;
		ret.Timestamp = abs.Timestamp;
		ret.DataSize = abs.DataSize;
		ret.ExtraDataIndex = abs.ExtraDataIndex;
		System.arraycopy(abs.Data, 0, ret.Data, 0, 4128);
		
		return ret;
	}
}
