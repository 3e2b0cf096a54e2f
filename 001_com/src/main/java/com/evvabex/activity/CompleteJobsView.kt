/*
 * Shows completed jobs for a chosen date range in a filterable table, with a split panel below
 * that holds the log messages for the selected job. User actions (date changes, refresh, row
 * selection, help) go to CompleteJobsPresenter. The presenter pushes data back through
 * setCompleteJobs, setJobLogMessages and resetJobLogMessages, and opens or closes the log pane
 * with showJobLog and hideJobLog. The export button streams the current table as an Excel file.
 * The companion holds the ordered column ids and headers, which also back the column-name
 * validation.
 */
package com.evvabex.activity

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.JobWorkDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.ImageFactory
import com.evvabex.utils.TableFactory
import com.vaadin.addon.tableexport.CustomTableHolder
import com.vaadin.addon.tableexport.ExcelExport
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.FileDownloader
import com.vaadin.server.Sizeable
import com.vaadin.server.StreamResource
import com.vaadin.server.ThemeResource
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.CustomTable
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Image
import com.vaadin.ui.Notification
import com.vaadin.ui.PopupDateField
import com.vaadin.ui.VerticalSplitPanel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Date
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.tepi.filtertable.FilterTable
import unnamed.isPersonal

class CompleteJobsView : HorizontalLayout(), View {
    /**
     * Property initializers and the init block run in declaration order. So the presenter and both
     * containers exist before createLayout runs at the init block, and moving that block above
     * them would make createLayout see them uninitialized.
     */
    val presenter = CompleteJobsPresenter(this)

    /**
     * A BeanItemContainer uses each bean as its own item id, which is why the column generators
     * and the selection listener cast the item id or selected value straight to the bean type.
     */
    private val completeJobContainer = BeanItemContainer<JobWorkDTO>(JobWorkDTO::class.java)
    private val jobLogMessagesContainer = BeanItemContainer<JobLogMessageDTO>(JobLogMessageDTO::class.java)
    /**
     * These nullable fields are filled in while createLayout runs; the listeners dereference the
     * date fields with !!, so they rely on construction having finished first.
     */
    private var completedJobsTable: FilterTable? = null
    private val dataPanel = VerticalSplitPanel()
    private var completeJobsPanel: PanelLayout? = null
    private var jobLogMessagesPanel: PanelLayout? = null
    private var panel: PanelLayout? = null
    private var fromDate: PopupDateField? = null
    private var toDate: PopupDateField? = null

    /**
     * The completed jobs panel is added first, so it is the top pane of the split; the log panel
     * becomes the bottom pane. hideJobLog then collapses and locks the bottom pane until
     * showJobLog is called.
     */
    private fun createLayout() {
        completeJobsPanel = createCompleteJobsPanel()
        dataPanel.addComponent(completeJobsPanel)

        jobLogMessagesPanel = createJobLogMessagesPanel()
        dataPanel.addComponent(jobLogMessagesPanel)

        addComponent(dataPanel)

        hideJobLog()
        setSizeFull()
    }

    init {
        createLayout()
    }

    /**
     * Each id must match a bean property name of JobWorkDTO, because the table looks up visible
     * columns and sort keys by property id in the bean container.
     */
    enum class CompletedJobProperty(val id: String) {
        JobId("jobId"),
        Completed("endDate"),
        AsWasJobName("fqnJobAsWas"),
        ProjectName("projectName"),
        JobsetName("jobsetName"),
        Started("startDate"),
        Duration("durationMinutes"),
        Result("result"),
        ResultCode("resultCode"),
        WorkId("workId")
    }

    enum class LogMessageProperty(val id: String) {
        Time("logDate"),
        Message("message")
    }

    private fun createJobLogMessagesPanel(): PanelLayout {
        val table = createJobLogMessagesTable()
        val layout = PanelLayout.Builder()
                .caption("Messages")
                .captionIcon("disklog.png")
                .table(table)
                .build()
        return layout
    }

    private fun createJobLogMessagesTable(): FilterTable {
        val table = TableFactory.createTable()

        table.setContainerDataSource(jobLogMessagesContainer)

        // Builds the Type column from the message type code: codes 0, 1, 3 and 4 each pick a theme
        // icon path for an Image cell.
        table.addGeneratedColumn("levelIcon", object : CustomTable.ColumnGenerator {
            override fun generateCell(table: CustomTable?, itemId: Any?, columnId: Any?): Component {
                val bean = itemId as JobLogMessageDTO
                var icon: String = ""
                when (bean.type) {
                    0 -> icon = "icons/grn_check16.png"
                    1 -> icon = "icons/yellow_warning16.png"
                    3 -> icon = "icons/red_alert16.png"
                    4 -> {
                        icon = "icons/debug16.png"
                    }
                }
                return Image("", ThemeResource(icon))
            }
        })

        // Visible columns and headers are matched by position, so both lists must keep the same
        // length and order (four each here).
        table.setVisibleColumns("selectColumn", LogMessageProperty.Time.id, "levelIcon", LogMessageProperty.Message.id)
        table.setColumnHeaders("", "Timestamp", "Type", "Message")
        table.setSelectable(false)

        return table
    }

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewEntered()
    }

    private fun createCompleteJobsPanel(): PanelLayout? {
        completedJobsTable = createCompleteJobsTable()
        val filterLayout = createJobsFilterPanel()
        panel = PanelLayout.Builder()
                .caption("Completed Jobs")
                .headerComponent(createExportButton())
                .headerComponent(createRefreshButton())
                .headerComponent(createCompleteHelpButton())
                .rightHeaderComponent(filterLayout)
                .table(completedJobsTable)
                .build()
        return panel
    }

    private fun createRefreshButton(): Component {
        val button = ButtonFactory.createRefreshButton()
        button.addClickListener {
            // A refresh needs both dates; if either is empty, the user only gets a notification
            // and the presenter is not called.
            if (fromDate!!.value != null && toDate!!.value != null) {
                presenter.endedFilterChanged(fromDate!!.value as Date, toDate!!.value as Date)
            } else {
                Notification.show("You need to select From and To dates")
            }
        }
        button.setDescription("Refresh")
        return button
    }

    private fun createExportButton(): Button? {
        val button = ButtonFactory.createExportIconButton()
        // The stream source runs when the download is requested, not when the button is built. So
        // the workbook reflects the rows and date range shown at click time, and it is built fully
        // in memory before being returned as a byte stream.
        var resource: StreamResource = StreamResource(StreamResource.StreamSource {
            val tableholder = CustomTableHolder(completedJobsTable)

            //create the excel exporter object
            val xlsExport = ExcelExport(tableholder, "Completed Jobs", "Completed Jobs", "export.xls")

            //set the title of the report
            xlsExport.setReportTitle("InTouch completed jobs from ${fromDate?.value} to ${toDate?.value}")

            //do not display totals for numeric columns
            xlsExport.setDisplayTotals(false)
            xlsExport.convertTable()
            val os = ByteArrayOutputStream()
            xlsExport.workbook.write(os)
            ByteArrayInputStream(os.toByteArray())
        }, "export.xls")
        // Without this type the browser would not know it is receiving an Excel file for the
        // download.
        resource.mimeType = "application/vnd.ms-excel"

        //create file downloader with the stream resource
        val downloader = FileDownloader(resource)

        //extend the button with file downloader to get the file download
        downloader.extend(button);

        return button
    }

    private fun createJobsFilterPanel(): HorizontalLayout? {
        val layout = HorizontalLayout()
        layout.isSpacing = true

        // The listeners read these fields rather than their own local field, so both must be
        // assigned before any value change can fire.
        fromDate = createFromDateFilterField()
        toDate = createToDateFilterField()
        layout.addComponent(fromDate)
        layout.addComponent(toDate)

        return layout
    }

    private fun createFromDateFilterField(): PopupDateField? {
        val dateField: PopupDateField = PopupDateField()
        dateField.resolution = PopupDateField.RESOLUTION_DAY
        dateField.dateFormat = "MM-dd-yyyy"
        dateField.caption = "From:"
        dateField.addValueChangeListener {
            // The presenter is called only once both ends are set. For example, in setTodaysDate
            // with an empty To field, setting From triggers no call and setting To then triggers
            // endedFilterChanged(today, today).
            if (fromDate!!.value != null && toDate!!.value != null) {
                presenter.endedFilterChanged(fromDate!!.value as Date, toDate!!.value as Date)
            }
        }
        dateField.isImmediate = true
        return dateField
    }

    private fun createToDateFilterField(): PopupDateField? {
        val dateField: PopupDateField = PopupDateField()
        dateField.resolution = PopupDateField.RESOLUTION_DAY
        // The upper limit is taken once, when the view is built, so days after that moment cannot
        // be picked in this field.
        dateField.rangeEnd = Date()
        dateField.dateFormat = "MM-dd-yyyy"
        dateField.caption = "To:"
        dateField.addValueChangeListener {
            if (fromDate!!.value != null && toDate!!.value != null) {
                presenter.endedFilterChanged(fromDate!!.value as Date, toDate!!.value as Date)
            }
        }
        dateField.isImmediate = true
        return dateField
    }

    private fun createCompleteJobsTable(): FilterTable? {
        val table = TableFactory.createTable()

        table.addGeneratedColumn("levelIcon", object : CustomTable.ColumnGenerator {
            override fun generateCell(table: CustomTable?, itemId: Any?, columnId: Any?): Component {
                val job = itemId as JobWorkDTO
                return ImageFactory.createIconForJobResult(job.resultCode)
            }
        })

        table.setContainerDataSource(completeJobContainer)
        setJobsTableColumns(table)

        // The selected value is the bean itself, or null when the row is deselected; null clears
        // the presenter's selection instead of loading a job.
        table.addValueChangeListener { event ->
            val completeJob = event.property.value as JobWorkDTO?
            if (completeJob != null) {
                presenter.jobSelected(completeJob)
            } else {
                presenter.resetJobSelected()
            }
        }
        table.setFilterBarVisible(true)

        return table
    }

    private fun setJobsTableColumns(table: FilterTable) {
        setDefaultJobsTableColumns(table)
    }

    // Personal licenses have no projects, so the project column is left out
    private fun setDefaultJobsTableColumns(table: FilterTable) {
        if (isPersonal()) {
            // Zipping pairs each column id with the header at the same index. Filtering both lists
            // by the project id keeps them aligned: the ten entries become nine, plus the leading
            // select column for ten visible columns.
            val cols = jobsTableColumnNames.filter { v -> (v != CompletedJobProperty.ProjectName.id) };
            val hdrs = jobsTableColumnNames.zip(jobsTableColumnHeaders).filter { p -> (p.first != CompletedJobProperty.ProjectName.id) }.map { q -> (q.second) };
            // The select column is always prepended with an empty header, so it stays first in
            // both branches.
            table.setVisibleColumns(*(arrayOf("selectColumn") + cols.toTypedArray()));
            table.setColumnHeaders(*(arrayOf("") + hdrs.toTypedArray()));
        } else {
            table.setVisibleColumns(*(arrayOf("selectColumn") + jobsTableColumnNames));
            table.setColumnHeaders(*(arrayOf("") + jobsTableColumnHeaders));
        }
    }

    fun setCompleteJobs(completeJobs: List<JobWorkDTO>) {
        completeJobContainer.removeAllItems()
        completeJobContainer.addAll(completeJobs)

        // A false ascending flag sorts by end date descending, so the most recently ended job is
        // listed first.
        completeJobContainer.sort(arrayOf(CompletedJobProperty.Completed.id), booleanArrayOf(false))
    }

    fun setJobLogMessages(jobLogMessageBeans: List<JobLogMessageDTO>) {
        jobLogMessagesContainer.removeAllItems()
        jobLogMessagesContainer.addAll(jobLogMessageBeans)
    }

    fun resetJobLogMessages() {
        jobLogMessagesContainer.removeAllItems()
    }

    fun showJobLog() {
        // The pane is reset to half height only when it sits at its maximum, as hideJobLog leaves
        // it, so a divider the user has moved keeps its position when another job is selected.
        if (dataPanel.splitPosition == dataPanel.maxSplitPosition) {
            dataPanel.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        }
        dataPanel.isLocked = false
    }

    fun hideJobLog() {
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        dataPanel.isLocked = true
    }

    fun setTodaysDate() {
        // The current time of day is kept in the value; the fields only show day resolution.
        val dt = DateTime(Date())

        fromDate!!.value = dt.toDate()
        toDate!!.value = dt.toDate()
    }

    private fun createCompleteHelpButton(): Button? {
        val button:Button = ButtonFactory.createHelpButton()
        button.addClickListener {
            presenter.completeHelpSelected()
        }

        return button
    }

    private fun createCompleteJobsHelpButton(): Button? {
        val button:Button = ButtonFactory.createHelpButton()
        button.addClickListener {
            presenter.completeJobsHelpSelected()
        }

        return button
    }

    companion object {
        /**
         * This order is the table's column order; jobsTableColumnHeaders below must give the
         * header for each id at the same index.
         */
        private val jobsTableColumnNames = arrayOf(
                CompletedJobProperty.AsWasJobName.id,
                CompletedJobProperty.Started.id,
                CompletedJobProperty.WorkId.id,
                CompletedJobProperty.ResultCode.id,
                CompletedJobProperty.Result.id,
                "levelIcon",
                CompletedJobProperty.Completed.id,
                CompletedJobProperty.Duration.id,
                CompletedJobProperty.ProjectName.id,
                CompletedJobProperty.JobId.id
        )

        fun jobsTableColumnNames(): Array<String> {
            return jobsTableColumnNames
        }

        fun jobsTableColumnHeaders(): Array<String> {
            return jobsTableColumnHeaders
        }

        /**
         * A linear scan with exact, case-sensitive string matching against the column ids,
         * including the generated icon column.
         */
        fun isJobsTableColumn(name: String): Boolean {
            var valid = false
            for (n in jobsTableColumnNames) {
                if (n == name) {
                    valid = true
                    break
                }
            }
            return valid
        }

        private val jobsTableColumnHeaders = arrayOf("Job", "Started", "Work ID", "Result Code", "Result", "Icon", "Ended", "Duration (min)", "Project", "Job ID")
        @JvmStatic
        fun validateColumnNames(names: List<String>): List<String> {
            val invalidNames: MutableList<String> = ArrayList()
            for (name in names) {
                if (!isJobsTableColumn(name)) {
                    invalidNames.add(name)
                }
            }
            return invalidNames
        }
    }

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
