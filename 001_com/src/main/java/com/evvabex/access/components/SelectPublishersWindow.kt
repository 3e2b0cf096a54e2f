/*
 * Builds a modal window listing publishers in a sortable, multi-select FilterTable, so the user
 * can pick several and hand them to whichever view opened it. Every constructor runs the
 * no-argument one, which creates the container and the whole layout before the PublishersView or
 * RolesView reference is stored. The owning view loads rows with setPublishers and takes rows out
 * with removePublishers. Selecting any row shows Done, which forwards a non-empty selection and
 * closes; Cancel closes without forwarding.
 */
package com.evvabex.access.components

import com.evvabex.access.PublishersView
import com.evvabex.access.RolesView
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import org.tepi.filtertable.FilterTable

class SelectPublishersWindow : Window {
    var panel: PublishersView? = null
    var rolesPanel: RolesView? = null
    /**
     * Assigned in the no-argument constructor, which every other constructor delegates to, so it
     * is set before createLayout binds it to the table.
     */
    var publisherContainer: BeanItemContainer<PublisherDTO>
    var table: FilterTable? = null
    var btnDone: Button? = null
    var content = VerticalLayout()
    var properties: Array<Any> = arrayOf(Property.Name.id)
    var ordering = booleanArrayOf(true, false)

    /**
     * Holds the column id; because this enum is named Property, the Vaadin listener interface in
     * createLayout has to be written with its full package name.
     */
    private enum class Property(val id: String) {
        Name("name");
    }

    constructor() : super("Select Publishers") {
        publisherContainer = BeanItemContainer(PublisherDTO::class.java)

        createLayout()
        center()
    }

    constructor(panel: PublishersView) : this() {
        this.panel = panel
    }

    constructor(panel: RolesView) : this() {
        this.rolesPanel = panel
    }

    /**
     * Replaces all rows, sorts ascending by name and clears the selection so earlier picks cannot
     * be forwarded.
     */
    fun setPublishers(publishers: List<PublisherDTO>) {
        publisherContainer.removeAllItems()
        publisherContainer.addAll(publishers)
        publisherContainer.sort(properties, ordering)
        table!!.value = null
    }

    /**
     * Rows are matched by the bean itself as item id; publishers not in the table are skipped by
     * removeItem.
     */
    fun removePublishers(publishers: List<PublisherDTO>) {
        for (publisher in publishers) {
            publisherContainer.removeItem(publisher)
        }

        table!!.value = null
    }

    private fun getSelectedPublishers(): List<PublisherDTO> {
        return ArrayList(table!!.value as Set<PublisherDTO>)
    }

    private fun removeSelectedPublishers() {
        for (publisher in table!!.value as Set<PublisherDTO>) {
            publisherContainer.removeItem(publisher)
        }

        table!!.value = null
    }

    private fun resetSelection() {
        removeSelectedPublishers()
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        btnDone!!.isVisible = false
        btnDone!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // PublishersView takes precedence when both references are set, and only the
                // RolesView branch also calls closeSelector. The window closes even when nothing
                // is selected.
                if (getSelectedPublishers().size > 0) {
                    if (panel != null) {
                        panel!!.selectedPublishers(getSelectedPublishers())
                    } else if (rolesPanel != null) {
                        rolesPanel!!.publishersSelected(getSelectedPublishers())
                        rolesPanel!!.closeSelector(this@SelectPublishersWindow)
                    }
                }
                close()
            }
        })

        val btnCancel: Button = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener { event -> close() }

        hlButtons.addComponents(btnDone, btnCancel)

        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
    }

    fun createLayout() {
        table = TableFactory.createTable()
        table!!.containerDataSource = publisherContainer
        table!!.setVisibleColumns("selectColumn", Property.Name.id)
        table!!.setColumnHeaders("", "Publisher")
        table!!.isSelectable = true
        table!!.isMultiSelect = true
        // SIMPLE mode lets each click toggle a row without modifier keys.
        table!!.multiSelectMode = MultiSelectMode.SIMPLE
        table!!.setSortContainerPropertyId(Property.Name.id)

        table!!.pageLength = 20
        table!!.setSizeFull()
        table!!.addValueChangeListener(object : com.vaadin.data.Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: com.vaadin.data.Property.ValueChangeEvent) {
                // Done stays visible exactly while at least one row is selected.
                showDoneButton(getSelectedPublishers().size > 0)
            }
        })

        val buttons = createButtons()

        isClosable = true
        isModal = true
        isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        content.setMargin(true)
        content.setSpacing(false)
        content.setSizeFull()
        content.addComponents(table, buttons)
        content.setComponentAlignment(table, Alignment.TOP_CENTER)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        content.setExpandRatio(table, .95f)
        content.setExpandRatio(buttons, .05f)

        setContent(content)
    }

    companion object {
        private val WINDOW_HEIGHT = "400px"
        private val WINDOW_WIDTH = "250px"
    }
}
