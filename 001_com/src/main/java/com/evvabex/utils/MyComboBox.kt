/*
 * ComboBox that remembers the listener passed to setValueChangeListener, so that
 * disableValueChangeListener and enableValueChangeListener can detach and reattach it; both do
 * nothing while no listener is set.
 */
package com.evvabex.utils

import com.vaadin.data.Property
import com.vaadin.ui.ComboBox

class MyComboBox : ComboBox() {

    var listener: Property.ValueChangeListener? = null

    fun disableValueChangeListener() {
       if(listener!=null) removeValueChangeListener(listener)

    }

    fun enableValueChangeListener() {
        if(listener!=null) addValueChangeListener(listener)
    }

    fun setValueChangeListener(value: Property.ValueChangeListener) {
        listener = value
        addValueChangeListener(value)
    }

}
