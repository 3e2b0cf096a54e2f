/*
 * Builds a full-size vertical section: an optional action bar on top, then a table, then a form
 * block holding the entry fields with the done/cancel component aligned bottom-left.
 */
package com.evvabex.utils;

import com.vaadin.ui.Alignment;
import com.vaadin.ui.Component;
import com.vaadin.ui.VerticalLayout;

import org.tepi.filtertable.FilterTable;

public class FormFactory {

    /* Stacks the action bar, the table and the entry form with its buttons */
    public static VerticalLayout createSectionForm(
            Component actionBar,
            FilterTable table,
            Component dataEntryFields,
            Component doneCancel) {

        VerticalLayout layout = new VerticalLayout();
        VerticalLayout vlForm = new VerticalLayout();
        layout.setSpacing(true);
        vlForm.setSpacing(true);
        layout.setSizeFull();

        if (actionBar != null) {
            layout.addComponent(actionBar);
        }
        layout.addComponents(table, vlForm);
        // Only the table and the form block get expand ratios, so they share spare height about
        // 89% to 11% (0.85 to 0.1), while the action bar keeps its natural height.
        layout.setExpandRatio(table, .85f);
        layout.setExpandRatio(vlForm, .1f);
        vlForm.addComponents(dataEntryFields, doneCancel);
        vlForm.setComponentAlignment(doneCancel, Alignment.BOTTOM_LEFT);
        layout.setComponentAlignment(vlForm, Alignment.BOTTOM_LEFT);


        return layout;
    }


}
