/*
 * A modal dialog that lets the user build a list of port/LUN pairs and send them to a controller
 * as a bit mask. listInitial fills the port and LUN lists. Mask adds "Port p / LUN l" strings to
 * checkModel, and Unmask takes selected strings back out. OK with Confirm ticked has writeMask
 * parse those strings into a 197-byte command and send it through InBandProgressBar. writeMask
 * depends on the exact string format that actionPerformed builds, so the two must change together.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import velrifen.InBandAPI.InBandProgressBar;

class frmAdvLunmask extends JDialog implements ActionListener,ItemListener{
  JPanel centerPanel = new JPanel();
	JPanel northPanel = new JPanel();
	JPanel southPanel = new JPanel();
	JPanel southPanel_1 = new JPanel();
	JPanel southPanel_2 = new JPanel();
	
	JPanel rootPanel = new JPanel();
	JPanel funPanel = new JPanel();
  
  JList portList=new JList();
  JList lunList=new JList();
  /**
   * checkModel holds the chosen pairs as display strings, and it is the only state that writeMask
   * reads when building the mask.
   */
  DefaultListModel checkModel = new DefaultListModel();
  JList checkList=new JList(checkModel);
  
  JScrollPane portscroll = new JScrollPane();
  JScrollPane lunScroll = new JScrollPane();
  JScrollPane checkScroll = new JScrollPane();
  
  JButton maskButton = new JButton("Mask");
  JButton unmaskButton = new JButton("Unmask");
  JButton selectAllButton = new JButton("Select All");
  JButton removeAllButton = new JButton("Remove All");
  
  JButton okButton = new JButton("OK");
  JButton cancelButton = new JButton("Canel");
  
	JLabel descript1=new JLabel();
	JLabel descript2=new JLabel();
	JLabel descript3=new JLabel();

	JCheckBox verifyCheck = new JCheckBox();
	
	/**
	 * Ports are labelled from 1 ("Port 1" to "Port 24") and LUNs from 0 ("LUN 0" to "LUN 63").
	 * Because of this, a LUN's list index equals its number. The counts match writeMask's layout
	 * of 8 bytes, or 64 bits, per port.
	 */
	public void listInitial(){
	  Object[]portObject=new Object[24];
	  Object[]lunObject=new Object[64];
	  portList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	  for(int i=0;i<portObject.length;i++){portObject[i]="Port "+(i+1);}
	  portList.setListData(portObject);
	  for(int i=0;i<lunObject.length;i++){lunObject[i]="LUN "+i;} 
	  lunList.setListData(lunObject);
	}
	
  /**
   * The dialog is modal, so setVisible(true) at the end blocks and the constructor only returns
   * once the dialog has been disposed.
   */
  public frmAdvLunmask() {
  	this.setModal(true);
    this.setTitle("LUN Mask");
    listInitial();
    this.setSize(600, 400);
    
    // The grid has four equal columns: ports, LUNs, the Mask/Unmask buttons and the chosen pairs.
    centerPanel.setLayout(new GridLayout(1,4,10,10));
		
		portscroll.setBorder(BorderFactory.createTitledBorder("ExaSAN Port"));
		portscroll.setViewportView(portList);
		centerPanel.add(portscroll);
		
		lunScroll.setBorder(BorderFactory.createTitledBorder("Controller LUN"));
		lunScroll.setViewportView(lunList);
		centerPanel.add(lunScroll);
		
		funPanel.setLayout(new FlowLayout(FlowLayout.CENTER,10,50));
		funPanel.add(maskButton);
		funPanel.add(unmaskButton);
		centerPanel.add(funPanel);
		
		checkScroll.setBorder(BorderFactory.createTitledBorder("Selected Port / LUN"));
		checkScroll.setViewportView(checkList);
		centerPanel.add(checkScroll);
		
		descript1.setIcon(PageDataDB.imgStep1);
		descript1.setText("<html><body><b>Makes a LUN available (unmasked) or unavailable (masked ) ");
		descript1.setText(descript1.getText()+"to the connected ExaSAN hosts for security control.</b></body></html>");
		northPanel.setLayout(new GridLayout(1,1,10,10));
		northPanel.add(descript1);
		
		descript2.setIcon(PageDataDB.imgStep2);
		descript2.setText("I understand that modifying the LUN mask setting will cause the volume linkage to be altered.");
		verifyCheck.setText("Confirm");
		
		descript3.setIcon(PageDataDB.imgStep5);
		descript3.setText("Summory");

    // The grid has four rows: the warning text, the Confirm box, the summary label and the
    // OK/Cancel row.
    southPanel.setLayout(new GridLayout(4,1,10,10));
    southPanel.add(descript2);
    southPanel.add(verifyCheck);

    southPanel.add(descript3);
    southPanel_2.setLayout(new FlowLayout(FlowLayout.RIGHT));
    southPanel_2.add(okButton);
    southPanel_2.add(cancelButton);
    southPanel.add(southPanel_2);
    
    rootPanel.setLayout(new BorderLayout(10,10));
    
    rootPanel.add(northPanel,BorderLayout.NORTH);
    rootPanel.add(new JLabel(""),BorderLayout.WEST);
    rootPanel.add(new JLabel(""),BorderLayout.EAST);
    rootPanel.add(centerPanel,BorderLayout.CENTER);
    rootPanel.add(southPanel,BorderLayout.SOUTH);
    
    this.add(rootPanel);
    
    // Listeners must be registered before setVisible, because the modal call blocks and any code
    // after it would only run after the dialog closes.
    maskButton.addActionListener(this);
    unmaskButton.addActionListener(this);
    
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    
    this.setLocationRelativeTo(null); 
    this.setVisible(true);
    
  }
  
  /**
   * When the event comes from the port list, the LUN list is repainted; events from any other
   * source are ignored.
   */
  public void itemStateChanged(ItemEvent e){
  	if(e.getSource()==portList){
  		lunList.updateUI();
  	}
  }

	public void actionPerformed(ActionEvent e) {
		// Mask adds "Port p / LUN l" for the selected port and each selected LUN.
		if(e.getSource()==maskButton&&portList.getSelectedIndex()>=0){
			// Each selected index is used directly as the LUN number, which works because LUN i
			// sits at index i.
			for(int lun:lunList.getSelectedIndices()){
				String entry=portList.getSelectedValue()+" / LUN "+lun;
				// The contains check means masking the same pair twice adds only one entry.
				if(!checkModel.contains(entry)){checkModel.addElement(entry);}
			}
		}
		if(e.getSource()==unmaskButton){
			for(Object entry:checkList.getSelectedValuesList()){checkModel.removeElement(entry);}
		}
	
		// OK writes the mask only when Confirm is ticked; OK and the cancel button both close.
		if(e.getSource()==okButton){
			// If Confirm is not ticked, OK closes the dialog without sending anything.
			if(verifyCheck.isSelected()){writeMask();}
			this.dispose();
		}
		if(e.getSource()==cancelButton){this.dispose();}
	}

	/**
	 * Writes the mask page (page 10) of the host selected in the host list: port p and LUN l are
	 * masked when bit l%8 of byte (p-1)*8+l/8 is set, so ports 1 to 24 take 192 bytes.
	 */
	private void writeMask(){
		// The command has a 5-byte header followed by 24*8 = 192 mask bytes. cmd[4] is left at 0.
		byte[] cmd=new byte[5+24*8];
		cmd[0]=0x01;
		// The length byte counts every byte after the first two: 197 - 2 = 195.
		cmd[1]=(byte)(cmd.length-2);
		cmd[2]=0x11;
		cmd[3]=10;
		for(int i=0;i<checkModel.size();i++){
			// For example, "Port 3 / LUN 17" splits on spaces into [Port, 3, /, LUN, 17], so
			// entry[1] is the port and entry[4] is the LUN.
			String[] entry=((String)checkModel.get(i)).split(" ");
			int port=Integer.parseInt(entry[1]);
			int lun=Integer.parseInt(entry[4]);
			// For port 3 and LUN 17, the byte index is 5 + 2*8 + 17/8 = 23, and bit 17%8 = 1 is
			// set, which ORs in 0x02.
			cmd[5+(port-1)*8+lun/8]|=1<<(lun%8);
		}
		CtrlPage page=frmMain.selectedPage();
		InBandProgressBar progress=new InBandProgressBar(page.sIP,page.getPassword(),cmd);
		// The error is checked right after construction, and a message dialog shows it.
		if(progress.getError()!=null){
			JOptionPane.showMessageDialog(this,"Cannot write the LUN mask: "+progress.getError().getMessage(),getTitle(),JOptionPane.ERROR_MESSAGE);
		}
	}
}
