// Stand-in for the MessageBox add-on's MessageBoxListener (de.steinwedel.messagebox), which no registry serves.
package de.steinwedel.messagebox;

import java.io.Serializable;

public interface MessageBoxListener extends Serializable {
    void buttonClicked(ButtonId buttonId);
}
