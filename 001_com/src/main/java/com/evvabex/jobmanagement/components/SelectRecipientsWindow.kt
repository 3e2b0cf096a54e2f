/*
 * Lets the user pick notification recipients for a job, from either a subscriber table or a
 * publisher table, and hands the resulting create requests back to the owning JobPropertiesPanel.
 * The caller fills the lists with setSubscribers/setPublishers and can prune them with
 * removeAlreadyLinked before showing the window. A radio toggle decides which table is visible and
 * also which table's selection the Done button reads. One shared options form supplies the same
 * alert flags to every request. Done checks that an alert flag is set, then that a recipient is
 * chosen, and only then calls panel.notificationsSelected and closes.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.OptionGroup
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox

import org.tepi.filtertable.FilterTable

/**
 * Modal window for selecting notification recipients (subscribers or publishers)
 * from a filterable table.
 *
 * A toggle at the top switches between Subscribers and Publishers.
 * The alert-option checkboxes are shared across both lists: set them once,
 * then check as many recipients as needed.
 */
class SelectRecipientsWindow(
    var panel: JobPropertiesPanel
) : Window("Select Recipients") {

    /**
     * Fixed pixel size applied in createLayout; the window stays resizable afterwards.
     */
    companion object {
        private const val WINDOW_WIDTH  = "800px"
        private const val WINDOW_HEIGHT = "560px"
    }

    // --- Data containers ---
    private val subscriberContainer: BeanItemContainer<SubscriberDTO>   = BeanItemContainer(SubscriberDTO::class.java)
    /**
     * The DTO beans themselves serve as item ids, which is why removeAlreadyLinked reads it.id and
     * buildCreateDTOs casts selected ids straight to SubscriberDTO or PublisherDTO.
     */
    private val publisherContainer:  BeanItemContainer<PublisherDTO>    = BeanItemContainer(PublisherDTO::class.java)

    // --- Layout components ---
    private val subscribersTable  = TableFactory.createTable()
    private val publishersTable   = TableFactory.createTable()

    /**
     * Its value is one of the two label strings below; swapTables and buildCreateDTOs compare
     * against those strings, so editing a label text changes both comparisons consistently.
     */
    private val rgKind = OptionGroup()
    private val LABEL_SUBSCRIBERS = "Subscriber (channel delivery)"
    private val LABEL_PUBLISHERS  = "Publisher (in-app inbox)"

    /**
     * A single form instance serves both tables, so switching the toggle keeps the chosen flags.
     */
    private val options = AbstractNotificationsForm()

    init {
        createLayout()
        center()
    }

    /** Populate the subscribers list. */
    fun setSubscribers(subscribers: List<SubscriberDTO>?) {
        // Replaces the whole list rather than appending; a null argument leaves the table empty,
        // and the old selection is cleared so it cannot point at removed beans.
        subscriberContainer.removeAllItems()
        if (subscribers != null) subscriberContainer.addAll(subscribers)
        subscribersTable.value = null
    }

    /** Populate the publishers list. */
    fun setPublishers(publishers: List<PublisherDTO>?) {
        publisherContainer.removeAllItems()
        if (publishers != null) publisherContainer.addAll(publishers)
        publishersTable.value = null
    }

    /**
     * Remove rows that are already linked in the given notifications list.
     * Matches by subscriberId / recipientPublisherId.
     */
    fun removeAlreadyLinked(notifications: List<NotificationDTO>) {
        // Ids of zero or below are dropped, so only positive ids can match and remove a row. For
        // example, notifications with subscriberIds 5, 0 and 5 give the set {5}.
        val linkedSubIds = notifications
            .filter { it.subscriberId > 0 }
            .map { it.subscriberId }
            .toSet()
        val linkedPubIds = notifications
            .filter { it.recipientPublisherId > 0 }
            .map { it.recipientPublisherId }
            .toSet()

        // The matches are collected into a list first, so removeItem never runs while the
        // container's own id collection is being iterated.
        subscriberContainer.itemIds
            .filter { it.id in linkedSubIds }
            .toList()
            .forEach { subscriberContainer.removeItem(it) }

        publisherContainer.itemIds
            .filter { it.id in linkedPubIds }
            .toList()
            .forEach { publisherContainer.removeItem(it) }

        // Selections are reset because a selected row may just have been removed.
        subscribersTable.value = null
        publishersTable.value  = null
    }

    // ----------------------------------------------------------------
    // Layout
    // ----------------------------------------------------------------

    private fun createLayout() {
        // --- Toggle ---
        rgKind.addItems(LABEL_SUBSCRIBERS, LABEL_PUBLISHERS)
        // Starting on subscribers matches the initial visibility, with the publishers table hidden
        // below.
        rgKind.value = LABEL_SUBSCRIBERS
        rgKind.addStyleName("horizontal")
        rgKind.addValueChangeListener { swapTables() }

        // --- Subscribers table ---
        subscribersTable.containerDataSource = subscriberContainer
        subscribersTable.setVisibleColumns("selectColumn", "name")
        subscribersTable.setColumnHeaders("", "Subscriber")
        subscribersTable.isSelectable   = true
        subscribersTable.isMultiSelect  = true
        subscribersTable.setMultiSelectMode(MultiSelectMode.SIMPLE)
        subscribersTable.setSortContainerPropertyId("name")
        // A page length of 0 makes the table render all rows instead of a fixed page of them.
        subscribersTable.pageLength     = 0
        subscribersTable.setSizeFull()
        subscribersTable.setColumnWidth("selectColumn", 30)
        subscribersTable.setColumnWidth("name", 300)

        // --- Publishers table (hidden initially) ---
        publishersTable.containerDataSource = publisherContainer
        publishersTable.setVisibleColumns("selectColumn", "name")
        publishersTable.setColumnHeaders("", "Publisher")
        publishersTable.isSelectable   = true
        publishersTable.isMultiSelect  = true
        publishersTable.setMultiSelectMode(MultiSelectMode.SIMPLE)
        publishersTable.setSortContainerPropertyId("name")
        publishersTable.pageLength     = 0
        publishersTable.setSizeFull()
        publishersTable.setColumnWidth("selectColumn", 30)
        publishersTable.setColumnWidth("name", 300)
        publishersTable.isVisible      = false

        // --- Alert options (shared) ---
        val hlOptions = HorizontalLayout()
        hlOptions.setSpacing(true)
        hlOptions.addComponent(options)

        // --- Root ---
        val content = VerticalLayout().apply {
            setSizeFull()
            setMargin(true)
            setSpacing(true)
            // Both tables sit in the layout at once and get equal expand ratios; only the visible
            // one takes space.
            addComponents(rgKind, hlOptions, subscribersTable, publishersTable, createButtons())
            setComponentAlignment(rgKind, Alignment.TOP_LEFT)
            setComponentAlignment(hlOptions, Alignment.TOP_CENTER)
            setExpandRatio(subscribersTable, 1f)
            setExpandRatio(publishersTable, 1f)
        }

        isClosable  = true
        isModal     = true
        isResizable = true
        setWidth(WINDOW_WIDTH)
        setHeight(WINDOW_HEIGHT)
        setContent(content)
    }

    private fun swapTables() {
        // Any value other than the subscriber label, including null, shows the publishers table.
        val showSubscribers = rgKind.value == LABEL_SUBSCRIBERS
        subscribersTable.isVisible = showSubscribers
        publishersTable.isVisible  = !showSubscribers
    }

    // ----------------------------------------------------------------
    // Buttons
    // ----------------------------------------------------------------

    private fun createButtons(): Component {
        val hl = HorizontalLayout()
        hl.setSpacing(true)

        val btnDone = ButtonFactory.createDoneLinkButton()
        btnDone.description = "Apply selection and exit"
        btnDone.addClickListener {
            // The option check runs before recipients are read, so with no flag set the user sees
            // only this warning even if nothing is selected either.
            if (!anyOptionSet()) {
                MessageBox.showPlain(Icon.WARN, "Add Recipients",
                    "You must select at least one alert option.", ButtonId.OK).styled()
                return@addClickListener
            }

            val createDTOs = buildCreateDTOs()
            if (createDTOs.isEmpty()) {
                MessageBox.showPlain(Icon.WARN, "Add Recipients",
                    "You have not selected any recipients.", ButtonId.OK).styled()
                return@addClickListener
            }

            // The panel receives the requests before the window closes; cancel and the close box
            // never call it.
            panel.notificationsSelected(createDTOs)
            close()
        }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener { close() }

        hl.addComponents(btnDone, btnCancel)
        return hl
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildCreateDTOs(): List<CreateNotificationDTO> {
        val baseOptions = capturedOptions()

        // Only the table matching the toggle is read, so rows left selected in the hidden table
        // are ignored.
        return if (rgKind.value == LABEL_SUBSCRIBERS) {
            // A multi-select table's value is a Set, joined with the rows ticked in its checkbox
            // column. If nothing is selected, an empty set results, so an empty list is returned.
            val selected = ((subscribersTable.value as? Set<*>) ?: emptySet<Any>()) + TableFactory.getCheckedItems(subscribersTable)
            // Each selected bean yields its own request carrying a copy of the captured flags.
            // With three ticked subscribers this produces three DTOs that differ only in
            // subscriberId.
            selected.map { sub ->
                CreateNotificationDTO().apply {
                    applyOptions(this, baseOptions)
                    subscriberId = (sub as SubscriberDTO).id
                }
            }
        } else {
            val selected = ((publishersTable.value as? Set<*>) ?: emptySet<Any>()) + TableFactory.getCheckedItems(publishersTable)
            selected.map { pub ->
                CreateNotificationDTO().apply {
                    applyOptions(this, baseOptions)
                    publisherId = (pub as PublisherDTO).id
                }
            }
        }
    }

    /**
     * The form is read once per Done click, so every request built in that click gets the same
     * flag values.
     */
    private fun capturedOptions() = CreateNotificationDTO().apply {
        sendContent   = options.isSetContent
        alertOnDone   = options.isSetSuccess
        sendDetail    = options.isSetLog
        alertOnRetry  = options.isSetRetry
        alertOnStart  = options.isSetStart
        alertOnError  = options.isSetFailure
    }

    /**
     * Copies the flags field by field into each new DTO instead of reusing the source object, so
     * the requests handed to the panel do not share one instance.
     */
    private fun applyOptions(target: CreateNotificationDTO, src: CreateNotificationDTO) {
        target.sendContent   = src.sendContent
        target.alertOnDone   = src.alertOnDone
        target.sendDetail    = src.sendDetail
        target.alertOnRetry  = src.alertOnRetry
        target.alertOnStart   = src.alertOnStart
        target.alertOnError   = src.alertOnError
        target.alertOnWarning = src.alertOnWarning
        target.alertOnOverrun = src.alertOnOverrun
    }

    /**
     * Checks the same six form flags that capturedOptions reads; at least one must be true for
     * Done to proceed.
     */
    private fun anyOptionSet() = options.isSetContent  || options.isSetSuccess ||
                                 options.isSetFailure  || options.isSetRetry   ||
                                 options.isSetStart    || options.isSetLog
}
