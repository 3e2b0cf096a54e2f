/*
 * A modal window lets the user pick trigger files from a filterable multi-select table and grant
 * them the rights chosen in an AbstractRightsForm, passing each choice back to the owning
 * RolesView. The caller fills the table through setTriggerFiles, and selecting rows shows the
 * Apply and Done buttons through the table's value-change listener. Apply hands over the selection
 * and rights, resets the rights form and removes the applied rows so the user can keep going. Done
 * hands them over and closes, while Cancel only closes. Apply and Done first check
 * rights.optionsSet() and otherwise show a warning.
 */
package com.evvabex.access.components

import com.evvabex.access.RolesView
import com.evvabex.automation.TriggerFilesView.TriggerFileProperty
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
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

class SelectTriggerFilesWindow(panel: RolesView) : Window("Select Trigger Files") {

    var panel: RolesView = panel

    var triggerFileContainer = BeanItemContainer(TriggerFileDTO::class.java)

    var triggerFilesTable: FilterTable? = null

    private var btnDone: Button? = null
    private var btnApply: Button? = null
    private val rights = AbstractRightsForm()

    /**
     * Sort keys for setTriggerFiles: the container is sorted by name, with ordering flags matched
     * to properties by position.
     */
    var properties: Array<Any?> = arrayOf("name")

    var ordering = booleanArrayOf(true, false)

    init {
        // Hiding these options leaves only the remaining rights choices on offer for trigger
        // files.
        rights.showCascade(false)
        rights.showExecute(false)
        rights.showCreate(false)

        createLayout()

        center()
    }

    /**
     * Replaces the whole list, re-sorts it by name and clears the selection.
     */
    fun setTriggerFiles(items: List<TriggerFileDTO>) {
        triggerFileContainer.removeAllItems()
        triggerFileContainer.addAll(items)
        triggerFileContainer.sort(properties, ordering)
        // Clearing the value lets the value-change listener hide Apply and Done.
        triggerFilesTable!!.value = null
    }

    /**
     * Rows are matched by id through getItemFromContainer, so a different DTO instance with the
     * same id still removes its row, and ids not in the table are skipped.
     */
    fun remove(items: List<TriggerFileDTO>) {
        for (item in items) {
            val removeItem = getItemFromContainer(item)
            if (removeItem != null)
                triggerFileContainer.removeItem(removeItem)
        }
        triggerFilesTable!!.value = null
    }

    /**
     * Linear scan that returns the first container bean with an equal id, or null.
     */
    private fun getItemFromContainer(wantItem: TriggerFileDTO): TriggerFileDTO? {
        var result: TriggerFileDTO? = null
        for (item in triggerFileContainer.itemIds) {
            if (wantItem.id == item.id) {
                result = item
                break
            }
        }
        return result
    }

    private fun getSelected(): MutableList<TriggerFileDTO> {
        val items: MutableList<TriggerFileDTO> = ArrayList()
        // In multi-select mode the table value is a Set of item ids, and a BeanItemContainer uses
        // the beans themselves as ids.
        val value = triggerFilesTable!!.value as Set<TriggerFileDTO>
        for (item in value) {
            items.add(item)
        }
        return items
    }

    private fun removeSelected() {
        val value = triggerFilesTable!!.value as Set<TriggerFileDTO>
        for (item in value) {
            triggerFileContainer.removeItem(item)
        }
        triggerFilesTable!!.value = null
    }

    private fun resetSelection() {
        removeSelected()
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnApply = ButtonFactory.createApplyLinkButton()
        btnApply!!.description = "Apply selection and continue"
        btnApply!!.isVisible = false
        btnApply!!.addClickListener {
            if (rights.optionsSet()) {
                // Rights are read before resetOptions clears them. The selection is still intact
                // for the remove call below, which also clears it.
                panel.triggerFilesSelected(getSelected(), rights.rights)
                rights.resetOptions()
                remove(getSelected())
                showDoneButton(false)
            } else {
                Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
            }
        }

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        btnDone!!.isVisible = false
        btnDone!!.addClickListener {
            if (rights.optionsSet()) {
                panel.triggerFilesSelected(getSelected(), rights.rights)
                // close() also fires the close listener registered in createLayout, which calls
                // closeSelector again.
                panel.closeSelector(this)
                close()
            } else {
                Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
            }
        }
        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener {
            panel.closeSelector(this)
            close()
        }
        hlButtons.addComponents(btnApply, btnDone, btnCancel)

        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
        btnApply!!.isVisible = value
    }

    private fun setTriggerFileVisibleColumnsTo(table: FilterTable?) {
        // Replaces the two columns set in createLayout with three. The select column gets an empty
        // header.
        table!!.setVisibleColumns("selectColumn", TriggerFileProperty.Name.id, TriggerFileProperty.GroupName.id)
        table.setColumnHeaders("", "Name", "Group")
    }

    fun createLayout() {
        triggerFilesTable = TableFactory.createTable()
        triggerFilesTable!!.containerDataSource = triggerFileContainer
        triggerFilesTable!!.setVisibleColumns("selectColumn", TriggerFileProperty.Name.id)
        triggerFilesTable!!.setSelectable(true)
        triggerFilesTable!!.isMultiSelect = true
        triggerFilesTable!!.multiSelectMode = MultiSelectMode.SIMPLE
        triggerFilesTable!!.setSortContainerPropertyId(TriggerFileProperty.Name.id)
        triggerFilesTable!!.isSortAscending = true
        triggerFilesTable!!.pageLength = 20
        triggerFilesTable!!.setSizeFull()
        triggerFilesTable!!.isFilterBarVisible = true
        triggerFilesTable!!.sort(arrayOf(TriggerFileProperty.Name.id), booleanArrayOf(true))

        // A null value or an empty set hides both action buttons, and any selection shows them.
        triggerFilesTable!!.addValueChangeListener {
            if (triggerFilesTable!!.value == null) {
                showDoneButton(false)
            } else {
                val selected = triggerFilesTable!!.value as Set<TriggerFileDTO>
                showDoneButton(selected.size > 0)
            }
        }

        setTriggerFileVisibleColumnsTo(triggerFilesTable)

        val buttons = createButtons()

        isClosable = true
        isModal = true
        isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        // Closing from the window's own close control also tells the panel.
        addCloseListener { _ ->
            panel.closeSelector(this)
        }

        val content = VerticalLayout()
        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)

        content.addComponents(rights, triggerFilesTable, buttons)
        content.setComponentAlignment(rights, Alignment.TOP_CENTER)
        content.setComponentAlignment(triggerFilesTable, Alignment.MIDDLE_LEFT)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        content.setExpandRatio(triggerFilesTable, 0.10f)
        // This call replaces the 0.10 just set for the same table, so the table gets 0.85 and the
        // buttons 0.05 of the spare height. The rights form keeps the default ratio of zero and
        // takes only its own size.
        content.setExpandRatio(triggerFilesTable, 0.85f)
        content.setExpandRatio(buttons, 0.05f)

        setContent(content)
    }

    companion object {
        private const val WINDOW_HEIGHT = "400px"
        private const val WINDOW_WIDTH = "500px"
    }
}
