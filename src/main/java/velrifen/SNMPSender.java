package velrifen;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;

/**
 * Builds one SNMP trap per event and sends it as v1 or v2, depending on the version stored for the
 * device's serial number.
 */
public class SNMPSender {
	
	// community string for access.
	String community = "public" ;
	InetAddress hostAddress ;
	
	//  OID's of the objects we want to send
		
	// enterprise OID
	SNMPObjectIdentifier enterpriseOID  ;
	SNMPObjectIdentifier snmpTrapOID  ;
	  
	// set up source and destination address objects
	SNMPIPAddress agentAddress ;
	// set up timestamp for our PDU: this program's uptime, taken anew for each event in SendEvent
	
	SNMPTimeTicks sysUptime ;
	SNMPTimeTicks timestamp ;
	
	// set up appropriate trap type
	int genericTrap = 6 ; // 6 - enterprise specific
		
	// set up specific trap
	int specificTrap = 1 ;
	// class of the value object
	String valueTypeString = getClass().getPackage().getName()+".SNMPOctetString";
	/**
	 * Loaded by name from this package so SendEvent can create a fresh value object for each
	 * event.
	 */
	Class valueClass ;
	
	SNMPObjectIdentifier V1itemID;
	SNMPObjectIdentifier V2itemID;


	SNMPTrapSenderInterface trapSenderInterface ;
	/**
	 * Any failure is only printed. Fields after the failing step stay null, so SendEvent then
	 * fails inside its own catch and sends nothing.
	 */
	public SNMPSender(){ 
		try {
			enterpriseOID            = new SNMPObjectIdentifier(".1.3.6.1.4.1.15156.1.1.2.1");
			snmpTrapOID	 = new SNMPObjectIdentifier(".1.3.6.1.4.1.15156.1.1.3.1");
			V1itemID = new SNMPObjectIdentifier("");
			V2itemID = new SNMPObjectIdentifier("");
			
			// convert string to class
			valueClass = Class.forName(valueTypeString);
			
			trapSenderInterface = new SNMPTrapSenderInterface() ;
		  	
	    	} catch (Exception e){
	    		System.out.println( "Exception during trap send:  " + e + "\n");
	    	}	
	}
	
	public void SendEvent(String sHostName, String sIP, String sModel, String sSN, String sDate, String sEvent){
    	String sTmpMsg = "[host:" + sHostName + "(" + sIP + ")" + " model:" + sModel + " serial no.:" + sSN + " date:" + sDate + "] : " + sEvent  ; 						    			        			    			
    	String sTargetIP ;
		
		try {
			// A new list for each call, so variable bindings do not build up across events.
			SNMPVarBindList varBindList = new SNMPVarBindList();
			SNMPObject value = (SNMPObject) valueClass.newInstance();
		  	value.setValue(sTmpMsg) ;
		  	
		  	// A null result would throw at trim() and be caught below, so no trap is sent.
		  	sTargetIP = PageDataDB.GetSNMPTarget(sSN) ;
		  	if( sTargetIP.trim().equals("")) sTargetIP = sIP;  // if snmp target is default ... follow the manager's ip
		  	hostAddress = InetAddress.getByName(sTargetIP) ;
		  	// The agent address is always the device's own IP, even when the trap goes elsewhere.
		  	agentAddress = new SNMPIPAddress(sIP);	    		  	
		  	sysUptime = timestamp = new SNMPTimeTicks(ManagementFactory.getRuntimeMXBean().getUptime()/10) ;
		  	
		  	// Only version 1 takes this path; any other stored value sends a v2 trap.
		  	if( PageDataDB.GetSNMPVer(sSN) == 1){
		    	varBindList.addSNMPObject(new SNMPVariablePair(V1itemID, value));		    	
		    			    	
			  	SNMPv1TrapPDU pdu =  new SNMPv1TrapPDU(enterpriseOID, agentAddress, genericTrap, specificTrap, timestamp, varBindList);    	    	
		    	trapSenderInterface.sendTrap(hostAddress, community, pdu);
		    	System.out.println("Sending V1 trap to " + hostAddress + ":\n");
		        System.out.println( "  supplementary vars: " + pdu.getVarBindList() + "\n");
		  	}
		  	else{		    	
		    	varBindList.addSNMPObject(new SNMPVariablePair(V2itemID, value));
		    	
		    	SNMPv2TrapPDU pdu =  new SNMPv2TrapPDU(sysUptime, snmpTrapOID, varBindList) ;
		    	trapSenderInterface.sendTrap(hostAddress, community, pdu);
		    	System.out.println("Sending V2 trap to " + hostAddress + ":\n");
		        System.out.println( "  var bind list:      " + pdu.getVarBindList() + "\n");
		  	}		  	
		} 
		catch ( Exception e ) {
			System.out.println( "Exception during trap send:  " + e + "\n");
		}
		
	}

}
