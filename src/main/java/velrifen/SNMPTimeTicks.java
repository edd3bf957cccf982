package velrifen;

/**
 * TimeTicks (tag 0x43): hundredths of a second, unsigned 32 bits, so a larger value wraps modulo 2^32.
 */
public class SNMPTimeTicks extends SNMPObject {

	private long ticks;

	public SNMPTimeTicks(long ticks) {
		this.ticks = ticks & 0xFFFFFFFFL;
	}

	protected byte[] getBEREncoding() {
		return SNMPBERCodec.encodeInteger(0x43, ticks);
	}

	public String toString() {
		return Long.toString(ticks);
	}
}
