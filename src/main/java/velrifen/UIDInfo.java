/*
 * A mutable pair of an array number and a serial number, starting at 0 and an empty string.
 */
package velrifen;

class UIDInfo
{
 int ArrayNo;
 String SerialNo;
 
 public UIDInfo( )
 {
  ArrayNo = 0;
  SerialNo = "";
 } 
 
 public void setSerialNo( String serialNo )
 {
  SerialNo = serialNo;  
 }
 
 public String getSerialNo( )
 {
  return SerialNo;
 }

 public void setArrayNo( int no )
 {
  ArrayNo = no;
 }
 
 public int getArrayNo( )
 {
  return ArrayNo;
 }
}
