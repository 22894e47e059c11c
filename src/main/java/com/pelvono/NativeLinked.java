/*
 * Base for Java mirrors of native structs. pull fills the fields from the linked buffer and push
 * writes them back; both do nothing when no buffer is linked.
 */
package com.pelvono;

abstract class NativeLinked {
	protected final java.nio.ByteBuffer unmanaged;
	
	NativeLinked(java.nio.ByteBuffer init) {
		this.unmanaged = init;
	}
	
	void pull() {
		if(isLinked()) {
			// Rewinds so the subclass reads from the struct's start even after an earlier pull or
			// push moved the position.
			this.unmanaged.position(0);			
			fromNative(this.unmanaged);
		}
	}
	void push() {
		if(isLinked()) {
			this.unmanaged.position(0);
			toNative(this.unmanaged);
		}
	}
	boolean isLinked() { return this.unmanaged != null; }
	

	abstract void fromNative(java.nio.ByteBuffer nv);
	abstract void toNative(java.nio.ByteBuffer nv);
}
