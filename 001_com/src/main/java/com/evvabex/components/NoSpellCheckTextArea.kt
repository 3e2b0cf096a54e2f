/*
 * A full-size, 40-row text area that, once attached, gives itself an id if it has none and runs
 * browser JavaScript to turn off the element's spellcheck attribute.
 */
package com.evvabex.components

import com.vaadin.ui.JavaScript
import com.vaadin.ui.TextArea

class NoSpellCheckTextArea : TextArea() {

    init {
        addAttachListener {
            injectSpellCheckFalse()
        }
        rows = 40
        setSizeFull()
    }

    private fun injectSpellCheckFalse() {
        val id = id ?: "textarea-${hashCode()}".also { this.id = it }
        JavaScript.getCurrent().execute("document.getElementById('$id').setAttribute('spellcheck', 'false');")
    }

    override fun attach() {
        super.attach()
        if (id == null) {
            id = "textarea-${hashCode()}"
        }
    }
}
