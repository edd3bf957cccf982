/*
 * Parses a dotted IPv4 address once, at construction, into four bytes and keeps the text for
 * display.
 */
package velrifen;

/**
 * IpAddress (tag 0x40): four bytes from the dotted form, such as "127.0.0.1".
 */
public class SNMPIPAddress extends SNMPObject {

	private String address;
	private byte[] contents = new byte[4];

	public SNMPIPAddress(String address) throws SNMPBadValueException {
		this.address = address;
		String[] parts = address.trim().split("\\.");
		try {
			if (parts.length != 4) {
				throw new NumberFormatException();
			}
			for (int i = 0; i < 4; i++) {
				int part = Integer.parseInt(parts[i]);
				if (part < 0 || part > 255) {
					throw new NumberFormatException();
				}
				// 200 is stored as the byte -56, whose bits, C8, are what gets encoded.
				contents[i] = (byte) part;
			}
		} catch (NumberFormatException e) {
			throw new SNMPBadValueException(" IP Address: bad value " + address + " ");
		}
	}

	protected byte[] getBEREncoding() {
		return SNMPBERCodec.encode(0x40, contents);
	}

	public String toString() {
		return address;
	}
}
