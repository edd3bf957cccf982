/*
 * Holds the six fields of a v1 trap and encodes them in their fixed order; SNMPTrapSenderInterface
 * puts version 0 before this class.
 */
package velrifen;

/**
 * SNMPv1 Trap-PDU (tag 0xA4): enterprise, agent address, generic trap, specific trap, time stamp,
 * variable bindings.
 */
public class SNMPv1TrapPDU extends SNMPObject {

	private SNMPObjectIdentifier enterpriseOID;
	private SNMPIPAddress agentAddress;
	private int genericTrap;
	private int specificTrap;
	private SNMPTimeTicks timestamp;
	private SNMPVarBindList varBindList;

	public SNMPv1TrapPDU(SNMPObjectIdentifier enterpriseOID, SNMPIPAddress agentAddress, int genericTrap,
			int specificTrap, SNMPTimeTicks timestamp, SNMPVarBindList varBindList) {
		this.enterpriseOID = enterpriseOID;
		this.agentAddress = agentAddress;
		this.genericTrap = genericTrap;
		this.specificTrap = specificTrap;
		this.timestamp = timestamp;
		this.varBindList = varBindList;
	}

	/**
	 * Returns the held list itself, so pairs added to it appear in later encodings.
	 */
	public SNMPVarBindList getVarBindList() {
		return varBindList;
	}

	protected byte[] getBEREncoding() {
		// Both trap numbers are written as INTEGER (tag 0x02); the other fields encode themselves.
		return SNMPBERCodec.encode(0xA4, enterpriseOID.getBEREncoding(), agentAddress.getBEREncoding(),
				SNMPBERCodec.encodeInteger(0x02, genericTrap), SNMPBERCodec.encodeInteger(0x02, specificTrap),
				timestamp.getBEREncoding(), varBindList.getBEREncoding());
	}
}
