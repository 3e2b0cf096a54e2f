package com.evvabex.jobmanagement.components

import com.evvabex.InTouchUI
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.jobmanagement.JobsView
import com.evvabex.jobmanagement.tasktypeforms.TaskForm
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import unnamed.isDepartment
import unnamed.isEnterprise

class JobPropertiesPanel : HorizontalLayout(), SelectJobsInterface {

    /**
     * The presenter gets this panel at construction, so it can call back into the panel before any
     * other field here is set.
     */
    private var presenter = JobPropertiesPresenter(this)

    private var jobsView: JobsView? = null

    // properties panel
    private var triggerFilesSelector: SelectTriggerFilesWindow? = null
    private var schedulesSelector: SelectSchedulesWindow? = null
    private var recipientsSelector: SelectRecipientsWindow?  = null
    private var jobsSelector: SelectJobsWindow? = null
    private var aiTriggersSelector: SelectAiTriggersWindow? = null

    private var btnRunTask: Button? = null

    private val forms: List <TaskForm> = ArrayList()

    // job fields
    private var taDescriptionField: TextArea? = null
    private var maxRetriesField: TextField? = null
    private var retryDelayField: TextField? = null
    private var txName: TextField? = null
    private var ckDisableJobOnFailure: CheckBox? = null
    private var cbExclusionField: ComboBox? = null
    private var cbContentTypeField: ComboBox? = null
    private var txContentField: TextField? = null

    private val fgAttributes = FieldGroup()
    private var fgContent : FieldGroup? = null


    private var canEdit = false
    private var canExecute = false

    private fun showTaskReadmeWindow(typeName: String, markdown: String) {
        val window = Window("$typeName - Documentation")
        val content = VerticalLayout()
        content.setSpacing(true)
        content.setMargin(true)

        // Shown as preformatted text, so the markdown appears as raw source rather than rendered
        // formatting.
        val label = Label(markdown, ContentMode.PREFORMATTED)
        label.setSizeFull()
        content.addComponent(label)
        content.setSizeFull()

        window.setContent(content)
        window.setHeight("70%")
        window.setWidth("50%")
        window.center()
        window.setModal(true)
        window.setResizable(true)

        // Opened as a modal at 50% width and 70% height of the browser window, centred, so the
        // panel behind cannot be used until it closes.
        InTouchUI.getCurrent().getUI().addWindow(window)
    }



    private fun createHelpPropertiesButton(): Button {
        val button = createHelpButton()

        // Each help button only forwards the click to the presenter, which decides which help text
        // to show.
        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobPropertiesSelected()
        })
        return button
    }

    private fun createHelpContentButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobContentSelected()
        })
        return button
    }

    private fun createHelpNotificationsButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobNotificationsSelected()
        })
        return button
    }

    private fun createHelpSchedulesButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobSchedulesSelected()
        })
        return button
    }

    private fun createHelpTriggersButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobTriggersSelected()
        })
        return button

    }

    private fun createHelpAiTriggersButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobAiTriggersSelected()
        })
        return button

    }

    private fun createHelpTasksButton(): Button {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobTasksSelected()
        })
        return button
    }

    private fun createHelpExclusionsButton(): Component {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobExclusionsSelected()
        })
        return button

    }

    private fun createHelpFailureJobButton(): Component {
        val button = createHelpButton()

        button.addClickListener(Button.ClickListener { event ->
            presenter.helpJobFailureJobsSelected()
        })
        return button

    }

    fun closePanel() {
        // Requires a JobsView to have been assigned; with none, this throws.
        jobsView!!.closeEditView()
    }

    fun clearForms() {
        // Clears every task form; with no forms this does nothing.
        for (form in forms) {
            form.clear()
        }
    }

    fun setCanEdit(value: Boolean) {
        canEdit = value
    }

    fun setCanExecute(value: Boolean) {
        // Visibility of the run button follows the execute permission; this requires the button to
        // exist already, otherwise the !! throws.
        canExecute = value
        btnRunTask!!.setVisible(value)
    }

    fun showTriggerFilesSelector(triggerFiles: List<TriggerFileDTO>) {
        // A new selector window is created on each call; the remove method below only updates the
        // most recently opened one.
        triggerFilesSelector = SelectTriggerFilesWindow(this)
        triggerFilesSelector!!.setTriggerFiles(triggerFiles)
        UI.getCurrent().addWindow(triggerFilesSelector)
    }

    fun removeTriggerFilesFromSelector(triggerFiles: List<TriggerFileDTO>) {
        // Removal before any selector was opened is a no-op rather than an error.
        if (triggerFilesSelector != null) {
            triggerFilesSelector!!.removeTriggerFiles(triggerFiles)
        }
    }

    fun triggerFilesSelected(triggerFiles: List<TriggerFileDTO>) {
        presenter.jobTriggerFilesAdded(triggerFiles)
    }

    fun showSchedulesSelector(schedules: List<ScheduleDTO>) {
        schedulesSelector = SelectSchedulesWindow(this)
        schedulesSelector!!.setSchedules(schedules)
        UI.getCurrent().addWindow(schedulesSelector)
    }

    fun removeSchedulesFromSelector(schedules: List<ScheduleDTO>) {
        if (schedulesSelector != null) {
            schedulesSelector!!.removeSchedules(schedules)
        }
    }

    fun schedulesSelected(scheduleModels: List<ScheduleDTO>) {
        presenter.jobSchedulesAdded(scheduleModels)
    }

    fun showAiTriggersSelector(aiTriggers: List<AiTriggerDTO>) {
        aiTriggersSelector = SelectAiTriggersWindow(this)
        aiTriggersSelector!!.setAiTriggers(aiTriggers)
        UI.getCurrent().addWindow(aiTriggersSelector)
    }

    fun removeAiTriggersFromSelector(aiTriggers: List<AiTriggerDTO>) {
        if (aiTriggersSelector != null) {
            aiTriggersSelector!!.removeAiTriggers(aiTriggers)
        }
    }

    fun aiTriggersSelected(aiTriggers: List<AiTriggerDTO>) {
        presenter.jobAiTriggersAdded(aiTriggers)
    }

    fun showRecipientsSelector(subscribers: List<SubscriberDTO>, publishers: List<PublisherDTO>) {
        recipientsSelector = SelectRecipientsWindow(this)
        recipientsSelector!!.setSubscribers(subscribers)
        recipientsSelector!!.setPublishers(publishers)
        UI.getCurrent().addWindow(recipientsSelector)
    }

    fun hideRecipientsSelector() {
        if (recipientsSelector != null) {
            // Hides the window instead of removing it, so the same instance stays reachable for
            // later removeRecipientsFromSelector calls.
            recipientsSelector!!.isVisible = false
        }
    }

    fun removeRecipientsFromSelector(notifications: List<NotificationDTO>) {
        if (recipientsSelector != null) {
            recipientsSelector!!.removeAlreadyLinked(notifications)
        }
    }

    fun notificationsSelected(createDTOs: List<CreateNotificationDTO>) {
        presenter.jobNotificationsAdded(createDTOs)
    }

    fun showJobsSelector(projects: List<ProjectDTO>, multiselect: Boolean, selectorType: Int) {
        // Selector type and multiselect are set before projects so the window already knows its
        // mode when the project list arrives.
        jobsSelector = SelectJobsWindow(this)
        jobsSelector!!.setSelectorType(selectorType)
        jobsSelector!!.setMultiSelect(multiselect)
        jobsSelector!!.setProjects(projects)
        UI.getCurrent().addWindow(jobsSelector)
    }

    fun removeJobsFromSelector(jobs: List<JobDTO>) {
        if (jobsSelector != null) {
            jobsSelector!!.removeJobs(jobs)
        }
    }

    /* SelectJobsInterface */

    override fun jobsSelected(jobs: List<JobDTO>) {
        // An empty selection is ignored. For the failure-job selector only the first selected job
        // is used, even when several are chosen.
        if (jobs.size > 0) {
            // selector type 2 picks exclusion jobs; any other type picks the failure job
            if (jobsSelector!!.getSelectorType() == 2)
                presenter.jobExclusionsAdded(jobs)
            else
                presenter.jobFailureJobAdded(jobs[0])
        }
    }

    fun setProjects(projects: List<ProjectDTO>) {
        // These setters assume showJobsSelector has run; called earlier, the !! on jobsSelector
        // throws.
        jobsSelector!!.setProjects(projects)
    }

    fun setJobsets(jobsets: List<JobsetDTO>) {
        jobsSelector!!.setJobsets(jobsets)
    }

    fun setJobs(jobs: List<JobDTO>) {
        jobsSelector!!.setJobs(jobs)

    }

    override fun projectSelected(project: ProjectDTO) {
        presenter.projectSelected(project)
    }

    override fun jobsetSelected(jobset: JobsetDTO) {
        presenter.jobsetSelected(jobset)
    }

    /* ***************************************************************************
     * FORM
     * fields
     * ************************************************************************* */

    private fun bindFields() {
        fgAttributes.bind(txName, JobsView.JobProperty.Name.id)
        fgAttributes.bind(taDescriptionField, JobsView.JobProperty.Description.id)

        // The content group is rebuilt around a fresh empty ContentDTO on every bind, so content
        // fields start blank and unbindFields must run after bindFields or the !! on fgContent
        // throws.
        fgContent = FieldGroup(BeanItem(ContentDTO()))
        fgContent!!.bind(cbContentTypeField, JobPropertiesPanel.ContentProperty.TYPENAME.id)
        fgContent!!.bind(txContentField, JobPropertiesPanel.ContentProperty.CONTENT.id)

        // Failure handling, retry and exclusion fields are bound only for department or enterprise
        // editions; in other editions these fields stay unbound and are not written back through
        // the attribute group.
        if (isDepartment() || isEnterprise()) {
            fgAttributes.bind(ckDisableJobOnFailure, JobsView.JobProperty.DisableOnFailure.id)
            fgAttributes.bind(maxRetriesField, JobsView.JobProperty.RetryLimit.id)
            fgAttributes.bind(retryDelayField, JobsView.JobProperty.RetryRate.id)
            fgAttributes.bind(cbExclusionField, JobsView.JobProperty.ExclusiveOptionName.id)
        }
    }

    private fun unbindFields() {
        fgAttributes.unbind(txName)
        fgAttributes.unbind(taDescriptionField)

        fgContent!!.unbind(cbContentTypeField)
        fgContent!!.unbind(txContentField)

        // Must use the same edition test as bindFields; unbinding a field that was never bound to
        // fgAttributes would fail, and leaving one bound would keep it tied to the old item.
        if (isDepartment() || isEnterprise()) {
            fgAttributes.unbind(ckDisableJobOnFailure)
            fgAttributes.unbind(maxRetriesField)
            fgAttributes.unbind(retryDelayField)
            fgAttributes.unbind(cbExclusionField)
        }
    }


    /**
     * Property ids are the bean property names bound through Vaadin field groups; renaming one
     * breaks binding unless the DTO property changes too.
     */
    private enum class SubscriberProperty(val id: String) {
        Name("name")
    }

    private enum class ContentProperty(val id: String) {
        TYPENAME("typeName"),
        /**
         * The content text field is bound to the DTO's "uri" property, not a property named
         * content.
         */
        CONTENT("uri")
    }

    enum class NotificationProperty(val id: String) {
        Id("id"),
        Name("name"),
        JobId("jobId"),
        JobName("jobName"),
        /**
         * Subscriber shares the "jobId" property id with JobId, and FqnJobName shares "jobName"
         * with JobName, so binding both of a pair points two fields at the same bean property.
         */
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

    enum class TaskProperty(val id: String) {
        Id("id"),
        Name("name"),
        JobId("jobId"),
        Sequence("sequence"),
        /**
         * The connection entries map to the "credential..." property names of the task bean.
         */
        ConnectionBased("credentialBased"),
        ConnectionName("credentialName"),
        Json("json"),
        TimeLimit("timeLimit"),
        ResumeTaskId("resumeTaskId"),
        ResumeTaskName("resumeTaskName"),
        TypeName("typeName")
    }

    companion object

}
