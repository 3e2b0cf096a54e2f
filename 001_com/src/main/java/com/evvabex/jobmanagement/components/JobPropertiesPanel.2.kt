package com.evvabex.jobmanagement.components

import com.evvabex.automation.SchedulesView
import com.evvabex.automation.converter.ScheduleStatusColumnGenerator
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.CheckBoxColumnGenerator
import com.evvabex.utils.TableFactory
import com.evvabex.utils.formatShortDateTime
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable

/**
 * This view holds job notifications, schedules, trigger files, AI triggers and recovery settings
 * in bean containers. A JobPropertiesPresenter receives the user's actions. canEdit controls
 * whether delete clicks reach the presenter.
 */
class JobPropertiesPanel : HorizontalLayout(), SelectJobsInterface {

    /**
     * The presenter is given this panel when the panel is constructed.
     */
    private var presenter = JobPropertiesPresenter(this)
    private val aiTriggerContainer = BeanItemContainer(AiTriggerDTO::class.java)
    private val notificationsContainer = BeanItemContainer(NotificationDTO::class.java)
    private val scheduleContainer = BeanItemContainer(ScheduleDTO::class.java)
    private var btnResetTrigger: Button? = null
    private var btnSetTrigger: Button? = null

    private val listButtons = mutableListOf<HorizontalLayout>()
    private val editModeButtons = mutableListOf<Button>()
    private var maxRetriesField: TextField? = null
    private var retryDelayField: TextField? = null
    private var hlFailureJob: HorizontalLayout? = null
    private var ckDisableJobOnFailure: CheckBox? = null
    private var triggersTable: FilterTable? = null
    private var aiTriggersTable: FilterTable? = null
    private var notificationsTable: FilterTable? = null
    private var schedulesTable: FilterTable? = null
    private var btnAddSchedule: Button? = null
    private var btnAddTriggerFile: Button? = null
    private var btnAddAiTrigger: Button? = null
    /**
     * Every table built here is registered in this list so the tables can be handled together.
     */
    private val tables = mutableListOf<FilterTable>()
    /**
     * This flag starts false, so deletes are ignored until edit mode is turned on.
     */
    private var canEdit: Boolean = false

    /**
     * Each id must match a NotificationDTO bean property name, because the ids are used as
     * container and column ids.
     */
    enum class NotificationProperty constructor(val id: String) {
        Id("id"),
        Name("name"),
        JobId("jobId"),
        JobName("jobName"),
        Subscriber("jobId"),
        Address("address"),
        FqnJobName("jobName"),
        AlertOnDone("alertOnDone"),
        AlertOnError("alertOnError"),
        AlertOnOverrun("alertOnOverrun"),
        AlertOnRetry("alertOnRetry"),
        AlertOnStart("alertOnStart"),
        AlertOnWarning("alertOnWarning"),
        SendContent("sendContent"),
        SendDetail("sendDetail")
    }

    /**
     * This id is used as the sort property for the notifications table.
     */
    private enum class SubscriberProperty constructor(val id: String) {
        Name("name")
    }

    private fun createNotificationsTable(): FilterTable {
        val notificationDeleteListener: Button.ClickListener = Button.ClickListener { event ->
            if (canEdit) {
                val notification = event.button.data as NotificationDTO
                presenter.jobNotificationRemoved(notification)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(notificationDeleteListener)
        table.containerDataSource = notificationsContainer

        table.addGeneratedColumn(NotificationProperty.AlertOnStart.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnStart.id))
        table.addGeneratedColumn(NotificationProperty.AlertOnDone.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnDone.id))
        table.addGeneratedColumn(NotificationProperty.AlertOnError.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnError.id))
        table.addGeneratedColumn(NotificationProperty.AlertOnRetry.id, CheckBoxColumnGenerator(NotificationProperty.AlertOnRetry.id))
        table.addGeneratedColumn(NotificationProperty.SendContent.id, CheckBoxColumnGenerator(NotificationProperty.SendContent.id))
        table.addGeneratedColumn(NotificationProperty.SendDetail.id, CheckBoxColumnGenerator(NotificationProperty.SendDetail.id))
        // Publisher recipients are marked with an inbox symbol, others show the notification name
        table.addGeneratedColumn("recipient") { source, itemId, columnId ->
            val n = itemId as NotificationDTO
            // A recipientPublisherId above zero marks a publisher recipient. Zero or a negative
            // value falls back to the notification's own name.
            if (n.recipientPublisherId > 0) "📥 ${n.recipientPublisherName}" else n.name
        }

        // "selectColumn" comes from TableFactory.createTableWithDeleteColumn. The generated
        // "recipient" column must be added before it is listed here.
        table.setVisibleColumns("selectColumn", "recipient",
            NotificationProperty.AlertOnStart.id,
            NotificationProperty.AlertOnDone.id,
            NotificationProperty.AlertOnError.id,
            NotificationProperty.AlertOnRetry.id,
            NotificationProperty.SendContent.id,
            NotificationProperty.SendDetail.id)

        // Headers are matched to the visible columns by position, so both lists must keep the same
        // order and length.
        table.setColumnHeaders("", "Recipient",
            "Start", "Success", "Failure", "Retry", "Content", "Log")
        table.setColumnExpandRatio("recipient", 1F)
        table.setColumnWidth(NotificationProperty.AlertOnStart.id, 50)
        table.setColumnWidth(NotificationProperty.AlertOnDone.id, 65)
        table.setColumnWidth(NotificationProperty.AlertOnError.id, 60)
        table.setColumnWidth(NotificationProperty.AlertOnRetry.id, 55)
        table.setColumnWidth(NotificationProperty.SendContent.id, 70)
        table.setColumnWidth(NotificationProperty.SendDetail.id, 40)
        table.isSelectable = true
        table.isColumnCollapsingAllowed = true
        // Rows are sorted by the notification's "name" bean property.
        table.setSortContainerPropertyId(SubscriberProperty.Name.id)
        // The page length is the row count at creation time, so every row is shown without paging.
        table.pageLength = table.size()
        table.setSizeFull()
        table.addValueChangeListener({
            // This listener reads the notificationsTable field, not the local table, so the field
            // must point at this table before the user can select a row. A cleared selection gives
            // null, which is sent to the presenter as a deselect.
            val notification = notificationsTable!!.value as NotificationDTO?
            if (notification != null) {
                presenter.jobNotificationWasSelected(notification)
            } else {
                presenter.jobNotificationDeselected()
            }
        })
        tables.add(table)
        return table
    }

    private fun createSchedulesTable(): FilterTable {
        val scheduleDeleteListener: Button.ClickListener = Button.ClickListener { event ->
            if (canEdit) {
                val schedule = event.button.data as ScheduleDTO
                presenter.jobScheduleRemoved(schedule)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(scheduleDeleteListener)
        table.containerDataSource = scheduleContainer

        table.addGeneratedColumn("status", ScheduleStatusColumnGenerator())
        // The generated column replaces the raw date property with its short date-time text. For
        // example, a last-run date renders through formatShortDateTime rather than the bean's own
        // toString.
        table.addGeneratedColumn(SchedulesView.ScheduleProperty.LastRanDate.id) { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val s = (item as BeanItem<*>).bean as ScheduleDTO
            s.lastRanDate.formatShortDateTime()
        }
        table.addGeneratedColumn(SchedulesView.ScheduleProperty.NextExecutionDate.id) { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val s = (item as BeanItem<*>).bean as ScheduleDTO
            s.nextExecutionDate.formatShortDateTime()
        }

        // Headers are matched to these columns by position, so both lists must stay aligned.
        table.setVisibleColumns("selectColumn",
                SchedulesView.ScheduleProperty.Name.id,
                "status",
                SchedulesView.ScheduleProperty.LastRanDate.id,
                SchedulesView.ScheduleProperty.NextExecutionDate.id)

        table.setColumnHeaders("", "Name", "Status", "Ran @", "Next @")
        table.setColumnExpandRatio(SchedulesView.ScheduleProperty.Name.id, 1F)
        table.setColumnWidth("status", 60)
        table.setColumnWidth(SchedulesView.ScheduleProperty.LastRanDate.id, 150)
        table.setColumnWidth(SchedulesView.ScheduleProperty.NextExecutionDate.id, 150)
        // Schedule rows cannot be selected. Removal works only through the delete column or the
        // header delete button.
        table.isSelectable = false
        table.isColumnCollapsingAllowed = true
        table.pageLength = table.size()
        table.setSizeFull()
        tables.add(table)
        return table
    }

    private fun createSchedulesSection(): VerticalLayout {
        val vl = VerticalLayout()
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<span style='font-weight:300;font-size:14px'>Schedules</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        // The button is kept in a field and in editModeButtons so edit-mode toggling can reach it.
        btnAddSchedule = btnAdd
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobSchedulesAddRequested()
        }
        hlButtons.addComponents(btnAdd, createHelpSchedulesButton())

        hlHeader.addComponents(lb, hlButtons)
        // Each section's button row is collected so all of them can be shown or hidden together.
        listButtons.add(hlButtons)
        schedulesTable = createSchedulesTable()
        // The delete button is bound to this section's table, so the table must be created first.
        hlHeader.addComponent(TableFactory.getDeleteButton(schedulesTable))
        vl.addComponents(hlHeader, schedulesTable)
        return vl
    }

    private fun createTriggerFilesSection(): VerticalLayout {
        val vl = VerticalLayout()
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<span style='font-weight:300;font-size:14px'>Trigger Files/Folders</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        btnAddTriggerFile = btnAdd
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobTriggerFilesAddRequested()
        }

        // The set and reset trigger buttons sit in their own spaced layout inside the otherwise
        // unspaced button row.
        btnSetTrigger = createSetTriggerButton()
        btnResetTrigger = createResetTriggerButton()

        val hl = HorizontalLayout()
        hl.addComponents(btnSetTrigger, btnResetTrigger)
        hl.setSpacing(true)

        hlButtons.setSpacing(false)
        hlButtons.addComponents(btnAdd, createHelpTriggersButton(), hl)

        hlHeader.addComponents(lb, hlButtons)
        listButtons.add(hlButtons)
        triggersTable = createTriggerFilesTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(triggersTable))
        vl.addComponents(hlHeader, triggersTable)
        // The trigger section always starts in view mode, after its buttons and table exist.
        setTriggerFilesViewMode()
        return vl
    }

    private fun createAiTriggersSection(): VerticalLayout {
        val vl = VerticalLayout()
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<span style='font-weight:300;font-size:14px'>AI Triggers</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        btnAddAiTrigger = btnAdd
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobAiTriggersAddRequested()
        }
        hlButtons.addComponents(btnAdd, createHelpAiTriggersButton())

        hlHeader.addComponents(lb, hlButtons)
        listButtons.add(hlButtons)
        aiTriggersTable = createAiTriggersTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(aiTriggersTable))
        vl.addComponents(hlHeader, aiTriggersTable)
        return vl
    }

    private fun createAiTriggersTable(): FilterTable {
        val aiTriggerDeleteListener: Button.ClickListener = Button.ClickListener { event ->
            if (canEdit) {
                val aiTrigger = event.button.data as AiTriggerDTO
                presenter.jobAiTriggerRemoved(aiTrigger)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(aiTriggerDeleteListener)
        table.containerDataSource = aiTriggerContainer

        table.addGeneratedColumn("status") { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val aiTrigger = (item as BeanItem<*>).bean as AiTriggerDTO
            // The enabled flag is shown as text. True becomes "Enabled" and false becomes
            // "Disabled".
            Label(if (aiTrigger.enabled) "Enabled" else "Disabled")
        }
        table.addGeneratedColumn("nextExecutionDate") { source, itemId, columnId ->
            val item = source.getItem(itemId)
            val aiTrigger = (item as BeanItem<*>).bean as AiTriggerDTO
            aiTrigger.nextExecutionDate.formatShortDateTime()
        }

        // "status" and "nextExecutionDate" are generated columns. "name" and "model" are read
        // straight from AiTriggerDTO properties.
        table.setVisibleColumns("selectColumn", "name", "status", "model", "nextExecutionDate")
        // Headers line up with the visible columns by position.
        table.setColumnHeaders("", "Name", "Status", "Model", "Next @")
        table.setColumnExpandRatio("name", 1F)
        table.setColumnWidth("status", 60)
        table.setColumnWidth("model", 120)
        table.setColumnWidth("nextExecutionDate", 150)
        table.isSelectable = false
        table.isColumnCollapsingAllowed = true
        table.pageLength = table.size()
        table.setSizeFull()
        tables.add(table)
        return table
    }

    /**
     * The container's contents are replaced in full. An empty list leaves the table empty.
     */
    fun setAiTriggers(aiTriggers: List<AiTriggerDTO>) {
        aiTriggerContainer.removeAllItems()
        aiTriggerContainer.addAll(aiTriggers)
    }

    /**
     * The given object is removed by its item id, which is the DTO instance the container holds.
     */
    fun removeAiTrigger(aiTrigger: AiTriggerDTO) {
      aiTriggerContainer.removeItem(aiTrigger)
    }

    private fun createRecoverySection(): VerticalLayout {
        val vl = VerticalLayout()
        vl.setSpacing(true)
        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)

        val lb = Label("<b>Recovery Plan</b>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        // Unlike the other sections, this add button gets a tooltip.
        btnAdd.description = "Select failure job"
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener {
            presenter.jobFailureJobRequested()
        }
        hlButtons.addComponents(btnAdd, createHelpFailureJobButton())

        hlHeader.addComponents(lb, hlButtons)
        listButtons.add(hlButtons)

        val hl = HorizontalLayout()
        hl.setSpacing(true)

        // All of these fields must be assigned before they are added to the layout below.
        maxRetriesField = createMaxRetriesField()
        retryDelayField = createRetryDelayField()
        ckDisableJobOnFailure = createDisableOnFailureCheckBox()
        hlFailureJob = createHLFailureJob()

        hl.addComponents(maxRetriesField, retryDelayField, ckDisableJobOnFailure)
        vl.addComponents(hlHeader, hl, hlFailureJob)
        return vl
    }

}
