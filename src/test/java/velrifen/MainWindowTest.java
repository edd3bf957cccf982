/*
 * Drives the main window against a controller process started by TestSupport.startStandIn, plus a
 * local UDP socket that receives SNMP traps. The first test loads a two-host list through
 * AppMain.main and shuts down the controller for each row. It then checks the message shown,
 * whether the process exits, and the trap sent. The second test builds the host-list table
 * directly and checks which renderer and editor it picks for each cell. After each test, stop
 * disposes every window and kills the process if it is still alive, so the next test can bind port
 * 8926 again.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

public class MainWindowTest {

	private Process standIn;

	@After
	public void stop() throws Exception {
		TestSupport.closeAllWindows();
		if (standIn != null) {
			standIn.destroy();
		}
	}

	/** Selects a row, presses Shutdown Controller and closes the message it ends with. */
	static String shutdown(frmMain main, int row) throws Exception {
		TestSupport.edt(() -> PageDataDB.jtHostList.setRowSelectionInterval(row, row));
		// invokeLater rather than TestSupport.edt, because the click ends in a modal message, and
		// invokeAndWait would block until that message closed.
		SwingUtilities.invokeLater(main.jbShutDownController::doClick);
		// Matches the first showing JOptionPane, waiting up to 10 s for it.
		JOptionPane message = TestSupport.find(JOptionPane.class, p -> true);
		TestSupport.edt(() -> SwingUtilities.getWindowAncestor(message).dispose());
		return message.getMessage().toString();
	}

	@Test
	public void shutdownControllerStopsTheControllerAndSendsATrap() throws Exception {
		standIn = TestSupport.startStandIn();
		// Bound before the app starts, so a trap sent during shutdown is queued rather than lost.
		DatagramSocket manager = new DatagramSocket(162, InetAddress.getByName("127.0.0.1"));
		try {
			manager.setSoTimeout(5000);
			AppMain.main(new String[] { TestSupport.hostsFile("127.0.0.1,SN0001,RAID-16,12345678,,2",
					"127.0.0.1,SN0002,RAID-16,11112222,,2") });
			frmMain main = TestSupport.find(frmMain.class, f -> true);
			assertEquals(2, PageDataDB.jtHostList.getRowCount());

			// Row 1 carries password 11112222, which the controller refuses with 0x51
			// (BAD_PASSWORD), so it keeps running.
			assertTrue(shutdown(main, 1).contains("status 0x51"));
			assertTrue(standIn.isAlive());

			assertTrue(shutdown(main, 0).contains("shutting down"));
			assertEquals("SN0001", PageDataDB.sSN);
			// The process ends only after a shutdown command, because answer then returns false
			// and the accept loop stops.
			assertTrue(standIn.waitFor(10, TimeUnit.SECONDS));
			SNMPTest.assertTrap(manager, 1, 0xA7, "serial no.:SN0001", "] : Controller shutdown");
		} finally {
			manager.close();
		}
	}

	@Test
	public void hostListPicksRendererAndEditorByTheCellsClass() {
		// Row 0 holds a Boolean and row 1 holds null, and the null cell must fall back to the
		// Object defaults.
		frmMain$12 table = new frmMain$12(null, new DefaultTableModel(new Object[][] { { Boolean.TRUE }, { null } }, new Object[] { "c" }));
		assertSame(table.getDefaultRenderer(Boolean.class), table.getCellRenderer(0, 0));
		assertSame(table.getDefaultEditor(Boolean.class), table.getCellEditor(0, 0));
		assertSame(table.getDefaultRenderer(Object.class), table.getCellRenderer(1, 0));
		assertSame(table.getDefaultEditor(Object.class), table.getCellEditor(1, 0));
	}
}
