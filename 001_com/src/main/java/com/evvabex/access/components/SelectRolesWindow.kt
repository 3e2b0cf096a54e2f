/*
 * Shows a modal window listing roles in a multi-select table so that some can be picked and passed
 * back to a PublishersView. Callers load the rows with setItems, which sorts them by name, or drop
 * rows with removeItems. Each change of selection shows or hides the Done button. Done hands the
 * chosen roles to panel.selectedItems and closes the window, while Cancel just closes it.
 */
package com.evvabex.access.components

import com.evvabex.access.PublishersView
import com.evvabex.intouch.common.dto.RoleDTO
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

class SelectRolesWindow(panel: PublishersView) : Window("Select Roles") {

    /**
     * Sort keys for setItems: roles are sorted by name, ascending, from the first ordering entry.
     */
    var properties = arrayOf<Any>("name")
    var ordering = booleanArrayOf(true, false)

    var panel = panel
    var container = BeanItemContainer(RoleDTO::class.java)
    var table: FilterTable? = null
    var btnDone: Button? = null
    var content = VerticalLayout()

    init {
        createLayout()
        center()
    }

    fun setItems(items: List<RoleDTO>?) {
        container.removeAllItems()
        if (items != null) container.addAll(items)

        container.sort(properties, ordering)
        // Clears any earlier selection so that rows which were replaced are not kept as selected.
        table!!.value = null
    }

    fun removeItems(items: List<RoleDTO>) {
        for (item in items) {
            container.removeItem(item)
        }
        table!!.value = null
    }

    private fun getSelectedItems(): List<RoleDTO> {
        // Copies the table's selected set into a new list, so the caller does not hold the table's
        // own set.
        return ArrayList(table!!.value as Set<RoleDTO>)
    }

    private fun removeSelectedItems() {
        val selectedItems = table!!.value as Set<RoleDTO>
        for (selectedItem in selectedItems) {
            container.removeItem(selectedItem)
        }
        table!!.value = null
    }

    /**
     * Deletes the selected roles from the container rather than only deselecting them.
     */
    private fun resetSelection() {
        removeSelectedItems()
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        // Starts hidden because nothing is selected yet.
        btnDone!!.setVisible(false)
        btnDone!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // Guards against an empty selection, even though the button is normally hidden in
                // that case.
                if (getSelectedItems().size > 0) {
                    panel.selectedItems(getSelectedItems())
                    close()
                } else {
                    Notification.show("You have not selected any roles", Notification.Type.WARNING_MESSAGE)
                }
            }
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener { close() }

        hlButtons.addComponents(btnDone, btnCancel)
        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        btnDone!!.setVisible(value)
    }

    fun createLayout() {
        table = TableFactory.createTable()
        table!!.containerDataSource = container
        table!!.setVisibleColumns("selectColumn", RoleProperty.Name.id)
        table!!.setColumnHeaders("", "Name")
        table!!.isSelectable = true

        table!!.isMultiSelect = true
        // In SIMPLE mode a click toggles a row's selection without modifier keys.
        table!!.multiSelectMode = MultiSelectMode.SIMPLE
        table!!.sortContainerPropertyId = RoleProperty.Name.id
        table!!.pageLength = 20

        table!!.setSizeFull()

        // The done button is only shown while at least one role is selected
        table!!.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                showDoneButton(getSelectedItems().size > 0)
            }
        })

        val buttons = createButtons()

        isClosable = true
        isModal = true
        isResizable = true

        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        content.addComponents(table, buttons)
        content.setMargin(true)
        content.setSpacing(false)
        content.setSizeFull()

        content.setComponentAlignment(table, Alignment.TOP_CENTER)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)

        // The table takes almost all the height, leaving a thin strip at the bottom for the
        // buttons.
        content.setExpandRatio(table, 0.95f)
        content.setExpandRatio(buttons, 0.05f)

        setContent(content)
    }

    private enum class RoleProperty(val id: String) {
        Name("name")
    }

    companion object {
        /**
         * Fixed pixel size, 400 high by 250 wide, applied in createLayout.
         */
        private const val WINDOW_HEIGHT = "400px"
        private const val WINDOW_WIDTH = "250px"
    }

}
