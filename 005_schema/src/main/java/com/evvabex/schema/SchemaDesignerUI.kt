/*
 * Builds the designer page: a toolbar above a split view with the field editor on the left and the
 * preview on the right, all sharing one SchemaModel. An edit in the field editor refreshes only
 * the preview. A load or new schema from the toolbar refreshes both panels, because the whole
 * field list may have changed.
 */
package com.evvabex.schema

import com.vaadin.annotations.Theme
import com.vaadin.server.VaadinRequest
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout

/**
 * Main Vaadin UI for the Schema Designer.
 *
 * Layout:
 * ┌────────────────────────────────────────────────────────────┐
 * │ Toolbar                                                    │
 * ├──────────────────────────────┬─────────────────────────────┤
 * │  Field editor                │  Preview                    │
 * └──────────────────────────────┴─────────────────────────────┘
 */
@Theme("schema-designer")
class SchemaDesignerUI : UI() {

    private val schemaModel = SchemaModel()
    /**
     * The panels are lateinit because they are built in init, so refreshPreview and refreshAll
     * must not run before init has assigned them.
     */
    private lateinit var fieldEditor: FieldEditorPanel
    private lateinit var preview: PreviewPanel
    private lateinit var toolbar: ToolbarPanel

    override fun init(request: VaadinRequest) {
        page.setTitle("Schema Designer")

        fieldEditor = FieldEditorPanel(schemaModel) { refreshPreview() }
        preview = PreviewPanel(schemaModel)
        toolbar = ToolbarPanel(schemaModel, onLoad = { refreshAll() }, onNew = { refreshAll() })

        val split = HorizontalSplitPanel().apply {
            setSizeFull()
            splitPosition = 50f
            firstComponent = fieldEditor
            secondComponent = preview
        }

        val root = VerticalLayout().apply {
            setSizeFull()
            addStyleName("schema-designer-root")
            addComponent(toolbar)
            addComponent(split)
            // Ratio 1 gives the split all the height left over after the toolbar.
            setExpandRatio(split, 1f)
        }

        content = root
    }

    private fun refreshPreview() {
        preview.refresh()
    }

    private fun refreshAll() {
        fieldEditor.refresh()
        preview.refresh()
    }
}
