/*
 * Builds a two-pane Vaadin view for submitting one-off skill runs and monitoring them: a run form
 * and executions table on the left, and a status area on the right. The constructor only lays out
 * components. enter() then fills the three dropdowns and the executions table from
 * ApiConfig.restService, so the cached lists and combo boxes hold data only after navigation. Run
 * and Validate read the same form fields into different DTOs. Selecting a table row fetches that
 * run's status, which showStatus renders as plain text plus escaped HTML. Each service result
 * changes the UI only when its code is 0 and, where present, its payload is non-null.
 */
package com.evvabex.jobmanagement

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.OneshotJobDTO
import com.evvabex.intouch.common.dto.OneshotListItemDTO
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.intouch.common.dto.OneshotTaskDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.shared.ui.combobox.FilteringMode
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable

/**
 * Oneshot execution view — submit and monitor ad-hoc task executions.
 * Left panel: run task form + executions list. Right panel: execution status + messages.
 */
class OneshotView : HorizontalLayout(), View {

    /**
     * Backs the executions table; refreshExecutionsList clears and refills it, and the table's
     * selected value is one of these beans.
     */
    private val _executionsContainer = BeanItemContainer<OneshotListItemDTO>(OneshotListItemDTO::class.java)

    private val _dataPanel = HorizontalSplitPanel()
    /**
     * Assigned in createLeftPanel during init; onExecutionSelected and onCancelExecution read it
     * afterwards.
     */
    private lateinit var _executionsTable: FilterTable
    /**
     * PREFORMATTED keeps the newline-separated lines that showStatus builds.
     */
    private val _statusLabel = Label("Select an execution to view status", ContentMode.PREFORMATTED)
    /**
     * HTML mode renders showStatus markup as markup, so every server-supplied string is passed
     * through escapeHtml before it is embedded.
     */
    private val _messagesLabel = Label("", ContentMode.HTML)

    // Run task form fields
    private var _taskTypeField: ComboBox? = null
    /**
     * Created in createRunTaskForm during init, which is why later code can use !! on them.
     */
    private var _connectionField: ComboBox? = null
    private var _runtimeEnvField: ComboBox? = null
    private var _taskNameField: TextField? = null
    private var _jsonField: TextArea? = null
    private var _maxTimeField: TextField? = null

    // Cached lists
    private var _taskTypes: List<ToolDTO> = emptyList()
    /**
     * Each cache holds the last successful response. Only _taskTypes is searched later, by
     * onTaskTypeChanged; the combo boxes themselves hold only names.
     */
    private var _credentials: List<CredentialDTO> = emptyList()
    private var _runtimeEnvs: List<RuntimeEnvDTO> = emptyList()

    init {
        setSizeFull()
        setMargin(true)
        setSpacing(true)

        // Building the left panel also creates the form fields and the executions table that later
        // callbacks rely on.
        val leftSide = createLeftPanel()
        val rightSide = createRightPanel()

        _dataPanel.setSizeFull()
        _dataPanel.setFirstComponent(leftSide)
        _dataPanel.setSecondComponent(rightSide)
        // The left side gets 55% of the width.
        _dataPanel.setSplitPosition(55f, Sizeable.Unit.PERCENTAGE)

        addComponent(_dataPanel)
        // Ratio 1 lets the split panel take all the space in this full-size layout.
        setExpandRatio(_dataPanel, 1f)
    }

    /**
     * Reference data loads before the list. Each loader keeps its previous items when its call
     * fails, so re-entering never clears a dropdown on error.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        loadTaskTypes()
        loadCredentials()
        loadRuntimeEnvs()
        refreshExecutionsList()
    }

    private fun createLeftPanel(): Component {
        val layout = VerticalLayout()
        layout.setSizeFull()
        layout.setSpacing(true)

        // Run Task form
        val formPanel = createRunTaskForm()
        layout.addComponent(formPanel)
        formPanel.setHeightUndefined()

        // Executions panel
        _executionsTable = TableFactory.createTable()
        _executionsTable.containerDataSource = _executionsContainer
        // Headers match these columns by position, so the first column gets a blank header.
        _executionsTable.setVisibleColumns("selectColumn","runId", "type", "name", "status", "startTime", "endTime")
        _executionsTable.setColumnHeaders("", "Run ID", "Type", "Name", "Status", "Start Time", "End Time")
        _executionsTable.setSizeFull()
        // Selectable plus immediate sends each selection change to the server at once, which fires
        // the listener below.
        _executionsTable.isSelectable = true
        _executionsTable.isImmediate = true
        // Each selection change loads that run's status into the right panel.
        _executionsTable.addValueChangeListener { onExecutionSelected() }

        val btnRefresh = Button("Refresh")
        btnRefresh.addClickListener { refreshExecutionsList() }
        val btnCancel = Button("Cancel")
        // Cancel and status both act on the currently selected row only.
        btnCancel.addClickListener { onCancelExecution() }
        val actions = HorizontalLayout()
        actions.setSpacing(true)
        actions.addComponents(btnRefresh,btnCancel)
        val execPanel = PanelLayout.Builder()
            .caption("Executions")
            .headerComponent(actions)
            .table(_executionsTable)
            .build()
        layout.addComponent(execPanel)
        layout.setExpandRatio(execPanel, 1f)

        return layout
    }

    private fun createRunTaskForm(): Component {
        _taskTypeField = ComboBox("Skill Type")
        _taskTypeField!!.setWidth("100%")
        // Once a type is chosen, the user cannot go back to an empty selection; the item id is
        // typeName and the caption is displayName.
        _taskTypeField!!.isNullSelectionAllowed = false
        _taskTypeField!!.filteringMode = FilteringMode.CONTAINS
        // Fires on every value change, including a change to no value, which onTaskTypeChanged
        // ignores.
        _taskTypeField!!.addValueChangeListener { onTaskTypeChanged() }

        _connectionField = ComboBox("Credential")
        _connectionField!!.setWidth("100%")
        _connectionField!!.filteringMode = FilteringMode.CONTAINS

        _runtimeEnvField = ComboBox("Runtime Environment")
        _runtimeEnvField!!.setWidth("100%")
        _runtimeEnvField!!.filteringMode = FilteringMode.CONTAINS
        // Hidden until onTaskTypeChanged sees the runtimeenv type.
        _runtimeEnvField!!.isVisible = false

        _taskNameField = TextField("Skill Name")
        _taskNameField!!.setWidth("100%")
        _taskNameField!!.inputPrompt = "Optional name"

        _jsonField = TextArea("Configuration (JSON)")
        _jsonField!!.setWidth("100%")
        _jsonField!!.rows = 4
        _jsonField!!.inputPrompt = "{}"

        _maxTimeField = TextField("Max Time (seconds)")
        _maxTimeField!!.setWidth("100%")
        // Defaults to 0; the run and validate handlers also turn unparsable text into 0.
        _maxTimeField!!.value = "0"
        _maxTimeField!!.inputPrompt = "0 = unlimited"

        val btnRun = Button("Run Skill")
        btnRun.addClickListener { onRunTask() }

        val btnValidate = Button("Validate")
        btnValidate.addClickListener { onValidate() }

        val buttonBar = HorizontalLayout()
        buttonBar.setSpacing(true)
        buttonBar.addComponents(btnRun, btnValidate)

        // Rows appear in this order, with the buttons last.
        val layout = PanelLayout.Builder()
            .caption("Run Ad-Hoc Skill")
            .row(_taskTypeField)
            .row(_connectionField)
            .row(_runtimeEnvField)
            .row(_taskNameField)
            .row(_jsonField)
            .row(_maxTimeField)
            .row(buttonBar)
            .build()

        return layout
    }

    private fun createRightPanel(): Component {
        val statusLayout = VerticalLayout()
        statusLayout.setSizeFull()
        statusLayout.setSpacing(true)
        statusLayout.setMargin(true)
        _statusLabel.setWidth("100%")
        _messagesLabel.setWidth("100%")
        statusLayout.addComponent(_statusLabel)
        statusLayout.addComponent(_messagesLabel)

        val layout = PanelLayout.Builder()
            .caption("Execution Status")
            .row(statusLayout)
            .build()

        return layout
    }

    // ── Data loading ────────────────────────────────────────────────────────────

    /**
     * Load task types from the server. The server returns tool/skill metadata
     * used to populate the "Skill Type" dropdown.
     */
    private fun loadTaskTypes() {
        // Destructures a result pair whose first element is the status code; 0 means success.
        val (rc, types) = ApiConfig.restService.configurationService.getTaskTypes()
        if (rc == 0 && types != null) {
            _taskTypes = types
            // Clears old items first, so repeated enter() calls do not add them twice.
            _taskTypeField!!.removeAllItems()
            // Keep only the first occurrence of each display name (deduplicate)
            val seenDisplayNames = mutableSetOf<String>()
            for (t in types) {
                // Set.add returns false for a display name already seen. For example, typeNames
                // copyA and copyB, both shown as "Copy", yield only copyA in the dropdown, while
                // _taskTypes still keeps both.
                if (seenDisplayNames.add(t.displayName)) {
                    _taskTypeField!!.addItem(t.typeName)
                    _taskTypeField!!.setItemCaption(t.typeName, t.displayName)
                }
            }
        }
    }

    private fun loadCredentials() {
        val (rc, conns) = ApiConfig.restService.credentialService.getCredentials()
        if (rc == 0 && conns != null) {
            _credentials = conns
            // Items are credential names, which become credentialName in the DTOs.
            _connectionField!!.removeAllItems()
            for (c in conns) {
                _connectionField!!.addItem(c.name)
            }
        }
    }

    private fun onTaskTypeChanged() {
        // Returns early when the selection is empty, e.g. after removeAllItems.
        val selected = _taskTypeField?.value?.toString() ?: return
        // Looks up the full tool by typeName, since the combo holds only the id.
        val tool = _taskTypes.firstOrNull { it.typeName == selected } ?: return
        // Enable/disable connection field based on credentialBased
        _connectionField!!.isEnabled = tool.credentialBased
        // Show/hide runtime environment field for runtimeenv type.
        val isRuntimeEnv = selected.equals("runtimeenv", ignoreCase = true)
        // Matches "runtimeenv" case-insensitively. Hiding the field keeps its value, and onRunTask
        // and onValidate still send it.
        _runtimeEnvField!!.isVisible = isRuntimeEnv
        // Load the tool's template JSON when it has one
        if (tool.defaultJson.isNotBlank()) {
            // A blank template leaves whatever JSON the user already typed.
            _jsonField!!.value = tool.defaultJson
        }
    }

    private fun loadRuntimeEnvs() {
        val (rc, envs) = ApiConfig.restService.runtimeEnvService.getRuntimeEnvs()
        if (rc == 0 && envs != null) {
            _runtimeEnvs = envs
            _runtimeEnvField!!.removeAllItems()
            for (e in envs) {
                _runtimeEnvField!!.addItem(e.name)
            }
        }
    }

    // ── Run Task ────────────────────────────────────────────────────────────────

    private fun onRunTask() {
        // A type is the only required field; all the others fall back to defaults.
        val typeName = _taskTypeField?.value?.toString()
        if (typeName.isNullOrBlank()) {
            Notification.show("Please select a task type", Notification.Type.WARNING_MESSAGE)
            return
        }

        val dto = OneshotRunTaskDTO()
        dto.typeName = typeName
        // No selection becomes an empty string, not null.
        dto.credentialName = _connectionField?.value?.toString() ?: ""
        dto.runtimeEnvName = _runtimeEnvField?.value?.toString() ?: ""
        dto.name = _taskNameField?.value ?: ""
        dto.json = _jsonField?.value ?: "{}"
        // "30" gives 30. Blank text, "1.5", " 30" or "abc" make toInt throw NumberFormatException,
        // which yields 0.
        val maxTime = try {
            _maxTimeField?.value?.toInt() ?: 0
        } catch (_: NumberFormatException) {
            0
        }
        dto.maxTime = maxTime

        // The returned runId is only checked for null; the new run is found by refreshing the
        // list.
        val (rc, runId) = ApiConfig.restService.oneshotService.runTask(dto)
        if (rc == 0 && runId != null) {
            Notification.show("Skill submitted", Notification.Type.TRAY_NOTIFICATION)
            refreshExecutionsList()
        } else {
            Notification.show("Skill execution failed", Notification.Type.WARNING_MESSAGE)
        }
    }

    private fun onValidate() {
        val typeName = _taskTypeField?.value?.toString()
        if (typeName.isNullOrBlank()) {
            Notification.show("Please select a task type", Notification.Type.WARNING_MESSAGE)
            return
        }

        // Reads the fields the same way as onRunTask, but into a task DTO wrapped as the only task
        // of a job DTO.
        val task = OneshotTaskDTO()
        task.typeName = typeName
        task.credentialName = _connectionField?.value?.toString() ?: ""
        task.runtimeEnvName = _runtimeEnvField?.value?.toString() ?: ""
        task.name = _taskNameField?.value ?: ""
        task.json = _jsonField?.value ?: "{}"
        val maxTime = try {
            _maxTimeField?.value?.toInt() ?: 0
        } catch (_: NumberFormatException) {
            0
        }
        task.maxTime = maxTime

        val jobDto = OneshotJobDTO()
        jobDto.name = task.name
        jobDto.tasks = listOf(task)

        val (rc, validation) = ApiConfig.restService.oneshotService.validate(jobDto)
        // A non-zero code or a null result shows nothing at all.
        if (rc == 0 && validation != null) {
            if (validation.valid) {
                Notification.show("Validation passed", Notification.Type.HUMANIZED_MESSAGE)
            } else {
                // For example, errors ["missing x"] with no warnings gives "Errors:\n  - missing
                // x\n".
                val msg = buildString {
                    if (validation.errors.isNotEmpty()) {
                        append("Errors:\n")
                        for (it in validation.errors) {
                            append("  - $it\n")
                        }
                    }
                    if (validation.warnings.isNotEmpty()) {
                        append("Warnings:\n")
                        for (it in validation.warnings) {
                            append("  - $it\n")
                        }
                    }
                }
                Notification.show("Validation failed", msg, Notification.Type.WARNING_MESSAGE)
            }
        }
    }

    // ── Executions ──────────────────────────────────────────────────────────────

    private fun refreshExecutionsList() {
        val (rc, items) = ApiConfig.restService.oneshotService.list()
        if (rc == 0 && items != null) {
            // Replaces all rows in one go; on failure the old rows stay.
            _executionsContainer.removeAllItems()
            _executionsContainer.addAll(items)
        }
    }

    private fun onExecutionSelected() {
        // The safe cast returns early when nothing is selected.
        val selected = _executionsTable.value as? OneshotListItemDTO ?: return
        val (rc, statusDTO) = ApiConfig.restService.oneshotService.status(selected.runId)
        if (rc == 0 && statusDTO != null) {
            showStatus(statusDTO)
        }
    }

    /**
     * Writes two labels: plain text for the summary fields and HTML for outputs and messages.
     */
    private fun showStatus(status: OneshotStatusDTO) {
        val buf = StringBuilder()
        buf.append("Run ID: ${status.runId}\n")
        buf.append("Type: ${status.type}\n")
        buf.append("Name: ${status.name}\n")
        buf.append("Status: ${status.status}\n")
        buf.append("Started: ${status.startTime}\n")
        // The Ended line appears only once endTime is non-empty.
        if (status.endTime.isNotEmpty()) {
            buf.append("Ended: ${status.endTime}\n")
        }
        // With totalTasks 5, currentTaskNumber 2 and currentTask "copy", this gives "Progress: 2/5
        // (copy)"; with totalTasks 0 the line is omitted.
        if (status.totalTasks > 0) {
            buf.append("Progress: ${status.currentTaskNumber}/${status.totalTasks}")
            if (status.currentTask.isNotEmpty()) {
                buf.append(" (${status.currentTask})")
            }
            buf.append("\n")
        }
        // The label is preformatted, not HTML, so this text is not escaped.
        _statusLabel.value = buf.toString()

        // Show task outputs + activity messages as HTML
        val html = StringBuilder()
        if (status.outputs.isNotEmpty()) {
            html.append("<div style='margin-bottom:8px;padding:6px 10px;background:#f0f7f0;border:1px solid #c0d8c0;border-radius:3px;'>")
            html.append("<b style='color:#2a5a2a;'>Results</b><br/>")
            for ((key, value) in status.outputs) {
                // Drops everything up to the first dot: "task1.rows" shows as "rows", and "a.b.c"
                // shows as "b.c".
                val label = escapeHtml(if (key.contains(".")) key.substringAfter(".") else key)
                val escaped = escapeHtml(value)
                html.append("<span style='color:#555;'>$label:</span> $escaped<br/>")
            }
            html.append("</div>")
        }
        for (msg in status.messages) {
            // Matching is exact, so "ERROR" or "warning" get the default dark grey.
            val color = when (msg.severity) {
                "error" -> "#cc0000"
                "warn" -> "#cc8800"
                else -> "#333333"
            }
            html.append("<div style='color:$color;margin-bottom:4px;'>")
            // Timestamp, severity and text are each escaped separately before being wrapped in
            // markup.
            html.append("<small>${escapeHtml(msg.timestamp.toString())}</small> ")
            html.append("<b>[${escapeHtml(msg.severity.toString())}]</b> ")
            html.append(escapeHtml(msg.text.toString()))
            html.append("</div>")
        }
        _messagesLabel.value = html.toString()
    }

    /**
     * Works one character at a time, so escaping cannot be applied twice. For example, a<b & 'c'
     * becomes a&lt;b &amp; &#39;c&#39;.
     */
    private fun escapeHtml(text: String): String {
        val out = StringBuilder(text.length)
        for (ch in text) {
            when (ch) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&#39;")
                else -> out.append(ch)
            }
        }
        return out.toString()
    }

    private fun onCancelExecution() {
        val selected = _executionsTable.value as? OneshotListItemDTO ?: return
        // Returns only a code. On success the list is refreshed, but the status panel keeps its
        // last content until a row is selected again.
        val rc = ApiConfig.restService.oneshotService.cancel(selected.runId)
        if (rc == 0) {
            refreshExecutionsList()
        }
    }
}
