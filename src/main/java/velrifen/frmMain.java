/*
 * Builds the main window from the loaded settings: one table row per host, with a CtrlPage in the
 * first column, and Advanced and Shutdown Controller buttons that act on the selected row. The
 * table is kept in PageDataDB.jtHostList so the static selectedPage can read it, and selecting a
 * row copies its serial number into PageDataDB.sSN. Shutdown sends a command and, only on success,
 * sends an event through SNMPSender and tells the user.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.net.InetAddress;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import velrifen.InBandAPI.InBandProgressBar;

/**
 * The main window: the host list, one row a line of the settings file, and the commands for the
 * selected host. The host list is frmMain$12, the name javac gives this class's 12th anonymous
 * class, so this class keeps fewer anonymous classes than that.
 */
class frmMain extends JFrame {

	JButton jbAdvanced = new JButton("Advanced");
	JButton jbShutDownController = new JButton("Shutdown Controller");

	frmMain() {
		setTitle("RAID Controller Manager");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Cells are read-only; the IP column shows the CtrlPage through its toString, which
		// returns the IP.
		DefaultTableModel model = new DefaultTableModel(new Object[] { "IP", "Serial No.", "Model" }, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (int i = 0; i < PageDataDB.sIP.length; i++) {
			model.addRow(new Object[] { new CtrlPage(PageDataDB.sIP[i], PageDataDB.sSerialNo[i]),
					PageDataDB.sSerialNo[i], PageDataDB.sModel[i] });
		}
		PageDataDB.jtHostList = new frmMain$12(this, model);
		PageDataDB.jtHostList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Clearing the selection keeps the last serial number in PageDataDB.sSN.
		PageDataDB.jtHostList.getSelectionModel().addListSelectionListener(e -> {
			if (selectedPage() != null) {
				PageDataDB.sSN = selectedPage().sSN;
			}
		});

		// With no row selected, the button does nothing.
		jbAdvanced.addActionListener(e -> {
			if (selectedPage() != null) {
				new frmAdvanced(selectedPage());
			}
		});
		jbShutDownController.addActionListener(new frmMain_jbShutDownController_actionAdapter(this));

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(jbAdvanced);
		buttons.add(jbShutDownController);
		add(new JScrollPane(PageDataDB.jtHostList), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		setSize(520, 300);
		setLocationRelativeTo(null);
	}

	/**
	 * The CtrlPage of the row selected in the host list, or null with no row selected.
	 */
	static CtrlPage selectedPage() {
		int row = PageDataDB.jtHostList.getSelectedRow();
		// Column iHostList_IP holds the CtrlPage that was placed there when the rows were added.
		return row < 0 ? null : (CtrlPage) PageDataDB.jtHostList.getValueAt(row, PageDataDB.iHostList_IP);
	}

	void jbShutdown_actionPerformed(ActionEvent e) {
		CtrlPage page = selectedPage();
		if (page == null) {
			return;
		}
		// The progress dialog is modal, so the command has finished before getError is checked.
		InBandProgressBar progress = new InBandProgressBar(page.sIP, page.getPassword(), (byte) 0x01, (byte) 1, (byte) 0x12);
		if (progress.getError() != null) {
			JOptionPane.showMessageDialog(this, "Shutdown failed: " + progress.getError().getMessage(),
					"Shutdown Controller", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The IP is kept when the name lookup throws; the lookup error goes only to standard
		// error.
		String sHostName = page.sIP;
		try {
			sHostName = InetAddress.getByName(page.sIP).getHostName();
		} catch (Exception ex) {
			System.err.println(ex);
		}
		// page.sSN came from the settings, so SNToNo finds its line and the model on it.
		new SNMPSender().SendEvent(sHostName, page.sIP, PageDataDB.sModel[PageDataDB.SNToNo(page.sSN)], page.sSN,
				new Date().toString(), "Controller shutdown");
		JOptionPane.showMessageDialog(this, "Controller " + page.sIP + " is shutting down.", "Shutdown Controller",
				JOptionPane.INFORMATION_MESSAGE);
	}
}
