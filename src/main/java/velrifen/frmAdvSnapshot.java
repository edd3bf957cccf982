/*
 * Shows a modal dialog with eight radio buttons, one for each snapshot slot of a CtrlPage, and a
 * label. A button's adapter calls its jrShotN_actionPerformed, which passes the 1-based slot
 * number to showShot, and showShot puts that slot's text into the label. The slots are read as
 * they stand, so the page must already be refreshed, as frmAdvanced does before it opens this
 * dialog.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Modal dialog: choosing one of the eight snapshots shows its volume.
 */
class frmAdvSnapshot extends JDialog {

	/**
	 * The buttons and the label are package-private because the tests click them and read the
	 * label.
	 */
	JRadioButton jrShot1 = new JRadioButton("Snapshot 1");
	JRadioButton jrShot2 = new JRadioButton("Snapshot 2");
	JRadioButton jrShot3 = new JRadioButton("Snapshot 3");
	JRadioButton jrShot4 = new JRadioButton("Snapshot 4");
	JRadioButton jrShot5 = new JRadioButton("Snapshot 5");
	JRadioButton jrShot6 = new JRadioButton("Snapshot 6");
	JRadioButton jrShot7 = new JRadioButton("Snapshot 7");
	JRadioButton jrShot8 = new JRadioButton("Snapshot 8");
	JLabel jlVolume = new JLabel(" ");
	private CtrlPage page;

	/**
	 * Because the dialog is modal, the constructor returns only after it closes.
	 */
	frmAdvSnapshot(CtrlPage page) {
		this.page = page;
		setModal(true);
		setTitle("Snapshot - " + page.sIP);
		jrShot1.addActionListener(new frmAdvSnapshot_jrShot1_actionAdapter(this));
		jrShot2.addActionListener(new frmAdvSnapshot_jrShot2_actionAdapter(this));
		jrShot3.addActionListener(new frmAdvSnapshot_jrShot3_actionAdapter(this));
		jrShot4.addActionListener(new frmAdvSnapshot_jrShot4_actionAdapter(this));
		jrShot5.addActionListener(new frmAdvSnapshot_jrShot5_actionAdapter(this));
		jrShot6.addActionListener(new frmAdvSnapshot_jrShot6_actionAdapter(this));
		jrShot7.addActionListener(new frmAdvSnapshot_jrShot7_actionAdapter(this));
		jrShot8.addActionListener(new frmAdvSnapshot_jrShot8_actionAdapter(this));
		// The group lets only one snapshot be chosen at a time.
		ButtonGroup group = new ButtonGroup();
		JPanel shots = new JPanel(new GridLayout(4, 2));
		for (JRadioButton shot : new JRadioButton[] { jrShot1, jrShot2, jrShot3, jrShot4, jrShot5, jrShot6, jrShot7, jrShot8 }) {
			group.add(shot);
			shots.add(shot);
		}
		jlVolume.setBorder(BorderFactory.createTitledBorder("Volume"));
		add(shots, BorderLayout.CENTER);
		add(jlVolume, BorderLayout.SOUTH);
		setSize(360, 200);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void showShot(int n) {
		// n runs from 1 to 8, so it reads slot n-1. The text is whatever SnapShotInfo gives, with
		// NUL padding kept, such as "Array 1 Backup\0\0 (Slice 1) ".
		jlVolume.setText(page.snapShotInfo[n - 1].toString());
	}

	void jrShot1_actionPerformed(ActionEvent e) {
		showShot(1);
	}

	void jrShot2_actionPerformed(ActionEvent e) {
		showShot(2);
	}

	void jrShot3_actionPerformed(ActionEvent e) {
		showShot(3);
	}

	void jrShot4_actionPerformed(ActionEvent e) {
		showShot(4);
	}

	void jrShot5_actionPerformed(ActionEvent e) {
		showShot(5);
	}

	void jrShot6_actionPerformed(ActionEvent e) {
		showShot(6);
	}

	void jrShot7_actionPerformed(ActionEvent e) {
		showShot(7);
	}

	void jrShot8_actionPerformed(ActionEvent e) {
		showShot(8);
	}
}
