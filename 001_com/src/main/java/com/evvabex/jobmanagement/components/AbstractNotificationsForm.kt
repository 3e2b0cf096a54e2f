/*
 * Shows six notification checkboxes in a row and mirrors each one into a shared
 * CreateNotificationDTO held in options. Each checkbox carries a value-change listener that copies
 * its new value into one field of options, so the setters below reach options only through those
 * listeners and never write it directly. The is-properties read the checkboxes back, while
 * optionsSet and resetOptions walk the layout's children, which init fills with exactly these six
 * checkboxes.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.vaadin.data.Property
import com.vaadin.ui.CheckBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout

class AbstractNotificationsForm : HorizontalLayout() {
    private val LABEL_START = "Start"
    private val LABEL_SUCCESS = "Success"
    private val LABEL_FAILURE = "Failure"
    private val LABEL_RETRY = "Retry"
    private val LABEL_CONTENT = "Content"
    private val LABEL_LOG = "Log"
    var ckStart = CheckBox(LABEL_START)
    var ckSuccess = CheckBox(LABEL_SUCCESS)
    var ckFailure = CheckBox(LABEL_FAILURE)
    var ckRetry = CheckBox(LABEL_RETRY)
    var ckContent = CheckBox(LABEL_CONTENT)
    var ckLog = CheckBox(LABEL_LOG)
    /**
     * Written only by the checkbox listeners in init; until a checkbox changes, each field keeps
     * whatever value the DTO constructor gave it.
     */
    protected val options = CreateNotificationDTO()

    /**
     * Each setter changes only the checkbox; the matching field of options follows through the
     * listener registered in init.
     */
    fun setAlertOnStart(value: Boolean) {
        ckStart.value = value
    }

    fun setAlertOnDone(value: Boolean) {
        ckSuccess.value = value
    }

    fun setAlertOnError(value: Boolean) {
        ckFailure.value = value
    }

    fun setAlertOnRetry(value: Boolean) {
        ckRetry.value = value
    }

    fun setSendContent(value: Boolean) {
        ckContent.value = value
    }

    fun setSendDetail(value: Boolean) {
        ckLog.value = value
    }

    val isSetStart: Boolean
        get() = ckStart.value

    val isSetSuccess: Boolean
        get() = ckSuccess.value

    val isSetFailure: Boolean
        get() = ckFailure.value

    val isSetRetry: Boolean
        get() = ckRetry.value

    val isSetContent: Boolean
        get() = ckContent.value

    val isSetLog: Boolean
        get() = ckLog.value

    /**
     * Returns true at the first ticked child checkbox and false when none is ticked. Every child
     * is cast to CheckBox, so adding any other kind of component to this layout would make the
     * cast throw.
     */
    protected fun optionsSet(): Boolean {
        val count = componentCount
        for (i in 0 until count) {
            val ck = getComponent(i) as CheckBox
            if (ck.value == java.lang.Boolean.TRUE) return true
        }
        return false
    }

    /**
     * Unticks every child checkbox; each change fires that box's listener, so the matching options
     * fields end up false as well.
     */
    protected fun resetOptions() {
        val count = componentCount
        var i = 0
        while (i < count) {
            val ck = getComponent(i) as CheckBox
            ck.value = false
            i++
        }
    }

    init {
        isSpacing = true
        // Each listener casts the new value to Boolean, so it needs the checkbox to hold a
        // non-null value.
        ckStart.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                options.alertOnStart = valueChangeEvent.property.value as Boolean
            }
        })
        ckSuccess.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                options.alertOnDone = valueChangeEvent.property.value as Boolean
            }
        })
        ckFailure.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                options.alertOnError = valueChangeEvent.property.value as Boolean
            }
        })
        ckRetry.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                options.alertOnRetry = valueChangeEvent.property.value as Boolean
            }
        })
        ckContent.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                options.sendContent = valueChangeEvent.property.value as Boolean
            }
        })
        ckLog.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                options.sendDetail = valueChangeEvent.property.value as Boolean
            }
        })
        // The boxes are added after their listeners are attached and in this fixed order;
        // optionsSet and resetOptions depend on these six being the layout's only children.
        addComponents(ckStart, ckSuccess, ckFailure, ckRetry, ckContent, ckLog)
    }
}
