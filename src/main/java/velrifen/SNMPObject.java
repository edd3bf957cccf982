package velrifen;

/**
 * An SNMP value that gives its own BER encoding.
 */
public abstract class SNMPObject {

	/**
	 * Objects whose value is made from their parts refuse a new one.
	 */
	public void setValue(Object value) throws SNMPBadValueException {
		throw new SNMPBadValueException(" " + getClass().getSimpleName() + ": value cannot be set ");
	}

	protected abstract byte[] getBEREncoding();
}
