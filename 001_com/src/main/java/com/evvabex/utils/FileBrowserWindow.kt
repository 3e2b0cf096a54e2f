/*
 * Builds a modal Vaadin window that lists server directories through the filesystem REST client
 * and hands the chosen path to a callback. The static open creates the window and adds it to the
 * current UI; construction lays out the widgets, then loadRoots asks the server for roots and a
 * start path and calls navigateTo. Every navigation, whether from the root combo, Go, the up
 * button or a double-click on a folder or the '..' row, goes through navigateTo, which resets the
 * selection, rebuilds the table and updates the status text. Single clicks set selectedFilePath
 * according to the mode, and Select or a file double-click passes it to onSelect and closes the
 * window.
 */
package com.evvabex.utils

import com.evvabex.rest.ApiConfig
import com.evvabex.rest.clients.server.FilesystemApiClient
import com.vaadin.data.Property
import com.vaadin.event.ItemClickEvent
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.Panel
import com.vaadin.ui.Table
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A modal dialog that lets the user navigate the server's filesystem
 * and pick a file or directory. Results are delivered via the [onSelect] callback.
 */
class FileBrowserWindow private constructor(
    private val mode: Mode,
    private val extensionFilter: String?,
    private val showHidden: Boolean,
    private val onSelect: (String) -> Unit
) : Window("Browse Files") {

    /**
     * Decides which table entries a click may turn into the selection; DIRECTORY also lets Select
     * fall back to the directory being shown.
     */
    enum class Mode {
        /** Pick a file (not a directory) */
        FILE,
        /** Pick a directory */
        DIRECTORY,
        /** Pick either a file or directory */
        FILE_OR_DIRECTORY
    }

    // UI Components
    private val pathField = TextField()
    /**
     * Rows are keyed by Int indexes into the list stored in the table's data property, so a row id
     * maps straight back to its FileEntry.
     */
    private val fileTable = Table()
    private val statusLabel = Label("")
    private val selectButton = Button("Select")
    private val cancelButton = Button("Cancel")
    private val upButton = Button("↑")
    private val goButton = Button("Go")
    private val rootsCombo = ComboBox()

    // State
    private var currentPath: String = ""
    /**
     * Parent reported by the last successful listing; while null, navigateUp does nothing.
     */
    private var currentParentPath: String? = null
    /**
     * Path a click chose that suits the current mode; cleared on every navigation so a selection
     * never survives a directory change.
     */
    private var selectedFilePath: String? = null
    /**
     * Set while navigateTo changes the root combo in code, so the combo's listener does not start
     * a second navigation.
     */
    private var suppressRootComboEvents: Boolean = false

    // Formatters
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Groups thousands with commas and shows no fraction, e.g. 1234567 becomes 1,234,567.
     */
    private val sizeFormat = DecimalFormat("#,##0")

    companion object {
        /**
         * Opens the file browser and calls [onSelect] with the chosen path.
         * @param mode What the user can select (file, directory, or both)
         * @param extensionFilter Optional file extension filter
         * @param showHidden Whether to show hidden files
         * @param onSelect Callback with the selected path
         */
        fun open(
            mode: Mode = Mode.FILE,
            extensionFilter: String? = null,
            showHidden: Boolean = false,
            onSelect: (String) -> Unit
        ) {
            // The whole setup, including the first server requests, runs inside the constructor
            // before the window is added to the UI.
            val window = FileBrowserWindow(mode, extensionFilter, showHidden, onSelect)
            UI.getCurrent().addWindow(window)
        }
    }

    /**
     * Layout must come first, since loadRoots writes to statusLabel, rootsCombo and the table.
     */
    init {
        buildLayout()
        center()
        loadRoots()
    }

    private fun buildLayout() {
        isModal = true
        isResizable = true
        isClosable = true
        setWidth("700px")
        setHeight("480px")

        addStyleName("file-browser-window")

        val root = VerticalLayout().apply {
            setSizeFull()
            setMargin(true)
            setSpacing(true)
        }

        // --- Top bar: root selector + path navigation ---
        val topBar = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
        }

        rootsCombo.apply {
            setWidth("90px")
            isNullSelectionAllowed = false
            isTextInputAllowed = false
            setImmediate(true)
            // Fires both for user picks and for changes made in code; the flag check below ignores
            // the latter.
            addValueChangeListener { event ->
                if (suppressRootComboEvents) return@addValueChangeListener
                val selected = event.property?.value as? String ?: return@addValueChangeListener
                navigateTo(selected)
            }
        }

        upButton.apply {
            addStyleName("small")
            description = "Parent directory"
            addClickListener { navigateUp() }
        }

        pathField.apply {
            setWidth("100%")
            inputPrompt = "Enter path..."
            setImmediate(true)
        }

        goButton.apply {
            addStyleName("small")
            addClickListener {
                // A null field value becomes an empty path, which is still sent to the server.
                navigateTo(pathField.value as? String ?: "")
            }
        }

        topBar.addComponents(rootsCombo, upButton, pathField, goButton)
        // Only the path field stretches, so the combo and buttons keep their natural widths.
        topBar.setExpandRatio(pathField, 1.0f)
        topBar.setComponentAlignment(upButton, Alignment.MIDDLE_CENTER)
        topBar.setComponentAlignment(goButton, Alignment.MIDDLE_CENTER)

        // --- File table ---
        fileTable.apply {
            setSizeFull()
            isSelectable = true
            setImmediate(true)

            addContainerProperty("name", String::class.java, "")
            addContainerProperty("size", String::class.java, "")
            addContainerProperty("modified", String::class.java, "")
            addContainerProperty("type", String::class.java, "")

            setColumnHeader("name", "Name")
            setColumnHeader("size", "Size")
            setColumnHeader("modified", "Modified")
            setColumnHeader("type", "Type")

            setColumnExpandRatio("name", 1.0f)
            setColumnWidth("size", 90)
            setColumnWidth("modified", 130)
            setColumnWidth("type", 60)

            // Every selection change re-runs onTableSelect; a value that is not an Int, such as
            // null, returns early there.
            addValueChangeListener { onTableSelect() }
            // Double-clicks are handled apart from selection, so the first click of a double-click
            // has already updated selectedFilePath.
            addItemClickListener { event: ItemClickEvent ->
                if (event.isDoubleClick) {
                    onTableDoubleClick(event)
                }
            }
        }

        val tablePanel = Panel().apply {
            setSizeFull()
            content = fileTable
            addStyleName("file-browser-table-panel")
        }

        // --- Bottom bar: status + buttons ---
        val bottomBar = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
        }

        statusLabel.apply {
            setWidth("100%")
            addStyleName("file-browser-status")
        }

        selectButton.apply {
            addStyleName("small")
            addClickListener { onSelectClick() }
        }
        cancelButton.apply {
            addStyleName("small")
            addClickListener { close() }
        }

        val btnBar = HorizontalLayout().apply {
            setSpacing(true)
            addComponents(selectButton, cancelButton)
        }

        bottomBar.addComponents(statusLabel, btnBar)
        bottomBar.setExpandRatio(statusLabel, 1.0f)
        bottomBar.setComponentAlignment(btnBar, Alignment.MIDDLE_RIGHT)

        root.addComponents(topBar, tablePanel, bottomBar)
        root.setExpandRatio(tablePanel, 1.0f)

        content = root
    }

    /** Load available roots and navigate to the default path */
    private fun loadRoots() {
        // Called without a path; the returned roots fill the combo, and a non-blank currentPath
        // becomes the start directory.
        val (_, response) = ApiConfig.restService.filesystemService.listDirectory()

        if (response == null) {
            statusLabel.value = "Cannot connect to server"
            return
        }

        // Roots are added before navigateTo runs, so the combo can then be set to the root that
        // matches the path.
        rootsCombo.removeAllItems()
        for (root in response.roots) {
            rootsCombo.addItem(root)
        }

        // Navigate to current path (set from initial response)
        val startPath = if (response.currentPath.isNotBlank()) response.currentPath
            else response.roots.firstOrNull() ?: ""
        // With a blank current path and no roots, startPath is empty and the table stays empty.
        if (startPath.isNotBlank()) {
            navigateTo(startPath)
        }
    }

    /** Navigate to a specific path */
    private fun navigateTo(path: String) {
        // The extension filter is dropped in DIRECTORY mode, where files cannot be chosen;
        // directoriesOnly stays false, so files are still listed.
        val (_, response) = ApiConfig.restService.filesystemService.listDirectory(
            path = path,
            showHidden = showHidden,
            extensionFilter = if (mode != Mode.DIRECTORY) extensionFilter else null,
            directoriesOnly = false
        )

        // On failure the previous path, table and selection are left as they were.
        if (response == null) {
            Notification.show("Cannot access: $path", Notification.Type.WARNING_MESSAGE)
            return
        }

        currentPath = response.currentPath
        currentParentPath = response.parentPath
        pathField.value = currentPath
        // Reset because the table is rebuilt and old row indexes no longer point at the same
        // entries.
        selectedFilePath = null

        // Update roots combo to highlight the active root
        val matchingRoot = response.roots.find { currentPath.startsWith(it) }
        if (matchingRoot != null && rootsCombo.value != matchingRoot) {
            // Guarded so setting the value does not trigger navigateTo again from the combo
            // listener.
            suppressRootComboEvents = true
            rootsCombo.value = matchingRoot
            suppressRootComboEvents = false
        }

        refreshTable(response)

        // Counted from the server entries only, so the added '..' row is not included.
        val dirCount = response.entries.count { it.isDirectory }
        val fileCount = response.entries.count { !it.isDirectory }
        statusLabel.value = "$dirCount folders, $fileCount files"
    }

    /** Navigate to parent directory */
    private fun navigateUp() {
        // Where the server gave no parent, the button does nothing.
        val parent = currentParentPath ?: return
        navigateTo(parent)
    }

    /** Refresh the file table with directory entries */
    @Suppress("UNCHECKED_CAST")
    private fun refreshTable(response: FilesystemApiClient.FilesystemListResponse) {
        fileTable.removeAllItems()

        // Add a ".." entry for parent navigation when there is a parent
        val allEntries = if (response.parentPath != null) {
            listOf(
                FilesystemApiClient.FileEntry(
                    name = "..",
                    path = response.parentPath!!,
                    isDirectory = true
                )
            ) + response.entries
        } else {
            response.entries
        }

        // Store entries as item data by index
        fileTable.data = allEntries

        // Row ids are 0, 1, 2 and so on, matching positions in allEntries, which onTableSelect and
        // onTableDoubleClick rely on.
        var itemId = 0
        for (entry in allEntries) {
            val item = fileTable.addItem(itemId) ?: continue

            (item.getItemProperty("name") as Property<String>).value = entry.name
            (item.getItemProperty("size") as Property<String>).value = if (entry.isDirectory) "" else formatSize(entry.size)
            (item.getItemProperty("modified") as Property<String>).value = if (entry.lastModified > 0) {
                // A lastModified of zero or less is shown blank rather than as the epoch date.
                dateFormat.format(Date(entry.lastModified))
            } else ""
            (item.getItemProperty("type") as Property<String>).value = when {
                // Directories show DIR; files show their upper-cased extension, or blank when
                // there is none.
                entry.isDirectory -> "DIR"
                else -> extensionOf(entry.name).uppercase()
            }
            itemId++
        }
    }

    /** Get the file extension from a filename */
    private fun extensionOf(name: String): String {
        // Uses the last dot, so archive.tar.gz gives gz and .bashrc gives bashrc; no dot or a
        // trailing dot, as in 'name.', gives an empty string.
        val dot = name.lastIndexOf('.')
        return if (dot >= 0 && dot < name.length - 1) name.substring(dot + 1) else ""
    }

    /** Handle table selection change (single click) */
    private fun onTableSelect() {
        // Returns early on null, which covers deselection, so the previous selectedFilePath stays.
        val selected = fileTable.value as? Int ?: return
        val entries = fileTable.data as? List<*> ?: return
        if (selected < 0 || selected >= entries.size) return

        val entry = entries[selected] as? FilesystemApiClient.FileEntry ?: return

        // Update the selected path based on mode
        selectedFilePath = when (mode) {
            Mode.FILE -> if (!entry.isDirectory) entry.path else null
            Mode.DIRECTORY -> if (entry.isDirectory) entry.path else null
            // In this mode the '..' row can be chosen too, giving the parent path.
            Mode.FILE_OR_DIRECTORY -> entry.path
        }
    }

    /** Handle double-click: navigate into directories or select files */
    private fun onTableDoubleClick(event: ItemClickEvent) {
        val itemId = event.itemId as? Int ?: return
        val entries = fileTable.data as? List<*> ?: return
        if (itemId < 0 || itemId >= entries.size) return

        val entry = entries[itemId] as? FilesystemApiClient.FileEntry ?: return

        // Directories, including '..', are opened rather than selected, in every mode.
        if (entry.isDirectory) {
            navigateTo(entry.path)
        } else {
            // A file double-click is ignored in DIRECTORY mode, since only a directory may be
            // selected there.
            if (mode == Mode.DIRECTORY) return
            selectedFilePath = entry.path
            // Goes through onSelectClick so the callback and closing work the same as with the
            // Select button.
            onSelectClick()
        }
    }

    /** Handle "Select" button click */
    private fun onSelectClick() {
        // If no file selected but in DIRECTORY mode, use the current path
        if (selectedFilePath == null && mode == Mode.DIRECTORY) {
            // With nothing chosen, DIRECTORY mode returns the directory being shown, which is
            // empty only if no listing has succeeded.
            selectedFilePath = currentPath
        }

        if (selectedFilePath == null) {
            val msg = when (mode) {
                Mode.FILE -> "Please select a file"
                Mode.DIRECTORY -> "Please select a directory"
                Mode.FILE_OR_DIRECTORY -> "Please select a file or directory"
            }
            Notification.show(msg, Notification.Type.HUMANIZED_MESSAGE)
            return
        }

        // The callback runs before the window closes.
        onSelect(selectedFilePath!!)
        close()
    }

    /** Format file size in human-readable form */
    private fun formatSize(bytes: Long): String {
        // Integer division truncates, e.g. 1536 bytes gives 1 KB and 5,000,000 gives 4 MB; sizes
        // under 1024 are shown as plain bytes, such as 1023 B.
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> "${sizeFormat.format(bytes / 1024)} KB"
            bytes < 1024 * 1024 * 1024 -> "${sizeFormat.format(bytes / (1024 * 1024))} MB"
            else -> "${sizeFormat.format(bytes / (1024 * 1024 * 1024))} GB"
        }
    }
}
