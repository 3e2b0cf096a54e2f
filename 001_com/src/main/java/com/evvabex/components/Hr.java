/*
 * A horizontal rule component: a label that renders an hr element as HTML.
 */
package com.evvabex.components;

import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Label;

public class Hr extends Label {

    public Hr() {
        super("<hr/>", ContentMode.HTML);
    }

}
