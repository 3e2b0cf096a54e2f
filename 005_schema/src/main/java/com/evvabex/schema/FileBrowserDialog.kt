/*
 * A modal Vaadin window for browsing the server's file system and picking a file or directory
 * path, which it passes to a callback as an absolute path. Callers go through the companion
 * open(), which builds the dialog and adds it to the current UI. navigateTo is the single route
 * for changing folders: it checks the path, updates currentPath and the path field, clears the
 * selection and rebuilds the table. Table rows are keyed by their position in a File list stored
 * as the table's data, and the selection and double-click handlers use that list to turn a row
 * back into a File.
 */
package com.evvabex.schema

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
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileBrowserDialog private constructor(
    private val mode: Mode,
    private val extensionFilter: String?,
    private val onSelect: (String) -> Unit
) : Window("Browse Files") {

    enum class Mode { FILE, DIRECTORY }

    private val pathField = TextField()
    private val fileTable = Table()
    private val statusLabel = Label("")
    private val selectButton = Button("Select")
    private val cancelButton = Button("Cancel")
    private val upButton = Button("↑")
    private val goButton = Button("Go")
    private val rootsCombo = ComboBox()

    private var currentPath: String = ""
    private var selectedFilePath: String? = null

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private val sizeFormat = DecimalFormat("#,##0")

    /**
     * Turns the comma-separated filter into bare lowercase extensions, so " .JSON, xml" gives
     * {"json", "xml"}; a null filter gives an empty set, which shouldShow treats as no filtering.
     */
    private val allowedExtensions: Set<String> = extensionFilter
        ?.split(",")
        ?.map { it.trim().removePrefix(".").lowercase() }
        ?.toSet() ?: emptySet()

    /**
     * Layout comes first because navigateTo writes into the path field and table, which need their
     * columns defined by buildLayout.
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

        val root = VerticalLayout().apply {
            setSizeFull()
            setMargin(true)
            setSpacing(true)
        }

        // Top bar: drive selector + up button + path field + go button
        val topBar = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
        }

        rootsCombo.apply {
            setWidth("90px")
            isNullSelectionAllowed = false
            isTextInputAllowed = false
            isImmediate = true
            // Picking a root jumps straight to it; the safe cast skips a null or non-string value.
            addValueChangeListener {
                val root = rootsCombo.value as? String ?: return@addValueChangeListener
                navigateTo(root)
            }
        }

        upButton.apply {
            addStyleName("small")
            addClickListener { navigateUp() }
        }

        pathField.apply {
            setWidth("100%")
            inputPrompt = "Enter path..."
            isImmediate = true
        }

        goButton.apply {
            addStyleName("small")
            // A typed path goes through the same existence and directory checks as every other
            // navigation.
            addClickListener { navigateTo(pathField.value ?: "") }
        }

        topBar.addComponents(rootsCombo, upButton, pathField, goButton)
        topBar.setExpandRatio(pathField, 1f)

        // File table
        fileTable.apply {
            setSizeFull()
            isSelectable = true
            isImmediate = true
            addContainerProperty("name", String::class.java, "")
            addContainerProperty("size", String::class.java, "")
            addContainerProperty("modified", String::class.java, "")
            addContainerProperty("type", String::class.java, "")
            setColumnHeader("name", "Name")
            setColumnHeader("size", "Size")
            setColumnHeader("modified", "Modified")
            setColumnHeader("type", "Type")
            setColumnExpandRatio("name", 1f)
            setColumnWidth("size", 80)
            setColumnWidth("modified", 130)
            setColumnWidth("type", 60)

            // A single click only records a candidate in selectedFilePath, while a double-click
            // either enters a folder or picks a file at once.
            addValueChangeListener { onTableSelect() }
            addItemClickListener { event ->
                if (event.isDoubleClick) onTableDoubleClick(event)
            }
        }

        val tablePanel = Panel().apply {
            setSizeFull()
            content = fileTable
        }

        // Bottom bar
        val bottomBar = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
        }
        statusLabel.setWidth("100%")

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
        bottomBar.setExpandRatio(statusLabel, 1f)
        bottomBar.setComponentAlignment(btnBar, Alignment.MIDDLE_RIGHT)

        root.addComponents(topBar, tablePanel, bottomBar)
        root.setExpandRatio(tablePanel, 1f)

        content = root
    }

    private fun loadRoots() {
        val roots = File.listRoots().map { it.absolutePath }
        roots.forEach { rootsCombo.addItem(it) }
        // The start folder is user.home when it is set and not blank, otherwise the first
        // file-system root, otherwise "/".
        val initial = System.getProperty("user.home")?.takeIf { it.isNotBlank() } ?: roots.firstOrNull() ?: "/"
        navigateTo(initial)
    }

    private fun navigateTo(path: String) {
        val dir = File(path)
        // A missing path only warns, leaving the current listing and selection untouched.
        if (!dir.exists()) {
            Notification.show("Path not found: $path", Notification.Type.WARNING_MESSAGE)
            return
        }
        // A file path opens its containing folder, so "/tmp/a.txt" lists "/tmp"; a file with no
        // parent returns silently.
        if (!dir.isDirectory) {
            navigateTo(dir.parent ?: return)
            return
        }
        currentPath = dir.absolutePath
        pathField.value = currentPath
        // Clearing here stops a pick made in the previous folder from being returned by Select.
        selectedFilePath = null
        refreshTable(dir)
    }

    private fun navigateUp() {
        // At a root parentFile is null, so Up does nothing.
        val parent = File(currentPath).parentFile ?: return
        navigateTo(parent.absolutePath)
    }

    private fun refreshTable(dir: File) {
        fileTable.removeAllItems()

        // listFiles gives null for an unreadable folder, which becomes an empty listing; sorting
        // descending on isDirectory puts folders before files, each group ordered by
        // case-insensitive name.
        val children = dir.listFiles()?.toList()
            ?.sortedWith(compareByDescending<File> { it.isDirectory }.thenBy { it.name.lowercase() })
            ?: emptyList()

        // Add ".." entry unless at root
        val parent = dir.parentFile
        val entries = mutableListOf<File>()
        // The parent is kept as a real File at index 0, so double-clicking ".." goes up through
        // the normal directory branch.
        if (parent != null) entries.add(parent)  // displayed as ".."
        entries.addAll(children.filter { shouldShow(it) })

        // Item ids are positions in this list, so item id 3 maps to entries[3]; both click
        // handlers rely on the two matching.
        fileTable.data = entries

        var idx = 0
        for (file in entries) {
            val item = fileTable.addItem(idx) ?: continue
            // Only the first row, and only when a parent exists, is labelled "..".
            val displayName = if (idx == 0 && parent != null) ".." else file.name
            item.getItemProperty("name").value = displayName
            item.getItemProperty("size").value =
                if (file.isDirectory) "" else formatSize(file.length())
            item.getItemProperty("modified").value = dateFormat.format(Date(file.lastModified()))
            item.getItemProperty("type").value = if (file.isDirectory) "DIR" else file.extension.uppercase()
            idx++
        }

        // These counts cover all children before the hidden-name and extension filters, so they
        // can exceed the rows shown.
        val dirCount = children.count { it.isDirectory }
        val fileCount = children.count { !it.isDirectory }
        statusLabel.value = "$dirCount folders, $fileCount files"
    }

    /**
     * Dot-named entries are always hidden, directories are always shown so the user can navigate,
     * files are hidden in DIRECTORY mode, and in FILE mode they are filtered by extension; with
     * {"csv"}, "data.CSV" shows and "notes.txt" does not.
     */
    private fun shouldShow(file: File): Boolean {
        if (file.name.startsWith(".")) return false
        if (file.isDirectory) return true
        if (mode == Mode.DIRECTORY) return false
        if (allowedExtensions.isEmpty()) return true
        return file.extension.lowercase() in allowedExtensions
    }

    private fun onTableSelect() {
        val index = fileTable.value as? Int ?: return
        @Suppress("UNCHECKED_CAST")
        val entries = fileTable.data as? List<File> ?: return
        val file = entries.getOrNull(index) ?: return
        // A row of the wrong kind for the mode sets the selection to null, so clicking ".." in
        // FILE mode discards an earlier file choice.
        selectedFilePath = when (mode) {
            Mode.DIRECTORY -> if (file.isDirectory) file.absolutePath else null
            Mode.FILE -> if (!file.isDirectory) file.absolutePath else null
        }
    }

    private fun onTableDoubleClick(event: ItemClickEvent) {
        val index = event.itemId as? Int ?: return
        @Suppress("UNCHECKED_CAST")
        val entries = fileTable.data as? List<File> ?: return
        val file = entries.getOrNull(index) ?: return
        // Files are only listed in FILE mode, so the else branch picks the file and confirms at
        // once, while folders, including "..", are entered.
        if (file.isDirectory) {
            navigateTo(file.absolutePath)
        } else {
            selectedFilePath = file.absolutePath
            onSelectClick()
        }
    }

    private fun onSelectClick() {
        // In FILE mode a file name typed into the path field, in an existing folder, is taken too.
        val typed = pathField.value?.let { File(it) }?.takeIf { mode == Mode.FILE && !it.isDirectory && it.parentFile?.isDirectory == true }
        // A table selection wins over a typed name. Right after navigation the field holds the
        // current folder, a directory, so typed is null. When neither yields a path, the dialog
        // shows a hint and stays open.
        val path = selectedFilePath ?: typed?.absolutePath ?: run {
            Notification.show("Please select a file", Notification.Type.HUMANIZED_MESSAGE)
            return
        }
        // The callback runs before the window closes.
        onSelect(path)
        close()
    }

    /**
     * Integer division truncates: 1536 bytes shows as "1 KB" and 5,500,000 as "5 MB".
     */
    private fun formatSize(bytes: Long): String = when {
        bytes < 1024L -> "$bytes B"
        bytes < 1024L * 1024 -> "${sizeFormat.format(bytes / 1024)} KB"
        else -> "${sizeFormat.format(bytes / (1024 * 1024))} MB"
    }

    companion object {
        fun open(
            mode: Mode = Mode.FILE,
            extensionFilter: String? = null,
            onSelect: (String) -> Unit
        ) {
            val dialog = FileBrowserDialog(mode, extensionFilter, onSelect)
            // UI.getCurrent() is only set on a thread bound to a Vaadin UI, such as inside a
            // listener, so open must be called from there.
            UI.getCurrent().addWindow(dialog)
        }
    }
}
