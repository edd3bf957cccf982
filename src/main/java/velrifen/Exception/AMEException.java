package velrifen.Exception;

/**
 * A command the controller refused, made from the status byte of its reply.
 */
public class AMEException extends Exception {

	public AMEException(byte status) {
		super(String.format("Controller refused the command (status 0x%02X)", status & 0xFF));
	}
}
