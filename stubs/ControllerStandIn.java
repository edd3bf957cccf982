/*
 * Stand-in for the RAID controller, which is a device and is not rebuilt here. It answers the
 * in-band protocol that velrifen.InBandAPI.SendCmd speaks, from eleven 512-byte pages held in
 * memory: it checks the password, reads and writes pages, and stops after a shutdown command.
 *
 * Run: java stubs/ControllerStandIn.java stubs/controller.txt [address]
 * It listens on the address (127.0.0.1 by default) at the GS port (8926) and prints a line for
 * each command.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class ControllerStandIn {

	static final int GS_PORT = 8926;
	static final byte OK = 0x50, BAD_PASSWORD = 0x51, UNKNOWN = 0x52;

	static byte[][] pages = new byte[11][512];
	static byte[] password = new byte[8];

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
			String[] f = line.trim().split("\\s+", 4);
			if (f[0].equals("password")) {
				password = f[1].getBytes(StandardCharsets.US_ASCII);
			} else if (f[0].equals("text")) {
				byte[] text = f[3].getBytes(StandardCharsets.US_ASCII);
				System.arraycopy(text, 0, page(f), offset(f), text.length);
			} else if (f[0].equals("int")) {
				int value = Integer.parseInt(f[3]);
				for (int i = 0; i < 4; i++) {
					page(f)[offset(f) + i] = (byte) (value >> (8 * i));
				}
			} else if (f[0].equals("bytes")) {
				String[] b = f[3].split("\\s+");
				for (int i = 0; i < b.length; i++) {
					page(f)[offset(f) + i] = (byte) Integer.parseInt(b[i]);
				}
			}
		}
		String address = args.length > 1 ? args[1] : "127.0.0.1";
		try (ServerSocket server = new ServerSocket(GS_PORT, 50, InetAddress.getByName(address))) {
			System.out.println("controller stand-in listening on " + address + ":" + GS_PORT);
			boolean running = true;
			while (running) {
				try (Socket s = server.accept()) {
					running = answer(s);
				} catch (Exception e) {
					System.out.println("bad request: " + e);
				}
			}
		}
		System.out.println("shut down");
	}

	static byte[] page(String[] f) {
		return pages[Integer.parseInt(f[1])];
	}

	static int offset(String[] f) {
		return Integer.parseInt(f[2]);
	}

	/**
	 * Reads one request, 0x01, a 4-byte little-endian length, then 0x02 0x01, the password and the
	 * command, and answers it. Returns false after a shutdown.
	 */
	static boolean answer(Socket s) throws Exception {
		DataInputStream in = new DataInputStream(s.getInputStream());
		byte[] head = new byte[5];
		in.readFully(head);
		byte[] frame = new byte[(head[1] & 0xFF) | (head[2] & 0xFF) << 8 | (head[3] & 0xFF) << 16 | (head[4] & 0xFF) << 24];
		in.readFully(frame);
		byte[] cmd = Arrays.copyOfRange(frame, 10, frame.length);
		byte status = OK;
		byte[] data = new byte[0];
		boolean running = true;
		int page = cmd.length > 3 ? cmd[3] & 0xFF : pages.length;
		if (!Arrays.equals(Arrays.copyOfRange(frame, 2, 10), password)) {
			System.out.println("wrong password");
			status = BAD_PASSWORD;
		} else if (cmd[0] == 0x1D) {
			byte[] digits = new byte[8];
			for (int i = 0; i < 8; i++) {
				digits[i] = (byte) (password[i] - '0');
			}
			boolean right = cmd.length == 10 && Arrays.equals(Arrays.copyOfRange(cmd, 2, 10), digits);
			System.out.println("password " + (right ? "accepted" : "refused"));
			status = right ? OK : BAD_PASSWORD;
		} else if (cmd[0] == 0x01 && cmd[2] == 0x10 && page < pages.length) {
			System.out.println("read page " + page);
			data = pages[page];
		} else if (cmd[0] == 0x01 && cmd[2] == 0x11 && page < pages.length) {
			int offset = cmd[4] & 0xFF;
			System.out.println("write page " + page + " offset " + offset + ": " + (cmd.length - 5) + " bytes");
			System.arraycopy(cmd, 5, pages[page], offset, cmd.length - 5);
		} else if (cmd[0] == 0x01 && cmd[2] == 0x12) {
			System.out.println("shutdown");
			running = false;
		} else {
			System.out.println("unknown command " + cmd[0] + (cmd[0] == 0x01 ? " opcode " + cmd[2] : ""));
			status = UNKNOWN;
		}
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		int length = 4 + 1 + data.length + 1;
		reply.write(new byte[] { 0x01, (byte) length, (byte) (length >> 8), (byte) (length >> 16), (byte) (length >> 24),
				0x02, 0x01, cmd[0], 0, status });
		reply.write(data);
		reply.write(0x03);
		OutputStream out = s.getOutputStream();
		out.write(reply.toByteArray());
		out.flush();
		return running;
	}
}
