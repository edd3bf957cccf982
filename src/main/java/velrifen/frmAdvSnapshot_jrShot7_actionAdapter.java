/*
 * Forwards each action event to the held frmAdvSnapshot's jrShot7_actionPerformed, so that method
 * can act as a listener.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jrShot7_actionAdapter implements ActionListener {

    private frmAdvSnapshot adaptee;
    frmAdvSnapshot_jrShot7_actionAdapter(frmAdvSnapshot adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jrShot7_actionPerformed(e);
    }
}
