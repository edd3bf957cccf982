/*
 * Sends one command to a device over TCP and checks the status byte in its reply. sendPassword
 * builds a command from eight stored password digits and hands it to send. send opens a socket,
 * writes a 5-byte size prefix, then writes the framed password and command bytes. It reads until
 * the peer closes the stream and throws AMEException when the reply status is not 0x50.
 * replyStatus reads that status from a fixed offset for commands whose reply is not parsed into an
 * AMEReplyFrame.
 */
package velrifen.InBandAPI;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import velrifen.Exception.AMEException;
import velrifen.PageDataDB;
import velrifen.rs1.Customer;

public class SendCmd {

	/**
	 * Sends the command bytes 0x1D, 8 followed by the eight digits of the stored password entry
	 * chosen by PageDataDB.SNToNo(PageDataDB.sSN); Pwd is the frame password and the returned
	 * reply data is discarded.
	 */
	public void sendPassword(String IPAddress, String Pwd) throws AMEException, IOException {
		// Subtracting 0x30 turns each ASCII digit into its value, e.g. '7' becomes 7; the stored
		// string needs at least 8 characters or charAt throws StringIndexOutOfBoundsException.
		// Because data[0] is 0x1D, send checks the status through replyStatus.
		send(IPAddress, Pwd, (byte) 0x1D, (byte) 8,
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(0) - 0x30),
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(1) - 0x30),
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(2) - 0x30),
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(3) - 0x30),
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(4) - 0x30),
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(5) - 0x30),
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(6) - 0x30),
									(byte)(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(7) - 0x30));
	}
	
  /**
   * Sends a command over a socket (using GS protocol) and returns the
   * returned data (or error).
   *
   * @param data - the command to send
   * @return - the response from the server
   * @throws AMEException - when there is a gs error
   */
  public byte[] send(String IPAddress, String Pwd, byte... data) throws AMEException, IOException {

    // socket stuff
    Socket s = null;
    DataInputStream in;
    DataOutputStream out;
		AMEReplyFrame ameReplyFrame;

    byte[] pwdBytes;
    byte[] header;
    byte[] sendArray;
    byte[] recvArray;
	// Holds the whole reply; anything longer than 8192 bytes is rejected in the read loop.
	byte[] completeRecvArray = new byte[8192];
    int i, j;
    int recvCnt;
    
		// Leading byte of the first 5-byte write, which announces the size of the second write.
		byte commandTypeCode = 0x01;

    s = new Socket();
    header = new byte[4];
    ameReplyFrame = new AMEReplyFrame();

    try {
      //get data from string
      pwdBytes = Pwd.getBytes();
      int dataSize = data.length;
      // The second write is 2 prefix bytes, the password bytes (platform default charset) and the
      // command, e.g. a 4-byte password and 10 command bytes give 16.
      int sendSize = pwdBytes.length + 2 + dataSize;
      // Size goes out little-endian: 16 becomes 0x10, 0x00, 0x00, 0x00.
      header[0] = (byte)(sendSize & 0xFF);
      header[1] = (byte)((sendSize >> 8) & 0xFF);
      header[2] = (byte)((sendSize >> 16) & 0xFF);
      header[3] = (byte)((sendSize >> 24) & 0xFF);
      // Only the exact string "localhost" is rewritten; other host names are resolved by
      // InetSocketAddress.
      if (IPAddress.equals("localhost")) {
		  IPAddress = "127.0.0.1";
	  }
      // Connect fails with SocketTimeoutException after 1000 ms; no read timeout is set, so the
      // read loop waits until the peer closes.
      s.connect(new InetSocketAddress(IPAddress, Integer.valueOf(Customer.getGSPortNum())), 1000);
      //write data to the socket
      out = new DataOutputStream(s.getOutputStream());
			sendArray = new byte[header.length + 1];
			sendArray[0] = commandTypeCode;
      for (i = 0; i < header.length; i++) {
      	sendArray[i + 1] = header[i];
      }
      // The size prefix is flushed before the payload it describes.
      out.write(sendArray);
      out.flush();
      // fixed frame prefix, then the password, then the command bytes
      sendArray = new byte[sendSize];
      // The bytes 0x02, 0x01 open the payload, so the password starts at index 2 and the command
      // at 2 + pwdBytes.length.
      sendArray[0] = 0x02;
      sendArray[1] = 0x01;
      for (i = 0; i < pwdBytes.length; i++) {
        sendArray[i+2] = pwdBytes[i];
      }
      
      // i equals pwdBytes.length here, so the command bytes follow the password directly.
      for (j = 0; j < dataSize; j++) {
        sendArray[i + j + 2] = data[j];
      }
      out.write(sendArray);
      out.flush();
      //read response from the socket
      recvCnt = 0;
      int b = 0;
      in = new DataInputStream(s.getInputStream());

		  // Reads byte by byte until end of stream, so a reply ends only when the peer closes its
		  // side.
		  while ((b = in.read()) != -1) {
			  // Checked before storing, so byte 8193 raises IOException instead of
			  // ArrayIndexOutOfBoundsException.
			  if (recvCnt >= completeRecvArray.length) {
				  throw new IOException("Reply exceeds " + completeRecvArray.length + " bytes");
			  }
			  completeRecvArray[recvCnt++] = (byte)b;
		  }
      
      if (recvCnt == 0) {
        throw new IOException("No reply received");
      }
      // the last received byte is dropped
      recvArray = new byte[recvCnt - 1];
      for (i = 0; i < recvArray.length; i++)
        recvArray[i] = completeRecvArray[i];
      
      // This is data[0]: 0x01 means the reply is parsed as an AMEReplyFrame, any other value reads
      // the status from byte 9.
      if (sendArray[2 + pwdBytes.length] == 0x01) {
        ameReplyFrame.convertToAMEReplyFrame(recvArray);
        // Needs at least three command bytes; commands whose data[2] is 0x16 or 0x17 skip the
        // status check, otherwise any status but 0x50 fails.
        if ((data[2] != 0x16) && (data[2] != 0x17) && (ameReplyFrame.getStatus() != 0x50)) {
          System.err.println("Command Fail Error Code = " + ameReplyFrame.getStatus());
          throw new AMEException(replyStatus(recvArray));
        }
      } else {
        // In this branch the frame is never filled from the reply, so the returned value is
        // whatever a fresh AMEReplyFrame reports.
        byte status = replyStatus(recvArray);
        if (status != 0x50) {
          throw new AMEException(status);
        }
      }
    } catch (UnknownHostException u) {
      // Errors are logged to stderr and rethrown unchanged; AMEException passes straight through,
      // and the finally block still runs.
      System.err.println(u);
      throw u;
    } catch (IOException ix) {
      System.err.println(ix);
      throw ix;
    } finally {
      // Closes the socket on every path; a close failure is only logged, so it cannot replace the
      // original exception or result.
      try {
        s.close();
      } catch (Exception e) {
        System.err.println(e);
      }
    }
    // return the response
    return ameReplyFrame.getReplyData();
  }

  /**
   * Status sits at index 9 of the trimmed reply, so at least 11 bytes must be received; shorter
   * replies become IOException.
   */
  private static byte replyStatus(byte[] reply) throws IOException {
    if (reply.length <= 9) {
      throw new IOException("Reply too short: " + reply.length + " bytes");
    }
    return reply[9];
  }
}
