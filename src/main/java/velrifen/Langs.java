package velrifen;

/**
 * Screen texts, one row a language; row 1 is English.
 */
class Langs {

	public static final int pb_OK = 0;
	public static final int pb_Cancel = 1;
	public static final int frmASS_JBOD = 2;
	public static final int frmASS_Array = 3;
	public static final int frmASS_Slice = 4;

	public static final String[][] sLangs = {
		{},
		{ "OK", "Cancel", "JBOD", "Array", "Slice" }
	};
}
