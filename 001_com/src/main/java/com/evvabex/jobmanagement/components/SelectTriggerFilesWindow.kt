/*
 * Shows a modal window where the user picks trigger files from a filterable, multi-select table
 * and passes the chosen ones back to a JobPropertiesPanel. Callers fill the bean container with
 * setTriggerFiles or shrink it with removeTriggerFiles, and both clear the table selection. Each
 * selection change shows or hides the Done button. Done hands the selected beans to
 * panel.triggerFilesSelected and then closes the window. The constructor builds the layout, so
 * btnDone is set once init has finished.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.automation.TriggerFilesView.TriggerFileProperty
import com.evvabex.intouch.common.dto.TriggerFileDTO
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

class SelectTriggerFilesWindow(var panel: JobPropertiesPanel) : Window("Select Trigger Files") {

    /**
     * Backs the table, so the table's selected values are these same DTO beans, used as item ids.
     */
    var triggerFileContainer = BeanItemContainer(TriggerFileDTO::class.java)

    var triggerFilesTable = TableFactory.createTable()
    /**
     * Nullable because it is only created in createButtons, which runs from createLayout during
     * init.
     */
    var btnDone: Button? = null

    init {
        createLayout()
        center()
    }

    /**
     * Replaces the whole contents of the container and clears the selection; a null list leaves
     * the container empty.
     */
    fun setTriggerFiles(triggerFiles: List<TriggerFileDTO>?) {
        triggerFileContainer.removeAllItems()
        if (triggerFiles != null) {
            triggerFileContainer.addAll(triggerFiles)
        }
        triggerFilesTable.value = null
    }

    fun removeTriggerFiles(triggerFiles: List<TriggerFileDTO>) {
        // Items are matched by id, not by instance
        val idsToRemove = triggerFiles.map { it.id }

        // The matches are copied into their own list first, so the container is not changed while
        // its itemIds are being walked; ids with no match are ignored.
        val itemsToRemove = triggerFileContainer.itemIds.filter { idsToRemove.contains(it.id) }.toMutableList()
        for (item in itemsToRemove) {
            triggerFileContainer.removeItem(item)
        }
        triggerFilesTable.value = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSelectedTriggerFiles(): List<TriggerFileDTO> {
        val triggerFiles = mutableListOf<TriggerFileDTO>()
        // The cast depends on the multi-select mode set in createLayout, where the table value is
        // a set of item ids, here the DTOs themselves.
        for (triggerFile in triggerFilesTable.value as Set<TriggerFileDTO>) {
            triggerFiles.add(triggerFile)
        }
        return triggerFiles
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeSelectedTriggerFiles() {
        for (triggerFile in triggerFilesTable.value as Set<TriggerFileDTO>) {
            triggerFileContainer.removeItem(triggerFile)
        }
        triggerFilesTable.value = null
    }

    @Suppress("UnusedPrivateMember")
    private fun resetSelection() {
        removeSelectedTriggerFiles()
    }

    private fun createButtons(): Component {

        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone?.description = "Apply selection and exit"
        // Stays hidden until the selection listener sees at least one selected file.
        btnDone?.isVisible = false
        btnDone?.addClickListener {

            // If nothing is selected, a warning box appears and the window stays open.
            if (getSelectedTriggerFiles().isNotEmpty()) {
                panel.triggerFilesSelected(getSelectedTriggerFiles())
                this.close()
            } else {
                MessageBox.showPlain(Icon.WARN, "Add Trigger Files", "You have not selected any trigger files.", ButtonId.OK).styled()
            }
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener {
            this.close()
        }

        hlButtons.addComponents(btnDone, btnCancel)

        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        btnDone?.isVisible = value
    }

    private fun setTriggerFileVisibleColumnsTo(table: FilterTable) {
        table.setVisibleColumns("selectColumn", TriggerFileProperty.Name.id, TriggerFileProperty.GroupName.id)
        table.setColumnHeaders("", "Name", "Group")
    }

    fun createLayout() {

        triggerFilesTable.containerDataSource = triggerFileContainer

        // These columns and headers are replaced by setTriggerFileVisibleColumnsTo below, which
        // adds the Group column and changes the Name header.
        triggerFilesTable.setVisibleColumns("selectColumn", TriggerFileProperty.Name.id)
        triggerFilesTable.setColumnHeaders("", "Schedule")
        triggerFilesTable.isSelectable = true
        triggerFilesTable.isMultiSelect = true
        // SIMPLE mode lets a plain click toggle a row, with no modifier key needed.
        triggerFilesTable.multiSelectMode = MultiSelectMode.SIMPLE
        triggerFilesTable.setSortContainerPropertyId(TriggerFileProperty.Name.id)
        triggerFilesTable.setSortAscending(true)
        triggerFilesTable.setPageLength(20)
        triggerFilesTable.setSizeFull()
        triggerFilesTable.setFilterBarVisible(true)
        triggerFilesTable.sort(arrayOf<Any>(TriggerFileProperty.Name.id), booleanArrayOf(true))
        // Also runs when code resets the value to null, so clearing the selection hides Done
        // again.
        triggerFilesTable.addValueChangeListener {
            val show = getSelectedTriggerFiles().isNotEmpty()
            showDoneButton(show)
        }

        setTriggerFileVisibleColumnsTo(triggerFilesTable)

        val buttons = createButtons()

        isClosable = true
        isModal = true
        isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        val content = VerticalLayout()
        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)
        content.addComponents(triggerFilesTable, buttons)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        // The table takes almost all the height, and the button row keeps a thin strip at the
        // bottom centre.
        content.setExpandRatio(triggerFilesTable, 0.95f)
        content.setExpandRatio(buttons, 0.05f)
        setContent(content)
    }

    companion object {
        private const val WINDOW_HEIGHT = "500px"
        private const val WINDOW_WIDTH = "800px"
    }
}
