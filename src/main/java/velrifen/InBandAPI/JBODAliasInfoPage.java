package velrifen.InBandAPI;

/**
 * JBOD disk aliases, in the same 8-byte layout as the slice names: one buffer an enclosure, A to D,
 * disk d at (d-1)*8.
 */
public class JBODAliasInfoPage extends SliceNameInfoPage {

	/**
	 * no still carries the JBOD bit 0x80, so 0x80 is the enclosure's first disk.
	 */
	public String getJBODSliceName(int enclosureID, int no) {
		return getArraySliceName(enclosureID, no & 0x7F);
	}
}
