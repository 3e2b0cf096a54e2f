/*
 * Adds one ComboBox item per entry, keyed by id and captioned with caption, optionally sorting the
 * caller's list in place first.
 */
package com.evvabex.utils

import com.vaadin.ui.ComboBox

import java.util.Collections

fun populateComboBox(comboBox: ComboBox, entries: List<ComboEntry>, sort: Boolean = false) {
    if(sort) Collections.sort(entries, ComboEntry.ComboEntryCaptionComparator)
    entries.forEach {
        comboBox.addItem(it.id)
        comboBox.setItemCaption(it.id, it.caption)
    }
}
