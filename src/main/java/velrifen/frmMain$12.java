/*
 * A JTable that holds a frmMain reference. Its renderer and editor lookups share one rule: a
 * renderer or editor set on the column wins, otherwise the table default for a class is used.
 */
package velrifen;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Table that picks renderers and editors by the cell value's class
 * when the column itself is declared as Object.
 */
class frmMain$12 extends JTable {
  final frmMain main;
  frmMain$12(frmMain main, TableModel model) {
    super(model);
    this.main = main;
  }   
  public TableCellRenderer getCellRenderer(int row, int column){
    TableCellRenderer tcr =  this.getColumnModel().getColumn(column).getCellRenderer();
    if (tcr != null)
    {
    	return tcr;
    } else
    {
    	Class c = this.getColumnClass(column);
    	// For example, a Boolean value in an Object-declared column gets the Boolean default. A
    	// null cell, or a column declared with a specific class, keeps the column class.
    	if (c.equals(Object.class) && this.getValueAt(row,column)!=null)
	{
		c= this.getValueAt(row,column).getClass();
	}
	return this.getDefaultRenderer(c);
    }
  }
  public javax.swing.table.TableCellEditor getCellEditor(int row, int column) 
  { 
  	javax.swing.table.TableCellEditor tce =  this.getColumnModel().getColumn(column).getCellEditor();
  	if (tce != null)
  	{
  		return tce;
  	}
  	else
  	{
  		Class c = this.getColumnClass(column);
  		// The same choice as the renderer lookup, applied to editors, so a cell's editor and
  		// renderer are looked up by the same class.
  		if (c.equals(Object.class) && this.getValueAt(row,column)!=null)
		{
  			c= this.getValueAt(row,column).getClass();
		}
  		return this.getDefaultEditor(c);
  	}
  } 
}
