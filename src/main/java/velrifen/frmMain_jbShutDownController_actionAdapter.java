/*
 * Forwards each action event to the held frmMain's jbShutdown_actionPerformed, so that method can
 * act as a listener.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jbShutDownController_actionAdapter implements ActionListener {

    private frmMain adaptee;
    frmMain_jbShutDownController_actionAdapter(frmMain adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbShutdown_actionPerformed(e);
    }
}
