/*
 * A Vaadin view that shows runtime environments in a filterable table on the left and an edit form
 * on the right, inside one split panel. Table selection, the Add, Done, Cancel, Refresh, Help and
 * Delete buttons all hand off to the presenter. The presenter drives the view back through
 * setRuntimeEnvs, setEditableRuntimeEnv, resetEditableRuntimeEnv and showRuntimeEnvFields. Only
 * the name field is bound through a FieldGroup. Description, command, environment variables and
 * working directory are copied into the form by populateFormFields and read back by hand in the
 * Done handler.
 */
package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.jobmanagement.credential.CredentialProperty
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.EnvVarsTablePanel
import com.evvabex.utils.TableFactory
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable

class RuntimeEnvsView : HorizontalLayout(), View {

    /**
     * Declared above init, so it already exists when init runs createRuntimeEnvFields, which asks
     * the presenter for a blank bean through clearEditRuntimeEnvForm.
     */
    private val presenter = RuntimeEnvsPresenter(this)

    private val dataPanel = HorizontalSplitPanel()

    private var runtimeEnvsPanel: PanelLayout? = null
    private var rightPanel: PanelLayout? = null

    private var runtimeEnvsContainer: BeanItemContainer<RuntimeEnvDTO>? = null

    private var nameField: TextField? = null
    private var descriptionField: TextArea? = null
    private var commandField: TextField? = null
    private var envVarsField: EnvVarsTablePanel? = null
    private var workDirField: TextField? = null

    private var btnAdd: Button? = null
    private var btnDone: Button? = null
    private var btnCancel: Button? = null

    private var runtimeEnvFields: Component? = null
    private var vlForm: VerticalLayout? = null
    /**
     * A val initialised before init, because createRightPanel adds it to the form and
     * showRuntimeEnvFields toggles it.
     */
    private val hlDoneCancel = HorizontalLayout()

    private var fieldGroup: FieldGroup? = null

    private var runtimeEnvsTable: FilterTable? = null

    /**
     * The id strings have to match RuntimeEnvDTO property names, because BeanItemContainer exposes
     * each bean property under its property name and the table uses these strings as column and
     * sort ids.
     */
    enum class RuntimeEnvProperty(val id: String) {
        ID("id"),
        Name("name"),
        Rights("rights"),
        Owner("ownerName"),
        Command("command"),
        EnvVars("environmentVariables"),
        WorkDir("workingDirectory")
    }

    init {
        setSizeFull()

        // Order matters here: the fields must exist before createRightPanel puts them into vlForm,
        // and createRuntimeEnvsPanel assigns btnAdd and runtimeEnvsTable, which later methods
        // dereference with !!.
        runtimeEnvFields = createRuntimeEnvFields()
        runtimeEnvsPanel = createRuntimeEnvsPanel()
        rightPanel = createRightPanel()

        dataPanel.setSizeFull()
        dataPanel.setFirstComponent(runtimeEnvsPanel)
        dataPanel.setSecondComponent(rightPanel)
        // The view starts with only the table visible; the split is pushed to 100% and locked
        // until a runtime env is selected or added.
        hideRightPanel()

        addComponent(dataPanel)
        // An expand ratio of 1 gives the split panel all the space left in this horizontal layout.
        setExpandRatio(dataPanel, 1f)

        showRuntimeEnvFields(false)
    }

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
    }

    /**
     * Takes the selection before the container is emptied, because the new list holds new DTO
     * objects and the old one is no longer an item. A match is found by id, not by object. For
     * example, if id 7 was selected and the refreshed list contains id 7, that new object is
     * selected. If id 7 is gone, the presenter is told that nothing is selected.
     */
    fun setRuntimeEnvs(runtimeEnvs: List<RuntimeEnvDTO>) {
        val selectedRuntimeEnv = runtimeEnvsTable!!.value as? RuntimeEnvDTO

        runtimeEnvsContainer!!.removeAllItems()
        runtimeEnvsContainer!!.addAll(runtimeEnvs)
        // Sorts ascending by name, in line with the table's own default sort set in
        // createRuntimeEnvsTable.
        runtimeEnvsContainer!!.sort(arrayOf(RuntimeEnvProperty.Name.id), booleanArrayOf(true))

        if (selectedRuntimeEnv != null) {
            for (runtimeEnv in runtimeEnvs) {
                if (runtimeEnv.id == selectedRuntimeEnv.id) {
                    runtimeEnvsTable!!.value = runtimeEnv
                    return
                }
            }
            // runtime env not in the refreshed list, deselect
            presenter.runtimeEnvDeselected()
        }
    }

    fun resetSelection() {
        // Selecting the table's null-selection item id clears the highlighted row, and the Add
        // button comes back.
        runtimeEnvsTable!!.value = runtimeEnvsTable!!.nullSelectionItemId
        showAddButton(true)
    }

    fun resetRuntimeEnvFields() {
        clearEditRuntimeEnvForm()
        showRuntimeEnvFields(false)
    }

    private fun createRuntimeEnvsPanel(): PanelLayout {
        btnAdd = createAdd()

        runtimeEnvsTable = createRuntimeEnvsTable()

        val btnDelete = TableFactory.getDeleteButton(runtimeEnvsTable)
        // Every checked row is sent to the presenter one at a time. The checked collection is then
        // emptied and the delete button hidden. An empty selection does nothing.
        btnDelete?.addClickListener {
            val itemsToDelete = TableFactory.getCheckedItems(runtimeEnvsTable)
            if (itemsToDelete.isNotEmpty()) {
                for (item in itemsToDelete) {
                    presenter.runtimeEnvDeleted(item as RuntimeEnvDTO)
                }
                itemsToDelete.clear()
                btnDelete.isVisible = false
            }
        }

        val btnRefresh = ButtonFactory.createRefreshButton().apply {
            description = "Refresh"
            addClickListener {
                presenter.refresh()
            }
        }

        return PanelLayout.Builder()
            .caption("Runtime Environments")
            .headerComponent(btnAdd)
            .headerComponent(btnRefresh)
            .headerComponent(createRuntimeEnvHelpButton())
            .headerComponent(btnDelete)
            .table(runtimeEnvsTable)
            .build()
    }

    private fun createRightPanel(): PanelLayout {
        hlDoneCancel.setSpacing(true)

        btnDone = createDone()
        btnCancel = createCancel()

        hlDoneCancel.addComponents(btnDone, btnCancel)

        vlForm = VerticalLayout().apply {
            setSpacing(true)
            setMargin(true)
            addComponents(runtimeEnvFields, hlDoneCancel)
            setComponentAlignment(hlDoneCancel, Alignment.BOTTOM_LEFT)
        }

        return PanelLayout.Builder()
            .caption("Runtime Environment Properties")
            .row(vlForm!!)
            .build()
    }

    private fun showRightPanel() {
        // The split is unlocked before it is moved, so that the table takes 45% and the form the
        // remaining 55%.
        dataPanel.isLocked = false
        dataPanel.setSplitPosition(45f, Sizeable.Unit.PERCENTAGE)
        rightPanel?.isVisible = true
    }

    private fun hideRightPanel() {
        // At 100% the second component has no room, and locking stops the user from dragging the
        // divider back.
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        dataPanel.isLocked = true
    }

    /**
     * Opens the given bean for editing. The Add button is hidden while editing so that no new
     * entry can be started at the same time. The selected row is then scrolled to the top of the
     * table.
     */
    fun setEditableRuntimeEnv(value: RuntimeEnvDTO) {
        initRuntimeEnvFieldGroup(value)
        populateFormFields(value)
        showRuntimeEnvFields(true)
        showAddButton(false)

        TableFactory.scrollSelectedToTop(runtimeEnvsTable)
    }

    fun resetEditableRuntimeEnv() {
        resetRuntimeEnvFields()
        resetSelection()
    }

    private fun initRuntimeEnvFieldGroup(value: RuntimeEnvDTO) {
        // Only the name is buffered and validated by the FieldGroup, so only a required-but-empty
        // name can make commit fail.
        fieldGroup = FieldGroup(BeanItem(value))
        fieldGroup!!.bind(nameField, RuntimeEnvProperty.Name.id)
    }

    private fun clearEditRuntimeEnvForm() {
        // Rebinds the name field to a new runtime env and fills the other fields from it, which
        // clears the form for a new entry.
        val runtimeEnv = presenter.getRuntimeEnv()
        initRuntimeEnvFieldGroup(runtimeEnv)
        populateFormFields(runtimeEnv)
    }

    private fun populateFormFields(runtimeEnv: RuntimeEnvDTO) {
        // Each field's nullRepresentation is an empty string, so a null property on the bean shows
        // as a blank field.
        descriptionField!!.value = runtimeEnv.description
        commandField!!.value = runtimeEnv.command
        envVarsField!!.setText(runtimeEnv.environmentVariables)
        workDirField!!.value = runtimeEnv.workingDirectory
    }

    private fun createRuntimeEnvFields(): Component {
        val vl = VerticalLayout()
        vl.setSpacing(true)

        // The labels share one fixed width so that the inputs of every row line up in a column.
        val labelWidth = "130px"
        val fieldWidth = "400px"
        val envVarsWidth = "550px"

        // === Name field ===
        nameField = TextField().apply {
            nullRepresentation = ""
            // Required means FieldGroup.commit in the Done handler throws CommitException while
            // the name is empty.
            isRequired = true
            setWidth(fieldWidth)
        }

        val nameLabel = Label("Name").apply {
            setWidth(labelWidth)
        }

        val nameRow = HorizontalLayout().apply {
            setSpacing(true)
            defaultComponentAlignment = Alignment.MIDDLE_LEFT
            addComponents(nameLabel, nameField)
        }

        // === Command field ===
        commandField = TextField().apply {
            nullRepresentation = ""
            inputPrompt = "e.g. /usr/bin/python3, pwsh, gog"
            setWidth(fieldWidth)
        }

        val commandLabel = Label("Command").apply {
            setWidth(labelWidth)
        }

        val commandRow = HorizontalLayout().apply {
            setSpacing(true)
            defaultComponentAlignment = Alignment.MIDDLE_LEFT
            addComponents(commandLabel, commandField)
        }

        // === Working Directory field ===
        workDirField = TextField().apply {
            nullRepresentation = ""
            inputPrompt = "/path/to/working/directory"
            setWidth(fieldWidth)
        }

        val workDirLabel = Label("Working Directory").apply {
            setWidth(labelWidth)
        }

        val workDirRow = HorizontalLayout().apply {
            setSpacing(true)
            defaultComponentAlignment = Alignment.MIDDLE_LEFT
            addComponents(workDirLabel, workDirField)
        }

        // === Description field ===
        descriptionField = TextArea().apply {
            nullRepresentation = ""
            rows = 2
            setWidth(fieldWidth)
        }

        val descriptionLabel = Label("Description").apply {
            setWidth(labelWidth)
        }

        val descriptionRow = HorizontalLayout().apply {
            setSpacing(true)
            defaultComponentAlignment = Alignment.TOP_LEFT
            addComponents(descriptionLabel, descriptionField)
        }

        // === Environment Variables panel ===
        envVarsField = EnvVarsTablePanel().apply {
            setWidth(envVarsWidth)
        }
        // HTML content mode is needed for the bold tags to render rather than show as text.
        val envVarsLabel = Label("<b>Environment Variables</b>", ContentMode.HTML).apply {
            setWidthUndefined()
        }
        val envVarsBlock = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setWidth("100%")
            addComponents(envVarsLabel, envVarsField!!)
        }

        vl.addComponents(
            nameRow,
            commandRow,
            workDirRow,
            descriptionRow,
            envVarsBlock
        )

        // Runs last, because clearEditRuntimeEnvForm writes to all five fields, which must already
        // be assigned here.
        clearEditRuntimeEnvForm()

        return vl
    }

    private fun createCancel(): Button =
        ButtonFactory.createCancelLinkButton().apply {
            addClickListener {
                presenter.runtimeEnvDeselected()
            }
        }

    private fun createDone(): Button =
        ButtonFactory.createDoneLinkButton().apply {
            addClickListener {
                try {
                    // Commit writes the name into the bean first. The other properties are
                    // unbound, so they are copied afterwards, with a null field value stored as an
                    // empty string. If commit fails, none of them are written and only the warning
                    // is shown.
                    fieldGroup!!.commit()
                    @Suppress("UNCHECKED_CAST")
                    val runtimeEnv = (fieldGroup!!.itemDataSource as BeanItem<RuntimeEnvDTO>).bean

                    runtimeEnv.description = descriptionField!!.value ?: ""
                    runtimeEnv.command = commandField!!.value ?: ""
                    runtimeEnv.environmentVariables = envVarsField!!.getText()
                    runtimeEnv.workingDirectory = workDirField!!.value ?: ""

                    presenter.runtimeEnvSaved(runtimeEnv)

                    // If the bean's id is still 0 after the presenter call, the form is reset to a
                    // fresh bean from the presenter. Otherwise the edited values stay on screen.
                    if (runtimeEnv.id == 0) {
                        clearEditRuntimeEnvForm()
                    }
                    // Redraws the visible rows so the table reads the current bean values.
                    runtimeEnvsTable!!.refreshRowCache()
                } catch (e: FieldGroup.CommitException) {
                    Notification.show("Specify all required properties",
                        Notification.Type.WARNING_MESSAGE)
                }
            }
        }

    private fun createAdd(): Button =
        ButtonFactory.createNewButton().apply {
            addClickListener {
                presenter.runtimeEnvAddRequested()
            }
        }

    private fun createRuntimeEnvsTable(): FilterTable {

        // Each row's delete button carries its RuntimeEnvDTO in the button data, which is cast
        // back here.
        val runtimeEnvDeleteListener = Button.ClickListener { event ->
            val runtimeEnv = event.button.data as RuntimeEnvDTO
            presenter.runtimeEnvDeleted(runtimeEnv)
        }

        val table = TableFactory.createTableWithDeleteColumn(runtimeEnvDeleteListener)

        runtimeEnvsContainer = BeanItemContainer(RuntimeEnvDTO::class.java)
        table.containerDataSource = runtimeEnvsContainer

        // The rights column is generated as a Label holding the bean's rights.rights text. Its id
        // has to match the Rights id listed in setVisibleColumnsTo for it to be shown.
        table.addGeneratedColumn(CredentialProperty.Rights.id) { source, itemId, _ ->
            @Suppress("UNCHECKED_CAST")
            val item = source.getItem(itemId) as BeanItem<RuntimeEnvDTO>
            val runtimeEnv = item.bean
            val rights = Label(runtimeEnv.rights.rights)

            return@addGeneratedColumn rights
        }

        // Runs on every selection change. A non-null value opens that bean through the presenter,
        // and null reports a deselect. It reads the runtimeEnvsTable field, which is assigned once
        // this method returns, before any event can arrive.
        table.addValueChangeListener {
            val selectedRuntimeEnv = runtimeEnvsTable!!.value as RuntimeEnvDTO?
            if (selectedRuntimeEnv != null) {
                presenter.runtimeEnvWasSelected(selectedRuntimeEnv)
            } else {
                presenter.runtimeEnvDeselected()
            }
        }

        setVisibleColumnsTo(table)

        // Widths are in pixels; columns not listed keep the table's default sizing.
        table.setColumnWidth(RuntimeEnvProperty.Command.id, 120)
        table.setColumnWidth(RuntimeEnvProperty.WorkDir.id, 160)

        table.setFilterBarVisible(true)
        table.setSizeFull()

        // Shows the sort arrow on the Name column in ascending order, in line with the sort
        // applied in setRuntimeEnvs.
        table.setSortContainerPropertyId(RuntimeEnvProperty.Name.id)
        table.isSortAscending = true

        return table
    }

    private fun setVisibleColumnsTo(table: FilterTable) {
        // The ids and headers are parallel arrays: the header at each index belongs to the id at
        // the same index.
        val columnIds = arrayOf<Any>(
            "selectColumn",
            RuntimeEnvProperty.Name.id,
            RuntimeEnvProperty.Command.id,
            RuntimeEnvProperty.WorkDir.id,
            RuntimeEnvProperty.Owner.id,
            RuntimeEnvProperty.Rights.id)

        val columnHeaders = arrayOf(
            "",
            "Name",
            "Command",
            "Working Dir",
            "Owner",
            "Rights")

        // The filtered ids and headers are passed on together, so both must stay the same length
        // and order for headers to land on the right columns.
        val (newIds, newHeaders) = TableFactory.filterColumns(columnIds, columnHeaders)

        table.setVisibleColumns(*newIds)
        @Suppress("UNCHECKED_CAST")
        table.setColumnHeaders(*(newHeaders as Array<String>))
    }

    private fun showAddButton(value: Boolean) {
        btnAdd!!.isVisible = value
    }

    private fun createRuntimeEnvHelpButton(): Component =
        ButtonFactory.createHelpButton().apply {
            addClickListener {
                presenter.runtimeEnvHelpSelected()
            }
        }

    /**
     * Hiding the fields also collapses the split, and showing them reopens it at 45%.
     */
    fun showRuntimeEnvFields(visible: Boolean) {
        runtimeEnvFields!!.isVisible = visible
        vlForm?.isVisible = visible
        hlDoneCancel.isVisible = visible
        if (visible)
            showRightPanel()
        else
            hideRightPanel()
    }
}
