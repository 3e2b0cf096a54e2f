package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.server.Sizeable
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import org.tepi.filtertable.FilterTable

class InTouchToolsView : HorizontalLayout(), View {

    // ── Left panel layout ────────────────────────────────────────
    private val leftSplit = VerticalSplitPanel()

    // ── Plugin list components ───────────────────────────────────
    private var pluginsContainer: BeanItemContainer<PluginItem>? = null
    private var pluginsTable: FilterTable? = null

    // ── Detail panel components ──────────────────────────────────
    private var detailPanelLayout: PanelLayout? = null
    private var detailLabel: Label? = null

    // ── Install YAML panel ───────────────────────────────────────
    private var installPanelLayout: PanelLayout? = null
    private var yamlInstallEditor: TextArea? = null
    private var hubSearchField: TextField? = null
    private var hubResultsLayout: VerticalLayout? = null

    // ── YAML editor (inline) ─────────────────────────────────────
    private var yamlEditorPanel: Component? = null

    // ── Tool Properties panel (for JAR tools) ────────────────────
    private var toolPropsPanel: Component? = null

    // ── Run Output ───────────────────────────────────────────────
    private var runOutputField: TextArea? = null
    private var runOutputPanel: Component? = null

    // ── Selected plugin tracking ─────────────────────────────────
    private var selectedItem: PluginItem? = null

    // ── Main horizontal split ────────────────────────────────────
    private var mainSplit: HorizontalSplitPanel? = null

    // ── Hub Install ──────────────────────────────────────────────
    // New-tool button; hidden while the install panel is open.
    private var btnNew: Button? = null

    // Adds one hub search result as a row with an install button.
    private fun addHubResultRow(r: Map<String, Any?>) {
        // A result without a "name" adds no row, since the slug is what the install button sends
        // to the hub.
        val slug = (r["name"] ?: return).toString()
        // A missing or blank display name falls back to the slug, so the title label is never
        // empty.
        val displayName = r["displayName"]?.toString().orEmpty().ifBlank { slug }
        val descText = r["description"]?.toString().orEmpty()
        val source = r["source"]?.toString()?.uppercase().orEmpty()
        val version = r["version"]?.toString().orEmpty()

        // The tag reads "TOOL", then " · SOURCE" and " · vVERSION" only when each is present, e.g.
        // source "github" and version "1.2" give "TOOL · GITHUB · v1.2".
        val tag = buildString {
            append("TOOL")
            if (source.isNotEmpty()) append(" · $source")
            if (version.isNotEmpty()) append(" · v$version")
        }

        // Left: title + tag, and a muted description line.
        val titleRow = HorizontalLayout().apply {
            isSpacing = true
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            setWidthUndefined()
            addComponent(Label(displayName).apply { addStyleName("hub-result-title") })
            addComponent(Label(tag).apply { addStyleName("muted") })
        }
        val info = VerticalLayout().apply {
            isSpacing = false
            setMargin(false)
            setWidth("100%")
            addComponents(titleRow, Label(descText).apply { addStyleName("muted") })
        }

        val btnInstall = ButtonFactory.createInstallYamlIconButton().apply {
            description = "Install $displayName from InTouchHub"
            addClickListener { onHubInstall(slug) }
        }

        val row = HorizontalLayout().apply {
            isSpacing = true
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(info, btnInstall)
            // The info column takes all spare width, keeping the install button pinned to the
            // right edge.
            setExpandRatio(info, 1f)
        }
        hubResultsLayout?.addComponent(row)
    }

    // Installs a hub tool by its slug; on success runs the after-install handling.
    private fun onHubInstall(slug: String) {
        // Only the return code, the first element of the pair, is read; any value other than 0
        // skips the refresh, so the install panel stays open.
        val rc = (ApiConfig.restService.connectorPluginService.hubInstall(slug, null).first as Number).toInt()
        if (rc == 0) onAfterInstall()
    }

    // Repopulates the tools table from listPlugins and resets the detail panel.
    private fun refreshPlugins() {
        // The table is emptied before the call, so a nonzero return code leaves it empty rather
        // than stale.
        pluginsContainer!!.removeAllItems()
        val (rc, plugins) = ApiConfig.restService.connectorPluginService.listPlugins()
        if (rc == 0) {
            for (p in plugins) {
                val item = PluginItem()
                item.name = p["name"]?.toString() ?: ""
                item.displayName = p["displayName"]?.toString() ?: item.name
                // Type is upper-cased and defaults to "jar", which is why the later checks compare
                // against "YAML".
                item.type = (p["type"]?.toString() ?: "jar").uppercase()
                item.vendor = p["vendor"]?.toString() ?: ""
                item.version = p["version"]?.toString() ?: ""
                item.mainClass = p["mainClass"]?.toString() ?: ""
                // Only a real Boolean counts; a string such as "true" becomes false.
                item.credentialBased = p["credentialBased"] as? Boolean ?: false
                item.group = p["category"]?.toString() ?: ""
                item.description = p["description"]?.toString() ?: ""
                item.assistantDescription = p["assistantDescription"]?.toString() ?: ""
                item.steps = (p["steps"] as? Number)?.toInt() ?: 0
                @Suppress("UNCHECKED_CAST")
                item.input = (p["input"] as? List<String>) ?: emptyList()
                pluginsContainer!!.addBean(item)
            }
            // Sorted ascending by the internal name, not the display name.
            pluginsContainer!!.sort(arrayOf<Any>("name"), booleanArrayOf(true))
        }
        // Runs even when listing fails, so the detail view never points at a removed row.
        clearDetail()
    }

    private fun onNewTool() {
        // Clearing the table selection comes before resetting selectedItem, so nothing remains
        // selected while the install panel is shown.
        pluginsTable?.setValue(null)
        selectedItem = null
        detailPanelLayout!!.isVisible = false
        installPanelLayout!!.isVisible = true
        yamlEditorPanel!!.isVisible = false
        yamlInstallEditor?.value = ""
        hubSearchField?.value = ""
        hubResultsLayout?.removeAllComponents()
        hubResultsLayout?.isVisible = false
        btnNew?.isVisible = false
        toolPropsPanel!!.isVisible = false
        runOutputPanel?.isVisible = false
        // The left split goes to 100%, so the table fills the column and the run output area has
        // no room.
        leftSplit.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(false)
        // The main split is unlocked and centred so the install panel on the right gets half the
        // width.
        mainSplit?.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
    }

    private fun onCancelInstall() {
        installPanelLayout!!.isVisible = false
        yamlEditorPanel!!.isVisible = false
        yamlInstallEditor?.value = ""
        hubSearchField?.value = ""
        hubResultsLayout?.removeAllComponents()
        hubResultsLayout?.isVisible = false
        btnNew?.isVisible = true
        // With the split at 100% and locked, the right side stays collapsed until a tool is
        // selected or New is pressed.
        mainSplit?.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(true)
    }

    // ── Plugin selection handling ────────────────────────────────
    private fun showPluginDetail(item: PluginItem) {
        val isYaml = item.type == "YAML"
        selectedItem = item
        // Both right-hand panels are hidden first; configureForYamlTool or configureForJarTool
        // then decides which editor shows.
        detailPanelLayout!!.isVisible = false
        installPanelLayout!!.isVisible = false
        mainSplit?.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(false)
        runOutputPanel?.isVisible = true
        // At 60%, the table shares the left column with the run output panel made visible just
        // above.
        leftSplit.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
        runOutputField?.isReadOnly = false
        runOutputField?.value = ""
        // Toggling read-only off, clearing, then back on lets the code reset a field the user
        // cannot edit; setting the value while read-only is left to Vaadin to refuse.
        runOutputField?.isReadOnly = true

        if (isYaml) configureForYamlTool(item) else configureForJarTool(item)
    }

    private fun showToolInfo() {
        val item = selectedItem ?: return
        val isYaml = item.type == "YAML"

        // Every free-text field passes through escapeHtml because detailLabel is given raw HTML;
        // steps and the Yes/No value are not user text.
        val sb = StringBuilder("<div style='font-size:13px;line-height:1.6;padding:4px 8px'>")
        sb.append("<span style='color:#666'>Name:</span> ${escapeHtml(item.name)}<br/>")
        sb.append("<span style='color:#666'>Display Name:</span> ${escapeHtml(item.displayName.ifEmpty { "N/A" })}<br/>")
        sb.append("<span style='color:#666'>Type:</span> ${escapeHtml(item.type)}<br/>")
        sb.append("<span style='color:#666'>Vendor:</span> ${escapeHtml(item.vendor.ifEmpty { "N/A" })}<br/>")
        sb.append("<span style='color:#666'>Version:</span> ${escapeHtml(item.version.ifEmpty { "N/A" })}<br/>")
        sb.append("<span style='color:#666'>Credential Based:</span> ${if (item.credentialBased) "Yes" else "No"}<br/>")

        if (!isYaml) {
            sb.append("<span style='color:#666'>Main Class:</span> ${escapeHtml(item.mainClass.ifEmpty { "N/A" })}<br/>")
        }

        if (isYaml) {
            sb.append("<span style='color:#666'>Description:</span> ${escapeHtml(item.description.ifEmpty { "N/A" })}<br/>")
            sb.append("<span style='color:#666'>Assistant Action:</span> ${escapeHtml(item.assistantDescription.ifEmpty { "Not available" })}<br/>")
            sb.append("<span style='color:#666'>Steps:</span> ${item.steps}<br/>")
            // An empty input list is shown as "None" instead of a blank.
            val input = item.input.joinToString(", ").ifEmpty { "None" }
            sb.append("<span style='color:#666'>Input:</span> ${escapeHtml(input)}")
        }

        sb.append("</div>")
        detailLabel!!.value = sb.toString()

        reloadDependencies()

        // Show the detail panel, hide the editor panels
        yamlEditorPanel!!.isVisible = false
        toolPropsPanel!!.isVisible = false
        detailPanelLayout!!.isVisible = true
    }

    /**
     * Covers the five characters special in HTML text and in quoted attributes; the empty string
     * gives an empty result.
     */
    private fun escapeHtml(s: String): String = buildString {
        for (c in s) {
            when (c) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                '\'' -> append("&#39;")
                else -> append(c)
            }
        }
    }

    /**
     * The editor that comes back matches the tool type, the same split used in showPluginDetail.
     */
    private fun closeToolInfo() {
        val item = selectedItem ?: return
        detailPanelLayout!!.isVisible = false
        if (item.type == "YAML") {
            yamlEditorPanel!!.isVisible = true
        } else {
            toolPropsPanel!!.isVisible = true
        }
    }
}
