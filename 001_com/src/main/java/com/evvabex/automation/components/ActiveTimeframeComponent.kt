/*
 * Builds the schedule timeframe controls: a required start date with an expiration choice, and a
 * required next-run date with a must-run-on-time checkbox. The expiration combo box's listener
 * shows the expires date field for the date option, the runs stepper for the count option, and
 * neither for never. The enable and disable methods set the enabled state of those same two
 * fields, separately from that visibility. A caller binds the six fields to schedule property ids
 * through bindFields, or moves them into a form with addFieldsTo.
 */
package com.evvabex.automation.components

import com.evvabex.automation.SchedulesView
import com.evvabex.automation.forms.FormStyles
import com.evvabex.intouch.common.enums.ScheduleExpirationType
import com.evvabex.utils.LongToDateConverter
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.server.Sizeable
import com.vaadin.shared.ui.datefield.Resolution
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.DateField
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.PopupDateField
import org.vaadin.risto.stepper.IntStepper

class ActiveTimeframeComponent : HorizontalLayout() {

    /**
     * These are nullable because they are assigned in the create methods that init calls, and
     * later code reaches them with !!, so they are only usable after init.
     */
    private var startingDateField: DateField? = null
    private var expiresDateField: DateField? = null
    private var nextRunDateField: DateField? = null
    private var runsCount: IntStepper? = null
    private var runOnTimeCheckbox: CheckBox? = null
    private var expireCombobox: ComboBox? = null

    init {
        setSpacing(true)
        addStyleName(FormStyles.ACTIVE_TIMEFRAME_POPUP.name)
        // createStarting must run before populateExpireOptions, which dereferences the combo box,
        // the expires date field and the runs stepper that createStarting assigns.
        addComponents(createStarting(), createNextRun())
        populateExpireOptions()
    }

    private fun createStarting(): HorizontalLayout {
        val layout = HorizontalLayout()
        layout.setSpacing(true)

        startingDateField = createDateFieldWithMinuteResolution("Starting")
        startingDateField!!.isRequired = true
        layout.addComponent(startingDateField)

        expireCombobox = createExpireCombobox()
        layout.addComponent(expireCombobox)

        expiresDateField = createDateFieldWithMinuteResolution("Expires")
        // Hidden until the expiration listener sees the date option selected.
        expiresDateField!!.isVisible = false
        layout.addComponent(expiresDateField)

        runsCount = createRunsCountStepper()
        // Hidden until the expiration listener sees the count option selected.
        runsCount!!.isVisible = false
        layout.addComponent(runsCount)

        return layout
    }

    private fun createNextRun(): HorizontalLayout {
        val layout = HorizontalLayout()
        layout.setSpacing(true)

        nextRunDateField = createDateFieldWithMinuteResolution("Next run")
        nextRunDateField!!.isRequired = true
        layout.addComponent(nextRunDateField)
        runOnTimeCheckbox = CheckBox("Must run on time")
        layout.addComponent(runOnTimeCheckbox)

        return layout
    }

    private fun createRunsCountStepper(): IntStepper {
        val runsCount = IntStepper()
        runsCount.setWidth(4f, Sizeable.Unit.EM)
        // Starts at one and cannot go below it; with invalid values disallowed, a value outside
        // that range is not accepted as the field value.
        runsCount.value = 1
        runsCount.minValue = 1
        runsCount.isInvalidAllowed = false

        return runsCount
    }

    private fun createExpireCombobox(): ComboBox {
        val comboBox = ComboBox()
        comboBox.setSizeUndefined()
        // With no empty choice and no typing, the user can only pick one of the three listed
        // options, and immediate mode sends each pick to the server at once so the listener below
        // runs.
        comboBox.isNullSelectionAllowed = false
        comboBox.isImmediate = true
        comboBox.isRequired = true
        comboBox.isTextInputAllowed = false
        return comboBox
    }

    private fun createDateFieldWithMinuteResolution(caption: String): DateField {
        val dateField: DateField = PopupDateField(caption)
        dateField.resolution = Resolution.MINUTE
        dateField.dateFormat = "yyyy-MM-dd HH:mm"
        // The field's Date value passes through this converter to and from the model type of
        // whatever property it is bound to.
        dateField.setConverter(LongToDateConverter.INSTANCE)

        return dateField
    }

    private fun populateExpireOptions() {
        // Each item id is the expiration type's label, with a readable caption shown in its place;
        // the listener compares the selected value against these same labels.
        expireCombobox!!.addItem(ScheduleExpirationType.NEVER.label)
        expireCombobox!!.setItemCaption(ScheduleExpirationType.NEVER.label, "Never expires")
        expireCombobox!!.addItem(ScheduleExpirationType.DATE.label)
        expireCombobox!!.setItemCaption(ScheduleExpirationType.DATE.label, "Expires on date")
        expireCombobox!!.addItem(ScheduleExpirationType.COUNT.label)
        expireCombobox!!.setItemCaption(ScheduleExpirationType.COUNT.label, "Expires on use count limit")

        expireCombobox!!.addValueChangeListener { event ->
            val newValue = event.property.value as String

            // The date and count options each show exactly one of the two extra fields, and never
            // shows neither; a value that matches no label leaves visibility as it was.
            if (newValue == ScheduleExpirationType.NEVER.label) {
                expiresDateField!!.isVisible = false
                runsCount!!.isVisible = false
            } else if (newValue == ScheduleExpirationType.DATE.label) {
                expiresDateField!!.isVisible = true
                runsCount!!.isVisible = false
            } else if (newValue == ScheduleExpirationType.COUNT.label) {
                expiresDateField!!.isVisible = false
                runsCount!!.isVisible = true
            }
        }

        expireCombobox!!.value = 1
    }

    fun disableExpiresDateField() {
        expiresDateField!!.isEnabled = false
    }

    fun disableNumberOfRunsField() {
        runsCount!!.isEnabled = false
    }

    fun enableExpiresDateField() {
        expiresDateField!!.isEnabled = true
    }

    fun enableNumberOfRunsField() {
        runsCount!!.isEnabled = true
    }

    fun bindFields(fieldGroup: FieldGroup) {
        fieldGroup.bind(startingDateField, SchedulesView.ScheduleProperty.StartDate.id)
        fieldGroup.bind(expiresDateField, SchedulesView.ScheduleProperty.EndDate.id)
        fieldGroup.bind(nextRunDateField, SchedulesView.ScheduleProperty.NextExecutionDate.id)
        fieldGroup.bind(runsCount, SchedulesView.ScheduleProperty.Runs.id)
        fieldGroup.bind(runOnTimeCheckbox, SchedulesView.ScheduleProperty.OnTimeOnly.id)
        fieldGroup.bind(expireCombobox, SchedulesView.ScheduleProperty.ExpirationType.id)
    }

    fun addFieldsTo(form: FormLayout) {
        // Inside the horizontal layout these two fields have no caption, so captions are set here
        // for their form rows.
        expireCombobox!!.caption = "Expiration"
        runsCount!!.caption = "Runs limit"
        // Adding the same instances to the form moves them out of the horizontal layouts built in
        // init, because a Vaadin component has only one parent.
        form.addComponents(
            startingDateField,
            expireCombobox,
            expiresDateField,
            runsCount,
            nextRunDateField,
            runOnTimeCheckbox
        )
    }
}
