/*
 * Callback that puts each received selected path into the wrapped text field.
 */
package com.evvabex.jobmanagement.tasktypeforms.schema

import com.vaadin.ui.TextField

internal class BrowseSelectionHandler(private val textField: TextField) : (String) -> Unit {
    override fun invoke(selectedPath: String) {
        textField.value = selectedPath
    }
}
