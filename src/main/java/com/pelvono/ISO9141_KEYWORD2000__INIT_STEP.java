/*
 * Mirrors one 6-byte init step as three little-endian 16-bit values, read or written at the
 * buffer's current position so a parent can walk through consecutive steps.
 */
package com.pelvono;

public class ISO9141_KEYWORD2000__INIT_STEP extends NativeLinked {
	public char time_500us;
	public char k;
	public char l;

	public ISO9141_KEYWORD2000__INIT_STEP() {
		super(null);
	}
	ISO9141_KEYWORD2000__INIT_STEP(java.nio.ByteBuffer unmanaged){
		super(unmanaged);
		pull();
	}
	
	void fromNative(java.nio.ByteBuffer nv) {
		nv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		this.time_500us 			= nv.getChar();
		this.k 						= nv.getChar();
		this.l 						= nv.getChar();
	}

	void toNative(java.nio.ByteBuffer nv) {
		nv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nv.putChar		(this.time_500us);
		nv.putChar		(this.k);
		nv.putChar		(this.l);
	}
}
