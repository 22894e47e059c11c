/*
 * Wraps native memory holding size message slots spaced stride bytes apart, plus the native
 * pointer that finalize frees. setItem writes a message into a slot. The single shared Viewer
 * loads a slot into itself or writes itself back, so reading a second slot through Viewer
 * overwrites the first.
 */
package com.pelvono;

public class PASSTHRU_MSGBuffer {
	private final java.nio.ByteBuffer nativeMemory;
	private int size;
	private int pointer;
	private static final int stride = 4152;
	public final BufferViewer Viewer;
	
	PASSTHRU_MSGBuffer(java.nio.ByteBuffer buffer, int length, int pointer) {
		this.Viewer = new BufferViewer();
		this.nativeMemory = buffer;
		this.size = length;
		this.pointer = pointer;

		this.nativeMemory.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		this.nativeMemory.position(0);
	}
	
	public static PASSTHRU_MSGBuffer allocate(int size) {
		// Returns null for a size of 0 or below, without calling native code.
		return size > 0 ? J2534.allocateMessageBuffer(size) : null;
	}
	
	@Override
	public void finalize() {
		if(this.pointer != 0)
			J2534.freeMessageBuffer(this);
		// Zeroing the pointer keeps a later finalize call from freeing the memory again.
		this.pointer = 0;
	}
	
	int getPointer() { return this.pointer; }
	public int getSize() { return this.size; }

	public void setItem(int index, final AbstractPASSTHRU_MSG msg) {
		if(index < this.size) {
			// Slot 2 starts at byte 2 * 4152 = 8304. Only the upper bound is checked, so a
			// negative index makes position throw.
			this.nativeMemory.position(index*stride);
			msg.toNative(this.nativeMemory);
		}
	}
	
	public class BufferViewer extends AbstractPASSTHRU_MSG {
		public void setFromItem(final int index) {
			if(index < size) {
				nativeMemory.position(index*stride);
				fromNative(nativeMemory);
			}
		}		
		public void setItem(final int index) {
			if(index < size) {
				nativeMemory.position(index*stride);
				toNative(nativeMemory);
			}
		}
		public PASSTHRU_MSG asPASSTHRU_MSG() { return PASSTHRU_MSG.fromAbstract(this); }
	}
}
