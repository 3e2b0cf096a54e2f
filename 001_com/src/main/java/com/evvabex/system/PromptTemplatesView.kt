/*
 * Shows a split screen with a filterable table of prompt templates on the left and an initially
 * hidden edit form on the right, backed by the prompt template REST service. Entering the view or
 * pressing refresh reloads the table from the service into a bean container sorted by name.
 * Selecting a row or pressing New sets editingTemplate and reveals the form. Save inserts when
 * that item's id is 0 and updates otherwise, then hides the form and reloads on a zero result
 * code. The shared editingTemplate field keeps the form and the New button in step across
 * selection, cancel and save.
 */
package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable

/**
 * Prompt templates management view — list templates, edit form, and CRUD operations.
 */
class PromptTemplatesView : HorizontalLayout(), View {

    /**
     * The table panel is added first and the form second, so the table takes the left side and the
     * form the right.
     */
    private val dataPanel: HorizontalSplitPanel

    private var templatesTable: FilterTable? = null
    /**
     * Shared with loadTemplates, which empties and refills it on each reload.
     */
    private var templatesContainer: BeanItemContainer<PromptTemplateItem>? = null

    // Form fields
    private var nameField: TextField? = null
    private var categoryField: TextField? = null
    private var variablesField: TextField? = null
    private var descriptionField: TextArea? = null
    private var contentField: TextArea? = null

    private var btnNew: Button? = null
    private var formPanel: PanelLayout? = null

    /**
     * Null means no edit is in progress. onSaveTemplate reads its id to choose insert or update,
     * and onTemplateSelected reads it to decide whether a deselection should hide the form.
     */
    private var editingTemplate: PromptTemplateItem? = null

    init {
        setSizeFull()

        dataPanel = HorizontalSplitPanel()
        dataPanel.setSizeFull()

        // LEFT: Template list
        val tablePanel = createTablePanel()
        dataPanel.addComponent(tablePanel as Component?)

        // RIGHT: Edit form
        formPanel = createFormPanel()
        // The form stays hidden until a row is selected or New is pressed.
        formPanel!!.isVisible = false
        dataPanel.addComponent(formPanel as Component?)

        dataPanel.setSplitPosition(45f, Sizeable.Unit.PERCENTAGE)
        addComponent(dataPanel)
        setExpandRatio(dataPanel, 1f)
    }

    /**
     * Reloads on every navigation into the view, so the table reflects the service's current data.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        loadTemplates()
    }

    // ================================================================== //
    //  UI Builders                                                        //
    // ================================================================== //

    private fun createTablePanel(): Component {
        templatesContainer = BeanItemContainer(PromptTemplateItem::class.java)

        templatesTable = TableFactory.createTable()
        templatesTable!!.setContainerDataSource(templatesContainer)
        templatesTable!!.setVisibleColumns(
            "selectColumn", "name", "category", "description", "version"
        )
        // Headers pair by position with the five visible columns; the first is left blank.
        templatesTable!!.setColumnHeaders("", "Name", "Category", "Description", "Version")
        templatesTable!!.setSizeFull()
        templatesTable!!.isSelectable = true
        // Immediate mode sends each selection change to the server at once, so the listener below
        // runs without waiting for another request.
        templatesTable!!.isImmediate = true

        // This also runs for the programmatic setValue(null) calls in onNewTemplate and
        // onCancelEdit, which is why those methods order their steps around it.
        templatesTable!!.addValueChangeListener { onTemplateSelected() }

        btnNew = ButtonFactory.createNewButton()
        btnNew!!.addClickListener { onNewTemplate() }

        val btnRefresh = ButtonFactory.createRefreshButton()
        btnRefresh.addClickListener { loadTemplates() }

        val btnDeleteChecked = TableFactory.getDeleteButton(templatesTable)

        // When the factory returns no delete button, no bulk delete listener is attached.
        if (btnDeleteChecked != null) {
            btnDeleteChecked.addClickListener {
                val checked = TableFactory.getCheckedItems(templatesTable)
                if (checked.isNotEmpty()) {
                    for (item in checked) {
                        val template = item as PromptTemplateItem
                        // Issues one delete call per checked template, by id. After the loop, the
                        // checked set is cleared, the button is hidden and the table is reloaded.
                        ApiConfig.restService.promptTemplateService.deleteTemplate(template.id)
                    }
                    checked.clear()
                    btnDeleteChecked.isVisible = false
                    loadTemplates()
                }
            }
        }

        val actions = HorizontalLayout()
        actions.setSpacing(true)
        actions.addComponents(btnRefresh as Component)

        return PanelLayout.Builder()
            .caption("Prompt Templates")
            .headerComponent(btnNew as Component?)
            .headerComponent(actions as Component?)
            .headerComponent(btnDeleteChecked)
            .table(templatesTable)
            .build()
    }

    private fun createFormPanel(): PanelLayout {
        nameField = TextField("Name")
        // Null bean values are shown as empty text rather than the word null.
        nameField!!.setNullRepresentation("")
        nameField!!.setWidth("100%")

        categoryField = TextField("Category")
        categoryField!!.setNullRepresentation("")
        categoryField!!.setWidth("100%")

        variablesField = TextField("Variables (comma-separated)")
        variablesField!!.setNullRepresentation("")
        variablesField!!.setWidth("100%")
        variablesField!!.inputPrompt = "e.g. name, date, subject"

        descriptionField = TextArea("Description")
        descriptionField!!.setNullRepresentation("")
        descriptionField!!.setRows(2)
        descriptionField!!.setWidth("100%")

        contentField = TextArea("Content")
        contentField!!.setNullRepresentation("")
        contentField!!.setRows(10)
        contentField!!.setWidth("100%")

        val btnSave = ButtonFactory.createSaveIconButton()
        btnSave.addClickListener { onSaveTemplate() }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener { onCancelEdit() }

        val buttons = HorizontalLayout()
        buttons.setSpacing(true)
        buttons.addComponents(btnSave, btnCancel)

        val formLayout = VerticalLayout()
        formLayout.setSizeFull()
        formLayout.setSpacing(true)
        formLayout.addComponents(
            nameField as Component, categoryField as Component,
            variablesField as Component, descriptionField as Component,
            contentField as Component
        )
        // Lets the content area take all vertical space left over by the other fields.
        formLayout.setExpandRatio(contentField as Component, 1f)

        return PanelLayout.Builder()
            .caption("Edit Template")
            .headerComponent(buttons as Component?)
            .row(formLayout as Component?)
            .build()
    }

    // ================================================================== //
    //  Event Handlers                                                     //
    // ================================================================== //

    private fun onNewTemplate() {
        // Clearing the selection fires onTemplateSelected with null, which may hide the form.
        // editingTemplate is set afterwards, and the lines below show the form again.
        templatesTable?.setValue(null)
        editingTemplate = PromptTemplateItem()
        clearForm()
        formPanel!!.isVisible = true
        formPanel!!.updateCaption("New Template")
        btnNew?.isVisible = false
    }

    private fun onCancelEdit() {
        // editingTemplate is cleared before the selection is reset, so the listener fired by
        // setValue(null) sees no edit in progress and leaves the form hidden.
        formPanel!!.isVisible = false
        editingTemplate = null
        btnNew?.isVisible = true
        templatesTable?.setValue(null)
    }

    private fun onTemplateSelected() {
        val selected = templatesTable?.value as? PromptTemplateItem

        if (selected == null) {
            // A deselection during an edit, such as the one fired by onNewTemplate, keeps the form
            // open.
            if (editingTemplate == null) {
                formPanel!!.isVisible = false
                btnNew?.isVisible = true
            }
            return
        }

        editingTemplate = selected
        btnNew?.isVisible = false
        formPanel!!.isVisible = true
        formPanel!!.updateCaption("Edit Template")
        populateForm(selected)
    }

    private fun onSaveTemplate() {
        val name = nameField?.value
        // Rejects null, empty and whitespace-only names, for example "   ".
        if (name.isNullOrBlank()) {
            Notification.show("Name is required", Notification.Type.WARNING_MESSAGE)
            return
        }

        // Does nothing when no template is being edited.
        val template = editingTemplate ?: return

        // Empty form fields are sent as empty strings. The version is copied unchanged from the
        // template being edited.
        val params = mutableMapOf<String, Any>(
            "name" to (nameField?.value ?: ""),
            "category" to (categoryField?.value ?: ""),
            "variables" to (variablesField?.value ?: ""),
            "description" to (descriptionField?.value ?: ""),
            "content" to (contentField?.value ?: ""),
            "version" to template.version
        )

        val rc: Int
        // An id of 0 marks an item not yet stored. Any other id is added to the params so the
        // service updates that record.
        if (template.id == 0) {
            rc = (ApiConfig.restService.promptTemplateService.insertTemplate(params).first as Number).toInt()
        } else {
            params["id"] = template.id
            rc = (ApiConfig.restService.promptTemplateService.updateTemplate(params).first as Number).toInt()
        }

        // A zero result code counts as success. On any other code the form stays open with the
        // entered values.
        if (rc == 0) {
            formPanel!!.isVisible = false
            editingTemplate = null
            btnNew?.isVisible = true
            loadTemplates()
        }
    }

    private fun populateForm(template: PromptTemplateItem) {
        // Copies the selected bean's values into the fields; editing a field does not change the
        // bean until a save and reload.
        nameField?.value = template.name
        categoryField?.value = template.category
        variablesField?.value = template.variables
        descriptionField?.value = template.description
        contentField?.value = template.content
    }

    private fun clearForm() {
        // Resets every field so a new template does not inherit values from a previously shown
        // one.
        nameField?.value = ""
        categoryField?.value = ""
        variablesField?.value = ""
        descriptionField?.value = ""
        contentField?.value = ""
    }

    // ================================================================== //
    //  Data loading                                                       //
    // ================================================================== //

    private fun loadTemplates() {
        // The service returns a pair whose first element is a numeric result code and whose second
        // is the list of template maps.
        val pair = ApiConfig.restService.promptTemplateService.listTemplates()
        val rc = (pair.first as Number).toInt()
        val templates = pair.second as List<Map<String, Any?>>?

        if (rc == 0 && templates != null) {
            templatesContainer!!.removeAllItems()

            // Missing or mistyped values fall back to defaults: id becomes 0, version becomes 1
            // and text becomes "". For example, {"id": 7, "name": "Greeting"} yields id 7, version
            // 1 and empty text in the other fields.
            val items = templates.map { map ->
                PromptTemplateItem(
                    id = (map["id"] as? Number)?.toInt() ?: 0,
                    name = map["name"]?.toString() ?: "",
                    description = map["description"]?.toString() ?: "",
                    content = map["content"]?.toString() ?: "",
                    variables = map["variables"]?.toString() ?: "",
                    category = map["category"]?.toString() ?: "",
                    version = (map["version"] as? Number)?.toInt() ?: 1
                )
            }

            templatesContainer!!.addAll(items)
            // Sorts ascending by name after every reload.
            templatesContainer!!.sort(arrayOf<Any>("name"), booleanArrayOf(true))
        }
    }
}
