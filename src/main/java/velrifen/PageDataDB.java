package velrifen;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * The settings the screens share: the hosts read from the settings file, one line a host
 * (IP,SerialNo,Model,Password,SNMPTarget,SNMPVersion, '#' starts a comment), the host list and the
 * serial number of the host selected in it.
 */
public class PageDataDB {

	public static String[] sIP = {};
	public static String[] sSerialNo = {};
	public static String[] sModel = {};
	public static String[] sPwd = {};
	public static String[] sSNMPTarget = {};
	public static int[] iSNMPVer = {};

	/** Serial number of the host selected in the host list. */
	public static String sSN = "";

	public static JTable jtHostList;
	/** Column of the host list that holds the host's CtrlPage. */
	public static final int iHostList_IP = 0;

	/** Blank placeholders where there is no art. */
	public static final ImageIcon imgStep1 = new ImageIcon(PageDataDB.class.getResource("/imgStep1.png"));
	public static final ImageIcon imgStep2 = new ImageIcon(PageDataDB.class.getResource("/imgStep2.png"));
	public static final ImageIcon imgStep5 = new ImageIcon(PageDataDB.class.getResource("/imgStep5.png"));

	public static void load(String file) throws IOException {
		List<String[]> hosts = new ArrayList<String[]>();
		BufferedReader in = new BufferedReader(new FileReader(file));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().length() > 0 && !line.trim().startsWith("#")) {
					hosts.add(line.split(",", -1));
				}
			}
		} finally {
			in.close();
		}
		int n = hosts.size();
		sIP = new String[n];
		sSerialNo = new String[n];
		sModel = new String[n];
		sPwd = new String[n];
		sSNMPTarget = new String[n];
		iSNMPVer = new int[n];
		for (int i = 0; i < n; i++) {
			String[] f = hosts.get(i);
			sIP[i] = f[0].trim();
			sSerialNo[i] = f[1].trim();
			sModel[i] = f[2].trim();
			sPwd[i] = f[3].trim();
			sSNMPTarget[i] = f[4].trim();
			iSNMPVer[i] = Integer.parseInt(f[5].trim());
		}
	}

	/**
	 * The line of the serial number, or -1 when no host has it.
	 */
	public static int SNToNo(String sn) {
		for (int i = 0; i < sSerialNo.length; i++) {
			if (sSerialNo[i].equals(sn)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * null for a serial number no host has.
	 */
	public static String GetSNMPTarget(String sn) {
		int no = SNToNo(sn);
		return no < 0 ? null : sSNMPTarget[no];
	}

	public static int GetSNMPVer(String sn) {
		int no = SNToNo(sn);
		return no < 0 ? 0 : iSNMPVer[no];
	}
}
