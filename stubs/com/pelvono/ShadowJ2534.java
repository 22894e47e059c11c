package com.pelvono;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the J2534 buffer natives of libicsneo.so (a Robolectric shadow): memory for
 * PASSTHRU_MSG records, 4152 bytes each, kept with the libicsneo stand-in's buffers.
 */
@Implements(value = J2534.class, isInAndroidSdk = false)
public class ShadowJ2534 {
	private static final int MESSAGE_SIZE = 4152;

	@Implementation
	protected static PASSTHRU_MSGBuffer allocateMessageBuffer(int size) {
		int pointer = ShadowLibicsneo.allocate(size, MESSAGE_SIZE);
		return new PASSTHRU_MSGBuffer(ShadowLibicsneo.memory.get(pointer), size, pointer);
	}

	@Implementation
	protected static void freeMessageBuffer(PASSTHRU_MSGBuffer buffer) {
		ShadowLibicsneo.memory.remove(buffer.getPointer());
	}
}
