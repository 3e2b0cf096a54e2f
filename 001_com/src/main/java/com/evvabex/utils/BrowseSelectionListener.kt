/*
 * Callback that copies each selected path string into the wrapped text field.
 */
package com.evvabex.utils

import com.vaadin.ui.TextField

internal class BrowseSelectionListener(private val textField: TextField) : (String) -> Unit {
    override fun invoke(selectedPath: String) {
        textField.value = selectedPath
    }
}
