package velrifen.InBandAPI;

/**
 * The reply to an AME command: the status byte at index 9, after the 9 header bytes, and the
 * reply data after it.
 */
public class AMEReplyFrame {

	private byte status;
	private byte[] replyData;

	public void convertToAMEReplyFrame(byte[] reply) {
		status = reply[9];
		replyData = new byte[reply.length - 10];
		System.arraycopy(reply, 10, replyData, 0, replyData.length);
	}

	public byte getStatus() {
		return status;
	}

	public byte[] getReplyData() {
		return replyData;
	}
}
