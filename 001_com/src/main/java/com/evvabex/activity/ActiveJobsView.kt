/*
 * Shows running jobs in a filterable table above a log-message table, split vertically, and
 * forwards refresh, help, row selection and kill clicks to ActiveJobsPresenter. The public methods
 * let the presenter replace either table's contents, drop a killed row, and open or collapse the
 * lower pane. Column ids in the companion arrays are also ActiveJobDTO bean property names, so
 * they select which bean getters become visible columns. The layout is built once during
 * construction, while enter runs presenter.viewEntered on every navigation to the view, which is
 * also what Refresh calls.
 */
package com.evvabex.activity

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.ActiveJobDTO
import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.server.ThemeResource
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Image
import com.vaadin.ui.VerticalSplitPanel
import org.tepi.filtertable.FilterTable
import unnamed.isPersonal

class ActiveJobsView() : HorizontalLayout(), View {

    /**
     * Created before the containers and panels below exist, because Kotlin runs initializers in
     * declaration order, and the view passes itself in while still under construction.
     */
    val presenter = ActiveJobsPresenter(this)

    companion object {
        // Column ids in display order; each entry pairs by index with jobsTableColumnHeaders, so
        // both arrays must keep the same length and order. The last id names the generated
        // kill-button column rather than a bean property.
        @get:JvmName("jobsTableColumnNames")
        val jobsTableColumnNames = arrayOf(
                ActiveJobProperty.Pid.id,
                ActiveJobProperty.JobName.id,
                ActiveJobProperty.TaskId.id,
                ActiveJobProperty.TaskName.id,
                ActiveJobProperty.ProjectName.id,
                ActiveJobProperty.JobsetName.id,
                ActiveJobProperty.Started.id,
                ActiveJobProperty.Duration.id,
                ActiveJobProperty.Status.id,
                ActiveJobProperty.Retries.id,
                ActiveJobProperty.OwnerName.id,
                "terminateColumn")

        @get:JvmName("jobsTableColumnHeaders")
        val jobsTableColumnHeaders = arrayOf(
                "PID",
                "Job",
                "Skill ID",
                "Skill",
                "Project",
                "Jobset",
                "Start Time",
                "Duration",
                "Status",
                "Retries",
                "Owner",
                "Kill")

        // Linear, exact and case-sensitive scan over the column ids.
        fun isJobsTableColumn(name: String): Boolean {
            var found = false
            for (i in 0..jobsTableColumnNames.size - 1) {
                if (jobsTableColumnNames[i] == name) {
                    found = true
                    break
                }
            }
            return found
        }

        // Returns the names that are not column ids, in input order with duplicates kept, so an
        // empty result means every name is valid; for example ["pid", "Pid"] yields ["Pid"].
        @JvmStatic fun validateColumnNames(names: List<String>): List<String> {
            val invalidNames = ArrayList<String>()
            for (name in names) {
                if (!isJobsTableColumn(name)) {
                    invalidNames.add(name)
                }
            }
            return invalidNames
        }
    }

    /**
     * Each id is a bean property name of ActiveJobDTO and serves as the container column id.
     */
    enum class ActiveJobProperty private constructor(val id: String) {
        Pid("pid"),
        JobName("jobName"),
        TaskName("currentTaskName"),
        ProjectName("projectName"),
        JobsetName("jobsetName"),
        Started("startDate"),
        Duration("durationMinutes"),
        Status("status"),
        TaskId("currentTaskId"),
        Retries("currentTry"),
        OwnerName("ownerName")
    }

    enum class LogMessageProperty private constructor(val id: String) {
        Time("logDate"),
        Message("message")
    }

    private var activeJobsTable: FilterTable? = null

    private val activeJobsContainer = BeanItemContainer<ActiveJobDTO>(ActiveJobDTO::class.java)
    private val jobLogMessagesContainer = BeanItemContainer<JobLogMessageDTO>(JobLogMessageDTO::class.java)

    private val dataPanel: VerticalSplitPanel = VerticalSplitPanel()
    private var activeJobsPanel: PanelLayout? = null
    private var jobLogsMessagesPanel: PanelLayout? = null
    private var panel: PanelLayout? = null

    /**
     * Must stay below the field declarations, because createLayout uses dataPanel and both
     * containers, which are only initialized by this point.
     */
    init {
        createLayout()
    }

    private fun createLayout() {
        activeJobsPanel = createActiveJobsPanel()
        dataPanel.addComponent(activeJobsPanel)

        jobLogsMessagesPanel = createJobLogMessagesPanel()
        dataPanel.addComponent(jobLogsMessagesPanel)

        addComponent(dataPanel)

        // Starts collapsed, with the log pane pushed out of view until showJobLog is called.
        hideJobLog()

        setSizeFull()
    }

    private fun createActiveJobsPanel(): PanelLayout {
        activeJobsTable = createActiveJobsTable()

        // The panel field is also assigned in createJobLogMessagesPanel, so after construction it
        // holds the messages panel; callers keep the return value instead.
        panel = PanelLayout.Builder().caption("Active Jobs")
                .headerComponent(createRefreshButton())
                .headerComponent(createActiveHelpButton())
                .table(activeJobsTable)
                .build()

        return panel as PanelLayout
    }

    private fun createRefreshButton(): Component {
        var button: Button = ButtonFactory.createRefreshButton()
        // Reloads through presenter.viewEntered, the same call enter makes on navigation.
        button.addClickListener { e: Button.ClickEvent -> presenter.viewEntered() }
        button.setDescription("Refresh")

        return button
    }

    private fun createRefreshLogMessagesButton(): Component {
        var button: Button = ButtonFactory.createRefreshButton()
        button.addClickListener { e: Button.ClickEvent -> presenter.refreshJobLogMessages() }

        return button
    }

    private fun createActiveJobsTable(): FilterTable {

        // Relies on the terminate column attaching the row's ActiveJobDTO as the button data; any
        // other data type throws ClassCastException here.
        val terminateAction = Button.ClickListener { event ->
            val activeJob = event.button.data as ActiveJobDTO
            presenter.terminateJob(activeJob)
        }

        val table = TableFactory.createTableWithTerminateColumn(terminateAction)
        table.setSelectable(true)
        table.setContainerDataSource(activeJobsContainer)
        setJobsTableColumns(table)
        table.setSizeFull()
        table.setFilterBarVisible(true)

        // The value is the bean itself, because BeanItemContainer uses beans as item ids; null
        // means the selection was cleared.
        table.addValueChangeListener { event ->
            val activeJob = event.property.value as ActiveJobDTO?
            if (activeJob != null) {
                presenter.jobSelected(activeJob as ActiveJobDTO)
            } else {
                presenter.resetJobSelected()
            }
        }

        return table
    }

    private fun setJobsTableColumns(table: FilterTable) {
        setDefaultJobsTableColumns(table)
    }

    private fun setDefaultJobsTableColumns(table: FilterTable) {
        // Personal licenses hide the project, jobset, retries and kill columns
        val skipColumns: MutableSet<String> = mutableSetOf()
        if (isPersonal()) {
            skipColumns.add(ActiveJobProperty.ProjectName.id)
            skipColumns.add(ActiveJobProperty.JobsetName.id)
            skipColumns.add(ActiveJobProperty.Retries.id)
            skipColumns.add("terminateColumn")
        }

        // Pairs ids with headers by index and drops the skipped ids; for a personal license 4 of
        // the 12 pairs are removed, leaving 8 columns without project, jobset, retries and kill.
        val columns = jobsTableColumnNames.zip(jobsTableColumnHeaders.toList()).filter {
            it.first !in skipColumns
        }

        // Ids are widened to Any because setVisibleColumns takes Object varargs, and the header
        // array is cast back to String for setColumnHeaders.
        val(visibleColumns, visibleHeaders) = TableFactory.filterColumns(columns.map { it.first as Any }.toTypedArray(), columns.map { it.second }.toTypedArray())
        table.setVisibleColumns(*visibleColumns)
        table.setColumnHeaders(*(visibleHeaders as Array<String>))
    }

    private fun createJobLogMessagesPanel(): PanelLayout {
        val table: FilterTable = createJobMessagesTable()

        panel = PanelLayout.Builder().caption("Messages")
                .captionIcon("disklog.png")
                .headerComponent(createRefreshLogMessagesButton())
                .table(table)
                .build()

        return panel as PanelLayout
    }

    private fun createJobMessagesTable(): FilterTable {
        val table = TableFactory.createTable()
        table.setContainerDataSource(jobLogMessagesContainer)

        // Maps the message type to a theme icon: 0 check, 1 warning, 3 alert, 4 debug; any other
        // value, such as 2, keeps the empty path.
        table.addGeneratedColumn("levelIcon", { source, itemId, columnId ->
            var bean = itemId as JobLogMessageDTO
            var icon = ""
            when (bean.type) {
                0 -> icon = "icons/grn_check16.png"
                1 -> icon = "icons/yellow_warning16.png"
                3 -> icon = "icons/red_alert16.png"
                4 -> icon = "icons/debug16.png"
            }
            Image("", ThemeResource(icon))
        })

        // This order fixes the column order, and the headers on the next line pair with it by
        // position, so both arrays must stay aligned.
        table.setVisibleColumns(*arrayOf<Any>("selectColumn", LogMessageProperty.Time.id, "levelIcon", LogMessageProperty.Message.id))
        table.setColumnHeaders(*arrayOf("", "Timestamp", "Type", "Message"))

        table.isSelectable = false

        return table
    }

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewEntered()
    }

    fun hideTerminateOption() {
        // Only valid after construction, once createActiveJobsTable has set activeJobsTable.
        activeJobsTable!!.removeGeneratedColumn("terminateColumn")
    }

    /**
     * Replaces rather than merges: clearing first means a job absent from the new list disappears,
     * and sorting runs after the add so the new rows are included.
     */
    fun setActiveJobs(activeJobs: List<ActiveJobDTO>) {
        activeJobsContainer.removeAllItems()
        activeJobsContainer.addAll(activeJobs)
        activeJobsContainer.sort(arrayOf("name"), booleanArrayOf(true))
    }

    /**
     * Removes only the local row, matched by the bean used as its item id.
     */
    fun terminateJob(activeJob: ActiveJobDTO) {
        activeJobsContainer.removeItem(activeJob)
    }

    fun setJobLogMessages(jobLogMessageBeans: List<JobLogMessageDTO>) {
        // Same replace semantics as setActiveJobs, but without sorting, so messages keep the order
        // of the given list.
        jobLogMessagesContainer.removeAllItems()
        jobLogMessagesContainer.addAll(jobLogMessageBeans)
    }

    fun resetJobLogMessages() {
        jobLogMessagesContainer.removeAllItems()
    }

    fun showJobLog() {
        // Gives each pane half the height and unlocks the divider so the user can drag it.
        dataPanel.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        dataPanel.setLocked(false)
    }

    fun hideJobLog() {
        // At 100 percent the jobs table takes the whole height, and locking keeps the user from
        // dragging the log back open.
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        dataPanel.setLocked(true)
    }

    private fun createActiveHelpButton(): Button {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { e: Button.ClickEvent -> presenter.activeHelpSelected() }

        return button
    }

    private fun createActiveJobsHelpButton(): Button {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { e: Button.ClickEvent -> presenter.activeJobsHelpSelected() }

        return button
    }

    /**
     * Returns the header at the index of the matching id, or an empty string when no id matches;
     * for example "currentTry" gives "Retries".
     */
    private fun getJobsTableColumnHeader(name: String): String {
        var hdr = ""
        for (i in jobsTableColumnNames.indices) {
            if (jobsTableColumnNames[i] == name) {
                hdr = jobsTableColumnHeaders[i]
                break
            }
        }
        return hdr
    }
}
