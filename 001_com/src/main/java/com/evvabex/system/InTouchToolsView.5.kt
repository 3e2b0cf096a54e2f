package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.components.PanelLayout
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.FileBrowserWindow
import com.vaadin.event.dd.DragAndDropEvent
import com.vaadin.event.dd.DropHandler
import com.vaadin.event.dd.acceptcriteria.AcceptAll
import com.vaadin.event.dd.acceptcriteria.AcceptCriterion
import com.vaadin.navigator.View
import com.vaadin.server.StreamVariable
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.DragAndDropWrapper
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream

import org.slf4j.LoggerFactory

/**
 * View for installing tools, from an InTouchHub search, a server plugin folder or YAML text.
 */
class InTouchToolsView() : HorizontalLayout(), View {

    private val log = LoggerFactory.getLogger(InTouchToolsView::class.java)

    private var hubSearchField: TextField? = null

    private var hubResultsLayout: VerticalLayout? = null

    internal var yamlInstallEditor: TextArea? = null

    /**
     * Builds the install panel and stores the search field, results layout and editor in fields.
     * Those fields stay null until this runs, which is why every later use goes through ?.
     */
    private fun createInstallPanel(): PanelLayout {
        hubSearchField = TextField().apply {
            setWidth("100%")
            setInputPrompt("Search InTouchHub for tools...")
        }
        val btnSearchHub = ButtonFactory.createSearchIconButton().apply {
            setDescription("Search InTouchHub")
            addClickListener { onSearchHub() }
        }
        val searchRow = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(hubSearchField, btnSearchHub)
            // The search field takes all spare width, and the button keeps its own size.
            setExpandRatio(hubSearchField, 1f)
        }
        hubResultsLayout = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setWidth("100%")
            // Stays hidden until a search succeeds, so it takes no space before then.
            isVisible = false
        }

        val btnBrowseFolder = ButtonFactory.createBrowseIconButton().apply {
            setDescription("Browse server for plugin folder (must contain connector.json + *.jar)")
            addClickListener {
                FileBrowserWindow.open(FileBrowserWindow.Mode.DIRECTORY) { path ->
                    installFromFolder(path)
                }
            }
        }
        val folderHeaderRow = HorizontalLayout().apply {
            setSpacing(true)
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            setWidthUndefined()
            addComponents(
                Label("<b>Plugin folder</b>", ContentMode.HTML).apply { setWidthUndefined() },
                btnBrowseFolder
            )
        }

        yamlInstallEditor = TextArea().apply {
            setSizeFull()
            setRows(18)
            // A null value shows as an empty box instead of the text "null".
            setNullRepresentation("")
            setInputPrompt("Drag a .yaml file here, click Browse YAML, or paste YAML content...")
        }
        // Wrapping the editor lets a file dropped onto it load into the editor itself.
        val yamlDropWrapper = DragAndDropWrapper(yamlInstallEditor).apply {
            setSizeFull()
            setDropHandler(createYamlDropHandler())
        }
        val btnBrowseYaml = ButtonFactory.createBrowseIconButton().apply {
            setDescription("Browse for YAML file")
            addClickListener {
                FileBrowserWindow.open(FileBrowserWindow.Mode.FILE, "yaml,yml") { path ->
                    loadYamlFromPath(path)
                }
            }
        }
        val btnValidate = ButtonFactory.createValidateIconButton().apply {
            setDescription("Validate YAML")
            addClickListener { onValidateYaml() }
        }
        val btnInstallYaml = ButtonFactory.createInstallYamlIconButton().apply {
            setDescription("Add from source text area")
            addClickListener { installFromYaml() }
        }
        val btnCancel = ButtonFactory.createCancelLinkButton().apply {
            addClickListener { onCancelInstall() }
        }
        val yamlHeaderRow = HorizontalLayout().apply {
            setSpacing(true)
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            setWidth("100%")
            addComponents(
                Label("<b>YAML source</b>", ContentMode.HTML).apply { setWidthUndefined() },
                Label("").apply { setWidth("100%") },
                btnBrowseYaml,
                btnValidate,
                btnInstallYaml,
                btnCancel
            )
            // the empty spacer label pushes the buttons to the right
            setExpandRatio(getComponent(1), 1f)
        }
        val yamlSection = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setSizeFull()
            addComponents(yamlHeaderRow, yamlDropWrapper)
            // The YAML section takes all leftover height, so the editor grows with the panel.
            setExpandRatio(yamlDropWrapper, 1f)
        }
        val intro = Label(
            "Install a tool by searching InTouchHub, browsing for a local plugin folder (JAR tools — folder must contain <code>connector.json</code> and one or more <code>*.jar</code> files), or browsing for a local YAML tool file.",
            ContentMode.HTML
        ).apply { addStyleName("install-tool-intro") }
        val mainContent = VerticalLayout().apply {
            setSpacing(true)
            setMargin(true)
            setSizeFull()
            addComponents(intro, searchRow, hubResultsLayout, folderHeaderRow, yamlSection)
            // Only the YAML section stretches. The intro, search row and folder row keep their
            // natural height.
            setExpandRatio(yamlSection, 1f)
        }
        val btnHelp = ButtonFactory.createHelpButton().apply {
            setDescription("Help with installing tools")
            addClickListener {
                InTouchUI.getCurrent().showHelpWindowForProperty("install_tool_help")
            }
        }
        return PanelLayout.Builder()
            .caption("Install Tool")
            .headerComponent(btnHelp)
            .row(mainContent)
            .build()
    }

    private fun createYamlDropHandler(): DropHandler {
        return object : DropHandler {
            override fun getAcceptCriterion(): AcceptCriterion = AcceptAll.get()
            override fun drop(event: DragAndDropEvent) {
                // Only drops that carry files from the desktop are handled. Any other
                // transferable, a missing file list or an empty one ends the drop quietly.
                val transferable = event.transferable as? DragAndDropWrapper.WrapperTransferable ?: return
                val files = transferable.files ?: return
                if (files.isEmpty()) return
                // Only the first file is read when several are dropped together. The rest are
                // ignored.
                val file = files[0]
                // The whole file is buffered in memory before it reaches the editor. Size is not
                // bounded here.
                val baos = ByteArrayOutputStream()
                // Dropping a file only hands over a reference. Its bytes arrive later through this
                // stream variable, so the editor is filled in streamingFinished, not here.
                file.streamVariable = object : StreamVariable {
                    override fun getOutputStream(): OutputStream = baos
                    override fun listenProgress(): Boolean = false
                    override fun onProgress(event: StreamVariable.StreamingProgressEvent) {}
                    override fun streamingStarted(event: StreamVariable.StreamingStartEvent) {}
                    override fun streamingFinished(event: StreamVariable.StreamingEndEvent) {
                        // The bytes are decoded as UTF-8, the same as loadYamlFromPath, whatever
                        // encoding the file really has.
                        yamlInstallEditor?.setValue(baos.toByteArray().toString(Charsets.UTF_8))
                        Notification.show("Loaded ${file.fileName}", Notification.Type.TRAY_NOTIFICATION)
                    }
                    override fun streamingFailed(event: StreamVariable.StreamingErrorEvent) {
                        log.error("YAML drop stream failed", event.exception)
                        Notification.show("Could not read file: ${event.exception.message}", Notification.Type.ERROR_MESSAGE)
                    }
                    // The upload is never cancelled from this side.
                    override fun isInterrupted(): Boolean = false
                }
            }
        }
    }
    /**
     * Replaces the editor text with the whole file, read as UTF-8. Any read failure is logged and
     * shown as an error notification, and the editor keeps its old text.
     */
    internal fun loadYamlFromPath(path: String) {
        try {
            val content = File(path).readText(Charsets.UTF_8)
            yamlInstallEditor?.setValue(content)
            // Cuts at both '/' and '\\', so the notification shows just the file name for either
            // path style.
            val name = path.substringAfterLast('/').substringAfterLast('\\')
            Notification.show("Loaded $name", Notification.Type.TRAY_NOTIFICATION)
        } catch (e: Exception) {
            log.error("Failed to read YAML from {}", path, e)
            Notification.show("Could not read file: ${e.message}", Notification.Type.ERROR_MESSAGE)
        }
    }

    /**
     * Runs the hub search and rebuilds the results list. The list becomes visible only after a
     * successful call.
     */
    private fun onSearchHub() {
        // A missing field or blank text becomes an empty query. It is still sent, and an empty
        // result then reads as "returned no tools" rather than "no matches".
        val query = hubSearchField?.value?.trim().orEmpty()
        val (rc, results) = ApiConfig.restService.connectorPluginService.hubSearch(query)
        // Old results are cleared before the return code is checked, so stale rows never survive a
        // failed search.
        hubResultsLayout?.removeAllComponents()
        // A nonzero return code hides the results area without showing any message.
        if (rc != 0) {
            hubResultsLayout?.isVisible = false
            return
        }
        // entries without a type count as tools
        val tools = results.filter {
            (it["type"]?.toString()?.lowercase() ?: "tool") == "tool"
        }
        if (tools.isEmpty()) {
            val empty = Label(if (query.isEmpty()) "InTouchHub returned no tools." else "No tools matched \"$query\".")
            empty.addStyleName("muted")
            hubResultsLayout?.addComponent(empty)
        } else {
            for (r in tools) {
                addHubResultRow(r)
            }
        }
        hubResultsLayout?.isVisible = true
    }

}
