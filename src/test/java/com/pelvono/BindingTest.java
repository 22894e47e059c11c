/*
 * Round-trips message buffers and settings records through their native byte layouts and checks
 * each field's offset and value. The message tests write records into icsSpyMessageBuffer and
 * PASSTHRU_MSGBuffer and read them back through each buffer's Viewer. The settings tests serialize
 * with toNative and parse with the ByteBuffer constructors. The last test covers the LIN baud
 * helpers and the capture-info parser.
 */
package com.pelvono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
	@Test
	public void messageBuffersSetAndReadBackEachRecord() {
		// The test expects a buffer of zero records to come back as null rather than as an empty
		// buffer.
		assertNull(icsSpyMessageBuffer.allocate(0));
		icsSpyMessageBuffer buffer = icsSpyMessageBuffer.allocate(2);
		icsSpyMessage message = new icsSpyMessage();
		message.setNetwork(AbstractMessage.NETWORKID_LIST.NETID_DEVICE_STATUS);
		message.ArbIDOrHeader = 0x123;
		message.DescriptionID = 0xfffe;
		message.Data[7] = 9;
		message.MiscData = 5;
		buffer.setItem(1, message);
		buffer.setItem(2, new icsSpyMessage()); // past the end: ignored

		buffer.Viewer.setFromItem(1);
		icsSpyMessage copy = buffer.Viewer.asicsSpyMessage();
		// The device-status network must read back as 513 both from the native copy and through
		// fromAbstract, so both paths have to encode the network the same way.
		assertEquals(513, copy.getNetwork());
		assertEquals(513, icsSpyMessage.fromAbstract(message).getNetwork());
		assertEquals(0x123, copy.ArbIDOrHeader);
		assertEquals(0xfffe, copy.DescriptionID);
		assertArrayEquals(message.Data, copy.Data);
		assertEquals(5, copy.MiscData);
		// Item 0 was never set, so its fields are expected to read as zero.
		buffer.Viewer.setFromItem(0);
		assertEquals(0, buffer.Viewer.ArbIDOrHeader);

		PASSTHRU_MSGBuffer passThru = PASSTHRU_MSGBuffer.allocate(2);
		PASSTHRU_MSG passThruMessage = new PASSTHRU_MSG();
		passThruMessage.ProtocolID = J2534.PROTCOL_IDS.ISO15765;
		// A DataSize of 4128 with a byte written at index 4127 checks that Data holds at least
		// 4128 bytes and that its last byte survives the copy.
		passThruMessage.DataSize = 4128;
		passThruMessage.Data[4127] = 3;
		passThru.setItem(1, passThruMessage);
		passThru.Viewer.setFromItem(1);
		PASSTHRU_MSG passThruCopy = passThru.Viewer.asPASSTHRU_MSG();
		assertEquals(J2534.PROTCOL_IDS.ISO15765, passThruCopy.ProtocolID);
		assertEquals(4128, passThruCopy.DataSize);
		assertEquals(3, passThruCopy.Data[4127]);
		buffer.finalize();
		passThru.finalize();
	}

	@Test
	public void settingsRecordsKeepTheNativeLayout() {
		SFireVnetSettings settings = new SFireVnetSettings();
		settings.can1.BRP = 0xabcd;
		settings.swcan.high_speed_auto_switch = SWCAN_SETTINGS.HIGH_SPEED_AUTO_SWITCH_LIST.SWCAN_AUTOSWITCH_WITH_RESISTOR;
		settings.pwm_man_timeout = 0x01020304;
		settings.iso9141_kwp_settings_4.init_steps[15].l = 0x1234;
		settings.text_api.reserved[4] = 77;
		settings.vnetBits = 0x55;
		settings.swcan2.auto_baud = 1;
		ByteBuffer bytes = ByteBuffer.allocate(1000);
		settings.toNative(bytes);
		// toNative advances the buffer by the record's size, 792 bytes here against 744 for
		// SFireSettings below, a difference of 48 bytes.
		assertEquals(792, bytes.position());
		bytes.position(0);
		SFireVnetSettings copy = new SFireVnetSettings(bytes);
		assertEquals(0xabcd, copy.can1.BRP);
		assertEquals(SWCAN_SETTINGS.HIGH_SPEED_AUTO_SWITCH_LIST.SWCAN_AUTOSWITCH_WITH_RESISTOR, copy.swcan.high_speed_auto_switch);
		assertEquals(0x01020304, copy.pwm_man_timeout);
		assertEquals(0x1234, copy.iso9141_kwp_settings_4.init_steps[15].l);
		assertEquals(77, copy.text_api.reserved[4]);
		assertEquals(0x55, copy.vnetBits);
		assertEquals(1, copy.swcan2.auto_baud);

		ByteBuffer fire = ByteBuffer.allocate(1000);
		new SFireSettings().toNative(fire);
		assertEquals(744, fire.position());

		ISO9141_KEYWORD2000_SETTINGS iso = new ISO9141_KEYWORD2000_SETTINGS();
		iso.init_step_count = 7;
		iso.chksum_enabled = 1;
		// The buffer is 114 bytes and little-endian. init_step_count is expected at byte 104 and
		// chksum_enabled as a 2-byte value at 112, which ends exactly at 114.
		ByteBuffer isoBytes = ByteBuffer.allocate(114).order(ByteOrder.LITTLE_ENDIAN);
		iso.toNative(isoBytes);
		assertEquals(7, isoBytes.get(104));
		assertEquals(1, isoBytes.getChar(112));

		stCM_ISO157652_TxMessage tx = new stCM_ISO157652_TxMessage();
		tx.num_bytes = 4096;
		tx.flags = stCM_ISO157652_TxMessage.FLAGS_LIST.paddingEnable;
		ByteBuffer txBytes = ByteBuffer.allocate(4126).order(ByteOrder.LITTLE_ENDIAN);
		tx.toNative(txBytes);
		// num_bytes is a 4-byte int at offset 4120, and flags is a 2-byte value at 4124, where
		// paddingEnable reads as 0x40. Together they fill the 4126 bytes.
		assertEquals(4096, txBytes.getInt(4120));
		assertEquals(0x40, txBytes.getShort(4124));

		// The six bytes are read in field order, so the first lands in sec and the last in year.
		icsSpyTime time = new icsSpyTime(ByteBuffer.wrap(new byte[] {59, 30, 12, 17, 12, 26}));
		assertEquals(59, time.sec);
		assertEquals(26, time.year);
	}

	@Test
	public void recordHelpers() {
		// Both conversions round-trip to 19230 rather than 19200, so converting a baud rate to
		// SPBRG and back is not exact.
		assertEquals(519, LIN_SETTINGS.calculateSPBRG(19200, true));
		assertEquals(129, LIN_SETTINGS.calculateSPBRG(19200, false));
		assertEquals(19230, LIN_SETTINGS.calculateBaud((char) 519, true));
		assertEquals(19230, LIN_SETTINGS.calculateBaud((char) 129, false));

		AbstractMessage message = new icsSpyMessage();
		// A network of 0x183, above 255, must round-trip, so setNetwork/getNetwork are not limited
		// to one byte.
		message.setNetwork(0x183);
		assertEquals(0x183, message.getNetwork());

		// flags 0x0531: pre/post, a stack of four uploads, priority 5
		ByteBuffer bytes = ByteBuffer.allocate(18 + 4 * 10).order(ByteOrder.LITTLE_ENDIAN);
		// The header's short, short and int take 8 bytes, and five entries of int, int and short
		// take 10 each, filling the 58 bytes.
		bytes.putShort((short) 2).putShort((short) 0x0531).putInt(100);
		for (int i = 0; i < 5; i++)
			bytes.putInt(i).putInt(i + 10).putShort((short) (i % 2));
		bytes.position(0);
		CoreMiniWiVICaptureInfo info = new CoreMiniWiVICaptureInfo(bytes);
		// Only four stack entries are expected, so the constructor reads an 18-byte header and the
		// first 10-byte entry written belongs to it. As a result, uploadStack[3] is the entry
		// written with i = 4, whose second int is 4 + 10 = 14. uploadStack[0] is i = 1, whose
		// short is 1 % 2 = 1, so it is pending.
		assertEquals(4, info.uploadStack.length);
		assertEquals(14, info.uploadStack[3].uiEndSector);
		assertEquals(true, info.uploadStack[0].isPending());
		assertEquals(true, info.isPrePost());
		assertEquals(5, info.getPriority());
		info.flags = 0;
		// With flags cleared, getPriority is expected to give 3 instead of the 5 read from 0x0531.
		assertEquals(3, info.getPriority());
	}
}
