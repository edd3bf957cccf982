/*
 * Holds a snapshot target's enclosure, array and slice numbers and builds a localized label for
 * it. setArrayNo derives the type from bit 0x80 of the array number, so it must run before
 * toString, which otherwise matches no case and returns an empty string. toString also looks up an
 * alias through the host list's selected row.
 */
package velrifen;

class SnapShotInfo
{
 private int enclosureID;
 private int arrayNo;
 private int sliceNo;
 private int type;
 
 public static final int JBOD = 0x80;
 public static final int ARRAY = 0x0;
 
 public SnapShotInfo( ){
  enclosureID = -1;
  arrayNo = -1;
  sliceNo = -1;
  type = -1;
 }
 
 public void setEnclosureID( int id ){
  enclosureID = id;  
 }
 
 public int getEnclosureID( ){
  return enclosureID;
 }

 public void setArrayNo( int no ){
  arrayNo = no;
  // Example: array number 0x83 sets type JBOD, while 3 sets ARRAY.
  switch(arrayNo&JBOD)
  {
   case SnapShotInfo.ARRAY:
    type = SnapShotInfo.ARRAY;
    break;
   case SnapShotInfo.JBOD:
    type = SnapShotInfo.JBOD;
    break;
   
  }
 }
 
 public int getArrayNo( ){
  return arrayNo;
 }

 public void setSliceNo(int sliceNo) {
  this.sliceNo = sliceNo;
 }

 public int getSliceNo() {
  return sliceNo;
 }
 
 public int getType(){
  return type;
 }

 public String toString(){
  String s="";
  String sliceName = null;
  switch(type)
  {
   case SnapShotInfo.JBOD:
    if(enclosureID!=-1){
     sliceName = ((CtrlPage)PageDataDB.jtHostList.getValueAt(
              PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).jbodAliasInfoPage.getJBODSliceName(enclosureID, arrayNo-1);
     
     // Enclosure 0 becomes letter 'A' and the low seven bits give the number, so enclosure 1 with
     // array 0x82 shows "B2".
     s= Langs.sLangs[1][Langs.frmASS_JBOD]+" "+(char)(65+enclosureID)+(this.getArrayNo()&0x7F);
     if(sliceName!=null)
      s+=" "+sliceName;
    }
    else{
     s= Langs.sLangs[1][Langs.frmASS_JBOD]+" "+this.getArrayNo();
    }
    break;
   case SnapShotInfo.ARRAY:
    // The lookup is given arrayNo minus one, while the label shows arrayNo unchanged.
    sliceName = ((CtrlPage)PageDataDB.jtHostList.getValueAt(
          PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(arrayNo-1, sliceNo);
    if(sliceName==null){
     s= Langs.sLangs[1][Langs.frmASS_Array]+" "+this.getArrayNo()+" "+
      Langs.sLangs[1][Langs.frmASS_Slice]+" "+this.getSliceNo()+" ";
    }
    else{
     s= Langs.sLangs[1][Langs.frmASS_Array]+" "+this.getArrayNo()+" "+
      sliceName+" ("+
      Langs.sLangs[1][Langs.frmASS_Slice]+" "+this.getSliceNo()+") ";
    }
    break;
  }
  
  return s;  
 } 
}
