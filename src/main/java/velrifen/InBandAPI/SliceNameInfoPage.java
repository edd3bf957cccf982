/*
 * Holds four buffers of raw slice-name bytes and turns them into text, each buffer carrying
 * sixteen 8-byte names in its first 128 bytes. Setters swap in caller-supplied byte arrays, and
 * clear zeroes whichever arrays are currently held. getArraySliceName maps an array number 0 to 3
 * and a slice number 0 to 15 onto one private getter, which decodes its fixed 8-byte window into a
 * String.
 */
package velrifen.InBandAPI;

public class SliceNameInfoPage {

   /**
    * Buffer for array number 0; only its bytes 0 to 127 are ever read as names, the remaining 384
    * bytes never are.
    */
   private byte Array1SliceNameInfo[] = new byte[512];
   /**
    * Buffers for array numbers 1, 2 and 3 use the same layout; the digit in each field name is one
    * higher than the ArrayNo that selects it.
    */
   private byte Array2SliceNameInfo[] = new byte[512];
   private byte Array3SliceNameInfo[] = new byte[512];
   private byte Array4SliceNameInfo[] = new byte[512];
   
   /**
    * Java already starts new byte arrays at zero, so names read from a new page are eight zero
    * bytes decoded as text, not empty strings.
    */
   public SliceNameInfoPage() {
   	 clear();
   }
   
   /**
    * Writes zeros into whichever arrays the fields hold now; after a setter has run that is the
    * caller's own array, which changes too. Each held array needs at least 512 bytes or
    * ArrayIndexOutOfBoundsException is thrown, and a null one throws NullPointerException.
    */
   public void clear() {
   	 for (int i = 0; i < 512; i ++) {
   	 	Array1SliceNameInfo[i] = 0;
   	 	Array2SliceNameInfo[i] = 0;
   	 	Array3SliceNameInfo[i] = 0;
   	 	Array4SliceNameInfo[i] = 0;
   	 }
   }
   
   /**
    * Stores the reference itself, not a copy, so later changes to the caller's array show up in
    * the names; the array needs at least 128 bytes for every slice getter to work.
    */
   public void setArray1SliceNameInfo(byte[] SliceNameInfoPacket) {
   	 Array1SliceNameInfo = SliceNameInfoPacket;
   }
   
   /**
    * Same sharing as the array 1 setter; a null argument is accepted here and fails only later, in
    * clear or a getter.
    */
   public void setArray2SliceNameInfo(byte[] SliceNameInfoPacket) {
   	 Array2SliceNameInfo = SliceNameInfoPacket;
   }
   
   public void setArray3SliceNameInfo(byte[] SliceNameInfoPacket) {
   	 Array3SliceNameInfo = SliceNameInfoPacket;
   }
   
   /**
    * None of the four setters checks length, so a short packet surfaces as
    * IndexOutOfBoundsException from the String constructor when a high slice is read.
    */
   public void setArray4SliceNameInfo(byte[] SliceNameInfoPacket) {
   	 Array4SliceNameInfo = SliceNameInfoPacket;
   }

/**
 * Each getter decodes a fixed 8-byte window with the platform default charset; trailing zero bytes
 * are kept in the result, not trimmed.
 */
private String getArray1Slice0() {
	 return new String(Array1SliceNameInfo, 0, 8);
} 

private String getArray1Slice1() {
	 return new String(Array1SliceNameInfo, 8, 8);
}  

private String getArray1Slice2() {
	 return new String(Array1SliceNameInfo, 16, 8);
}  

private String getArray1Slice3() {
	 return new String(Array1SliceNameInfo, 24, 8);
}  

private String getArray1Slice4() {
	 return new String(Array1SliceNameInfo, 32, 8);
}

private String getArray1Slice5() {
	 return new String(Array1SliceNameInfo, 40, 8);
}  

private String getArray1Slice6() {
	 return new String(Array1SliceNameInfo, 48, 8);
} 

private String getArray1Slice7() {
	 return new String(Array1SliceNameInfo, 56, 8);
}  

/**
 * Slice 8 begins at offset 64 = 8 × 8; every getter's offset is its slice number times eight.
 */
private String getArray1Slice8() {
	 return new String(Array1SliceNameInfo, 64, 8);
}

private String getArray1Slice9() {
	 return new String(Array1SliceNameInfo, 72, 8);
} 

private String getArray1Slice10() {
	 return new String(Array1SliceNameInfo, 80, 8);
}

private String getArray1Slice11() {
	 return new String(Array1SliceNameInfo, 88, 8);
}   

private String getArray1Slice12() {
	 return new String(Array1SliceNameInfo, 96, 8);
}

private String getArray1Slice13() {
	 return new String(Array1SliceNameInfo, 104, 8);
}  

private String getArray1Slice14() {
	 return new String(Array1SliceNameInfo, 112, 8);
} 

/**
 * Slice 15 reads bytes 120 to 127, the last window any getter uses in the 512-byte buffer.
 */
private String getArray1Slice15() {
	 return new String(Array1SliceNameInfo, 120, 8);
} 
 
/**
 * Getters for Array2SliceNameInfo, reached by ArrayNo 1, use the same offsets 0 to 120 as those
 * above.
 */
private String getArray2Slice0() {
	 return new String(Array2SliceNameInfo, 0, 8);
} 

private String getArray2Slice1() {
	 return new String(Array2SliceNameInfo, 8, 8);
}  

private String getArray2Slice2() {
	 return new String(Array2SliceNameInfo, 16, 8);
}  

private String getArray2Slice3() {
	 return new String(Array2SliceNameInfo, 24, 8);
}  

private String getArray2Slice4() {
	 return new String(Array2SliceNameInfo, 32, 8);
}

private String getArray2Slice5() {
	 return new String(Array2SliceNameInfo, 40, 8);
}  

private String getArray2Slice6() {
	 return new String(Array2SliceNameInfo, 48, 8);
} 

private String getArray2Slice7() {
	 return new String(Array2SliceNameInfo, 56, 8);
}  

private String getArray2Slice8() {
	 return new String(Array2SliceNameInfo, 64, 8);
}

private String getArray2Slice9() {
	 return new String(Array2SliceNameInfo, 72, 8);
} 

private String getArray2Slice10() {
	 return new String(Array2SliceNameInfo, 80, 8);
}

private String getArray2Slice11() {
	 return new String(Array2SliceNameInfo, 88, 8);
}   

private String getArray2Slice12() {
	 return new String(Array2SliceNameInfo, 96, 8);
}

private String getArray2Slice13() {
	 return new String(Array2SliceNameInfo, 104, 8);
}  

private String getArray2Slice14() {
	 return new String(Array2SliceNameInfo, 112, 8);
} 

private String getArray2Slice15() {
	 return new String(Array2SliceNameInfo, 120, 8);
}

/**
 * Reached by ArrayNo 2; the same 8-byte windows over Array3SliceNameInfo.
 */
private String getArray3Slice0() {
	 return new String(Array3SliceNameInfo, 0, 8);
} 

private String getArray3Slice1() {
	 return new String(Array3SliceNameInfo, 8, 8);
}  

private String getArray3Slice2() {
	 return new String(Array3SliceNameInfo, 16, 8);
}  

private String getArray3Slice3() {
	 return new String(Array3SliceNameInfo, 24, 8);
}  

private String getArray3Slice4() {
	 return new String(Array3SliceNameInfo, 32, 8);
}

private String getArray3Slice5() {
	 return new String(Array3SliceNameInfo, 40, 8);
}  

private String getArray3Slice6() {
	 return new String(Array3SliceNameInfo, 48, 8);
} 

private String getArray3Slice7() {
	 return new String(Array3SliceNameInfo, 56, 8);
}  

private String getArray3Slice8() {
	 return new String(Array3SliceNameInfo, 64, 8);
}

private String getArray3Slice9() {
	 return new String(Array3SliceNameInfo, 72, 8);
} 

private String getArray3Slice10() {
	 return new String(Array3SliceNameInfo, 80, 8);
}

private String getArray3Slice11() {
	 return new String(Array3SliceNameInfo, 88, 8);
}   

private String getArray3Slice12() {
	 return new String(Array3SliceNameInfo, 96, 8);
}

private String getArray3Slice13() {
	 return new String(Array3SliceNameInfo, 104, 8);
}  

private String getArray3Slice14() {
	 return new String(Array3SliceNameInfo, 112, 8);
} 

private String getArray3Slice15() {
	 return new String(Array3SliceNameInfo, 120, 8);
}

/**
 * Reached by ArrayNo 3, the highest array number getArraySliceName accepts.
 */
private String getArray4Slice0() {
	 return new String(Array4SliceNameInfo, 0, 8);
} 

private String getArray4Slice1() {
	 return new String(Array4SliceNameInfo, 8, 8);
}  

private String getArray4Slice2() {
	 return new String(Array4SliceNameInfo, 16, 8);
}  

private String getArray4Slice3() {
	 return new String(Array4SliceNameInfo, 24, 8);
}  

private String getArray4Slice4() {
	 return new String(Array4SliceNameInfo, 32, 8);
}

private String getArray4Slice5() {
	 return new String(Array4SliceNameInfo, 40, 8);
}  

private String getArray4Slice6() {
	 return new String(Array4SliceNameInfo, 48, 8);
} 

private String getArray4Slice7() {
	 return new String(Array4SliceNameInfo, 56, 8);
}  

private String getArray4Slice8() {
	 return new String(Array4SliceNameInfo, 64, 8);
}

private String getArray4Slice9() {
	 return new String(Array4SliceNameInfo, 72, 8);
} 

private String getArray4Slice10() {
	 return new String(Array4SliceNameInfo, 80, 8);
}

private String getArray4Slice11() {
	 return new String(Array4SliceNameInfo, 88, 8);
}   

private String getArray4Slice12() {
	 return new String(Array4SliceNameInfo, 96, 8);
}

private String getArray4Slice13() {
	 return new String(Array4SliceNameInfo, 104, 8);
}  

private String getArray4Slice14() {
	 return new String(Array4SliceNameInfo, 112, 8);
} 

/**
 * ArrayNo 3 with SliceNo 15 ends here, returning bytes 120 to 127 of Array4SliceNameInfo.
 */
private String getArray4Slice15() {
	 return new String(Array4SliceNameInfo, 120, 8);
}

	/**
	 * Picks buffer ArrayNo + 1 and returns the 8 bytes starting at SliceNo × 8; e.g. ArrayNo 2,
	 * SliceNo 5 calls getArray3Slice5 and decodes bytes 40 to 47 of Array3SliceNameInfo.
	 */
	public String getArraySliceName(int ArrayNo, int SliceNo) {
    // Stays empty when either number is out of range, so ArrayNo 4 or SliceNo 16 returns ""
    // instead of throwing.
    String SliceName = "";

		// ArrayNo is zero-based while the getter names count from 1, so case 0 maps to the Array1
		// getters.
		switch (ArrayNo) {
		  case 0:
			  // The inner switch has no default; a SliceNo outside 0 to 15 reaches the outer break
			  // with SliceName still empty.
			  switch (SliceNo) {
			    case 0:
				  	SliceName = getArray1Slice0();
				    break;
			    case 1:
				    SliceName = getArray1Slice1(); 
			      break;
			    case 2:
						SliceName = getArray1Slice2(); 
			      break;
			    case 3:
					  SliceName = getArray1Slice3();  	
			      break;
			    case 4:
					  SliceName = getArray1Slice4(); 					  
			      break;
			    case 5:
			  	  SliceName = getArray1Slice5();
			      break;
			    case 6:
			    	SliceName = getArray1Slice6();
			      break;
			    case 7:
				    SliceName = getArray1Slice7();
			      break;
			    case 8:
				    SliceName = getArray1Slice8();
			      break;
			    case 9:
					  SliceName = getArray1Slice9(); 
			      break;
			    case 10:
					  SliceName = getArray1Slice10();  	
			      break;
			    case 11:
					  SliceName = getArray1Slice11(); 					  
			      break;
					case 12:
					  SliceName = getArray1Slice12(); 
			      break;
					case 13:
					  SliceName = getArray1Slice13();  	
			      break;
					case 14:
					  SliceName = getArray1Slice14(); 					  
			      break;
					case 15:
					  SliceName = getArray1Slice15();  	
			      break;
				}
        // Without this break, control would fall into case 1 and overwrite the name with the same
        // slice from Array2SliceNameInfo.
        break;
      // ArrayNo 1 selects the Array2 getters with the same slice mapping.
      case 1:
      	switch (SliceNo) {
          case 0:
				  	SliceName = getArray2Slice0();
				    break;
			    case 1:
				    SliceName = getArray2Slice1(); 
			      break;
			    case 2:
						SliceName = getArray2Slice2(); 
			      break;
			    case 3:
					  SliceName = getArray2Slice3();  	
			      break;
			    case 4:
					  SliceName = getArray2Slice4(); 					  
			      break;
			    case 5:
			  	  SliceName = getArray2Slice5();
			      break;
			    case 6:
			    	SliceName = getArray2Slice6();
			      break;
			    case 7:
				    SliceName = getArray2Slice7();
			      break;
			    case 8:
				    SliceName = getArray2Slice8();
			      break;
			    case 9:
					  SliceName = getArray2Slice9(); 
			      break;
			    case 10:
					  SliceName = getArray2Slice10();  	
			      break;
			    case 11:
					  SliceName = getArray2Slice11(); 					  
			      break;
					case 12:
					  SliceName = getArray2Slice12(); 
			      break;
					case 13:
					  SliceName = getArray2Slice13();  	
			      break;
					case 14:
					  SliceName = getArray2Slice14(); 					  
			      break;
					case 15:
					  SliceName = getArray2Slice15();  	
			      break;
			  }
      	break;
      // ArrayNo 2 selects the Array3 getters.
      case 2:
      	switch (SliceNo) {
		      case 0:
				  	SliceName = getArray3Slice0();
				    break;
			    case 1:
				    SliceName = getArray3Slice1(); 
			      break;
			    case 2:
						SliceName = getArray3Slice2(); 
			      break;
			    case 3:
					  SliceName = getArray3Slice3();  	
			      break;
			    case 4:
					  SliceName = getArray3Slice4(); 					  
			      break;
			    case 5:
			  	  SliceName = getArray3Slice5();
			      break;
			    case 6:
			    	SliceName = getArray3Slice6();
			      break;
			    case 7:
				    SliceName = getArray3Slice7();
			      break;
			    case 8:
				    SliceName = getArray3Slice8();
			      break;
			    case 9:
					  SliceName = getArray3Slice9(); 
			      break;
			    case 10:
					  SliceName = getArray3Slice10();  	
			      break;
			    case 11:
					  SliceName = getArray3Slice11(); 					  
			      break;
					case 12:
					  SliceName = getArray3Slice12(); 
			      break;
					case 13:
					  SliceName = getArray3Slice13();  	
			      break;
					case 14:
					  SliceName = getArray3Slice14(); 					  
			      break;
					case 15:
					  SliceName = getArray3Slice15();  	
			      break;
			  }
      	break;
      // ArrayNo 3 selects the Array4 getters; with no default case, other array numbers, negatives
      // included, match nothing.
      case 3:
      	switch (SliceNo) {
		      case 0:
				  	SliceName = getArray4Slice0();
				    break;
			    case 1:
				    SliceName = getArray4Slice1(); 
			      break;
			    case 2:
						SliceName = getArray4Slice2(); 
			      break;
			    case 3:
					  SliceName = getArray4Slice3();  	
			      break;
			    case 4:
					  SliceName = getArray4Slice4(); 					  
			      break;
			    case 5:
			  	  SliceName = getArray4Slice5();
			      break;
			    case 6:
			    	SliceName = getArray4Slice6();
			      break;
			    case 7:
				    SliceName = getArray4Slice7();
			      break;
			    case 8:
				    SliceName = getArray4Slice8();
			      break;
			    case 9:
					  SliceName = getArray4Slice9(); 
			      break;
			    case 10:
					  SliceName = getArray4Slice10();  	
			      break;
			    case 11:
					  SliceName = getArray4Slice11(); 					  
			      break;
					case 12:
					  SliceName = getArray4Slice12(); 
			      break;
					case 13:
					  SliceName = getArray4Slice13();  	
			      break;
					case 14:
					  SliceName = getArray4Slice14(); 					  
			      break;
					case 15:
					  SliceName = getArray4Slice15();  	
			      break;
			  }
      	break;
    }
		// A new String is built on each call, so later changes to a buffer do not alter names
		// already returned.
		return SliceName;
	}
}
