/*
 * Base vertical form for a schedule's repetition settings, with an optional "every N" row and an
 * intra-day row where a checkbox reveals a per-day count, an hour or minute interval and a cutoff
 * time. The no-argument constructor builds the intra-day controls. The Boolean constructor chains
 * to it, adds the every row when asked, and then attaches the intra-day row. Intra-day settings
 * travel in a ScheduleIntraDayDTO: setIntraDayBean keeps the bean and copies it into the controls,
 * and getIntraDayBean writes the controls back into that same bean before returning it.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleIntraDayDTO
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.ui.CheckBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.OptionGroup
import com.vaadin.ui.VerticalLayout
import org.vaadin.risto.stepper.IntStepper

abstract class AbstractScheduleForm : VerticalLayout {

    private val everyWhat = Label()
    /**
     * Stays null unless the Boolean constructor was given true; every and bindFields both check
     * for that.
     */
    var everyField: IntStepper? = null
        private set
    private var ckMultipleDailyRuns: CheckBox
    private val perDayEvery: IntStepper
    private val cutoffHours: IntStepper
    private val cutoffMinutes: IntStepper
    private val ogIntervalSelector: OptionGroup
    private val hlEvery = HorizontalLayout()
    private val hlIntraDayRuns = HorizontalLayout()
    private val hlMultiple = HorizontalLayout()
    private val hlCutoff = HorizontalLayout()
    /**
     * Kept between setIntraDayBean and getIntraDayBean; the getter mutates this instance in place
     * rather than building a new one.
     */
    private var scheduleIntraDay = ScheduleIntraDayDTO()

    protected constructor() {
        ckMultipleDailyRuns = createMultipleRunsCheckbox()
        perDayEvery = createPerDayEveryField()
        cutoffHours = createCutoffHoursField()
        cutoffMinutes = createCutoffMinutesField()
        // Created after perDayEvery because setting the selector's initial value fires its
        // listener, which sets perDayEvery's maximum.
        ogIntervalSelector = createIntervalSelector()

        addStyleName(FormStyles.SCHEDULE_FORM.name)
        setSpacing(true)

        hlEvery.setSpacing(true)
        hlIntraDayRuns.setSpacing(true)
        hlMultiple.setSpacing(true)

        hlCutoff.setSpacing(true)
        hlCutoff.caption = "Stop after"
        hlCutoff.addComponents(cutoffHours, Label(":"), cutoffMinutes)

        hlMultiple.addComponents(perDayEvery, ogIntervalSelector, hlCutoff)
        // Hidden until the multiple runs checkbox is ticked.
        hlMultiple.isVisible = false

        hlIntraDayRuns.addComponents(ckMultipleDailyRuns, hlMultiple)
    }

    protected constructor(includeEvery: Boolean) : this() {
        if (includeEvery) {
            addEveryField()
        }
        addComponent(hlIntraDayRuns)
    }

    open fun bindFields(fieldGroup: FieldGroup) {
        if (everyField != null) {
            // Open so subclasses can add bindings; here it only clears read-only on the every
            // stepper, if there is one.
            everyField!!.isReadOnly = false
        }
    }

    fun setEveryWhat(what: String) {
        everyWhat.value = what
    }

    fun addToEveryRow(component: Component) {
        hlEvery.addComponent(component)
    }

    private fun addEveryField() {
        everyField = createEveryField()
        hlEvery.addComponents(everyField, everyWhat)
        addComponent(hlEvery)
    }

    val every: Int
        get() {
            val field = everyField?.value
            // Falls back to 1 when there is no every field or its value is null, which is the
            // stepper's own default and minimum.
            return (field) ?: 1
        }

    fun showEvery() {
        hlEvery.isVisible = true
    }

    fun hideEvery() {
        hlEvery.isVisible = false
    }

    fun showIntraDayRuns() {
        hlIntraDayRuns.isVisible = true
    }

    fun hideIntraDayRuns() {
        hlIntraDayRuns.isVisible = false
    }

    private fun createEveryField(): IntStepper {
        val everyField = IntStepper("Every")
        everyField.setWidth("4em")
        everyField.isRequired = true
        everyField.value = 1
        everyField.minValue = 1
        everyField.maxValue = 365
        everyField.isInvalidAllowed = false
        everyField.addStyleName(FormStyles.EVERY_STEPPER.name)
        return everyField
    }

    private fun createPerDayEveryField(): IntStepper {
        val perDay = IntStepper("Per day every")
        perDay.setWidth("4em")
        perDay.isRequired = true
        perDay.minValue = 1
        // The maximum starts at the hour limit of 24, and the interval listener raises it to 90
        // for minutes; the value itself is set to 1 by the checkbox listener.
        perDay.maxValue = 24
        perDay.isInvalidAllowed = false
        perDay.addStyleName(FormStyles.EVERY_STEPPER.name)

        return perDay
    }

    private fun createCutoffHoursField(): IntStepper {
        val hours = IntStepper()
        hours.setWidth("4em")
        hours.isRequired = true
        hours.minValue = 0
        hours.maxValue = 23
        // Together with the minutes field this defaults to 23:59, so a new multiple-run setting
        // stops at the end of the day unless the user changes it.
        hours.value = 23
        hours.isInvalidAllowed = false
        hours.addStyleName(FormStyles.EVERY_STEPPER.name)
        return hours
    }

    private fun createCutoffMinutesField(): IntStepper {
        val mins = IntStepper()
        mins.setWidth("4em")
        mins.isRequired = true
        mins.minValue = 0
        mins.maxValue = 59
        mins.value = 59
        mins.isInvalidAllowed = false
        mins.addStyleName(FormStyles.EVERY_STEPPER.name)
        return mins
    }

    fun createMultipleRunsCheckbox(): CheckBox {
        val cb = CheckBox("Multiple runs/day")
        cb.isImmediate = true
        cb.addValueChangeListener { event ->
            hlMultiple.isVisible = event.property.value == true
            // Runs on every tick or untick, so applyScheduleIntraDayBean sets the checkbox before
            // the count; the other order would have this reset overwrite the loaded count with 1.
            perDayEvery.value = 1
        }
        return cb
    }

    fun createIntervalSelector(): OptionGroup {
        val og = OptionGroup()
        og.addStyleName(FormStyles.OPTION_GROUP_HORIZONTAL.name)
        // The item ids "minute" and "hour" are what loadScheduleIntraDayBean stores as the
        // interval; the captions are display text only.
        og.addItem("minute")
        og.setItemCaption("minute", MINUTES)
        og.addItem("hour")
        og.setItemCaption("hour", HOURS)
        og.addValueChangeListener { event ->
            val interval = event.property.value as String
            // For example, switching to minute raises the per-day maximum from 24 to 90, and
            // switching back to hour lowers it to 24.
            perDayEvery.maxValue = if (interval == "hour") 24 else 90
        }
        og.value = "hour"
        return og
    }

    fun setInvisible() {
        isVisible = false
    }

    fun setVisible() {
        isVisible = true
    }

    open fun getIntraDayBean(): ScheduleIntraDayDTO {
        loadScheduleIntraDayBean()
        return scheduleIntraDay
    }

    fun setIntraDayBean(bean: ScheduleIntraDayDTO) {
        scheduleIntraDay = bean
        applyScheduleIntraDayBean()
    }

    private fun applyScheduleIntraDayBean() {
        val bean = scheduleIntraDay
        ckMultipleDailyRuns.value = bean.multiple
        // An every of 0 means single daily runs; the interval is then left as it was rather than
        // set from an empty string. The interval is set first, so its maximum (24 or 90) applies
        // before the count.
        if (bean.every > 0) {
            ogIntervalSelector.value = bean.interval
        }
        perDayEvery.value = bean.every
        if (bean.cutoff.isNotEmpty()) {
            // Expects the "HH:mm" form that loadScheduleIntraDayBean writes, so "07:05" gives
            // hours 7 and minutes 5; a string that does not split into exactly two parts leaves
            // both steppers unchanged.
            val array = bean.cutoff.split(":")
            if (array.size == 2) {
                cutoffHours.value = array[0].toInt()
                cutoffMinutes.value = array[1].toInt()
            }
        }
    }

    private fun loadScheduleIntraDayBean() {
        val bean = scheduleIntraDay
        // When unticked, the bean is reset to an every of 0 with empty interval and cutoff, which
        // applyScheduleIntraDayBean reads back as single daily runs.
        if (!(ckMultipleDailyRuns.value as Boolean)) {
            bean.multiple = false
            bean.every = 0
            bean.interval = ""
            bean.cutoff = ""
        } else {
            bean.multiple = true
            bean.every = perDayEvery.value
            bean.interval = ogIntervalSelector.value.toString()
            // Zero-padded to two digits each, so 7 hours and 5 minutes becomes "07:05", the form
            // that the apply step splits on ":".
            bean.cutoff =
                String.format("%02d:%02d", cutoffHours.value, cutoffMinutes.value)
        }
    }

    companion object {
        private const val HOURS = "Hours"
        private const val MINUTES = "Minutes"
        private const val AM = "AM"
        private const val PM = "PM"
    }
}
