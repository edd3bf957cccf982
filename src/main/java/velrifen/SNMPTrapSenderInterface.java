package velrifen;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Sends traps over UDP to a manager's port 162, each as
 * SEQUENCE { version (0 for v1, 1 for v2), community, PDU }.
 */
public class SNMPTrapSenderInterface {

	public static final int SNMP_TRAP_PORT = 162;

	private DatagramSocket socket;

	public SNMPTrapSenderInterface() throws IOException {
		socket = new DatagramSocket();
	}

	public void sendTrap(InetAddress hostAddress, String community, SNMPObject pdu) throws IOException {
		byte[] message = SNMPBERCodec.encode(0x30,
				SNMPBERCodec.encodeInteger(0x02, pdu instanceof SNMPv1TrapPDU ? 0 : 1),
				SNMPBERCodec.encode(0x04, community.getBytes(StandardCharsets.UTF_8)), pdu.getBEREncoding());
		socket.send(new DatagramPacket(message, message.length, hostAddress, SNMP_TRAP_PORT));
	}
}
