/*
 * Row of file buttons working on the shared model, plus a label showing the current path. New
 * clears the model directly, while Open and Save As pick a path through FileBrowserDialog and act
 * inside its callback. After a change to the field list, the owner's onLoad or onNew callback runs
 * so it can refresh its views. Load and save errors are shown as notifications instead of
 * propagating.
 */
package com.evvabex.schema

import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification

/**
 * Top toolbar with file operations.
 */
class ToolbarPanel(
    private val model: SchemaModel,
    private val onLoad: () -> Unit,
    private val onNew: () -> Unit
) : HorizontalLayout() {

    private val pathLabel = Label("No file loaded")

    init {
        setWidth("100%")
        setSpacing(true)
        addStyleName("schema-toolbar")

        val title = Label("Schema Designer").apply { setSizeUndefined(); addStyleName("toolbar-title") }
        val btnNew = Button("New").apply { addStyleName("small"); addClickListener { doNew() } }
        val btnOpen = Button("Open...").apply { addStyleName("small"); addClickListener { doOpen() } }
        val btnSave = Button("Save").apply { addStyleName("small"); addClickListener { doSave() } }
        val btnSaveAs = Button("Save As...").apply { addStyleName("small"); addClickListener { doSaveAs() } }
        pathLabel.setSizeUndefined()

        addComponents(title, btnNew, btnOpen, btnSave, btnSaveAs, pathLabel)
        // Giving the label all spare width pushes it to the right end of the row.
        setExpandRatio(pathLabel, 1f)
        setComponentAlignment(pathLabel, Alignment.MIDDLE_RIGHT)
    }

    private fun doNew() {
        model.clear()
        pathLabel.setValue("New schema (unsaved)")
        // Runs after the model is cleared so the owner redraws an empty list.
        onNew()
    }

    private fun doOpen() {
        FileBrowserDialog.open(FileBrowserDialog.Mode.FILE, "json") { path ->
            try {
                // A missing file fails the require check and bad JSON fails parsing; either way
                // the label and onLoad are skipped and an error notification is shown.
                model.loadFromFile(path)
                pathLabel.setValue(path)
                onLoad()
            } catch (e: Exception) {
                Notification.show("Error loading: ${e.message}", Notification.Type.ERROR_MESSAGE)
            }
        }
    }

    private fun doSave() {
        // No path yet, so saving falls back to asking for one.
        if (model.currentFilePath == null) {
            doSaveAs()
            return
        }
        try {
            // The label is not updated here because the path stays the same.
            model.saveToFile()
            Notification.show("Saved to ${model.currentFilePath}", Notification.Type.TRAY_NOTIFICATION)
        } catch (e: Exception) {
            Notification.show("Error saving: ${e.message}", Notification.Type.ERROR_MESSAGE)
        }
    }

    private fun doSaveAs() {
        FileBrowserDialog.open(FileBrowserDialog.Mode.FILE, "json") { path ->
            val target = if (!path.endsWith(".json")) "$path.json" else path
            try {
                model.saveToFile(target)
                pathLabel.setValue(target)
                Notification.show("Saved to $target", Notification.Type.TRAY_NOTIFICATION)
            } catch (e: Exception) {
                Notification.show("Error saving: ${e.message}", Notification.Type.ERROR_MESSAGE)
            }
        }
    }
}
