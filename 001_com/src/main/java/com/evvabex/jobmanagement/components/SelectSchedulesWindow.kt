/*
 * A modal Vaadin window lets the user pick one or more schedules from a filterable table sorted by
 * name, then hands them to a JobPropertiesPanel. Callers fill the table through setSchedules or
 * shrink it through removeSchedules, and both clear the current selection. A value-change listener
 * on the table shows the Done button only while at least one row is selected. Done passes the
 * selection to panel.schedulesSelected and then closes the window.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.automation.SchedulesView.ScheduleProperty
import com.evvabex.automation.converter.ScheduleStatusColumnGenerator
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import org.tepi.filtertable.FilterTable

class SelectSchedulesWindow(var panel       : JobPropertiesPanel) : Window("Select Schedules")
{
    /**
     * Holds the ScheduleDTO beans themselves as item ids, so the table's selected values are
     * ScheduleDTO objects.
     */
    var scheduleContainer    : BeanItemContainer<ScheduleDTO>
    var schedulesTable       : FilterTable? = null
    var btnDone              : Button? = null

    init {
        // The container must exist before createLayout runs, because createLayout binds it as the
        // table's data source.
        this.scheduleContainer   = BeanItemContainer(ScheduleDTO::class.java)
        this.schedulesTable      = TableFactory.createTable()
        createLayout()
        center()
    }

    fun setSchedules(schedules: List<ScheduleDTO>?)
    {
        // Replaces the contents rather than appending; a null list leaves the table empty.
        scheduleContainer.removeAllItems()
        if (schedules != null) scheduleContainer.addAll(schedules)
        // Setting the value to null clears the selection, which in turn hides the Done button
        // through the value-change listener.
        schedulesTable!!.setValue(null)
    }

    fun removeSchedules(schedules: List<ScheduleDTO>)
    {
        // Items are matched by id rather than by object, so a separate DTO instance with the same
        // id still removes the row. For example, ids [3, 7] remove every container item whose id
        // is 3 or 7.
        val idsToRemove = schedules.map{ schedule -> schedule.id  }
        // The ids are copied into a new list first, so removing items does not change the
        // collection being looped over.
        val itemsToRemove = scheduleContainer.itemIds.filter { schedule -> (schedule as ScheduleDTO).id in idsToRemove }.toMutableList()
        itemsToRemove.forEach() { scheduleContainer.removeItem(it)  }
        schedulesTable!!.setValue(null)
    }

    private val selectedSchedules : List<ScheduleDTO>
        get() {
            val ret = ArrayList<ScheduleDTO>()
            for (sm in schedulesTable!!.value as Set<ScheduleDTO>) {
                ret.add(sm)
            }
            return ret
        }

    private fun removeSelectedSchedules () {
        // Removes each selected bean from the container, then clears the selection.
        for (sm in schedulesTable!!.value as Set<ScheduleDTO>) {
            scheduleContainer.removeItem(sm)
        }
        schedulesTable!!.setValue(null)
    }

    private fun resetSelection() {
        removeSelectedSchedules()
    }

    private fun createButtons (): Component {

        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description ="Apply selection and exit"
        // Starts hidden because nothing is selected yet.
        btnDone!!.isVisible = false

        btnDone!!.addClickListener{
            // Shows a warning instead of closing when the selection is empty.
            if (this.selectedSchedules.size > 0) {
                panel.schedulesSelected(this.selectedSchedules)
                this.close()
            } else {
                val box = MessageBox.showPlain(
                        Icon.WARN,
                        "Add Schedules",
                        "You have not selected any schedules.",
                        ButtonId.OK)
                box.styled()
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener { this.close() }

        hlButtons.addComponents(
            btnDone,
            btnCancel)
        return hlButtons
    }

    private fun showDoneButton (value: Boolean) {
        btnDone!!.isVisible = value
    }

    private fun setScheduleVisibleColumnsTo(table: FilterTable) {
        // Replaces the two columns set earlier in createLayout; the headers below must stay in the
        // same order as these column ids.
        table.setVisibleColumns(
                "selectColumn",
                ScheduleProperty.Name.id,
                ScheduleProperty.Enabled.id,
                ScheduleProperty.NextExecutionDate.id,
                ScheduleProperty.GroupName.id)
        // Enabled is rendered by a generator rather than shown as the raw property.
        table.addGeneratedColumn(ScheduleProperty.Enabled.id, ScheduleStatusColumnGenerator())
        table.setColumnHeaders("", "Name", "Enabled", "Next", "Group")
    }

    fun createLayout() {

        this.schedulesTable          = TableFactory.createTable()

        this.schedulesTable!!.containerDataSource = scheduleContainer
        this.schedulesTable!!.setVisibleColumns("selectColumn", ScheduleProperty.Name.id)
        this.schedulesTable!!.setColumnHeaders("", "Schedule")

        this.schedulesTable!!.isSelectable = true
        this.schedulesTable!!.isMultiSelect = true
        // SIMPLE mode toggles a row on each click, with no modifier keys needed.
        this.schedulesTable!!.multiSelectMode = MultiSelectMode.SIMPLE
        this.schedulesTable!!.sortContainerPropertyId = ScheduleProperty.Name.id
        this.schedulesTable!!.isSortAscending = true
        this.schedulesTable!!.pageLength = 20
        this.schedulesTable!!.setSizeFull()
        this.schedulesTable!!.isFilterBarVisible = true
        // Applies the name-ascending order right away instead of waiting for a header click.
        this.schedulesTable!!.sort(arrayOf(ScheduleProperty.Name.id), booleanArrayOf(true))

        this.schedulesTable!!.addValueChangeListener {
            showDoneButton( this.selectedSchedules.size > 0)
        }

        setScheduleVisibleColumnsTo(this.schedulesTable!!)

        val layout = createButtons()

        this.isClosable = true
        this.isModal = true
        this.isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        val vlMain = VerticalLayout()
        vlMain.setSpacing(true)
        vlMain.setSizeFull()
        vlMain.setMargin(true)
        vlMain.addComponents(this.schedulesTable!!, layout)
        vlMain.setComponentAlignment(layout, Alignment.BOTTOM_CENTER)
        // The ratios divide the leftover height, so the table takes nearly all of it and the
        // button row stays small.
        vlMain.setExpandRatio(this.schedulesTable!!, .95f)
        vlMain.setExpandRatio(layout, .05f)

        this.content = vlMain
    }

    companion object {
        private const val WINDOW_HEIGHT    = "500px"
        private const val WINDOW_WIDTH     = "800px"
    }

}
