/*
 * Renders a Boolean item property as a check box in each CustomTable row. generateCell reads the
 * row item's property named by propertyId and builds a fresh CheckBox per cell.
 */
package com.evvabex.utils

import com.vaadin.data.Property
import com.vaadin.ui.CheckBox
import com.vaadin.ui.CustomTable

class CheckBoxColumnGenerator(private val propertyId: Any) : CustomTable.ColumnGenerator {

    @Suppress("UNCHECKED_CAST")
    override fun generateCell(source: CustomTable, itemId: Any, columnId: Any): Any {
        val property = source.containerDataSource.getItem(itemId).getItemProperty(propertyId) as Property<Boolean>

        val checkBox = CheckBox(null, property.value)

        // Copies each new box value back into the item's property, so the row data follows the
        // box.
        checkBox.addValueChangeListener {
            property.value = checkBox.value
        }
        checkBox.isImmediate = true
        checkBox.isReadOnly = true

        return checkBox
    }
}
