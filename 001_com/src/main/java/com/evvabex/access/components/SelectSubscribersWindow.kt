/*
 * Shows a modal window where the user picks several subscribers from a filterable table sorted by
 * name, then returns the picks to a SubscribersView. The caller loads rows with setSubscribers or
 * drops them with removeSubscribers, and both clear the selection. Selecting rows reveals the Done
 * button. Done sets selectionApplied and closes the window, and the close listener checks that
 * flag, so Cancel or the window's own close control discards the selection. The flag is reset on
 * every close, so the window can be reused.
 */
package com.evvabex.access.components

import com.evvabex.access.SubscribersView
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import org.tepi.filtertable.FilterTable

class SelectSubscribersWindow(panel: SubscribersView) : Window("Select Subscribers") {
    var panel: SubscribersView
    var subscriberContainer: BeanItemContainer<SubscriberDTO>
    var subscribersTable: FilterTable? = null
    var btnDone: Button? = null
    var content: VerticalLayout
    private var selectionApplied = false
    /**
     * Sort spec used by setSubscribers: the single property id pairs with the first flag, true, so
     * names sort ascending.
     */
    var properties:Array<Any> = arrayOf( SubscriberProperty.Name.id)
    var ordering:BooleanArray = booleanArrayOf(true, false)

    init {
        this.panel = panel
        subscriberContainer = BeanItemContainer(SubscriberDTO::class.java)
        content = VerticalLayout()
        createLayout()
        center()
    }

    /**
     * Replaces all rows rather than merging, re-sorts by name, and drops any selection left over
     * from earlier contents.
     */
    fun setSubscribers(Subscribers: List<SubscriberDTO>) {
        subscriberContainer.removeAllItems()
        subscriberContainer.addAll(Subscribers)
        subscriberContainer.sort(properties, ordering)
        subscribersTable!!.value = null
    }

    /**
     * Looks up the container's own instance by id, so callers can pass separate objects with the
     * same id; ids not in the table are skipped.
     */
    fun removeSubscribers(subscribers: List<SubscriberDTO>) {
        for(subscriber in subscribers){
            val s = getItemFromSubscribersContainer(subscriber)
            if(s != null){
                subscriberContainer.removeItem(s)
            }
        }
        subscribersTable!!.value = null
    }

    /**
     * In multi-select mode the table value is a set of item ids, here the DTOs themselves, copied
     * into a fresh list.
     */
    private fun getSelectedSubscribers(): List<SubscriberDTO> {
        val value = subscribersTable!!.value
        return ArrayList(value as Set<SubscriberDTO> )
    }

    /**
     * Removes every selected row from the container, then clears the selection so it does not
     * point at removed items.
     */
    private fun removeSelectedSubscribers() {
        val value = subscribersTable!!.value
        for (selectedSubscriber in value as Set<SubscriberDTO>) {
            subscriberContainer.removeItem(selectedSubscriber)
        }
        subscribersTable!!.value = null
    }

    private fun resetSelection() {
        removeSelectedSubscribers()
    }


    /**
     * Done starts hidden and is shown by the table's value change listener once something is
     * selected.
     */
    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)
        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        btnDone!!.isVisible = false

        btnDone!!.addClickListener(object: Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // Set before close() so the close listener, which runs during close, can tell Done
                // apart from Cancel.
                selectionApplied = true
                close()
            }
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener { close() }

        hlButtons.addComponents(btnDone, btnCancel )
        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        btnDone!!.isVisible = value
    }


    fun createLayout() {
        // Shows a selection column plus the name column, with an empty header over the selection
        // column.
        subscribersTable = TableFactory.createTable()
        subscribersTable!!.containerDataSource = subscriberContainer
        subscribersTable!!.setVisibleColumns("selectColumn", SubscriberProperty.Name.id )
        subscribersTable!!.setColumnHeaders( "", "Subscriber")

        subscribersTable!!.isSelectable = true
        subscribersTable!!.isMultiSelect = true

        // SIMPLE mode lets each click toggle a row on or off without modifier keys.
        subscribersTable!!.setMultiSelectMode(MultiSelectMode.SIMPLE)
        subscribersTable!!.setSortContainerPropertyId(SubscriberProperty.Name.id)
        subscribersTable!!.setPageLength(20)
        subscribersTable!!.setSizeFull()

        // Keeps Done visible only while at least one row is selected.
        subscribersTable!!.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: Property.ValueChangeEvent) {
                showDoneButton(getSelectedSubscribers().size > 0)
            }
        })

        val buttons = createButtons()

        // Modal, so the rest of the UI is blocked until the window closes.
        isClosable = true
        isModal = true
        isResizable = true
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        // Hands the current selection to the panel when the window closes through Done with at
        // least one row selected.
        addCloseListener(object: CloseListener {
            override fun windowClose(closeEvent: Window.CloseEvent) {
                if(selectionApplied && getSelectedSubscribers().size > 0){
                    panel.selectedSubscribers(getSelectedSubscribers())
                }
                selectionApplied = false
            }
        })

        content.addComponents(subscribersTable, buttons)
        content.setMargin(true)
        content.setSpacing(false)
        content.setSizeFull()
        content.setComponentAlignment(subscribersTable, Alignment.TOP_CENTER)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        // The table takes 95% of the height and the button bar 5%, so the buttons stay at the
        // bottom.
        content.setExpandRatio(subscribersTable, 0.95f)
        content.setExpandRatio(buttons, 0.05f)
        setContent(content)
    }

    // Finds the container's own instance of a subscriber by matching id
    private fun getItemFromSubscribersContainer(wantSubscriber: SubscriberDTO): SubscriberDTO? {
        var result:SubscriberDTO? = null
        for(subscriber in subscriberContainer.itemIds){
            if(subscriber.id == wantSubscriber.id ){
                result = subscriber
                break
            }
        }
        return result
    }

    companion object {
        /**
         * Fixed pixel size, and the window opens at these dimensions.
         */
        private val WINDOW_HEIGHT = "400px"
        private val WINDOW_WIDTH = "250px"
    }

    /**
     * The id is the SubscriberDTO bean property name used as the container and column property id.
     */
    private enum class SubscriberProperty private constructor(val id: String) {
        Name("name")

    }

}
