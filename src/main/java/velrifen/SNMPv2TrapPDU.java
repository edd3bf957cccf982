/*
 * Builds a v2 trap whose bindings start with sysUpTime.0 and snmpTrapOID.0, followed by the
 * caller's pairs, with each instance numbered from a shared counter.
 */
package velrifen;

/**
 * SNMPv2-Trap-PDU (tag 0xA7): request id, error status 0, error index 0, then the variable bindings,
 * led by sysUpTime.0 and snmpTrapOID.0.
 */
public class SNMPv2TrapPDU extends SNMPObject {

	/**
	 * Shared by all instances: the first PDU made gets request id 1, the next one 2.
	 */
	private static int lastRequestID;

	private int requestID = ++lastRequestID;
	private SNMPVarBindList varBindList = new SNMPVarBindList();

	public SNMPv2TrapPDU(SNMPTimeTicks sysUptime, SNMPObjectIdentifier snmpTrapOID, SNMPVarBindList varBinds)
			throws SNMPBadValueException {
		varBindList.addSNMPObject(new SNMPVariablePair(new SNMPObjectIdentifier(".1.3.6.1.2.1.1.3.0"), sysUptime));
		varBindList.addSNMPObject(new SNMPVariablePair(new SNMPObjectIdentifier(".1.3.6.1.6.3.1.1.4.1.0"), snmpTrapOID));
		// The caller's pairs are copied in, so pairs added to varBinds afterwards do not appear
		// here.
		varBindList.pairs.addAll(varBinds.pairs);
	}

	public SNMPVarBindList getVarBindList() {
		return varBindList;
	}

	protected byte[] getBEREncoding() {
		return SNMPBERCodec.encode(0xA7, SNMPBERCodec.encodeInteger(0x02, requestID),
				SNMPBERCodec.encodeInteger(0x02, 0), SNMPBERCodec.encodeInteger(0x02, 0), varBindList.getBEREncoding());
	}
}
