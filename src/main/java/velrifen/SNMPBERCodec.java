package velrifen;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * BER: each value is its tag, its definite length and its contents.
 */
public class SNMPBERCodec {

	/**
	 * One byte below 128; else 0x80 plus the count of length bytes, then the length, high byte first.
	 */
	public static byte[] encodeLength(int length) {
		if (length < 128) {
			return new byte[] { (byte) length };
		}
		byte[] bytes = BigInteger.valueOf(length).toByteArray();
		int skip = bytes[0] == 0 ? 1 : 0;
		byte[] out = new byte[bytes.length - skip + 1];
		out[0] = (byte) (0x80 + out.length - 1);
		System.arraycopy(bytes, skip, out, 1, out.length - 1);
		return out;
	}

	/**
	 * The tag, the length, then the parts one after another.
	 */
	static byte[] encode(int tag, byte[]... parts) {
		ByteArrayOutputStream contents = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			contents.write(part, 0, part.length);
		}
		byte[] len = encodeLength(contents.size());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag);
		out.write(len, 0, len.length);
		out.write(contents.toByteArray(), 0, contents.size());
		return out.toByteArray();
	}

	/**
	 * INTEGER (or another integer tag): two's complement in the fewest bytes.
	 */
	static byte[] encodeInteger(int tag, long value) {
		return encode(tag, BigInteger.valueOf(value).toByteArray());
	}
}
