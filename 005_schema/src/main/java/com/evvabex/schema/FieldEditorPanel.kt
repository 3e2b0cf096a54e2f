/*
 * A Vaadin panel for editing the field list of a SchemaModel. A table shows each field's name,
 * type, label and group, and uses the field's list position as its item id. A property form below
 * shows the selected field. Picking a row copies that field into the form, and Apply writes the
 * form back into the same field object. Add, Remove and the move buttons change the model and then
 * rebuild the table, and each of these edits ends by calling onChanged.
 */
package com.evvabex.schema

import com.vaadin.data.Property
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Panel
import com.vaadin.ui.Table
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout

/**
 * The model's field list is edited in place. onChanged is called after every button edit, but not
 * after refresh.
 */
class FieldEditorPanel(
    private val model: SchemaModel,
    private val onChanged: () -> Unit
) : VerticalLayout() {

    private val fieldTable = Table()
    private val propertyForm = VerticalLayout()
    /**
     * Holds the position in model.fields of the field shown in the form, or -1 for none. Table
     * item ids are positions, so this value must move along with the field whenever fields are
     * reordered or removed.
     */
    private var selectedIndex = -1

    // Property form fields
    private val fName = TextField("Name")
    private val fType = ComboBox("Type")
    private val fLabel = TextField("Label")
    private val fDescription = TextField("Description")
    private val fFormat = ComboBox("Format")
    private val fDefaultValue = TextField("Default Value")
    private val fEnum = TextField("Enum (comma-separated)")
    private val fGroup = TextField("Group")
    private val fGroupShowWhen = TextField("Group Show When")
    private val fShowWhen = TextField("Show When")
    private val fRequired = CheckBox("Required")
    private val fRows = TextField("Rows (textarea)")
    private val fExtensionFilter = TextField("Extension Filter")
    private val fItemSchema = TextArea("Item Schema (JSON)")

    init {
        setSizeFull()
        setSpacing(true)
        setMargin(true)

        // Header with buttons
        val header = Label("<b>Schema Fields</b>")
        header.contentMode = ContentMode.HTML
        addComponent(header)

        val btnBar = HorizontalLayout().apply { setSpacing(true) }
        val btnAdd = Button("Add Field").apply {
            addStyleName("small")
            addClickListener {
                // The table is rebuilt before the selection is set, because the new last position
                // only exists as an item id after refreshTable.
                model.addField()
                refreshTable()
                selectedIndex = model.fields.size - 1
                fieldTable.value = selectedIndex
                populateForm(selectedIndex)
                onChanged()
            }
        }
        val btnRemove = Button("Remove").apply {
            addStyleName("small")
            addClickListener {
                // With nothing selected (-1) a click does nothing. After removal the later fields
                // shift down one place, so the selection is dropped and the form cleared rather
                // than kept pointing at a neighbour.
                if (selectedIndex in model.fields.indices) {
                    model.removeField(selectedIndex)
                    selectedIndex = -1
                    refreshTable()
                    clearForm()
                    onChanged()
                }
            }
        }
        val btnUp = Button("▲").apply {
            addStyleName("small")
            description = "Move up"
            addClickListener {
                // The top field cannot move up. Otherwise selectedIndex follows the field: a field
                // at 3 moves to 2 and row 2 is reselected. The form still shows the same field, so
                // it is not repopulated.
                if (selectedIndex > 0) {
                    model.moveUp(selectedIndex)
                    selectedIndex--
                    refreshTable()
                    fieldTable.value = selectedIndex
                    onChanged()
                }
            }
        }
        val btnDown = Button("▼").apply {
            addStyleName("small")
            description = "Move down"
            addClickListener {
                // Only the last field is refused. With 5 fields, index 4 is ignored, and -1 is
                // ignored too.
                if (selectedIndex >= 0 && selectedIndex < model.fields.size - 1) {
                    model.moveDown(selectedIndex)
                    selectedIndex++
                    refreshTable()
                    fieldTable.value = selectedIndex
                    onChanged()
                }
            }
        }
        btnBar.addComponents(btnAdd, btnRemove, btnUp, btnDown)
        addComponent(btnBar)

        buildFieldTable()
        addComponent(fieldTable)

        val sep = Label("<hr style='border:none;border-top:1px solid #ccc;margin:4px 0'>")
        sep.contentMode = ContentMode.HTML
        sep.setWidth("100%")
        addComponent(sep)

        buildPropertyForm()
        val formPanel = Panel("Field Properties")
        formPanel.setSizeFull()
        formPanel.content = propertyForm
        addComponent(formPanel)
        // The table has a fixed height, so the form panel takes all the remaining vertical space.
        setExpandRatio(formPanel, 1f)
    }

    private fun buildFieldTable() {
        fieldTable.addContainerProperty("name", String::class.java, "")
        fieldTable.addContainerProperty("type", String::class.java, "")
        fieldTable.addContainerProperty("label", String::class.java, "")
        fieldTable.addContainerProperty("group", String::class.java, "")

        fieldTable.setColumnHeader("name", "Name")
        fieldTable.setColumnHeader("type", "Type")
        fieldTable.setColumnHeader("label", "Label")
        fieldTable.setColumnHeader("group", "Group")

        fieldTable.setColumnExpandRatio("name", 1f)
        fieldTable.setColumnWidth("type", 70)
        fieldTable.setColumnWidth("label", 100)
        fieldTable.setColumnWidth("group", 80)

        fieldTable.isSelectable = true
        fieldTable.isImmediate = true
        fieldTable.setWidth("100%")
        fieldTable.setHeight("200px")
        fieldTable.addStyleName("field-editor")

        fieldTable.addValueChangeListener {
            // The table value is the selected item id, and a non-Int value such as null on
            // deselection returns early, leaving the form as it is. The range check stops a stale
            // id from reading past the field list.
            val sel = fieldTable.value as? Int ?: return@addValueChangeListener
            if (sel in model.fields.indices) {
                selectedIndex = sel
                populateForm(sel)
            }
        }
    }

    private fun buildPropertyForm() {
        propertyForm.setSpacing(true)
        propertyForm.setMargin(true)
        propertyForm.addStyleName("field-property-form")

        fName.setWidth("100%")
        fName.isImmediate = true

        fType.setWidth("100%")
        fType.isImmediate = true
        fType.isNullSelectionAllowed = false
        // Null selection is off, so the combo always holds one of these type names. applyForm
        // still falls back to "string".
        listOf("string", "boolean", "integer", "number", "map", "list", "array").forEach { fType.addItem(it) }

        fLabel.setWidth("100%")
        fLabel.isImmediate = true

        fDescription.setWidth("100%")
        fDescription.isImmediate = true

        fFormat.setWidth("100%")
        fFormat.isImmediate = true
        fFormat.isNullSelectionAllowed = true
        // Both an empty item and a null selection exist. populateForm turns a blank format into
        // null, and applyForm stores null back as "".
        listOf("", "password", "textarea", "filepath", "directorypath", "path").forEach { fFormat.addItem(it) }

        fDefaultValue.setWidth("100%")
        fDefaultValue.isImmediate = true

        fEnum.setWidth("100%")
        fEnum.isImmediate = true
        fEnum.inputPrompt = "val1,val2,val3"

        fGroup.setWidth("100%")
        fGroup.isImmediate = true

        fGroupShowWhen.setWidth("100%")
        fGroupShowWhen.isImmediate = true
        fGroupShowWhen.inputPrompt = "fieldName=val1,val2"

        fShowWhen.setWidth("100%")
        fShowWhen.isImmediate = true
        fShowWhen.inputPrompt = "fieldName or fieldName=val1,val2"

        fRequired.isImmediate = true

        fRows.setWidth("60px")
        fRows.isImmediate = true

        fExtensionFilter.setWidth("100%")
        fExtensionFilter.isImmediate = true
        fExtensionFilter.inputPrompt = "csv,txt,xml"

        fItemSchema.setWidth("100%")
        fItemSchema.setRows(4)
        fItemSchema.isImmediate = true
        fItemSchema.addStyleName("json-editor")
        fItemSchema.inputPrompt = "{\"col\":{\"type\":\"string\",\"label\":\"Column\"}}"

        // Set null representation for text fields
        listOf(fName, fLabel, fDescription, fDefaultValue, fEnum, fGroup,
            fGroupShowWhen, fShowWhen, fRows, fExtensionFilter).forEach {
            // A null value then shows as empty text instead of Vaadin's default "null" text.
            it.nullRepresentation = ""
        }
        fItemSchema.nullRepresentation = ""

        // Row 1: Name + Type
        val row1 = HorizontalLayout().apply { setSpacing(true); setWidth("100%") }
        row1.addComponents(fName, fType)
        row1.setExpandRatio(fName, 1f)
        row1.setExpandRatio(fType, 0.5f)

        // Row 2: Label + Format
        val row2 = HorizontalLayout().apply { setSpacing(true); setWidth("100%") }
        row2.addComponents(fLabel, fFormat)
        row2.setExpandRatio(fLabel, 1f)
        row2.setExpandRatio(fFormat, 0.5f)

        // Row 3: Group + GroupShowWhen
        val row3 = HorizontalLayout().apply { setSpacing(true); setWidth("100%") }
        row3.addComponents(fGroup, fGroupShowWhen)
        row3.setExpandRatio(fGroup, 1f)
        row3.setExpandRatio(fGroupShowWhen, 1f)

        // Row 4: ShowWhen + Required + Rows
        val row4 = HorizontalLayout().apply { setSpacing(true); setWidth("100%") }
        row4.addComponents(fShowWhen, fRequired, fRows)
        // Only the Show When field stretches; Required and Rows keep their natural width.
        row4.setExpandRatio(fShowWhen, 1f)

        propertyForm.addComponents(
            row1, row2, fDescription, fDefaultValue, fEnum,
            row3, row4, fExtensionFilter, fItemSchema
        )

        val btnApply = Button("Apply").apply {
            addStyleName("small")
            addClickListener { applyForm() }
        }
        propertyForm.addComponent(btnApply)
    }

    /**
     * Copies one field into the form widgets and touches nothing in the model. Out-of-range
     * indexes are ignored, so the form keeps its old content.
     */
    private fun populateForm(index: Int) {
        if (index < 0 || index >= model.fields.size) return
        val f = model.fields[index]
        fName.value = f.name
        fType.value = f.type
        fLabel.value = f.label
        fDescription.value = f.description
        fFormat.value = f.format.takeIf { it.isNotBlank() }
        // The default value is shown through toString. A missing value shows as empty text.
        fDefaultValue.value = f.defaultValue?.toString() ?: ""
        // A list [a, b] is shown as "a,b", and a null list shows as empty text.
        fEnum.value = f.enum_?.joinToString(",") ?: ""
        fGroup.value = f.group
        fGroupShowWhen.value = f.groupShowWhen
        fShowWhen.value = f.showWhen
        fRequired.value = f.required
        // Zero or negative rows show as an empty box.
        fRows.value = if (f.rows > 0) f.rows.toString() else ""
        fExtensionFilter.value = f.extensionFilter
        fItemSchema.value = f.itemSchema
    }

    /**
     * This is the only path from the form back into the model. It changes the field object held in
     * model.fields directly, and edits in the form stay unsaved until Apply is clicked.
     */
    private fun applyForm() {
        if (selectedIndex !in model.fields.indices) return
        val f = model.fields[selectedIndex]
        f.name = fName.value ?: ""
        f.type = fType.value as? String ?: "string"
        f.label = fLabel.value ?: ""
        f.description = fDescription.value ?: ""
        f.format = (fFormat.value as? String) ?: ""
        // A blank default value is stored as null rather than as an empty string.
        f.defaultValue = fDefaultValue.value?.takeIf { it.isNotBlank() }
        val enumText = fEnum.value ?: ""
        // Blank text gives null. Otherwise each comma-separated part is trimmed, so " a, b ,c"
        // becomes [a, b, c]. Empty parts are kept, so "a,,b" becomes [a, "", b].
        f.enum_ = if (enumText.isBlank()) null else enumText.split(",").map { it.trim() }
        f.group = fGroup.value ?: ""
        f.groupShowWhen = fGroupShowWhen.value ?: ""
        f.showWhen = fShowWhen.value ?: ""
        f.required = fRequired.value ?: false
        // Text that is not a whole number, such as "4x" or "", stores 0. populateForm then shows 0
        // as empty.
        f.rows = (fRows.value ?: "").toIntOrNull() ?: 0
        f.extensionFilter = fExtensionFilter.value ?: ""
        f.itemSchema = fItemSchema.value ?: ""

        // The table is rebuilt so edited names, types, labels and groups appear. The row is then
        // reselected, because removeAllItems cleared the selection.
        refreshTable()
        fieldTable.value = selectedIndex
        onChanged()
    }

    /**
     * Resets every widget to what applyForm would store for empty input, with type "string". It
     * changes neither selectedIndex nor the model.
     */
    private fun clearForm() {
        fName.value = ""
        fType.value = "string"
        fLabel.value = ""
        fDescription.value = ""
        fFormat.value = null
        fDefaultValue.value = ""
        fEnum.value = ""
        fGroup.value = ""
        fGroupShowWhen.value = ""
        fShowWhen.value = ""
        fRequired.value = false
        fRows.value = ""
        fExtensionFilter.value = ""
        fItemSchema.value = ""
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshTable() {
        fieldTable.removeAllItems()
        model.fields.forEachIndexed { i, f ->
            val item = fieldTable.addItem(i) ?: return@forEachIndexed
            (item.getItemProperty("name") as Property<String>).value = f.name
            (item.getItemProperty("type") as Property<String>).value = f.type
            (item.getItemProperty("label") as Property<String>).value = f.label
            (item.getItemProperty("group") as Property<String>).value = f.group
        }
    }

    /**
     * Drops the selection, empties the form and rebuilds the table from the model as it stands
     * now. It does not call onChanged.
     */
    fun refresh() {
        selectedIndex = -1
        clearForm()
        refreshTable()
    }
}
