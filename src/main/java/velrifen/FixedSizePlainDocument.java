package velrifen;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A PlainDocument that holds at most a fixed number of characters; an insert keeps only what fits.
 */
class FixedSizePlainDocument extends PlainDocument {

	private int maxSize;

	public FixedSizePlainDocument(int maxSize) {
		this.maxSize = maxSize;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str != null && getLength() + str.length() > maxSize) {
			str = str.substring(0, Math.max(0, maxSize - getLength()));
		}
		super.insertString(offs, str, a);
	}
}
