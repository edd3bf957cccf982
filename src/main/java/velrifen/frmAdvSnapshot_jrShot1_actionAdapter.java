/*
 * Forwards each action event to the held frmAdvSnapshot's jrShot1_actionPerformed, so that method
 * can act as a listener.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jrShot1_actionAdapter implements ActionListener {

    private frmAdvSnapshot adaptee;
    frmAdvSnapshot_jrShot1_actionAdapter(frmAdvSnapshot adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jrShot1_actionPerformed(e);
    }
}
