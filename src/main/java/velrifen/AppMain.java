package velrifen;

import java.io.IOException;

import javax.swing.SwingUtilities;

/**
 * The start: loads the host settings, then shows the main window.
 */
public class AppMain {

	public static final boolean MAC_OS_X = System.getProperty("os.name").startsWith("Mac OS X");

	/**
	 * The first argument names the settings file; without one, hosts.txt in the working folder.
	 */
	public static void main(String[] args) throws IOException {
		PageDataDB.load(args.length > 0 ? args[0] : "hosts.txt");
		SwingUtilities.invokeLater(() -> new frmMain().setVisible(true));
	}
}
