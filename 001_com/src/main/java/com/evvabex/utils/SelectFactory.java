/*
 * Creates preset Vaadin combo boxes that allow neither typing nor an empty selection and send
 * changes immediately: a date-range picker over every DateFilter value, a content-type picker and
 * an exclusion-action picker.
 */
package com.evvabex.utils;

import com.vaadin.server.Sizeable;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.ComboBox;

public class SelectFactory {

    public static AbstractSelect createDateSelect(String caption) {
        ComboBox comboBox = new ComboBox(caption);

        comboBox.setNullSelectionAllowed(false);
        comboBox.setTextInputAllowed(false);
        comboBox.setInputPrompt("Select");

        // Items are the enum constants themselves, added in declaration order, so a listener
        // receives a DateFilter value.
        for (DateFilter dateFilter : DateFilter.values()) {
            comboBox.addItem(dateFilter);
        }

        // Explicit mode shows the captions set below instead of the item ids; a constant added to
        // DateFilter later would have no caption set here.
        comboBox.setItemCaptionMode(AbstractSelect.ItemCaptionMode.EXPLICIT);
        comboBox.setItemCaption(DateFilter.TODAY, "Today");
        comboBox.setItemCaption(DateFilter.YESTERDAY, "Yesterday");
        comboBox.setItemCaption(DateFilter.LAST7DAYS, "Last 7 days");
        comboBox.setItemCaption(DateFilter.THISMONTH, "This month");
        comboBox.setItemCaption(DateFilter.THISYEAR, "This year");
        comboBox.setItemCaption(DateFilter.ONSPECIFIC, "On specific");


        comboBox.setImmediate(true);

        return comboBox;
    }

    public static ComboBox createContentTypeSelect() {
        ComboBox comboBox = new ComboBox("Type");
        comboBox.setNullSelectionAllowed(false);
        comboBox.setTextInputAllowed(false);
        comboBox.setImmediate(true);
        comboBox.setInputPrompt("Select");
        comboBox.setWidth(75, Sizeable.Unit.PIXELS);
        // Item ids are ComboEntry objects whose string id holds the value, for example
        // "Attachment", while "File" is their caption.
        comboBox.addItem(new ComboEntry("Attachment", "File"));
        comboBox.addItem(new ComboEntry("Text", "Text"));
        comboBox.addItem(new ComboEntry("Url", "Url"));

        return comboBox;
    }

    public static ComboBox createExclusionSelect() {
        // Caption left empty; the tooltip description set next states the purpose.
        ComboBox comboBox = new ComboBox("");
        comboBox.setDescription("Action if an exclusion job is running");
        comboBox.setInputPrompt("Select action");
        comboBox.setTextInputAllowed(false);
        comboBox.setNullSelectionAllowed(false);
        comboBox.setImmediate(true);

        // Item ids are the lowercase strings, so the selected value is for example "warn" while
        // the list shows "Warning alert".
        comboBox.addItem("ignore");
        comboBox.setItemCaption("ignore", "Ignore");
        comboBox.addItem("wait");
        comboBox.setItemCaption("wait", "Wait");
        comboBox.addItem("warn");
        comboBox.setItemCaption("warn", "Warning alert");
        comboBox.addItem("fail");
        comboBox.setItemCaption("fail", "Failure termination");
        comboBox.addItem("skip");
        comboBox.setItemCaption("skip", "Skip execution");

        return comboBox;
    }
}
