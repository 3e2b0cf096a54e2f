package com.evvabex.jobmanagement.credential

import com.vaadin.ui.AbstractField

// show or hide a field based on the value of another field
class VisibilityUpdate(
    private val expectedValues: List<String>,
    private val source: AbstractField<*>, private val target: AbstractField<*>
) : () -> Unit {
	
    override fun invoke() {
		// With no expected values the source is treated as a checkbox, and only a Boolean true
		// shows the target.
		val visible: Boolean = if ( expectedValues.isEmpty() ) {
			source.value == true
		} else {
			// A null source value never matches, so the target is hidden.
			source.value?.toString() in expectedValues
		}
		target.setVisible( visible )
    }
}
