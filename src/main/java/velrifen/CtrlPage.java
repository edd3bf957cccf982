/*
 * Holds one host's copy of its controller's pages and refreshes it by reading pages 0 to 9, then
 * splitting them into slice names, JBOD aliases, slice sizes and snapshot entries. Every page is
 * read before any field changes, so a send that throws leaves all fields as they were. The
 * password comes from PageDataDB through the serial number.
 */
package velrifen;

import java.io.IOException;

import velrifen.Exception.AMEException;
import velrifen.InBandAPI.JBODAliasInfoPage;
import velrifen.InBandAPI.SendCmd;
import velrifen.InBandAPI.SliceNameInfoPage;

/**
 * What the screens know of one host, read from its controller's pages: 0-3 slice names of arrays
 * 1-4, 4-7 JBOD aliases of enclosures A-D, 8 slice sizes, 9 snapshots.
 */
class CtrlPage {

	String sIP;
	String sSN;
	SliceNameInfoPage sliceInfoPage = new SliceNameInfoPage();
	JBODAliasInfoPage jbodAliasInfoPage = new JBODAliasInfoPage();
	/**
	 * Slot n holds the n-th 3-byte entry of page 9; all eight slots are replaced on each refresh.
	 */
	SnapShotInfo[] snapShotInfo = new SnapShotInfo[8];
	/** Size in GB of slice s of array a+1. */
	int[][] iSliceSize = new int[4][16];

	CtrlPage(String sIP, String sSN) {
		this.sIP = sIP;
		this.sSN = sSN;
	}

	void refresh() throws AMEException, IOException {
		byte[][] page = new byte[10][];
		for (int p = 0; p < page.length; p++) {
			page[p] = new SendCmd().send(sIP, getPassword(), (byte) 0x01, (byte) 2, (byte) 0x10, (byte) p);
		}
		sliceInfoPage.setArray1SliceNameInfo(page[0]);
		sliceInfoPage.setArray2SliceNameInfo(page[1]);
		sliceInfoPage.setArray3SliceNameInfo(page[2]);
		sliceInfoPage.setArray4SliceNameInfo(page[3]);
		jbodAliasInfoPage.setArray1SliceNameInfo(page[4]);
		jbodAliasInfoPage.setArray2SliceNameInfo(page[5]);
		jbodAliasInfoPage.setArray3SliceNameInfo(page[6]);
		jbodAliasInfoPage.setArray4SliceNameInfo(page[7]);
		// Page 8 holds 64 little-endian 32-bit sizes: entry i goes to array i/16+1, slice i%16.
		// Bytes FA 00 00 00 at entry 1 give 250 for array 1, slice 1.
		for (int i = 0; i < 64; i++) {
			iSliceSize[i / 16][i % 16] = (page[8][i * 4] & 0xFF) | (page[8][i * 4 + 1] & 0xFF) << 8
					| (page[8][i * 4 + 2] & 0xFF) << 16 | (page[8][i * 4 + 3] & 0xFF) << 24;
		}
		for (int n = 0; n < 8; n++) {
			snapShotInfo[n] = new SnapShotInfo();
			int enclosureID = page[9][n * 3] & 0xFF;
			int arrayNo = page[9][n * 3 + 1] & 0xFF;
			// An array number of 0 leaves the entry empty; enclosure 255 is not recorded.
			if (arrayNo != 0) {
				if (enclosureID != 255) {
					snapShotInfo[n].setEnclosureID(enclosureID);
				}
				snapShotInfo[n].setArrayNo(arrayNo);
				snapShotInfo[n].setSliceNo(page[9][n * 3 + 2] & 0xFF);
			}
		}
	}

	/**
	 * A serial number that is not loaded gives index -1, which throws
	 * ArrayIndexOutOfBoundsException.
	 */
	String getPassword() {
		return PageDataDB.sPwd[PageDataDB.SNToNo(sSN)];
	}

	public String toString() {
		return sIP;
	}
}
