/*
 * Holds a text, empty until set, and encodes it as an OCTET STRING of its UTF-8 bytes.
 */
package velrifen;

import java.nio.charset.StandardCharsets;

/**
 * OCTET STRING (tag 0x04) holding a text.
 */
public class SNMPOctetString extends SNMPObject {

	private String value = "";

	public void setValue(Object value) throws SNMPBadValueException {
		if (!(value instanceof String)) {
			throw new SNMPBadValueException(" Octet String: bad object supplied to set value ");
		}
		this.value = (String) value;
	}

	protected byte[] getBEREncoding() {
		// The length counts bytes, not characters: "é" gives 2 bytes of contents.
		return SNMPBERCodec.encode(0x04, value.getBytes(StandardCharsets.UTF_8));
	}

	public String toString() {
		return value;
	}
}
