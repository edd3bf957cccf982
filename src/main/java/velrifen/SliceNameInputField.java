/*
 * Asks the user for a slice alias in a modal option dialog with localized OK and Cancel buttons,
 * and removes unwanted characters as keys are released. Callers first call showMsg, which blocks
 * until the dialog closes and returns the chosen option, then read the text with getInputValue.
 */
package velrifen;

import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import velrifen.rs1.Customer;

class SliceNameInputField 
   implements KeyListener
 {
  private String str = "";
  private JPanel msgPanel = new JPanel();
  private JLabel msg = new JLabel();
  private JTextField inputBox = new JTextField();
  private JOptionPane option = new JOptionPane();
  private JDialog dlg ;  
  
  /**
   * These objects become the dialog's buttons, so getValue later returns the one pressed and its
   * getType tells which.
   */
  private Object[] optionType = {
	        new optionType(JOptionPane.OK_OPTION),
	        new optionType(JOptionPane.CANCEL_OPTION)	        
	  };
  
  /**
   * Wraps an option constant; toString gives the localized button caption, or an empty string for
   * any other constant.
   */
  class optionType
  {
    private int type;
    public optionType(int _type)
    {
      type = _type;
    }
    public int getType()
    {
      return type;
    }
    public String toString()
    {
      String s = "";
      switch(type)
      {
        case JOptionPane.OK_OPTION:
          s = Langs.sLangs[1][Langs.pb_OK];
          break;
        case JOptionPane.CANCEL_OPTION:
          s = Langs.sLangs[1][Langs.pb_Cancel];          
          break;       
      }
      return s;
    }
  }
  public SliceNameInputField(int slice) 
  {
    // dlg is still null here, so the dialog is created without a parent component.
    dlg = option.createDialog(dlg, "Slice alias");    
    msg.setText("Please input slice "+slice+" alias:");    
    msgPanel.setLayout(new GridLayout(2,1));
    msgPanel.add(msg);
    msgPanel.add(inputBox);
    inputBox.addKeyListener(this);
    inputBox.setDocument(new FixedSizePlainDocument(6));
    
    option.setOptions(optionType);
    option.setMessageType(JOptionPane.QUESTION_MESSAGE);
    option.setMessage(msgPanel);
    // Mac OS X gets the larger 300 by 160 size except for one customer setting.
    if(AppMain.MAC_OS_X&&Customer.getCustomer()!=Customer.CUSTOMER.CalDigit)
     dlg.setSize(300, 160);
    else
     dlg.setSize(260, 130);
    dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE); 
    
  }
  public int showMsg()
  {    
    int i = JOptionPane.CANCEL_OPTION;
        
    dlg.setVisible(true);    
    
    // getValue is null when the window is closed without a button, which leaves the CANCEL_OPTION
    // default and the earlier text in place.
    optionType value = (optionType)option.getValue();
    if( value != null)
    {
      // The text is kept for Cancel too, so callers should check the returned option before using
      // it.
      str = inputBox.getText();
      i = value.getType();
    }
    dlg.dispose();    
    
    return i;
  }
  public String getInputValue()
  {
    return str;
  }
  public void keyPressed(KeyEvent e) {
  }
  public void keyReleased(KeyEvent e) {
    if(e.getSource()==inputBox)
    {
      // Filters on key release, so a rejected character shows briefly. Example: "a#b" becomes
      // "ab". Non-ASCII letters are removed. Keys without a character (arrows, Shift) skip it.
      if(e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED)
      {
       // keep only letters, digits, '-', '_' and blanks
       char []inputStr = inputBox.getText().toCharArray();
       // The field is emptied and rebuilt one accepted character at a time.
       inputBox.setText("");
       for(int i=0;i<inputStr.length;i++)
       {
         if((inputStr[i]<='9'&&inputStr[i]>='0')||
            (inputStr[i]<='Z'&&inputStr[i]>='A')||
            (inputStr[i]<='z'&&inputStr[i]>='a')||
            inputStr[i]=='-'||inputStr[i]=='_'||inputStr[i]==' ')
              inputBox.setText(inputBox.getText()+String.valueOf(inputStr[i]));
       }
      }
    }
  }
  public void keyTyped(KeyEvent e) {
  }
}
