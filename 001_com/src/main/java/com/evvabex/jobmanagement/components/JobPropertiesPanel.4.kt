package com.evvabex.jobmanagement.components

import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.jobmanagement.JobsView
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.evvabex.jobmanagement.tasktypeforms.schema.PropertyBagPanel
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.styled
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.validator.IntegerRangeValidator
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.MarginInfo
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import org.tepi.filtertable.FilterTable

public class JobPropertiesPanel : HorizontalLayout(), SelectJobsInterface {

    private var jobsView: JobsView? = null

    private var editableJob: JobDTO? = null

    private var schemaTaskForm: PropertyBagPanel? = null
    private var taskActionButtons: Component? = null
    private var taskDoneButtons: Component? = null
    private val listButtons: MutableList<HorizontalLayout> = ArrayList()
    private val editModeButtons: MutableList<Button> = ArrayList()
    private val forms: MutableList<TaskForm> = ArrayList()
    private var tasksTable: FilterTable? = null

    private var vlTaskProperties: VerticalLayout? = null
    private var vlTasksSection: VerticalLayout? = null

    // YAML-backed job view (read-only), shown instead of the task table.
    private var vlYamlTasksSection: VerticalLayout? = null
    private var yamlTasksLabel: Label? = null
    private var yamlSourceEditor: TextArea? = null
    private var yamlSourceLabel: Label? = null
    private var btnConvertYamlJob: Button? = null
    private var btnExpandYamlSource: Button? = null
    private var btnCollapseYamlSource: Button? = null

    // Section views toggled between YAML and regular mode.
    private var vlNotificationsSection: VerticalLayout? = null
    private var vlSchedulesSection: VerticalLayout? = null
    private var vlTriggerFilesSection: VerticalLayout? = null
    private var vlAiTriggersSection: VerticalLayout? = null
    private var vlContentSection: VerticalLayout? = null

    // "+ New" buttons of the schedule and trigger sections.
    private var btnAddSchedule: Button? = null
    private var btnAddTriggerFile: Button? = null
    private var btnAddAiTrigger: Button? = null

    private var taskFields: Component? = null
    private var taskFieldGroup = FieldGroup()
    private var btnAddTask: Button? = null
    private var canEdit = false


    /**
     * Accepts 0 up to Integer.MAX_VALUE; an empty value is shown as "0" and cannot be set back to
     * null.
     */
    private fun createRetryTaskIdField(): TextField {
        val pfRetryTaskId = TextField()
        pfRetryTaskId.setNullRepresentation("0")
        pfRetryTaskId.setNullSettingAllowed(false)
        pfRetryTaskId.setColumns(10)
        pfRetryTaskId.setRequired(true)
        pfRetryTaskId.setImmediate(true)
        pfRetryTaskId.addValidator(IntegerRangeValidator("Skill id out of range",
                0, Integer.MAX_VALUE))
        return pfRetryTaskId

    }

    /**
     * Limit is held to 0..99 to fit the two-column width.
     */
    private fun createMaxRetriesField(): TextField {
        var pfRetryLimit = TextField("Retry: Limit")
        pfRetryLimit.setNullRepresentation("0")
        pfRetryLimit.setNullSettingAllowed(false)
        pfRetryLimit.setColumns(2)
        pfRetryLimit.setRequired(true)
        pfRetryLimit.setImmediate(true)
        pfRetryLimit.addValidator(IntegerRangeValidator("Must be between 0 and 99", 0, 99))
        return pfRetryLimit
    }

    /**
     * Delay is held to 0..1440 minutes, which is at most one day; unlike the other two fields,
     * null setting is not disabled here.
     */
    private fun createRetryDelayField(): TextField {
        val pfRetryDelay = TextField(" Delay (minutes)")
        pfRetryDelay.setNullRepresentation("0")
        pfRetryDelay.setColumns(2)
        pfRetryDelay.setRequired(true)
        pfRetryDelay.addValidator(IntegerRangeValidator("Must be between 0 and 1440", 0, 1440))
        return pfRetryDelay
    }

    /**
     * Registers the add button as an edit-mode button and its selection buttons in listButtons, so
     * both follow later edit and selection state changes.
     */
    private fun createTasksSection(): VerticalLayout {
        val vl = VerticalLayout()
        vl.setSpacing(true)

        val hlHeader = HorizontalLayout()
        hlHeader.setSpacing(true)
        hlHeader.setMargin(MarginInfo(true, false, false, false))
        val lb = Label("<span style='font-weight:300;font-size:14px'>Steps</span>")
        lb.contentMode = ContentMode.HTML

        val hlTaskSelectedButtons = HorizontalLayout()
        btnAddTask = createTaskAddButton()
        // The add button is created on the line above, so the non-null assertion here cannot fail.
        editModeButtons.add(btnAddTask!!)
        taskActionButtons = createTaskSelectedButtons()
        hlTaskSelectedButtons.addComponents(taskActionButtons)
        listButtons.add(hlTaskSelectedButtons)

        val hlButtons = HorizontalLayout()
        hlButtons.addComponents(btnAddTask, createHelpTasksButton(), hlTaskSelectedButtons)
        hlHeader.addComponents(lb, hlButtons)

        tasksTable = createTasksTable()
        taskFields = createTasksFields()
        vlTaskProperties = createTaskProperties()
        taskDoneButtons = createTaskDoneButtons()
        // Called before the section is assembled so the done buttons start hidden.
        hideTaskDoneButtons()

        vl.addComponents(hlHeader, tasksTable, taskFields, vlTaskProperties)
        return vl
    }


    // Read-only view of a YAML-backed job.

    private fun createYamlTasksSection(): VerticalLayout {
        val vl = VerticalLayout()
        vl.setSpacing(true)
        vl.setMargin(MarginInfo(true, false, false, false))

        // Callout banner explaining where the tasks of a YAML job are defined.
        val banner = Label(
                "<div style='background:#eef5ff;border-left:3px solid #5a9ad8;" +
                    "padding:8px 12px;font-size:12px;color:#334'>" +
                    "<b>YAML job</b> — tasks are defined in " +
                    "<code>jobs/yaml/&lt;name&gt;.yaml</code> on the server. " +
                    "Edit the YAML file and reload, or convert to a first-class " +
                    "job to edit tasks here." +
                    "</div>",
                ContentMode.HTML)
        banner.setWidth("100%")
        vl.addComponent(banner)

        val header = HorizontalLayout()
        header.setSpacing(true)
        header.setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
        val lb = Label(
            "<span style='font-weight:300;font-size:14px'>Steps (read-only)</span>",
            ContentMode.HTML
        )
        btnConvertYamlJob = ButtonFactory.createConvertIconButton()
        btnConvertYamlJob!!.description = "Convert to first-class job"
        btnConvertYamlJob!!.addClickListener { onConvertYamlJob() }

        // Icon-only expand/collapse toggles for the YAML source section;
        // see setYamlSourceExpanded.
        btnExpandYamlSource = ButtonFactory.createIconButton(
                ThemeResource("icons/icons8-expand-50.png"), "Show YAML source")
        btnExpandYamlSource!!.addStyleName("icon-24")
        btnExpandYamlSource!!.addClickListener { setYamlSourceExpanded(true) }

        btnCollapseYamlSource = ButtonFactory.createIconButton(
                ThemeResource("icons/icons8-collapse-arrow-50.png"), "Hide YAML source")
        btnCollapseYamlSource!!.addStyleName("icon-24")
        btnCollapseYamlSource!!.addClickListener { setYamlSourceExpanded(false) }

        // The expand and collapse buttons are both added here; setYamlSourceExpanded decides which
        // one is visible.
        header.addComponents(lb, btnConvertYamlJob!!, btnExpandYamlSource!!, btnCollapseYamlSource!!)
        vl.addComponent(header)

        yamlTasksLabel = Label("", ContentMode.HTML)
        yamlTasksLabel!!.setWidth("100%")
        vl.addComponent(yamlTasksLabel!!)

        yamlSourceLabel = Label(
                "<span style='font-weight:500;font-size:12px;color:#555;margin-top:8px'>" +
                "YAML Source (read-only)</span>",
                ContentMode.HTML)
        vl.addComponent(yamlSourceLabel!!)

        yamlSourceEditor = TextArea()
        yamlSourceEditor!!.setWidth("100%")
        yamlSourceEditor!!.setRows(25)
        // The source is only ever shown, never saved back, so the area stays read-only except
        // while its value is replaced in setYamlMode.
        yamlSourceEditor!!.setReadOnly(true)
        yamlSourceEditor!!.setNullRepresentation("")
        vl.addComponent(yamlSourceEditor!!)

        return vl
    }

    /**
     * Toggle the YAML source section between the collapsed (just Expand
     * button visible) and the expanded (Collapse button + source label +
     * read-only TextArea visible) states. Both toggle targets live in
     * [createYamlTasksSection].
     */
    private fun setYamlSourceExpanded(expanded: Boolean) {
        // Exactly one of the two toggle buttons is visible at any time, so the header always
        // offers the opposite action.
        yamlSourceLabel?.setVisible(expanded)
        yamlSourceEditor?.setVisible(expanded)
        btnExpandYamlSource?.setVisible(!expanded)
        btnCollapseYamlSource?.setVisible(expanded)
    }

    /**
     * Switch the panel to the read-only view of the YAML-backed job
     * [yamlJobName] and load its task list and source from the server.
     */
    fun setYamlMode(yamlJobName: String) {
        vlTasksSection?.setVisible(false)
        vlYamlTasksSection?.setVisible(true)
        // Hide the step editor; a YAML job has no authoring surface here.
        taskFields?.isVisible = false
        vlTaskProperties?.isVisible = false
        schemaTaskForm?.setInvisible()

        vlNotificationsSection?.setVisible(false)
        vlContentSection?.setVisible(false)

        // Schedules and triggers stay available for YAML-backed jobs.
        vlSchedulesSection?.setVisible(true)
        vlTriggerFilesSection?.setVisible(true)
        vlAiTriggersSection?.setVisible(true)
        // Each entry into YAML mode starts with the source shown, whatever the toggle state was
        // for the previous job.
        setYamlSourceExpanded(true)

        // YAML jobs keep schedules and triggers editable, so edit mode and the "+ New" buttons are
        // turned on even though the steps are read-only.
        canEdit = true
        btnAddSchedule?.isVisible=true
        btnAddTriggerFile?.isVisible=true
        btnAddAiTrigger?.isVisible=true

        // Both calls below go out even when the first one fails, so the task table and the source
        // view can each show an error or empty result independently.
        val (rc, yaml) = ApiConfig.restService.yamlJobService.getJob(yamlJobName)

        // Any non-zero return code or a null body takes the error branch; the job name is escaped
        // there because it is inserted into HTML.
        if (rc == 0 && yaml != null) {
            @Suppress("UNCHECKED_CAST")
            val tasks = (yaml["tasks"] as? List<Map<String, Any?>>) ?: emptyList()
            yamlTasksLabel?.value = buildYamlTasksHtml(tasks)
        } else {
            yamlTasksLabel?.value =
                    "<div style='padding:8px;color:#a00'>Could not load YAML definition for " +
                            "<code>${escapeHtml(yamlJobName)}</code>.</div>"
        }

        val (srcRc, source) = ApiConfig.restService.yamlJobService.getSource(yamlJobName)
        // The editor is read-only; lift that while its value is set.
        yamlSourceEditor?.isReadOnly = false
        // A non-zero return code blanks the editor instead of keeping the previous job's source,
        // so a failed load never shows another job's YAML.
        yamlSourceEditor?.value = if (srcRc == 0) source else ""
        yamlSourceEditor?.isReadOnly = true
    }

    /**
     * Hide the YAML view and show the regular job sections again.
     */
    fun setRegularMode() {
        vlYamlTasksSection?.setVisible(false)
        vlTasksSection?.setVisible(true)
        vlNotificationsSection?.setVisible(true)
        vlSchedulesSection?.setVisible(true)
        vlTriggerFilesSection?.setVisible(true)
        vlAiTriggersSection?.setVisible(true)
        vlContentSection?.setVisible(true)
    }

    /**
     * Build a compact HTML table of the job's tasks — name | tool | maxTime.
     * Empty-state shows a one-line italic message.
     */
    private fun buildYamlTasksHtml(tasks: List<Map<String, Any?>>): String {
        if (tasks.isEmpty()) {
            return "<div style='padding:8px;color:#888;font-style:italic'>No tasks defined.</div>"
        }
        val sb = StringBuilder()
        sb.append("<table style='border-collapse:collapse;font-size:12px;width:100%'>")
        sb.append("<tr style='background:#f5f5f5'>")
        sb.append("<th style='text-align:left;padding:4px 8px;border-bottom:1px solid #ddd'>Name</th>")
        sb.append("<th style='text-align:left;padding:4px 8px;border-bottom:1px solid #ddd'>Tool</th>")
        sb.append("<th style='text-align:right;padding:4px 8px;border-bottom:1px solid #ddd'>Max time</th>")
        sb.append("</tr>")
        for (t in tasks) {
            val name = t["name"]?.toString() ?: ""
            // The tool column falls back to "operation" when "tool" is absent, and to an empty
            // cell when both are absent.
            val tool = t["tool"]?.toString() ?: t["operation"]?.toString() ?: ""
            val maxTime = t["maxTime"]?.toString() ?: ""
            sb.append("<tr>")
            // Every cell value is escaped because the label renders in HTML mode and the values
            // come from the YAML file.
            sb.append("<td style='padding:4px 8px;border-bottom:1px solid #eee'>").append(escapeHtml(name)).append("</td>")
            sb.append("<td style='padding:4px 8px;border-bottom:1px solid #eee'><code>")
                    .append(escapeHtml(tool)).append("</code></td>")
            sb.append("<td style='padding:4px 8px;border-bottom:1px solid #eee;text-align:right;color:#666'>")
                    .append(escapeHtml(maxTime)).append("</td>")
            sb.append("</tr>")
        }
        sb.append("</table>")
        return sb.toString()
    }

    /**
     * Ampersand must be replaced first; doing it later would turn the "&lt;" and "&gt;" just
     * produced into "&amp;lt;" and "&amp;gt;". Quotes are left as they are, so the result is only
     * fit for element text, not attribute values.
     */
    private fun escapeHtml(s: String): String =
            s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun onConvertYamlJob() {
        // Without a selected job there is nothing to convert, so no dialog is shown.
        val name = editableJob?.name ?: return
        MessageBox.showPlain(Icon.QUESTION,
                "Convert YAML job",
                "Convert '$name' to a first-class InTouch job?\n\n" +
                "The YAML source file will be deleted.",
                MessageBoxListener { btn ->
                    if (btn == ButtonId.YES) {
                        // Only the return code is used; on rc 0 the edit view is closed and the
                        // job list reloaded, otherwise the dialog simply closes and the view stays
                        // as it was.
                        val (rc) = ApiConfig.restService.yamlJobService.convertJob(name)
                        if (rc == 0) {
                            jobsView?.closeEditView()
                            jobsView?.refreshJobs()
                        }
                    }
                },
                *arrayOf(ButtonId.YES, ButtonId.NO)).styled()
    }

    fun refreshJobs() {
        // Throws if the panel has not been given a jobs view.
        jobsView!!.refreshJobs()
    }

    private fun showTaskDoneButtons() {
    }

    private fun hideTaskDoneButtons() {
    }

    private fun createTaskProperties(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        // The field group is replaced here, so bindings made on the previous group before this
        // call are lost.
        this.taskFieldGroup = initTaskFieldGroup()
        return layout
    }

    /**
     * The property bag panel is kept both as schemaTaskForm and in forms, so list-wide operations
     * reach it too.
     */
    private fun createTaskTypeForms() {
        this.schemaTaskForm = PropertyBagPanel()
        forms.add(this.schemaTaskForm!!)
    }

}
