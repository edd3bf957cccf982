package velrifen.InBandAPI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Modal dialog with an indeterminate progress bar. Once shown, it sends the password and then the
 * command on a thread of its own and closes, so the caller reads the error, if any, after
 * the constructor returns.
 */
public class InBandProgressBar extends JDialog {

	private String IPAddress;
	private String Pwd;
	private byte[] cmd;
	private Exception error;

	public InBandProgressBar(String IPAddress, String Pwd, byte... cmd) {
		this.IPAddress = IPAddress;
		this.Pwd = Pwd;
		this.cmd = cmd;
		setModal(true);
		setTitle("Sending to " + IPAddress);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		add(bar);
		setSize(300, 80);
		setLocationRelativeTo(null);
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				new Thread(new SendInBandProgressWorker(InBandProgressBar.this)).start();
			}
		});
		setVisible(true);
	}

	/**
	 * Runs on the worker's thread.
	 */
	void SendInBandProgressWorker() {
		try {
			SendCmd sendCmd = new SendCmd();
			sendCmd.sendPassword(IPAddress, Pwd);
			sendCmd.send(IPAddress, Pwd, cmd);
		} catch (Exception e) {
			error = e;
		}
		SwingUtilities.invokeLater(this::dispose);
	}

	public Exception getError() {
		return error;
	}
}
