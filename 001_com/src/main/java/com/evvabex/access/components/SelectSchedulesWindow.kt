/*
 * A modal Vaadin window for picking schedules from a filterable multi-select table and granting
 * rights on them through an embedded AbstractRightsForm. Callers fill the table with setSchedules,
 * and selecting any row reveals the Apply and Done buttons. Both buttons refuse to act until
 * rights are chosen, then pass the selection and rights to the owning RolesView through
 * schedulesSelected. Apply takes the handed-over schedules out of the table and keeps the window
 * open, while Done and Cancel call closeSelector and close it. init runs createLayout before
 * anything touches schedulesTable or the buttons, so the non-null assertions hold.
 */
package com.evvabex.access.components

import com.evvabex.access.RolesView
import com.evvabex.automation.SchedulesView.ScheduleProperty
import com.evvabex.automation.converter.ScheduleStatusColumnGenerator
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import org.tepi.filtertable.FilterTable

class SelectSchedulesWindow(panel: RolesView) : Window("Select Schedules") {

    companion object {
        private const val WINDOW_HEIGHT = "400px"
        private const val WINDOW_WIDTH = "500px"
    }

    var panel: RolesView

    var scheduleContainer: BeanItemContainer<ScheduleDTO> = BeanItemContainer(ScheduleDTO::class.java)

    var schedulesTable: FilterTable? = null
    private var btnDone: Button? = null
    private var btnApply: Button? = null

    /**
     * Rights form shown above the table; init hides its cascade, execute and create options.
     */
    private val rights = AbstractRightsForm()

    /**
     * Sort key used by setSchedules, ascending by the name property.
     */
    var properties = arrayOf<Any>("name")
    var ordering = booleanArrayOf(true, false)

    init {
        this.panel = panel
        rights.showCascade(false)
        rights.showExecute(false)
        rights.showCreate(false)
        createLayout()
        center()
    }

    /**
     * Replaces the whole content, re-sorts it and clears the selection, and clearing the selection
     * hides Apply and Done through the value-change listener.
     */
    fun setSchedules(Schedules: List<ScheduleDTO>) {
        scheduleContainer.removeAllItems()
        scheduleContainer.addAll(Schedules)
        scheduleContainer.sort(properties, ordering)
        schedulesTable!!.setValue(null)
    }

    /**
     * Schedules not in the container are skipped by removeItem. Clearing the selection afterwards
     * hides both action buttons.
     */
    fun remove(schedules: List<ScheduleDTO>) {
        for (schedule in schedules) {
            scheduleContainer.removeItem(schedule)
        }
        schedulesTable!!.setValue(null)
    }

    /**
     * The cast relies on the table being multi-select, whose value is a Set. The rows are copied
     * into a fresh list that does not share the table's selection object.
     */
    private fun getSelected(): List<ScheduleDTO> {

        val schedules = ArrayList<ScheduleDTO>()
        for (schedule in schedulesTable!!.getValue() as Set<ScheduleDTO>) {
            schedules.add(schedule)
        }
        return schedules
    }

    /**
     * Drops every selected schedule from the container, then clears the selection.
     */
    private fun removeSelected() {
        for (schedule in schedulesTable!!.getValue() as Set<ScheduleDTO>) {
            scheduleContainer.removeItem(schedule)
        }
        schedulesTable!!.setValue(null)

    }

    private fun resetSelection() {
        removeSelected()
    }


    private fun createButtons(): Component {

        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        //  Apply button
        btnApply = ButtonFactory.createApplyLinkButton()
        btnApply!!.description = "Apply selection and continue"
        btnApply!!.isVisible = false
        btnApply!!.addClickListener(object : Button.ClickListener {

            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // The rights are passed on before resetOptions clears them. The selection is still
                // intact when remove(getSelected()) runs, so the same schedules that were handed
                // over leave the table.
                if (rights.optionsSet()) {
                    panel.schedulesSelected(getSelected(), rights.rights)
                    rights.resetOptions()

                    remove(getSelected())
                    // Setting the value to null in remove already fires the listener that hides
                    // the buttons, so this call repeats that.
                    showDoneButton(false)

                } else {
                    Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                }
            }
        })

        //  Done button
        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        btnDone!!.isVisible = false
        btnDone!!.addClickListener(object : Button.ClickListener {

            override fun buttonClick(clickEvent: Button.ClickEvent) {
                if (rights.optionsSet()) {
                    panel.schedulesSelected(getSelected(), rights.rights)
                    // close() also fires the close listener registered in createLayout, which
                    // calls closeSelector again.
                    panel.closeSelector(this@SelectSchedulesWindow)
                    this@SelectSchedulesWindow.close()
                } else {
                    Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                }
            }
        })

        //  Cancel button
        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener { clickEvent ->
            panel.closeSelector(this@SelectSchedulesWindow)
            this@SelectSchedulesWindow.close()
        }

        hlButtons.addComponents(btnApply, btnDone, btnCancel)
        return hlButtons
    }

    /**
     * Despite the name, this toggles both Apply and Done together.
     */
    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
        btnApply!!.isVisible = value

    }


    /**
     * Replaces the two columns set in createLayout. The headers match the column order by
     * position, so "selectColumn" gets the blank header, and Enabled is drawn by the generator.
     */
    private fun setScheduleVisibleColumnsTo(table: FilterTable?) {
        table!!.setVisibleColumns("selectColumn", ScheduleProperty.Name.id,
                ScheduleProperty.Enabled.id,
                ScheduleProperty.NextExecutionDate.id,
                ScheduleProperty.GroupName.id)

        //  add custom generated columns
        table.addGeneratedColumn(ScheduleProperty.Enabled.id, ScheduleStatusColumnGenerator())

        table.setColumnHeaders("", "Name", "Enabled", "Next", "Group")
    }

    fun createLayout() {

        /* Table definition */
        schedulesTable = TableFactory.createTable()
        schedulesTable!!.setContainerDataSource(scheduleContainer)

        // These columns and headers are only temporary, because setScheduleVisibleColumnsTo
        // overrides them later in this method.
        schedulesTable!!.setVisibleColumns("selectColumn", ScheduleProperty.Name.id)
        schedulesTable!!.setColumnHeaders("", "Schedule")
        schedulesTable!!.isSelectable = true
        schedulesTable!!.isMultiSelect = true
        // SIMPLE mode lets each click toggle a row without holding modifier keys.
        schedulesTable!!.setMultiSelectMode(MultiSelectMode.SIMPLE)
        schedulesTable!!.sortContainerPropertyId = ScheduleProperty.Name.id
        schedulesTable!!.isSortAscending = true
        schedulesTable!!.pageLength = 20
        schedulesTable!!.setSizeFull()
        schedulesTable!!.isFilterBarVisible = true

        schedulesTable!!.sort(arrayOf(ScheduleProperty.Name.id), booleanArrayOf(true))

        // A null value or an empty set hides Apply and Done, and any selected row shows both.
        schedulesTable!!.addValueChangeListener(Property.ValueChangeListener {
            if (schedulesTable!!.value == null) {
                showDoneButton(false)
            } else {
                val selected = schedulesTable!!.value as Set<ScheduleDTO>
                showDoneButton(selected.size > 0)
            }
        })


        setScheduleVisibleColumnsTo(schedulesTable)

        val buttons = createButtons()

        this.setClosable(true)
        this.isModal = true
        this.isResizable = true
        this.setHeight(WINDOW_HEIGHT)
        this.setWidth(WINDOW_WIDTH)
        // Closing with the window's own close button also tells the panel.
        this.addCloseListener { closeEvent -> panel.closeSelector(this@SelectSchedulesWindow) }

        val content = VerticalLayout()
        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)

        content.addComponents(rights, schedulesTable, buttons)
        content.setComponentAlignment(rights, Alignment.TOP_CENTER)
        content.setComponentAlignment(schedulesTable, Alignment.MIDDLE_LEFT)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)

        content.setExpandRatio(schedulesTable, 0.1f)
        // This replaces the 0.1 set just above, so the table takes 0.85 and the buttons 0.05, and
        // the rights form, with no ratio, keeps only its natural height.
        content.setExpandRatio(schedulesTable, 0.85f)
        content.setExpandRatio(buttons, 0.05f)

        this.setContent(content)

    }
}
