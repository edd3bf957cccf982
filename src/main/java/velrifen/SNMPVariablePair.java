/*
 * Pairs an object identifier with a value and encodes both, name first, inside a SEQUENCE.
 */
package velrifen;

/**
 * A variable binding: SEQUENCE { name, value }.
 */
public class SNMPVariablePair extends SNMPObject {

	private SNMPObjectIdentifier oid;
	private SNMPObject value;

	public SNMPVariablePair(SNMPObjectIdentifier oid, SNMPObject value) {
		this.oid = oid;
		this.value = value;
	}

	protected byte[] getBEREncoding() {
		// Both parts are encoded on each call, so a change to the value shows in the next
		// encoding.
		return SNMPBERCodec.encode(0x30, oid.getBEREncoding(), value.getBEREncoding());
	}

	public String toString() {
		return "(" + oid + ", " + value + ")";
	}
}
