/*
 * Reads the host's pages, then builds a modal dialog that lists each slice with a size above 0. A
 * slice's button asks for a new alias, sends it through InBandProgressBar, refreshes the page and
 * relabels that slice from the name read back. The LUN mask button opens frmAdvLunmask, and the
 * snapshot button opens frmAdvSnapshot on the same refreshed page.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import velrifen.InBandAPI.InBandProgressBar;

/**
 * Modal dialog for one host: a labelled SliceButton for each slice whose size is above 0, which
 * sets the slice's alias, and the LUN mask and snapshot dialogs.
 */
class frmAdvanced extends JDialog {

	JButton jbLunmask = new JButton("LUN Mask");
	JButton jbSnapshot = new JButton("Snapshot");
	private CtrlPage page;

	frmAdvanced(final CtrlPage page) {
		this.page = page;
		setModal(true);
		setTitle("Advanced - " + page.sIP);
		try {
			// If the read fails, the error is shown and the constructor returns before setVisible,
			// so the dialog never appears.
			page.refresh();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Cannot read controller " + page.sIP + ": " + e.getMessage(),
					getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Zero rows means as many rows as needed; each slice adds its label, then its button.
		JPanel slicePanel = new JPanel(new GridLayout(0, 2, 10, 5));
		slicePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// Arrays run from 1 to 4 and slices from 0 to 15, matching iSliceSize[array-1][slice].
		for (int a = 1; a <= 4; a++) {
			for (int s = 0; s < 16; s++) {
				if (page.iSliceSize[a - 1][s] > 0) {
					final int arrayNo = a, sliceNo = s;
					final JLabel label = new JLabel(sliceLabel(a, s));
					SliceButton button = new SliceButton();
					button.setButtonValue(page.iSliceSize[a - 1][s]);
					button.addActionListener(e -> renameSlice(arrayNo, sliceNo, label));
					slicePanel.add(label);
					slicePanel.add(button);
				}
			}
		}
		jbLunmask.addActionListener(new frmAdvanced_jbLunmask_actionAdapter(this));
		jbSnapshot.addActionListener(e -> new frmAdvSnapshot(page));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(jbLunmask);
		buttons.add(jbSnapshot);
		add(slicePanel, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private String sliceLabel(int arrayNo, int sliceNo) {
		// trim also strips the NUL padding, so "Media\0\0\0" on array 2, slice 0 shows as "Array 2
		// Slice 0 Media".
		return Langs.sLangs[1][Langs.frmASS_Array] + " " + arrayNo + " " + Langs.sLangs[1][Langs.frmASS_Slice] + " "
				+ sliceNo + " " + page.sliceInfoPage.getArraySliceName(arrayNo - 1, sliceNo).trim();
	}

	/**
	 * Writes the alias, NUL-padded to 8 bytes, into page arrayNo-1 at sliceNo*8, then reads it back.
	 */
	private void renameSlice(int arrayNo, int sliceNo, JLabel label) {
		SliceNameInputField input = new SliceNameInputField(sliceNo);
		if (input.showMsg() != JOptionPane.OK_OPTION) {
			return;
		}
		// Slice 1 writes at offset 8; the zero bytes from index 5 to 12 pad an alias shorter than
		// 8 bytes.
		byte[] cmd = { 0x01, 11, 0x11, (byte) (arrayNo - 1), (byte) (sliceNo * 8), 0, 0, 0, 0, 0, 0, 0, 0 };
		// getBytes uses the platform charset, and at most 8 bytes are copied.
		byte[] alias = input.getInputValue().getBytes();
		System.arraycopy(alias, 0, cmd, 5, Math.min(alias.length, 8));
		// The progress dialog is modal, so the send has finished before getError is read.
		InBandProgressBar progress = new InBandProgressBar(page.sIP, page.getPassword(), cmd);
		try {
			if (progress.getError() != null) {
				throw progress.getError();
			}
			page.refresh();
			label.setText(sliceLabel(arrayNo, sliceNo));
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Cannot set the alias: " + e.getMessage(), getTitle(),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	void jbLunmask_actionPerformed(ActionEvent e) {
		new frmAdvLunmask();
	}
}
