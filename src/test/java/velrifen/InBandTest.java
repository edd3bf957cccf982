package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static velrifen.TestSupport.IP;
import static velrifen.TestSupport.PASSWORD;

import java.net.UnknownHostException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import velrifen.Exception.AMEException;
import velrifen.InBandAPI.SendCmd;

public class InBandTest {

	private Process standIn;

	@Before
	public void start() throws Exception {
		standIn = TestSupport.startStandIn();
		PageDataDB.load(TestSupport.hostsFile("127.0.0.1,SN0001,RAID-16,12345678,,2", "127.0.0.1,SN0002,RAID-16,11112222,,2"));
	}

	@After
	public void stop() throws Exception {
		standIn.destroy();
		standIn.waitFor();
	}

	@Test
	public void sendPasswordSendsTheSerialsDigits() throws Exception {
		// With SN0001 selected the password is accepted; with SN0002 selected the same call must
		// throw AMEException.
		PageDataDB.sSN = "SN0001";
		new SendCmd().sendPassword(IP, PASSWORD);
		PageDataDB.sSN = "SN0002";
		try {
			new SendCmd().sendPassword(IP, PASSWORD);
			fail("the controller took another host's digits");
		} catch (AMEException expected) {
		}
	}

	@Test
	public void refreshFillsTheHostsPages() throws Exception {
		CtrlPage page = new CtrlPage(IP, "SN0001");
		page.refresh();
		assertEquals("Backup\0\0", page.sliceInfoPage.getArraySliceName(0, 1));
		assertEquals("Media\0\0\0", page.sliceInfoPage.getArraySliceName(1, 0));
		assertEquals("Spare\0\0\0", page.jbodAliasInfoPage.getJBODSliceName(0, 0x80));
		assertEquals(250, page.iSliceSize[0][1]);
		assertEquals(1000, page.iSliceSize[1][0]);
		// Snapshot slot 2 must come out as a JBOD entry, and slot 3 must report type -1.
		assertEquals(SnapShotInfo.JBOD, page.snapShotInfo[1].getType());
		assertEquals(-1, page.snapShotInfo[2].getType());
	}

	@Test
	public void statusRules() throws Exception {
		SendCmd cmd = new SendCmd();
		// AME commands 0x16 and 0x17 skip the check: the stand-in knows neither and answers 0x52.
		assertEquals(0, cmd.send(IP, PASSWORD, (byte) 0x01, (byte) 1, (byte) 0x16).length);
		// A refused AME command, 0x13, and a bare non-AME byte, 0x7E, must each raise AMEException
		// rather than pass as success.
		for (byte[] refused : new byte[][] { { 0x01, 1, 0x13 }, { 0x7E } }) {
			try {
				cmd.send(IP, PASSWORD, refused);
				fail("status 0x52 was taken for success");
			} catch (AMEException expected) {
			}
		}
		// a non-AME command's reply is checked at index 9 and carries no AME reply data
		assertNull(cmd.send(IP, PASSWORD, (byte) 0x1D, (byte) 8, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5,
				(byte) 6, (byte) 7, (byte) 8));
		try {
			// A name under .invalid does not resolve, and the lookup error must reach the caller
			// as UnknownHostException.
			cmd.send("no-such-host.invalid", PASSWORD, (byte) 0x01, (byte) 1, (byte) 0x12);
			fail("a host that does not resolve was taken for success");
		} catch (UnknownHostException expected) {
		}
	}
}
