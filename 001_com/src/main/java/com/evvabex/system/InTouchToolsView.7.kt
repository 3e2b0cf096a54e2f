package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.OneshotRunTaskDTO
import com.evvabex.intouch.common.dto.OneshotStatusDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.system.components.DependenciesPanel
import com.vaadin.navigator.View
import com.vaadin.server.Sizeable
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.VerticalSplitPanel
import org.tepi.filtertable.FilterTable

class InTouchToolsView : HorizontalLayout(), View {

    private val leftSplit = VerticalSplitPanel()
    private var mainSplit: HorizontalSplitPanel? = null

    private var pluginsTable: FilterTable? = null

    // Panels
    private var detailPanelLayout: PanelLayout? = null
    private var detailLabel: Label? = null
    private var dependenciesPanel: DependenciesPanel? = null
    private var installPanelLayout: PanelLayout? = null
    internal var yamlInstallEditor: TextArea? = null
    private var yamlEditor: TextArea? = null
    private var yamlEditorPanel: Component? = null
    private var btnEdit: Button? = null
    private var btnYamlDone: Button? = null
    private var btnYamlCancel: Button? = null

    // YAML credential combo (for running YAML tools)
    private var yamlCredentialCombo: ComboBox? = null

    // Credential combo for non-YAML tools
    private var toolPropsCredentialCombo: ComboBox? = null

    private var runOutputField: TextArea? = null
    private var runOutputPanel: Component? = null
    private var btnNew: Button? = null

    // State
    private var selectedItem: PluginItem? = null

    /**
     * Clear the detail and action panels.
     */
    private fun clearDetail() {
        detailLabel!!.value = ""
        dependenciesPanel?.clear()
        detailPanelLayout!!.isVisible = false
        installPanelLayout!!.isVisible = false
        btnNew?.isVisible = true
        clearBottomRightPanels()
        runOutputPanel?.isVisible = false
        // Collapsing both splits to 100 percent hides the output and right-hand panels, and
        // locking stops the user from dragging them back open with nothing selected.
        leftSplit.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        mainSplit?.setLocked(true)
        // Same unlock-write-lock sequence as setRunOutput, needed to blank a read-only field.
        runOutputField?.setReadOnly(false)
        runOutputField?.value = ""
        runOutputField?.setReadOnly(true)
        yamlEditor?.setReadOnly(false)
        yamlEditor?.value = ""
        selectedItem = null
    }

    private fun onShowHelp() {
        val selected = pluginsTable?.value as? PluginItem ?: return
        val sc = ApiConfig.sessionId
        // The plugin name is appended without URL encoding.
        val url = ApiConfig.baseUrl + "/intouch-tool/help" +
                "?sessionId=" + sc +
                "&name=" + selected.name
        InTouchUI.getCurrent().showHelpWindowForUrl(url)
    }

    // ------------------------------------------------------------------
    // YAML editor actions
    // ------------------------------------------------------------------

    /** Cached value for YAML cancel */
    private var yamlOriginalValue: String = ""

    private fun onEditYaml() {
        val selected = pluginsTable?.value as? PluginItem ?: return
        if (selected.type != "YAML") {
            Notification.show(
                "Only YAML tools can be edited",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }
        // Saved before unlocking so cancel can restore exactly what was shown.
        yamlOriginalValue = yamlEditor?.value ?: ""
        yamlEditor?.isReadOnly = false
        btnEdit?.isVisible = false
        btnYamlDone?.isVisible = true
        btnYamlCancel?.isVisible = true
    }

    private fun onDoneYaml() {
        val selected = pluginsTable?.value as? PluginItem ?: return
        val content = yamlEditor?.value ?: ""
        if (content.isBlank()) {
            Notification.show("YAML content is empty", Notification.Type.WARNING_MESSAGE)
            return
        }
        // On failure the editor stays editable with Done and Cancel shown, so the user can retry
        // or cancel.
        val (rc, _) = ApiConfig.restService.connectorPluginService.updateSource(selected.name, content)
        // Only a zero return code is treated as success here and in the install paths.
        if (rc == 0) {
            yamlEditor?.isReadOnly = true
            btnEdit?.isVisible = true
            btnYamlDone?.isVisible = false
            btnYamlCancel?.isVisible = false
            Notification.show("Saved", Notification.Type.TRAY_NOTIFICATION)
        }
    }

    private fun onCancelYamlEdit() {
        // Must be writable before the value can be restored, then is locked again.
        yamlEditor?.isReadOnly = false
        // Restore original value
        yamlEditor?.value = yamlOriginalValue
        yamlEditor?.isReadOnly = true
        btnEdit?.isVisible = true
        btnYamlDone?.isVisible = false
        btnYamlCancel?.isVisible = false
    }

    // ------------------------------------------------------------------
    // Run skill — submits a oneshot task and displays results
    // ------------------------------------------------------------------

    private fun onRunSkill() {
        val item = selectedItem ?: return
        val json = encodeRunJson()

        // Determine credential to use: YAML or tool properties
        val activeCredCombo = if (item.type == "YAML") yamlCredentialCombo else toolPropsCredentialCombo
        val credentialName = activeCredCombo?.value?.toString() ?: ""
        // The "(none)" placeholder added by loadCredentialsForCombo is sent as an empty name, so
        // it counts as no credential in the check below.
        val effectiveCredential = if (credentialName == "(none)") "" else credentialName

        if (item.credentialBased && effectiveCredential.isBlank()) {
            Notification.show(
                "This tool requires a credential. Please select one.",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }

        // Build the request
        val dto = OneshotRunTaskDTO()
        // The type name is sent lowercased, the same form used to look up type-specific
        // credentials.
        dto.typeName = item.name.lowercase()
        dto.name = item.displayName
        dto.json = json
        dto.credentialName = effectiveCredential

        // Show progress text while running
        setRunOutput("Running...")

        // Submit the task
        val (rc, runId) = ApiConfig.restService.oneshotService.runTask(dto)
        if (rc != 0 || runId == null) {
            setRunOutput("Tool execution failed to submit")
            return
        }

        // Poll for completion (simple approach: check status up to 30 times, 1s apart)
        pollForResults(runId)
    }

    private fun pollForResults(runId: String) {
        // Blocks the calling thread for up to 30 one-second sleeps, so the UI request that
        // triggered the run stays busy until a terminal status arrives or about 30 seconds pass.
        for (i in 0 until 30) { // max 30 seconds
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                // An interrupt ends polling early and falls through to the timeout message, which
                // still shows the run ID.
                break
            }

            // Errors while polling are ignored and the next attempt is made
            try {
                val (rc, status) = ApiConfig.restService.oneshotService.status(runId)
                if (rc == 0 && status != null) {
                    // Only these three states end the loop; "running" or any other value keeps
                    // polling until the attempt limit.
                    val done = status.status == "success" || status.status == "failed" || status.status == "cancelled"
                    if (done) {
                        setRunOutput(formatStatus(status))
                        return
                    }
                }
            } catch (e: Exception) {
            }
        }
        setRunOutput("Timed out waiting for results. Run ID: $runId")
    }

    private fun formatStatus(status: OneshotStatusDTO): String {
        val sb = StringBuilder()
        sb.appendLine(when (status.status) {
            "success" -> "Completed"
            "failed" -> "FAILED"
            "cancelled" -> "Cancelled"
            "running" -> "Running..."
            else -> status.status.replaceFirstChar { it.uppercase() }
        })

        if (status.startTime.isNotBlank()) {
            sb.appendLine("Started: ${status.startTime}")
        }
        if (status.endTime.isNotBlank()) {
            sb.appendLine("Ended: ${status.endTime}")
        }
        // Progress is always printed, even when both counts are zero.
        sb.appendLine("Tasks: ${status.currentTaskNumber}/${status.totalTasks}")

        // Messages
        if (status.messages.isNotEmpty()) {
            sb.appendLine()
            for (msg in status.messages) {
                val prefix = when (msg.severity) {
                    "error" -> "[ERROR] "
                    "warn" -> "[WARN] "
                    else -> ""
                }
                sb.appendLine("$prefix${msg.text}")
            }
        }

        // Outputs
        sb.appendLine()
        if (status.outputs.isNotEmpty()) {
            sb.appendLine("── Results ──")
            for ((rawKey, value) in status.outputs) {
                // Keys come as "taskName.key" — strip the task prefix for display
                val displayKey = if (rawKey.contains(".")) rawKey.substringAfter(".") else rawKey
                sb.appendLine("$displayKey: $value")
            }
        } else {
            sb.appendLine("(no published outputs)")
        }

        // Trimming removes the trailing newline left by the last appendLine.
        return sb.toString().trimEnd()
    }

    private fun setRunOutput(text: String) {
        runOutputPanel?.isVisible = true
        // Showing output narrows the upper area to 60 percent so the output panel below is
        // visible; clearDetail restores it to 100 percent.
        leftSplit.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
        // The field is read-only to the user, so it is unlocked only long enough to set the value.
        runOutputField?.setReadOnly(false)
        runOutputField?.value = text
        runOutputField?.setReadOnly(true)
    }

    // ------------------------------------------------------------------
    // YAML parse check
    // ------------------------------------------------------------------

    private fun onValidateYaml() {
        // Use whichever editor panel is currently visible
        val content = ((if (installPanelLayout?.isVisible == true) yamlInstallEditor?.value else yamlEditor?.value) ?: "")
            .trim()

        if (content.isEmpty()) {
            Notification.show(
                "Drop a YAML file, browse, or paste YAML content first",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }

        val (rc, result) = ApiConfig.restService.connectorPluginService.validateYaml(content)
        if (rc == 0 && result != null) {
            // An "error" key is tested first, so a parse failure is reported even if "valid" is
            // also present.
            if (result.containsKey("error")) {
                setRunOutput("Parse error: ${result["error"]}")
            } else if (result["valid"] == true) {
                val sb = StringBuilder("Valid YAML tool")
                sb.append("\nName: ${result["name"]}")
                sb.append("\nDisplay Name: ${result["displayName"]}")
                sb.append("\nVersion: ${result["version"]}")
                sb.append("\nSteps: ${result["steps"]}")
                sb.append("\nCredential Based: ${result["credentialBased"]}")
                if (result["alreadyInstalled"] == true) {
                    sb.append("\n(Already installed — install will update)")
                }
                setRunOutput(sb.toString())
            } else {
                // Any non-list or missing "errors" value yields an empty list, leaving only the
                // header line.
                @Suppress("UNCHECKED_CAST")
                val errors = result["errors"] as? List<String> ?: emptyList()
                setRunOutput("Validation errors:\n${errors.joinToString("\n")}")
            }
        } else {
            setRunOutput("Validation failed")
        }
    }

    // ------------------------------------------------------------------
    // Credential combo population
    // ------------------------------------------------------------------

    private fun loadCredentialsForCombo(combo: ComboBox, item: PluginItem) {
        // The combo is rebuilt on each call; "(none)" is always the first entry, whether or not
        // the tool needs a credential.
        combo.removeAllItems()
        combo.addItem("(none)")
        if (item.credentialBased) {
            combo.inputPrompt = "Select credential (required)"
            // First try credentials of this specific type
            val (rc, credentials) = ApiConfig.restService.credentialService
                .getCredentialsOfTypeName(item.name.lowercase())
            if (rc == 0 && credentials != null) {
                for (cred in credentials) {
                    combo.addItem(cred.name)
                }
            }
            // If no type-specific credentials found, show all credentials as fallback
            if (combo.size() <= 1) {
                val (rc2, allCreds) = ApiConfig.restService.credentialService.credentials
                if (rc2 == 0 && allCreds != null) {
                    for (cred in allCreds) {
                        // Skips names already present so a credential is not listed twice.
                        if (!combo.containsId(cred.name)) {
                            combo.addItem(cred.name)
                        }
                    }
                }
            }
        } else {
            combo.inputPrompt = "No credential needed"
        }
    }

    // ------------------------------------------------------------------
    // YAML tool installation (from YAML tab upload)
    // ------------------------------------------------------------------

    private fun installFromYaml() {
        val content = (yamlInstallEditor?.value ?: "").trim()

        if (content.isEmpty()) {
            Notification.show(
                "Drop a YAML file, browse, or paste YAML content first",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }
        val (rc, _) = ApiConfig.restService.connectorPluginService.installYaml(content)
        if (rc == 0) {
            // Clear the editor so it is ready for the next install
            yamlInstallEditor?.value = ""
            // Get the list of plugins and redraw
            onAfterInstall()
        }
    }

    internal fun installPluginFromFolder(path: String) {
        // A blank path returns without calling the service.
        if (path.isBlank()) return
        val (rc, _) = ApiConfig.restService.connectorPluginService.installPluginFromFolder(path)
        if (rc == 0) {
            // Get the list of plugins and redraw
            onAfterInstall()
        }
    }

    private fun onAfterInstall() {
        // Hides both install and editor panels before reloading so the refreshed list is shown
        // without a stale selection view.
        installPanelLayout!!.isVisible = false
        yamlEditorPanel!!.isVisible = false
        btnNew?.isVisible = true
        refreshPlugins()
    }
}
