/*
 * Gives a concrete message type that can be built from any AbstractMessage by copying its fields
 * one by one.
 */
package com.pelvono;

public class icsSpyMessage extends AbstractMessage {

    /**
     * Builds a new object instead of casting, which lets it turn a BufferViewer into a standalone
     * message. The first 8 entries of Data and AckBytes are copied one at a time into ret's
     * arrays, while ExtraDataPtr and MiscData are assigned directly.
     */
    public static icsSpyMessage fromAbstract(AbstractMessage abs) {
        icsSpyMessage ret = new icsSpyMessage();
        ret.StatusBitField = abs.StatusBitField;
        ret.StatusBitField2 = abs.StatusBitField2;

        ret.TimeHardware = abs.TimeHardware;
        ret.TimeHardware2 = abs.TimeHardware2;
        ret.TimeSystem = abs.TimeSystem;
        ret.TimeSystem2 = abs.TimeSystem2;
        ret.TimeStampHardwareID = abs.TimeStampHardwareID;
        ret.TimeStampSystemID = abs.TimeStampSystemID;

        ret.NetworkID = abs.NetworkID;
        ret.NodeID = abs.NodeID;
        ret.Protocol = abs.Protocol;
        ret.MessagePieceID = abs.MessagePieceID;

        ret.ExtraDataPtrEnabled = abs.ExtraDataPtrEnabled;
        ret.NumberBytesHeader = abs.NumberBytesHeader;
        ret.NumberBytesData = abs.NumberBytesData;
        ret.NetworkID2 = abs.NetworkID2;
        ret.DescriptionID = abs.DescriptionID;

        ret.ArbIDOrHeader = abs.ArbIDOrHeader;
        for(int x = 0; x < 8; ++x)
            ret.Data[x] = abs.Data[x];
        for(int x = 0; x < 8; ++x)
            ret.AckBytes[x] = abs.AckBytes[x];

        ret.ExtraDataPtr = abs.ExtraDataPtr;
        ret.MiscData = abs.MiscData;

        return ret;
    }
}
