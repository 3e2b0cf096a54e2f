/*
 * Edits a monthly relative recurrence, such as every 2 months on the last Friday, held in a
 * ScheduleMonthRelativeDTO. The constructor builds two required selectors and places them in one
 * row beside the base form's every field. setBean loads a DTO into the widgets and the intra-day
 * part, while getBean writes the widgets back into that same DTO instance and returns it.
 */
package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleMonthRelativeDTO
import com.evvabex.utils.populateIntraDayBean
import com.vaadin.ui.ComboBox
import com.vaadin.ui.HorizontalLayout
import org.apache.commons.beanutils.BeanUtils

class MonthsRelativeDaysForm : AbstractScheduleForm(true) {
    private val which: ComboBox
    private val what: ComboBox
    private val hlRelative: HorizontalLayout
    /**
     * Starts as an empty DTO so getBean works before setBean; after setBean, getBean changes the
     * caller's own object.
     */
    private var scheduleMonthRelative: ScheduleMonthRelativeDTO

    init {
        scheduleMonthRelative = ScheduleMonthRelativeDTO()
        which = createWhichSelector()
        what = createWhatSelector()
        hlRelative = createHLRelative()
        setEveryWhat("Month(s) on the")
        hlRelative.addComponents(which, what)
        addToEveryRow(hlRelative)
    }

    fun setBean(bean: ScheduleMonthRelativeDTO) {
        this.scheduleMonthRelative = bean
        // The every field is asserted non-null, so the base form must have created it before this
        // runs.
        everyField!!.setValue(this.scheduleMonthRelative.increment)
        which.value = this.scheduleMonthRelative.which
        what.value = this.scheduleMonthRelative.what
        setIntraDayBean(populateIntraDayBean(this.scheduleMonthRelative))
    }

    fun getBean(): ScheduleMonthRelativeDTO {
        // Expects a Number in the every field: 2.7 is truncated to 2, and a non-numeric value
        // throws.
        scheduleMonthRelative.increment = (everyField!!.value as Number).toInt()
        // These non-null String casts depend on null selection being disabled; an empty selector
        // makes them throw.
        scheduleMonthRelative.which = which.value as String
        scheduleMonthRelative.what = what.value as String
        // Runs after the three assignments above, copying the intra-day bean's properties onto the
        // DTO.
        BeanUtils.copyProperties(scheduleMonthRelative, getIntraDayBean())
        return scheduleMonthRelative
    }

    private fun createHLRelative(): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.setSpacing(true)
        return hl
    }

    /**
     * The lowercase ids are the values stored in the DTO, and the captions are only what the user
     * sees.
     */
    private fun createWhichSelector(): ComboBox {
        val cb = ComboBox()
        cb.isNullSelectionAllowed = false
        cb.isRequired = true
        cb.addItem("first")
        cb.setItemCaption("first", "First")
        cb.addItem("second")
        cb.setItemCaption("second", "Second")
        cb.addItem("third")
        cb.setItemCaption("third", "Third")
        cb.addItem("fourth")
        cb.setItemCaption("fourth", "Fourth")
        cb.addItem("secondToLast")
        cb.setItemCaption("secondToLast", "Second to Last")
        cb.addItem("thirdToLast")
        cb.setItemCaption("thirdToLast", "Third to Last")
        cb.addItem("fourthToLast")
        cb.setItemCaption("fourthToLast", "Fourth to Last")
        cb.addItem("last")
        cb.setItemCaption("last", "Last")
        return cb
    }

    private fun createWhatSelector(): ComboBox {
        val cb = ComboBox()
        cb.isNullSelectionAllowed = false
        cb.isRequired = true
        cb.addItem("weekday")
        cb.setItemCaption("weekday", "Weekday")
        cb.addItem("weekend")
        cb.setItemCaption("weekend", "Weekend")
        cb.addItem("monday")
        cb.setItemCaption("monday", "Monday")
        cb.addItem("tuesday")
        cb.setItemCaption("tuesday", "Tuesday")
        cb.addItem("wednesday")
        cb.setItemCaption("wednesday", "Wednesday")
        cb.addItem("thursday")
        cb.setItemCaption("thursday", "Thursday")
        cb.addItem("friday")
        cb.setItemCaption("friday", "Friday")
        cb.addItem("saturday")
        cb.setItemCaption("saturday", "Saturday")
        cb.addItem("sunday")
        cb.setItemCaption("sunday", "Sunday")
        cb.addItem("day")
        cb.setItemCaption("day", "Day")
        return cb
    }
}
