/*
 * A button labelled with its integer value plus " GB", because getText is overridden; a value of 8
 * shows "8 GB".
 */
package velrifen;

import javax.swing.JButton;

class SliceButton extends JButton 
  {
	private int buttonValue;
    public SliceButton() { 
      
    }
    public void setButtonValue(int i)
    {
    	buttonValue = i;
    	// Refreshes the shown label for the new value.
    	setText(getText());
    }
    public int getButtonValue()
    {
    	return buttonValue;
    }
    
    public String getText()
    {
      return Integer.toString(buttonValue)+" GB";
    }
    public String toString()
    {
    	return Integer.toString(buttonValue)+" GB";
    }
    
 
  }
