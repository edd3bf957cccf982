package velrifen;

import java.io.ByteArrayOutputStream;

/**
 * OBJECT IDENTIFIER (tag 0x06) from its dotted form, such as ".1.3.6.1"; "" is the empty identifier.
 */
public class SNMPObjectIdentifier extends SNMPObject {

	private String oid;
	private byte[] contents;

	/**
	 * The first two numbers share one byte, 40*first+second; each number is written 7 bits a byte,
	 * high bits first, with bit 0x80 set on all bytes but its last.
	 */
	public SNMPObjectIdentifier(String oid) throws SNMPBadValueException {
		this.oid = oid;
		String[] parts = oid.startsWith(".") ? oid.substring(1).split("\\.") : oid.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			for (int i = oid.isEmpty() ? parts.length : 1; i < parts.length; i++) {
				long value = Long.parseLong(parts[i]) + (i == 1 ? 40 * Long.parseLong(parts[0]) : 0);
				for (int shift = (63 - Long.numberOfLeadingZeros(value | 1)) / 7 * 7; shift > 0; shift -= 7) {
					out.write((int) (0x80 | (value >> shift) & 0x7F));
				}
				out.write((int) (value & 0x7F));
			}
		} catch (NumberFormatException e) {
			throw new SNMPBadValueException(" Object Identifier: bad value " + oid + " ");
		}
		contents = out.toByteArray();
	}

	protected byte[] getBEREncoding() {
		return SNMPBERCodec.encode(0x06, contents);
	}

	public String toString() {
		return oid;
	}
}
