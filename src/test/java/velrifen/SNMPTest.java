/*
 * Checks that SNMPSender sends traps to the right address in the right SNMP version, and that the
 * BER encoders produce exact bytes. assertTrap reads one datagram and walks just far enough into
 * it to check the version, community and PDU tag. It then searches the whole message for the
 * expected texts. The hosts file loaded into PageDataDB gives each serial a version and an
 * optional trap target, and these decide the trap's destination and format.
 */
package velrifen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class SNMPTest {

	/** Index of the contents of the BER value whose tag is at i. */
	static int contents(byte[] m, int i) {
		// Short form when the high bit is clear, otherwise the low 7 bits count the length bytes
		// that follow; for 30 82 01 2C, the contents start at i+4.
		return (m[i + 1] & 0x80) == 0 ? i + 2 : i + 2 + (m[i + 1] & 0x7F);
	}

	/** Receives one trap and checks version, community, PDU tag and the texts it must hold. */
	static void assertTrap(DatagramSocket manager, int version, int pduTag, String... texts) throws Exception {
		DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
		manager.receive(packet);
		// Trimmed to the received length, so the text search never sees the unused tail of the
		// 1500-byte buffer.
		byte[] m = Arrays.copyOf(packet.getData(), packet.getLength());
		int c = contents(m, 0);
		assertEquals(0x30, m[0]);
		// Assumes the version and the 6-byte community use short-form lengths.
		assertArrayEquals(new byte[] { 0x02, 1, (byte) version, 0x04, 6 }, Arrays.copyOfRange(m, c, c + 5));
		assertEquals("public", new String(m, c + 5, 6, StandardCharsets.US_ASCII));
		// Offset 11 is the 5 bytes checked above plus the 6 community bytes.
		assertEquals(pduTag, m[c + 11] & 0xFF);
		for (String text : texts) {
			// ISO-8859-1 maps each byte to one char, so any byte sequence decodes.
			assertTrue(new String(m, StandardCharsets.ISO_8859_1).contains(text));
		}
	}

	@Test
	public void sendEventSendsV1OrV2ByTheSerialsVersion() throws Exception {
		PageDataDB.load(TestSupport.hostsFile("127.0.0.1,SN1,RAID-16,12345678,,1", "127.0.0.2,SN2,RAID-16,12345678,127.0.0.1,2"));
		DatagramSocket manager = new DatagramSocket(162, InetAddress.getByName("127.0.0.1"));
		try {
			manager.setSoTimeout(5000);
			new SNMPSender().SendEvent("localhost", "127.0.0.1", "RAID-16", "SN1", "today", "Disk 3 failed");
			// Version 0 with tag 0xA4 is an SNMPv1 Trap-PDU; version 1 with tag 0xA7 is an SNMPv2
			// trap.
			assertTrap(manager, 0, 0xA4, "serial no.:SN1 date:today] : Disk 3 failed");
			// the trap goes to the serial's SNMP target, not to the host's IP
			new SNMPSender().SendEvent("raid2", "127.0.0.2", "RAID-16", "SN2", "today", "Array 1 rebuilt");
			assertTrap(manager, 1, 0xA7, "serial no.:SN2 date:today] : Array 1 rebuilt");
		} finally {
			manager.close();
		}
	}

	@Test
	public void berEncodingRules() throws Exception {
		assertArrayEquals(new byte[] { 0x7F }, SNMPBERCodec.encodeLength(127));
		// 300 is 0x012C, two bytes, so the prefix is 0x80|2.
		assertArrayEquals(new byte[] { (byte) 0x82, 0x01, 0x2C }, SNMPBERCodec.encodeLength(300));
		// The arcs 1.3 pack into 40*1+3 = 0x2B, and 15156 = 118*128+52 becomes 0xF6 (0x80|118)
		// followed by 0x34.
		assertArrayEquals(new byte[] { 0x06, 7, 0x2B, 6, 1, 4, 1, (byte) 0xF6, 0x34 },
				new SNMPObjectIdentifier(".1.3.6.1.4.1.15156").getBEREncoding());
		assertArrayEquals(new byte[] { 0x06, 0 }, new SNMPObjectIdentifier("").getBEREncoding());
		// Only the low 32 bits are kept, leaving 5; 0xFFFFFFFF needs a leading zero so it does not
		// read as negative.
		assertArrayEquals(new byte[] { 0x43, 1, 5 }, new SNMPTimeTicks(0x100000005L).getBEREncoding());
		assertArrayEquals(new byte[] { 0x43, 5, 0, -1, -1, -1, -1 }, new SNMPTimeTicks(0xFFFFFFFFL).getBEREncoding());
	}

	@Test
	public void unknownObjectEncodesItsRawDataAndRefusesOtherValues() throws Exception {
		SNMPUnknownObject unknown = new SNMPUnknownObject(new byte[] { 1 });
		unknown.setValue(new byte[200]);
		byte[] encoding = unknown.getBEREncoding();
		// The 200 data bytes need the long-form length 81 C8, which gives 1+2+200 bytes.
		assertEquals(203, encoding.length);
		assertArrayEquals(new byte[] { 0x00, (byte) 0x81, (byte) 200 }, Arrays.copyOf(encoding, 3));
		try {
			unknown.setValue("text");
			fail("a String was taken as raw data");
		} catch (SNMPBadValueException expected) {
		}
	}
}
