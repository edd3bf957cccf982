/*
 * Forwards each action event to the held frmAdvanced's jbLunmask_actionPerformed, so that method
 * can act as a listener.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbLunmask_actionAdapter implements ActionListener {

    private frmAdvanced adaptee;
    frmAdvanced_jbLunmask_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbLunmask_actionPerformed(e);
    }
}
