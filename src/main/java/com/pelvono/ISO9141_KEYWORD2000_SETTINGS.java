/*
 * Java mirror of a native ISO9141/Keyword2000 settings struct. fromNative and toNative copy it
 * field by field to and from a little-endian ByteBuffer when NativeLinked runs pull or push. The
 * sixteen nested init steps share the parent's buffer and are read or written in order, giving a
 * 114-byte layout.
 */
package com.pelvono;

public class ISO9141_KEYWORD2000_SETTINGS extends NativeLinked {
	public int 				Baudrate;
	public char 			spbrg;
	public char 			brgh;
	public final ISO9141_KEYWORD2000__INIT_STEP[] init_steps = new ISO9141_KEYWORD2000__INIT_STEP[16];
	public byte 			init_step_count;
	public char 			p2_500us;
	public char 			p3_500us;
	public char 			p4_500us;
	public char 			chksum_enabled;
	
	public ISO9141_KEYWORD2000_SETTINGS() {
		super(null);
		setup();
	}
	ISO9141_KEYWORD2000_SETTINGS(java.nio.ByteBuffer unmanaged) { 
		super(unmanaged);
		// setup must run before pull, because fromNative calls into every init_steps element and
		// those elements start out null.
		setup();
		pull();
	}
	
	private void setup() {
		for(int i = 0; i < 16; i++) this.init_steps[i] 	= new ISO9141_KEYWORD2000__INIT_STEP();
	}

	void fromNative(java.nio.ByteBuffer nv) {
		nv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		this.Baudrate 						= nv.getInt();
		this.spbrg 						= nv.getChar();
		this.brgh 						= nv.getChar();
		for(int i = 0; i < 16; i++) this.init_steps[i].fromNative(nv);
		this.init_step_count 				= nv.get();
		// Skips the byte after init_step_count, which sits at offset 104, so p2_500us starts at
		// the even offset 106.
		nv.get();	// Pad byte
		this.p2_500us 						= nv.getChar();
		this.p3_500us 						= nv.getChar();
		this.p4_500us 						= nv.getChar();
		this.chksum_enabled 				= nv.getChar();
	}

	void toNative(java.nio.ByteBuffer nv) {
		nv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nv.putInt(this.Baudrate);
		nv.putChar		(this.spbrg);
		nv.putChar		(this.brgh);
		for(int i = 0; i < 16; i++) this.init_steps[i].toNative(nv);
		nv.put			(this.init_step_count);
		nv.put			((byte)0);	// Pad Byte.
		nv.putChar		(this.p2_500us);
		nv.putChar		(this.p3_500us);
		nv.putChar		(this.p4_500us);
		nv.putChar		(this.chksum_enabled);
	}
}
