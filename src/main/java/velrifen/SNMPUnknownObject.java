package velrifen;

import java.io.ByteArrayOutputStream;

/**
 * This class models "Unknown Type" 
 */

public class SNMPUnknownObject extends SNMPObject {
	
	/**
	 * Holds the caller's array itself, so later changes to that array show up here.
	 */
	private byte [] data;
	
	/**
	 * tag for the object
	 */
	protected byte tag = 0x00 ;
	
	/**
	 * Value is the supplied encoding
	 */
	public SNMPUnknownObject(byte[] enc) {
	   data = enc;	  
	}
    /**
	 * returns the raw data of this object
	 */
	public Object getValue(){
	   return data;
	}

	/**
	 * sets the value of this object
	 */
	public void setValue(Object data) throws SNMPBadValueException {
		// Any other type, including null, is rejected.
		if (data instanceof byte[]) {
		   this.data = (byte[]) data;
		} else {
 		   throw new SNMPBadValueException(" Unknown Object: bad object supplied to set value ");
		}
	}

    /**
	 * returns BER encoding for this object
	 */
	protected byte[] getBEREncoding() {
	   ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
	   // Always type 0x00, followed by the BER length of the data and then the raw data.
	   byte type  = 0x00;   
	   byte[] len = SNMPBERCodec.encodeLength(data.length);
	   outBytes.write(type);	  
	   outBytes.write(len, 0, len.length);
	   outBytes.write(data, 0, data.length);
	   return outBytes.toByteArray();
	}
	
	public String toString() {
		// Decodes with the platform default charset.
		return new String(data);
	}
	
}
