/*
 * Wraps a natively allocated array of messages held in 64-byte slots. allocate asks libicsneo for
 * the memory, and setItem and the Viewer read or write one slot by moving the shared buffer
 * position to n * 64. finalize hands the memory back through the stored pointer.
 */
package com.pelvono;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class icsSpyMessageBuffer {

    private final static int stride = 64;
    private final ByteBuffer nativeMemory;

    private int size;
    private int pointer = 0;

    icsSpyMessageBuffer(ByteBuffer buf, int sz, int ptr) {
        nativeMemory = buf;
        size = sz;
        pointer = ptr;

        nativeMemory.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) nativeMemory).position(0);
    }

    public static icsSpyMessageBuffer allocate(int size) {
        if(size > 0) return libicsneo.allocateMessageBuffer(size);
        return null;
    }

    public void finalize() {
        if(pointer != 0) libicsneo.freeMessageBuffer(this);
        // Clearing the pointer keeps a second call from freeing the same memory twice.
        pointer = 0;
    }

    int getPointer() { return pointer; }

    public int getSize() { return size; }

    public void setItem(int n, AbstractMessage item) {
        // Each access repositions first, so slot 3 starts at byte 192 no matter where an earlier
        // call left the position; an n at or beyond size is ignored silently.
        if(n < size) {
            ((Buffer) nativeMemory).position(n * stride);
            item.toNative(nativeMemory);
        }
    }

    public class BufferViewer extends AbstractMessage {
        public void setFromItem(int n) {
            if(n < size) {
                ((Buffer) nativeMemory).position(n * stride);
                fromNative(nativeMemory);
            }
        }

        public void setItem(int n) {
            if (n < size) {
                ((Buffer) nativeMemory).position(n * stride);
                toNative(nativeMemory);
            }
        }

        public icsSpyMessage asicsSpyMessage() {
            return icsSpyMessage.fromAbstract(this);
        }

    }

    public final BufferViewer Viewer = new BufferViewer();
}
