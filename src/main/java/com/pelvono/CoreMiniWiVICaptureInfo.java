/*
 * Decodes a little-endian capture record: a block index, a flags word and a pre-trigger size, then
 * one upload stage and a stack of uploads whose length comes from the flags. Each upload takes 10
 * bytes. The flag accessors pull single bits or bit groups out of flags, and toNative writes
 * nothing.
 */
package com.pelvono;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CoreMiniWiVICaptureInfo extends NativeLinked {
	public class CoreMiniWiVIUpload {
		public int uiStartSector;
		public int uiEndSector;
		public short flags;
		
		public boolean isPending() {
			return (flags & 0x0001) != 0 ? true : false;
		}
	};
	
	public short uiCaptureBlockIndex;
	public short flags;
	public int uiPreTriggerSize;
	public CoreMiniWiVIUpload uploadStage;
	public CoreMiniWiVIUpload [] uploadStack;
	
	CoreMiniWiVICaptureInfo(ByteBuffer bb) {
		super (bb);
		pull();
	}
	
	public CoreMiniWiVICaptureInfo() { super(null); }
	
	void fromNative(ByteBuffer bb) {
		bb.order( ByteOrder.LITTLE_ENDIAN );
		uiCaptureBlockIndex = bb.getShort();
		flags = bb.getShort();
		uiPreTriggerSize = bb.getInt();

		uploadStage = getUpload(bb);
		// Stack size is bits 4 to 6 of flags plus one, so 1 to 8 entries. For example, flags
		// 0x0030 gives 4 entries, read as 40 bytes after the stage.
		uploadStack = new CoreMiniWiVIUpload[getUploadStackSize()];
        for (int i = 0; i < getUploadStackSize(); i++) { 
        	uploadStack[i] = getUpload(bb); 
        }
	}
	void toNative(ByteBuffer bb) {}
	
	public boolean isPrePost() {
		return (flags & 0x0001) != 0 ? true : false;
	}
	
	public boolean isPreTime() {
		return (flags & 0x0002) != 0 ? true : false;
	}
	
	public boolean isCellularUpload() {
		return (flags & 0x0004) != 0 ? true : false;
	}
	
	public boolean isWiFiUpload() {
		return (flags & 0x0008) != 0 ? true : false;
	}
	
	public byte getUploadStackSize() { 
		return (byte)(((flags & 0x0070) >> 4) + 1); 
	}
	
	public boolean isOverflowed() {
		return (flags & 0x0080) != 0 ? true : false;
	}
	
	public int getPriority() {
		// Priority is taken from bits 8 to 11: flags 0x0500 gives 5, while a stored 0 becomes 3.
		int priority = ((flags & 0x0f00) >> 8);
		if (priority == 0) { priority = 3; } // 0 means the default priority
		return priority;
	}
	
	private CoreMiniWiVIUpload getUpload(ByteBuffer bb) {
		CoreMiniWiVIUpload upload = new CoreMiniWiVIUpload();
		upload.uiStartSector = bb.getInt();
		upload.uiEndSector = bb.getInt();
		upload.flags = bb.getShort();
		return upload;
	}
}
