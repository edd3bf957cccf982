/*
 * Collects variable bindings in the order they are added and encodes them as one SEQUENCE of their
 * encodings.
 */
package velrifen;

import java.util.ArrayList;
import java.util.List;

/**
 * The variable bindings of a PDU: SEQUENCE of SNMPVariablePair.
 */
public class SNMPVarBindList extends SNMPObject {

	/**
	 * Package-private so SNMPv2TrapPDU can copy another list's pairs.
	 */
	List<SNMPObject> pairs = new ArrayList<SNMPObject>();

	public void addSNMPObject(SNMPObject pair) {
		pairs.add(pair);
	}

	protected byte[] getBEREncoding() {
		byte[][] parts = new byte[pairs.size()][];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = pairs.get(i).getBEREncoding();
		}
		// An empty list encodes as 30 00.
		return SNMPBERCodec.encode(0x30, parts);
	}

	public String toString() {
		StringBuilder s = new StringBuilder();
		for (SNMPObject pair : pairs) {
			s.append("\n  ").append(pair);
		}
		return s.toString();
	}
}
