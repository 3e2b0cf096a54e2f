/*
 * A callback that writes the chosen path into the wrapped text field.
 */
package com.evvabex.system

import com.vaadin.ui.TextField

internal class TextFieldPathSetter(private val textField: TextField) : (String) -> Unit {
  override fun invoke(selectedPath: String) {
    textField.value = selectedPath
  }
}
