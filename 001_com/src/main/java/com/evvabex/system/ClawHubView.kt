/*
 * Lets the user search a remote skill registry, read a chosen skill's details and SKILL.md,
 * convert it to YAML and install the result. Both panels are built in init, which assigns the
 * nullable UI fields before any listener can fire. onSearch fills the result table. Selecting a
 * row triggers onResultSelected, which opens the detail side and loads data. onConvert stores a
 * ConversionResult that showConversionResult renders and onInstallJob later installs.
 * lastConversionResult is the one piece of state that carries between these steps, and a new
 * selection or search resets it.
 */
package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.components.PanelLayout
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.clients.skill.ConversionResult
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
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
import com.vaadin.ui.TabSheet
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable

/**
 * Search/browse the ClawHub registry, inspect a skill's SKILL.md, and convert
 * it to an InTouch YAML tool or YAML job.
 */
class ClawHubView : HorizontalLayout(), View {

    /**
     * Holds the search panel on the left and the details on the right. Split at 100% and locked,
     * the detail side stays hidden until a row is selected.
     */
    private val dataPanel = HorizontalSplitPanel()
    private var searchField: TextField? = null
    private var resultsContainer: BeanItemContainer<ClawHubSkillBean>? = null
    private var resultsTable: FilterTable? = null

    private var detailMeta: Label? = null
    private var detailTabs: TabSheet? = null
    private var skillMdContent: Label? = null
    private var conversionYaml: TextArea? = null
    private var conversionInfo: Label? = null
    private var btnInstallJob: Button? = null
    private var btnConvert: Button? = null

    /**
     * Set only by a successful onConvert, and read by onInstallJob. Clearing it on each new
     * selection and each search keeps an install from using YAML converted for a different skill.
     */
    private var lastConversionResult: ConversionResult? = null

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
    }

    /**
     * The split panel starts at 100% and locked, which hides the detail panel. onResultSelected
     * moves and unlocks it.
     */
    init {
        setSizeFull()
        dataPanel.setSizeFull()
        dataPanel.addComponent(createSearchPanel())
        dataPanel.addComponent(createDetailPanel())
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        dataPanel.isLocked = true
        addComponent(dataPanel)
        setExpandRatio(dataPanel, 1.0f)
    }

    /**
     * Builds the left panel. The table is selectable and immediate, so each change of selection
     * reaches onResultSelected straight away, including a change to no selection.
     */
    private fun createSearchPanel(): Component {
        searchField = TextField().apply {
            inputPrompt = "Search ClawHub for skills..."
            setWidth("100%")
        }

        val btnSearch = ButtonFactory.createScanIconButton().apply {
            description = "Search"
            addClickListener { onSearch() }
        }

        val searchBar = HorizontalLayout().apply {
            setSpacing(true)
            setWidth("100%")
            addComponents(searchField, btnSearch)
            setExpandRatio(searchField, 1.0f)
            defaultComponentAlignment = Alignment.MIDDLE_LEFT
        }

        // Each row is a ClawHubSkillBean. The columns name, description and version read its bean
        // properties.
        resultsContainer = BeanItemContainer(ClawHubSkillBean::class.java)
        resultsTable = TableFactory.createTable().apply {
            setContainerDataSource(resultsContainer)
            setVisibleColumns("selectColumn", "name", "description", "version")
            setColumnHeaders("", "Name", "Description", "Version")
            setSizeFull()
            isSelectable = true
            isImmediate = true
            addValueChangeListener { onResultSelected() }
        }

        btnConvert = ButtonFactory.createConvertIconButton().apply {
            description = "Convert"
            addClickListener { onConvert() }
            // Stays hidden until onResultSelected finds a selected row. clearDetail and a
            // deselection hide it again.
            isVisible = false
        }

        val btnHelp = ButtonFactory.createHelpButton().apply {
            description = "Help with ClawHub skills"
            addClickListener { InTouchUI.getCurrent().showHelpWindowForProperty("clawhub_help") }
        }

        val actions = HorizontalLayout().apply {
            setSpacing(true)
            addComponents(btnConvert, btnHelp)
        }

        val layout = PanelLayout.Builder()
            .caption("ClawHub — Skill Registry")
            .headerComponent(actions)
            .preTableComponent(searchBar)
            .table(resultsTable)
            .build()

        return layout
    }

    /**
     * Builds the right panel with tab 0 for SKILL.md and tab 1 for Conversion. onResultSelected
     * and onConvert pick tabs by these indices, so reordering the tabs changes which one they
     * open.
     */
    private fun createDetailPanel(): Component {
        detailMeta = Label("", ContentMode.HTML)

        skillMdContent = Label("", ContentMode.HTML).apply {
            setSizeFull()
        }
        val skillMdLayout = VerticalLayout().apply {
            setSizeFull()
            setMargin(true)
            addComponent(skillMdContent)
        }

        conversionInfo = Label("", ContentMode.HTML)
        conversionYaml = TextArea().apply {
            setSizeFull()
            // Vaadin refuses value changes on a read-only field. Every update therefore turns
            // read-only off, sets the value, then turns it back on.
            isReadOnly = true
            addStyleName("monospace")
        }
        btnInstallJob = ButtonFactory.createInstallIconButton().apply {
            description = "Install YAML Job"
            addClickListener { onInstallJob() }
            isVisible = false
        }
        val convertLayout = VerticalLayout().apply {
            setSizeFull()
            setSpacing(true)
            setMargin(true)
            addComponents(conversionInfo, conversionYaml, btnInstallJob)
            // conversionYaml was assigned just above, so the non-null assertion holds here.
            setExpandRatio(conversionYaml!!, 1.0f)
        }

        detailTabs = TabSheet().apply {
            setSizeFull()
            addTab(skillMdLayout, "SKILL.md")
            addTab(convertLayout, "Conversion")
        }

        val layout = VerticalLayout().apply {
            setSizeFull()
            setSpacing(false)
            setMargin(true)
            addComponents(detailMeta, detailTabs)
            setExpandRatio(detailTabs!!, 1.0f)
        }

        return PanelLayout.Builder()
            .caption("Skill Details")
            .row(layout)
            .build()
    }

    /**
     * A trimmed blank query only shows a warning and sends no request. The container is emptied
     * before rc is checked, so a failed search leaves an empty table without any message.
     */
    private fun onSearch() {
        val query = (searchField?.value ?: "").trim()
        if (query.isBlank()) {
            Notification.show("Enter a search query", Notification.Type.WARNING_MESSAGE)
            return
        }
        val (rc, results) = ApiConfig.restService.skillService.searchHub(query)
        resultsContainer?.removeAllItems()
        if (rc == 0 && results != null) {
            // Missing or null fields become empty strings. For example, {"name":"foo"} becomes
            // ClawHubSkillBean("foo", "", "").
            results.forEach { r ->
                resultsContainer?.addBean(ClawHubSkillBean(
                    name = r["name"] as String? ?: "",
                    description = r["description"] as String? ?: "",
                    version = r["version"] as String? ?: ""
                ))
            }
            if (results.isEmpty()) {
                Notification.show("No skills found for '$query'", Notification.Type.TRAY_NOTIFICATION)
            }
        }
        // Resets the detail side, because any earlier selection no longer matches the new results.
        clearDetail()
    }

    /**
     * With no selected bean, the view hides Convert, collapses the split back to 100% and locks
     * it. A selection opens a 50/50 split.
     */
    private fun onResultSelected() {
        val selected = resultsTable?.value as? ClawHubSkillBean ?: run {
            btnConvert?.isVisible = false
            dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
            dataPanel.isLocked = true
            return
        }
        btnConvert?.isVisible = true
        dataPanel.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        dataPanel.isLocked = false

        // Load detail
        val (rc, detail) = ApiConfig.restService.skillService.getHubSkill(selected.name)
        if (rc == 0 && detail != null) {
            // Detail values win over the table row, and author is optional. For example, detail
            // {name:"foo", version:"1.2"} without author renders "<b>foo</b> v1.2<br>" followed by
            // the grey description.
            val name = detail["name"]?.toString() ?: selected.name
            val desc = detail["description"]?.toString() ?: selected.description
            val ver = detail["version"]?.toString() ?: selected.version
            val author = detail["author"]?.toString() ?: ""
            detailMeta?.value = "<b>${escapeHtml(name)}</b> v${escapeHtml(ver)}${if (author.isNotEmpty()) " &middot; <b>Author:</b> ${escapeHtml(author)}" else ""}<br>" +
                    "<span style='color:#666'>${escapeHtml(desc)}</span>"
        } else {
            // If the detail request fails, the metadata falls back to the fields already held in
            // the selected bean.
            detailMeta?.value = "<b>${escapeHtml(selected.name)}</b> v${escapeHtml(selected.version)}<br>" +
                    "<span style='color:#666'>${escapeHtml(selected.description)}</span>"
        }

        // Load SKILL.md
        val (frc, skillMd) = ApiConfig.restService.skillService.getHubSkillFile(selected.name)
        // The file text is escaped and wrapped in a pre block that wraps long lines. A failed
        // fetch leaves the tab blank.
        skillMdContent?.value = if (frc == 0 && skillMd != null) {
            "<pre style='white-space:pre-wrap;word-wrap:break-word;font-size:12px;margin-top:8px'>${escapeHtml(skillMd)}</pre>"
        } else ""

        // Reset conversion tab
        conversionInfo?.value = ""
        // Clears any conversion left from the previous selection and switches back to the SKILL.md
        // tab.
        conversionYaml?.isReadOnly = false
        conversionYaml?.value = ""
        conversionYaml?.isReadOnly = true
        btnInstallJob?.isVisible = false
        lastConversionResult = null
        detailTabs?.setSelectedTab(detailTabs?.getTab(0)?.component)
    }

    /**
     * Conversion needs a concrete version. The bean's version is used unless it is blank or
     * "latest". Otherwise getHubSkill supplies one, preferring latestVersion over version. For
     * example, row version "latest" with detail {latestVersion:"2.0.1"} pins "2.0.1".
     */
    private fun onConvert() {
        val selected = resultsTable?.value as? ClawHubSkillBean ?: run {
            Notification.show("Select a skill first", Notification.Type.WARNING_MESSAGE)
            return
        }
        val pinned = if (selected.version.isNotBlank() && selected.version != "latest") {
            selected.version
        } else {
            val (drc, detail) = ApiConfig.restService.skillService.getHubSkill(selected.name)
            if (drc != 0 || detail == null) {
                Notification.show("Could not resolve version for '${selected.name}'", Notification.Type.WARNING_MESSAGE)
                return
            }
            (detail["latestVersion"] ?: detail["version"])?.toString().orEmpty()
        }
        // A resolved value that is still empty or "latest" stops here, before convertFromHub is
        // called.
        if (pinned.isBlank() || pinned == "latest") {
            Notification.show("No pinned version available for '${selected.name}'", Notification.Type.WARNING_MESSAGE)
            return
        }

        // Only on success is the result stored, shown and the Conversion tab (index 1) opened. A
        // failed call changes nothing on screen.
        val (rc, result) = ApiConfig.restService.skillService.convertFromHub(selected.name, pinned)
        if (rc == 0 && result != null) {
            lastConversionResult = result
            showConversionResult(result)
            detailTabs?.setSelectedTab(detailTabs?.getTab(1)?.component)
        }
    }

    /**
     * Builds an escaped HTML summary. Only "yaml_tool" counts as a tool, and every other
     * convertedTo value is labelled YAML Job. Null requirements are treated as empty lists, and
     * each section is written only when its list is non-empty.
     */
    private fun showConversionResult(result: ConversionResult) {
        val sb = StringBuilder()
        val isTool = result.convertedTo == "yaml_tool"
        val typeLabel = if (isTool) "YAML Tool" else "YAML Job"
        sb.append("<b>Converted to:</b> $typeLabel<br>")

        val creds = result.requirements?.credentials ?: emptyList()
        if (creds.isNotEmpty()) {
            sb.append("<b>Required Credentials:</b><ul>")
            creds.forEach { c ->
                sb.append("<li><b>${escapeHtml(c.name)}</b> (${escapeHtml(c.tool)}) — ${escapeHtml(c.description)}")
                if (c.envVar.isNotEmpty()) sb.append(" <span style='color:#888'>[${escapeHtml(c.envVar)}]</span>")
                sb.append("</li>")
            }
            sb.append("</ul>")
        }
        val rtes = result.requirements?.runtimeEnvs ?: emptyList()
        if (rtes.isNotEmpty()) {
            sb.append("<b>Required Runtime Environments:</b><ul>")
            rtes.forEach { r ->
                sb.append("<li><b>${escapeHtml(r.name)}</b> — ${escapeHtml(r.description)}</li>")
            }
            sb.append("</ul>")
        }
        val bins = result.requirements?.binaries ?: emptyList()
        if (bins.isNotEmpty()) {
            // Binaries are joined on one line, each one escaped. For example, ["git","jq"] gives
            // "git, jq".
            sb.append("<b>Required Binaries:</b> ${bins.joinToString(", ") { escapeHtml(it) }}<br>")
        }
        if (result.bundleFiles.isNotEmpty()) {
            sb.append("<b>Supporting files staged (${result.bundleFiles.size}):</b><ul>")
            result.bundleFiles.forEach { f -> sb.append("<li>${escapeHtml(f)}</li>") }
            sb.append("</ul>")
            // The bundle path is shown only inside the staged-files section, so a path without
            // files is not displayed.
            if (result.bundlePath.isNotEmpty()) {
                sb.append("<span style='color:#888;font-size:11px'>Bundle path: ${escapeHtml(result.bundlePath)}</span><br>")
            }
        }
        if (result.warnings.isNotEmpty()) {
            sb.append("<br><span style='color:#c00'><b>Warnings:</b></span><ul>")
            result.warnings.forEach { w -> sb.append("<li style='color:#c00'>${escapeHtml(w)}</li>") }
            sb.append("</ul>")
        }

        conversionInfo?.value = sb.toString()
        conversionYaml?.isReadOnly = false
        conversionYaml?.value = result.yamlContent
        conversionYaml?.isReadOnly = true
        // The install button appears only when there is YAML to install. Its caption follows the
        // tool or job type.
        btnInstallJob?.isVisible = result.yamlContent.isNotBlank()
        btnInstallJob?.caption = if (isTool) "Install Tool" else "Install Job"
        btnInstallJob?.description = if (isTool) "Install YAML Tool" else "Install YAML Job"
    }

    /**
     * Installs the stored result's YAML, not the text area's content. The job service is used only
     * when convertedTo is exactly "yaml_job", and every other value goes to installYamlTool.
     */
    private fun onInstallJob() {
        val result = lastConversionResult ?: return
        val yaml = result.yamlContent
        if (yaml.isBlank()) return

        val isJob = result.convertedTo == "yaml_job"
        val (rc, _) = if (isJob) {
            ApiConfig.restService.yamlJobService.installJob(yaml)
        } else {
            ApiConfig.restService.skillService.installYamlTool(yaml)
        }
        // A non-zero rc shows no notification.
        if (rc == 0) {
            val kind = if (isJob) "InTouch Job" else "InTouch Tool"
            val location = if (isJob) "Job Files" else "InTouch Tools"
            Notification.show(
                "Installed as $kind '${result.name}' — view it in $location",
                Notification.Type.TRAY_NOTIFICATION
            )
        }
    }

    /**
     * Returns the detail side to its empty state and drops the stored conversion. It does not
     * change the split position.
     */
    private fun clearDetail() {
        btnConvert?.isVisible = false
        detailMeta?.value = ""
        skillMdContent?.value = ""
        conversionInfo?.value = ""
        conversionYaml?.isReadOnly = false
        conversionYaml?.value = ""
        conversionYaml?.isReadOnly = true
        btnInstallJob?.isVisible = false
        lastConversionResult = null
    }

    /**
     * "&" is replaced first so the entities added by the later replacements are not escaped again.
     * For example, "a<b & c" becomes "a&lt;b &amp; c". Quotes are left as they are, and the output
     * here is placed only in element text.
     */
    private fun escapeHtml(text: String): String {
        return text
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    }

    /**
     * Mutable properties with defaults give BeanItemContainer the getters it introspects for the
     * table columns.
     */
    data class ClawHubSkillBean(
        var name: String = "",
        var description: String = "",
        var version: String = ""
    )
}
