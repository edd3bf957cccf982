package velrifen;

/**
 * A value an SNMP object cannot hold.
 */
public class SNMPBadValueException extends Exception {

	public SNMPBadValueException(String message) {
		super(message);
	}
}
