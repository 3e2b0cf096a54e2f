package com.evvabex.jobmanagement.components

import com.evvabex.components.PanelLayout
import com.evvabex.interfaces.SelectJobsInterface
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.SelectFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.server.Sizeable
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable
import unnamed.isDepartment
import unnamed.isEnterprise

class JobPropertiesPanel : HorizontalLayout(), SelectJobsInterface {
    var presenter: JobPropertiesPresenter = JobPropertiesPresenter(this)
    set(value) {
        field = value
        // The edit permission is read from the new presenter when it is assigned. The default
        // presenter built at construction never passes through this setter, so canEdit stays false
        // until a presenter is set.
        canEdit = presenter.canEdit()
    }

    var editableJob: JobDTO? = null
    set(value) {
        field = value
        // A null job or a null failureJobFqn leaves the text field holding null rather than an
        // empty string.
        txFqnFailureJob.value = field?.failureJobFqn
    }

    private var btnRemoveFailureJob: Button? = null

    private val listButtons = mutableListOf<HorizontalLayout>()
    private val editModeButtons = mutableListOf<Button>()

    // Content
    private var hlContent: Component? = null
    private var taDescriptionField: TextArea? = null
    private var txName: TextField? = null
    private var txFqnFailureJob = TextField()
    private var cbExclusionField: ComboBox? = null

    private var contentTable: FilterTable? = null
    private var triggersTable: FilterTable? = null
    private var notificationsTable: FilterTable? = null
    private var exclusionsTable: FilterTable? = null

    private var vlPropertiesSections: VerticalLayout? = null
    private var vlTasksSection: VerticalLayout? = null
    private var vlYamlTasksSection: VerticalLayout? = null
    private var vlNotificationsSection: VerticalLayout? = null
    private var vlSchedulesSection: VerticalLayout? = null
    private var vlTriggerFilesSection: VerticalLayout? = null
    private var vlAiTriggersSection: VerticalLayout? = null
    private var vlContentSection: VerticalLayout? = null

    private val notificationOptions = AbstractNotificationsForm()
    private var hlNotificationOptions: HorizontalLayout? = null


    // Contents
    private var cbContentTypeField: ComboBox? = null
    private var txContentField: TextField? = null

    private var fgContent: FieldGroup? = null

    private var canEdit = false
    private var panelInitializationComplete = false

    private fun createHLFailureJob(): HorizontalLayout {
        val root = HorizontalLayout()
        root.defaultComponentAlignment = Alignment.MIDDLE_LEFT

        // This replaces the TextField given to txFqnFailureJob at construction. The editableJob
        // setter writes into whichever instance the property holds, so it must reach the new one
        // before the panel is shown.
        txFqnFailureJob = TextField()
        txFqnFailureJob.isReadOnly = true
        // Inside this block, clearFailureJob() and the width call resolve against txFqnFailureJob
        // first, so they act on the field created just above it.
        with(txFqnFailureJob) {
            clearFailureJob()
            setWidth("250px")
            // This listener only runs after btnRemoveFailureJob is assigned below, so the !! holds
            // once the layout is built. The value cast to String assumes the field never carries a
            // null property value.
            addValueChangeListener { event ->
                btnRemoveFailureJob!!.isVisible = (event.property.value as String).isNotEmpty()
                // Edits from the remove button may lift read-only mode, so every value change puts
                // it back; the field is only ever filled from editableJob or the job picker.
                isReadOnly = true
            }
        }

        btnRemoveFailureJob = createRemoveFailureJobButton()
        btnRemoveFailureJob!!.isVisible = false
        btnRemoveFailureJob!!.addClickListener { clearFailureJob() }

        root.addComponents(Label("Failure Job (optional): "), txFqnFailureJob, btnRemoveFailureJob)
        return root
    }


    private fun createNotificationsSection(): VerticalLayout {
        val root = VerticalLayout()

        // Header
        val hlHeader = HorizontalLayout()
        hlHeader.isSpacing = true

        val lb = Label("<span style='font-weight:300;font-size:14px'>Notifications</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener { presenter.jobNotificationsAddRequested() }

        hlButtons.addComponents(btnAdd, createHelpNotificationsButton())
        hlHeader.addComponents(lb, hlButtons)

        listButtons.add(hlButtons)

        notificationsTable = createNotificationsTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(notificationsTable))

        hlNotificationOptions = createNotificationOptionsSelector()
        // This must run after hlNotificationOptions is assigned above, because
        // hideNotificationOptionsSelector dereferences it with !!.
        hideNotificationOptionsSelector()

        root.addComponents(hlHeader, notificationsTable, hlNotificationOptions)

        return root
    }

    private fun createNotificationOptionsSelector(): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.isSpacing = true

        val btnDone = ButtonFactory.createDoneLinkButton()
        btnDone.addClickListener {
            // A notification row must be selected when Done is clicked, or the cast fails. The
            // table value is read as a single NotificationDTO, not as a set.
            val notification: NotificationDTO = notificationsTable!!.value as NotificationDTO
            // Each form flag is copied onto the selected DTO in place, and the same object is then
            // handed to the presenter.
            notification.sendContent = notificationOptions.isSetContent
            notification.alertOnDone = notificationOptions.isSetSuccess
            notification.sendDetail = notificationOptions.isSetLog
            notification.alertOnStart = notificationOptions.isSetStart
            notification.alertOnRetry = notificationOptions.isSetRetry
            notification.alertOnError = notificationOptions.isSetFailure

            presenter.jobNotificationUpdated(notification)
        }
        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener { presenter.jobNotificationDeselected() }

        hl.addComponents(notificationOptions, btnDone, btnCancel)
        return hl
    }

    private fun showNotificationOptionsSelector(notification: NotificationDTO) {
        hlNotificationOptions!!.isVisible = true
        notificationOptions.setSendContent(notification.sendContent)
        notificationOptions.setAlertOnError(notification.alertOnError)
        notificationOptions.setSendDetail(notification.sendDetail)
        notificationOptions.setAlertOnRetry(notification.alertOnRetry)
        notificationOptions.setAlertOnStart(notification.alertOnStart)
        notificationOptions.setAlertOnDone(notification.alertOnDone)
    }

    private fun hideNotificationOptionsSelector() {
        hlNotificationOptions!!.isVisible = false
    }


    /**
     * Trigger Files Table
     */

    private fun resetTriggerFilesSelection() {
        triggersTable!!.value = null
    }

    private fun createSetTriggerButton(): Button {
        val button = ButtonFactory.createLinkButton("Set to Triggered")
        button.isVisible = false
        button.addClickListener {
            // The trigger table value is read as a set, so multi-select is expected. The set is
            // captured before the selection is cleared on the next line, so the presenter still
            // receives the chosen rows.
            val tfs = (triggersTable!!.value as Set<TriggerFileDTO>)
            resetTriggerFilesSelection()
            presenter.jobTriggerFileSetTriggered(tfs)
        }

        return button
    }

    private fun createResetTriggerButton(): Button {
        val button = ButtonFactory.createLinkButton("Set to Untriggered")
        button.isVisible = false
        button.addClickListener {
            // As with Set to Triggered, the selection is captured first and then cleared.
            val tfs = (triggersTable!!.value as Set<TriggerFileDTO>)
            resetTriggerFilesSelection()
            presenter.jobTriggerFileResetTriggered(tfs)
        }

        return button
    }


    /*
     * Contents
     */

    private fun createContentSection(): VerticalLayout {
        val root = VerticalLayout()
        root.setSizeFull()
        root.isSpacing = true

        // Header
        val hlHeader = HorizontalLayout()
        hlHeader.isSpacing = true
        val lb = Label("<span style='font-weight:300;font-size:14px'>Contents</span>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener { presenter.jobContentAddRequested() }
        hlButtons.addComponents(btnAdd, createHelpContentButton())
        listButtons.add(hlButtons)

        hlHeader.addComponents(lb, hlButtons)

        contentTable = createContentTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(contentTable))

        hlContent = createContentFields()
        root.addComponents(hlHeader, contentTable, hlContent)

        // hlContent is set on the line above, and hideContentEntryForm relies on that with !!.
        hideContentEntryForm()

        return root
    }

    private fun createContentFields(): Component {
        val layout = HorizontalLayout()
        layout.isSpacing = true

        // Fields
        txContentField = TextField("Content")
        // Mapping null to an empty string lets a bound null property display as a blank field.
        txContentField!!.nullRepresentation = ""
        txContentField!!.columns = 30

        cbContentTypeField = ComboBox("Type")
        cbContentTypeField!!.isNullSelectionAllowed = false
        cbContentTypeField!!.isTextInputAllowed = false
        cbContentTypeField!!.isImmediate = true
        cbContentTypeField!!.inputPrompt = "Select..."
        cbContentTypeField!!.setWidth(75f, Sizeable.Unit.PIXELS)
        // The item ids "Attachment", "Text" and "Url" are the stored values. Only the captions
        // differ, so "Attachment" is shown as "File".
        cbContentTypeField!!.addItem("Attachment")
        cbContentTypeField!!.setItemCaption("Attachment", "File")
        cbContentTypeField!!.addItem("Text")
        cbContentTypeField!!.setItemCaption("Text", "Text")
        cbContentTypeField!!.addItem("Url")
        cbContentTypeField!!.setItemCaption("Url", "Url")

        val btnSave = ButtonFactory.createDoneLinkButton()
        editModeButtons.add(btnSave)
        btnSave.addClickListener(object : Button.ClickListener {
            override fun buttonClick(event: Button.ClickEvent) {
                try {

                    // Without edit permission, Save does nothing: nothing is committed and the
                    // presenter is not called.
                    if (canEdit) {
                        // A CommitException, for example from a required field left empty, is
                        // caught below and shown as a warning. In that case neither presenter call
                        // is made.
                        fgContent!!.commit()
                        val item = fgContent!!.itemDataSource as BeanItem<*>
                        val jobContent = item.bean as ContentDTO

                        // No selected content row means the form holds a new entry. Any selected
                        // row means the bean is an edit of that row.
                        if (getSelectedContentCount() == 0)
                            presenter.jobContentAdded(jobContent)
                        else
                            presenter.jobContentModified(jobContent)
                    }
                } catch (e: FieldGroup.CommitException) {
                    Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
                }

            }
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener { presenter.jobContentDeselected() }

        layout.addComponents(cbContentTypeField, txContentField, btnSave, btnCancel)
        return layout
    }

    fun showContentEntryForm() {
        hlContent!!.isVisible = true
    }

    fun hideContentEntryForm() {
        hlContent!!.isVisible = false
    }

    private fun createAttributesPanel(): PanelLayout {
        // The description field is created twice. Only the second instance, built after txName, is
        // put on the form and kept in taDescriptionField.
        taDescriptionField = createDescriptionField()

        val vlAttributes = VerticalLayout()
        vlAttributes.isSpacing = false

        txName = createNameField()

        taDescriptionField = createDescriptionField()

        val frmProperties = FormLayout()
        frmProperties.isSpacing = true
        frmProperties.addComponents(txName, taDescriptionField!!)
        frmProperties.setWidth("100%")
        frmProperties.setMargin(false)

        vlPropertiesSections = VerticalLayout()
        vlPropertiesSections!!.isSpacing = false

        // Create all sections
        vlTasksSection = createTasksSection()
        vlYamlTasksSection = createYamlTasksSection()
        // The YAML tasks section is built and placed in the layout but hidden at first.
        vlYamlTasksSection!!.isVisible = false
        vlNotificationsSection = createNotificationsSection()
        vlSchedulesSection = createSchedulesSection()
        vlTriggerFilesSection = createTriggerFilesSection()
        vlAiTriggersSection = createAiTriggersSection()
        vlContentSection = createContentSection()

        vlPropertiesSections!!.addComponents(
                frmProperties,
                vlTasksSection,
                vlYamlTasksSection,
                vlNotificationsSection,
                vlSchedulesSection,
                vlTriggerFilesSection,
                vlAiTriggersSection,
                vlContentSection
        )
        // The recovery and exclusions sections are added only when isDepartment() or
        // isEnterprise() holds. Otherwise cbExclusionField and exclusionsTable stay null.
        if (isDepartment() || isEnterprise()) vlPropertiesSections!!.addComponents(createRecoverySection(), createExclusionsSection())

        // This is set once all sections exist, and before the header with its save and cancel
        // buttons is created.
        panelInitializationComplete = true

        val pl = PanelLayout.Builder()
                .caption("Job Properties")
                .headerComponent(createHeader())
                .row(vlPropertiesSections!!)
                .build()

        return pl
    }

    private fun createExclusionsSection(): VerticalLayout {
        val root = VerticalLayout()
        root.setSizeFull()
        root.isSpacing = true
        val hlHeader = HorizontalLayout()
        hlHeader.isSpacing = true
        val lb = Label("<b>Exclusions</b>")
        lb.contentMode = ContentMode.HTML

        val hlButtons = HorizontalLayout()
        val btnAdd = ButtonFactory.createAddButton()
        editModeButtons.add(btnAdd)
        btnAdd.addClickListener { presenter.jobExclusionsAddRequested() }
        hlButtons.addComponents(btnAdd, createHelpExclusionsButton())
        listButtons.add(hlButtons)

        cbExclusionField = SelectFactory.createExclusionSelect()
        hlHeader.addComponents(lb, hlButtons, cbExclusionField)
        exclusionsTable = createExclusionsTable()
        hlHeader.addComponent(TableFactory.getDeleteButton(exclusionsTable))
        root.addComponents(hlHeader, exclusionsTable)
        return root
    }

    private fun createHeader(): Component {
        val hl = HorizontalLayout()
        hl.isSpacing = true

        hl.addComponents(createHelpPropertiesButton(), createSaveButton(), createCancelJobButton())

        return hl
    }

    fun saveJob() {
        if (this.editableJob != null) {
            // The non-null check above allows the !!. The presenter receives the same JobDTO
            // instance held by the panel.
            presenter.saveJob(this.editableJob!!)
        } else {
            Notification.show("Job cannot be save because editable job is null")
        }
    }

    private fun createDescriptionField(): TextArea {
        val ta = TextArea("Description")
        ta.nullRepresentation = ""
        ta.rows = 2
        ta.setWidth("100%")
        return ta
    }

    private fun createNameField(): TextField {
        val tx = TextField("Name")
        tx.nullRepresentation = ""
        // Name is the only field here marked required.
        tx.isRequired = true
        tx.setWidth("100%")

        return tx
    }

    private fun createDisableOnFailureCheckBox(): CheckBox {
        return CheckBox("Disable on failure")
    }
}
