package velrifen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velrifen.TestSupport.edt;
import static velrifen.TestSupport.find;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * From the main window: select the host, press Advanced, then work in the dialogs it opens.
 */
public class AdvancedTest {

	private Process standIn;
	private frmAdvanced advanced;

	@Before
	public void openAdvanced() throws Exception {
		standIn = TestSupport.startStandIn();
		AppMain.main(new String[] { TestSupport.hostsFile("127.0.0.1,SN0001,RAID-16,12345678,,2") });
		frmMain main = find(frmMain.class, f -> true);
		edt(() -> PageDataDB.jtHostList.setRowSelectionInterval(0, 0));
		SwingUtilities.invokeLater(main.jbAdvanced::doClick);
		advanced = find(frmAdvanced.class, d -> true);
	}

	@After
	public void stop() throws Exception {
		TestSupport.closeAllWindows();
		standIn.destroy();
		standIn.waitFor();
	}

	@Test
	public void renamingASliceReachesTheControllerAndTheLabel() throws Exception {
		find(JLabel.class, l -> "Array 2 Slice 0 Media".equals(l.getText()));
		SliceButton button = find(SliceButton.class, b -> b.getText().equals("250 GB"));
		SwingUtilities.invokeLater(button::doClick);
		JOptionPane input = find(JOptionPane.class, p -> true);
		JTextField alias = find(JTextField.class, t -> SwingUtilities.isDescendingFrom(t, input));
		// the document keeps 6 characters, and a released key drops all but letters, digits, '-', '_', ' '
		edt(() -> {
			// The document keeps "A#r-c_" of the 8 characters, and the released key then removes
			// '#', leaving "Ar-c_".
			alias.setText("A#r-c_h9");
			alias.dispatchEvent(new KeyEvent(alias, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_3, '#'));
		});
		assertEquals("Ar-c_", alias.getText());
		JButton ok = find(JButton.class, b -> b.getText().equals("OK") && SwingUtilities.isDescendingFrom(b, input));
		SwingUtilities.invokeLater(ok::doClick);
		find(JLabel.class, l -> "Array 1 Slice 1 Ar-c_".equals(l.getText()));
		// Slice 1's alias is at offset 8 of page 0; five letters leave three NULs.
		assertEquals("Ar-c_\0\0\0", new String(TestSupport.readPage(0), 8, 8, "US-ASCII"));
	}

	@Test
	public void snapshotsShowTheirVolumes() throws Exception {
		SwingUtilities.invokeLater(advanced.jbSnapshot::doClick);
		frmAdvSnapshot snapshot = find(frmAdvSnapshot.class, d -> true);
		edt(snapshot.jrShot1::doClick);
		assertEquals("Array 1 Backup\0\0 (Slice 1) ", snapshot.jlVolume.getText());
		edt(snapshot.jrShot2::doClick);
		assertEquals("JBOD A1 Spare\0\0\0", snapshot.jlVolume.getText());
	}

	@Test
	public void lunMaskKeepsWhatIsLeftSelected() throws Exception {
		SwingUtilities.invokeLater(advanced.jbLunmask::doClick);
		frmAdvLunmask lunmask = find(frmAdvLunmask.class, d -> true);
		// The list holds LUN 0 to LUN 63, so index 63 is "LUN 63".
		assertEquals("LUN 63", lunmask.lunList.getModel().getElementAt(63));
		edt(() -> {
			lunmask.portList.setSelectedIndex(1);
			lunmask.lunList.setSelectedIndices(new int[] { 3, 40 });
			lunmask.maskButton.doClick();
			lunmask.checkList.setSelectedValue("Port 2 / LUN 3", false);
			lunmask.unmaskButton.doClick();
			lunmask.verifyCheck.setSelected(true);
		});
		// Masking port index 1 with LUNs 3 and 40 adds two entries, and unmasking LUN 3 leaves
		// one.
		assertEquals(Arrays.asList("Port 2 / LUN 40"), Arrays.asList(lunmask.checkModel.toArray()));
		SwingUtilities.invokeLater(lunmask.okButton::doClick);
		// Waits up to 100 times 50 ms for OK to close the dialog.
		for (int i = 0; i < 100 && lunmask.isDisplayable(); i++) {
			Thread.sleep(50);
		}
		assertFalse(lunmask.isDisplayable());
		byte[] expected = new byte[512];
		// Port 2's bytes start at (2-1)*8 = 8, so LUN 40 is byte 8+5 = 13, bit 0; only that byte
		// is 1 in page 10.
		expected[(2 - 1) * 8 + 40 / 8] = 1 << (40 % 8);
		assertArrayEquals(expected, TestSupport.readPage(10));
	}
}
