package com.evvabex.system.components

import com.evvabex.InTouchUI
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.dto.JobUsageDTO
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable

/**
 * Panel listing the jobs that use an item.
 *
 * Each row exposes a checkbox in column 0 (header: blank, no select-all).
 * [View] is shown only when exactly one job is checked; [Delete] deletes
 * every checked job.
 *
 * When there are no usages, a "None — this item is not used by any job."
 * line is shown instead of the table.
 */
class DependenciesPanel : VerticalLayout() {

    private val container = BeanItemContainer(JobUsageDTO::class.java)
    /**
     * Rows are identified by the DTO itself, so checked state relies on JobUsageDTO equality;
     * setUsages clears it before the rows are replaced.
     */
    private val checkedItems = mutableSetOf<JobUsageDTO>()
    private val table = FilterTable().apply {
        setContainerDataSource(container)
        setWidth("100%")
        setHeight("180px")
        setImmediate(true)
        setSelectable(true)

        addGeneratedColumn(SELECT_COL) { _, itemId, _ ->
            val job = itemId as JobUsageDTO
            CheckBox().apply {
                isImmediate = true
                // Cells are regenerated on repaint, so the box reads its state from checkedItems
                // rather than holding it.
                value = job in checkedItems
                addValueChangeListener {
                    if (value) checkedItems.add(job)
                    else checkedItems.remove(job)
                    refreshButtonVisibility()
                }
            }
        }
        addGeneratedColumn("fqnName") { _, itemId, _ ->
            val u = itemId as JobUsageDTO
            // YAML-only jobs get an extra badge beside the name.
            if (u.yamlOnly) {
                val name = Label(u.fqnName)
                val badge = Label("YAML").apply {
                    addStyleName("yaml-job-badge")
                }
                HorizontalLayout().apply {
                    isSpacing = true
                    setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
                    addComponents(name, badge)
                }
            } else {
                Label(u.fqnName)
            }
        }
        setColumnWidth(SELECT_COL, 32)
        setVisibleColumns(SELECT_COL, "fqnName", "taskCount")
        setColumnHeaders("", "Job (Project:Jobset:Job)", "Tasks")
        setColumnWidth("fqnName", 360)
        setColumnWidth("taskCount", 70)
    }

    private val emptyLabel = Label(
        "<i>None — this item is not used by any job.</i>",
        ContentMode.HTML
    )

    /** View-job button — only visible when exactly one checkbox is checked. */
    private val btnView: Button = ButtonFactory.createInfoIconButton().apply {
        description = "View job"
        isVisible = false
        addClickListener {
            // The button is hidden unless exactly one row is checked; this guard covers a click
            // that races a selection change.
            val single = checkedItems.singleOrNull() ?: return@addClickListener
            InTouchUI.getCurrent().navigateTo("Jobs/" + single.jobId)
        }
    }

    /**
     * Delete checked jobs — one button for any non-zero count.
     * Calls the jobs service per checked row.
     */
    private val btnDelete: Button = ButtonFactory.createDeleteLinkButton().apply {
        isVisible = false
        addClickListener { performDelete() }
    }

    private val headerLabel = Label("<b>Used by</b>", ContentMode.HTML)

    /** Callback fired after a delete operation completes. */
    private var onAfterDelete: (() -> Unit)? = null

    init {
        setMargin(false)
        isSpacing = true
        setWidth("100%")

        // Header row: label, an expanding spacer, then the action buttons.
        val header = HorizontalLayout().apply {
            isSpacing = true
            setWidth("100%")
            setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(headerLabel, Label("").apply { setWidth("100%") }, btnView, btnDelete)
            // Index 1 is the spacer label, which takes the free width so the buttons sit at the
            // right.
            setExpandRatio(getComponent(1), 1f)
        }

        addComponents(header, table, emptyLabel)
        // The panel starts in the empty state until setUsages is called.
        showEmpty(true)
    }

    /** Replace the contents of the panel with [usages]; clears all selections. */
    fun setUsages(usages: List<JobUsageDTO>) {
        checkedItems.clear()
        container.removeAllItems()
        container.addAll(usages)
        showEmpty(usages.isEmpty())
        refreshButtonVisibility()
    }

    /** Reset to empty state. */
    fun clear() {
        setUsages(emptyList())
    }

    /** Optional override for the "Used by" header (e.g. "Used by software"). */
    fun setHeaderText(html: String) {
        headerLabel.value = html
    }

    /** Register a hook called after a delete operation completes. */
    fun setOnAfterDelete(callback: () -> Unit) {
        onAfterDelete = callback
    }

    private fun showEmpty(empty: Boolean) {
        table.isVisible = !empty
        emptyLabel.isVisible = empty
    }

    private fun refreshButtonVisibility() {
        btnDelete.isVisible = checkedItems.isNotEmpty()
        // View is single-item only.
        btnView.isVisible = checkedItems.size == 1
    }

    /**
     * Iterate every checked row, issue a delete request, and report a
     * summary notification, then fire [onAfterDelete].
     */
    private fun performDelete() {
        // This takes a snapshot so the loop does not depend on checkedItems, which is cleared
        // afterwards.
        val toDelete = checkedItems.toList()
        var ok = 0
        var failed = 0
        for (usage in toDelete) {
            val rc = ApiConfig.restService.jobService.deleteJob(usage.jobId)
            // Any nonzero return code counts as a failure, and the loop carries on with the
            // remaining rows instead of stopping.
            if (rc == 0) ok++ else failed++
        }
        // The selection is cleared even when some deletes failed, so the failed rows need to be
        // checked again.
        checkedItems.clear()
        refreshButtonVisibility()
        // For example, 3 checked with 1 failure gives "Deleted 2, failed 1" as a warning.
        val notif = if (failed == 0) "Deleted $ok job(s)" else "Deleted $ok, failed $failed"
        Notification.show(
            notif,
            if (failed == 0) Notification.Type.HUMANIZED_MESSAGE else Notification.Type.WARNING_MESSAGE
        )
        // The rows are not removed here; the caller's hook is expected to reload them through
        // setUsages.
        onAfterDelete?.invoke()
    }

    companion object {
        private const val SELECT_COL = "selectColumn"
    }
}
