/*
 * Builds a Vaadin screen for managing alerts, with an alerts table at top left, a subscribers
 * table under it and an edit form on the right. The lower and right panes are hidden by moving
 * their split positions to 100 percent and locking them. Selecting an alert row fills the form,
 * loads its subscribers and opens both panes; clearing the selection closes them again. Every
 * change is sent through ApiConfig.restService, and the affected data is then reloaded from the
 * server rather than edited in place. The alert selected in alertsTable is the shared state that
 * decides whether a save updates or creates, and which alert the subscriber actions change.
 */
package com.evvabex.automation

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.ui.AbstractComponent
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalSplitPanel
import org.tepi.filtertable.FilterTable
import unnamed.isPersonalOrTeam

class AlertsView : HorizontalLayout(), View {

    private val dataPanel      = HorizontalSplitPanel()
    private val leftSplit      = VerticalSplitPanel()  // alerts table + subscribers table

    /**
     * These nullable fields are assigned by the create*Panel calls in init, so the !! uses in
     * loadAllAlerts and loadSubscribers depend on init having finished first.
     */
    private var alertsContainer:      BeanItemContainer<AlertDTO>?      = null
    private var subscribersContainer: BeanItemContainer<SubscriberDTO>? = null

    private var alertsTable:       FilterTable? = null
    private var btnCopyAlert:      Button?      = null
    private var subscriberCombo:   ComboBox?    = null
    /**
     * Holds the last full subscriber list that loadSubscribers fetched successfully.
     */
    private var allSubscribers:    List<SubscriberDTO> = emptyList()

    // ── Alert properties form fields ──────────────────────────────────────────
    private var nameField:        TextField?  = null
    private var subjectField:     TextField?  = null
    private var bodyField:        TextArea?   = null
    private var bodyTypeField:    ComboBox?   = null

    private var alertPropertiesPanel: Component? = null

    init {
        setSizeFull()
        setMargin(true)
        setSpacing(true)

        // ── Left split: alerts table (top) + subscribers (bottom, hidden by default) ──
        leftSplit.setSizeFull()
        leftSplit.setFirstComponent(createAlertsTablePanel())
        leftSplit.setSecondComponent(createSubscribersPanel())
        // At 100 percent the subscribers panel gets no height, and locking stops the user from
        // dragging it open; showSubscribersPanel undoes both.
        leftSplit.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        leftSplit.setLocked(true)

        // ── Right: alert properties (shown on + or edit) ──────────────────────────
        alertPropertiesPanel = createAlertPropertiesPanel()

        dataPanel.setSizeFull()
        dataPanel.setFirstComponent(leftSplit)
        dataPanel.setSecondComponent(alertPropertiesPanel)
        // The properties form starts collapsed in the same way; showPropertiesPanel reopens it at
        // 60 percent.
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        dataPanel.setLocked(true)

        addComponent(dataPanel)
        setExpandRatio(dataPanel, 1f)
    }

    /**
     * The alerts are reloaded on every navigation to this view, not only on the first.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        loadAllAlerts()
    }

    // ── Alerts table panel (upper-left) ──────────────────────────────────────

    private fun createAlertsTablePanel(): Component {
        alertsContainer = BeanItemContainer(AlertDTO::class.java)

        alertsTable = TableFactory.createTable()
        alertsTable!!.setContainerDataSource(alertsContainer)
        // When isPersonalOrTeam() is true, the Owner and Group columns are left out; the headers
        // must stay in the same order and count as the visible column ids.
        if (isPersonalOrTeam()) {
            alertsTable!!.setVisibleColumns("selectColumn", "name", "subject", "bodyType")
            alertsTable!!.setColumnHeaders("", "Name", "Subject", "Body Type")
        } else {
            alertsTable!!.setVisibleColumns("selectColumn", "name", "subject", "bodyType", "ownerName", "groupName")
            alertsTable!!.setColumnHeaders("", "Name", "Subject", "Body Type", "Owner", "Group")
        }
        // Subject gets twice the spare width that Name gets, while Body Type keeps a fixed 110
        // pixels.
        alertsTable!!.setColumnExpandRatio("name", 1f)
        alertsTable!!.setColumnExpandRatio("subject", 2f)
        alertsTable!!.setColumnWidth("bodyType", 110)
        alertsTable!!.setSizeFull()
        alertsTable!!.setSelectable(true)
        alertsTable!!.setImmediate(true)

        // This also fires when code changes the selection, so onAddAlert's select(null) runs the
        // empty branch of onAlertSelected whenever an alert was selected.
        alertsTable!!.addValueChangeListener { onAlertSelected() }

        // + button
        val btnAdd = ButtonFactory.createNewButton()
        btnAdd.addClickListener { onAddAlert() }

        // Copy button — shown only when an existing alert is selected
        btnCopyAlert = ButtonFactory.createCopyIconButton()
        btnCopyAlert!!.addClickListener { onCopyAlert() }
        btnCopyAlert!!.setVisible(false)

        val actions = HorizontalLayout()
        actions.setSpacing(true)
        actions.addComponents(btnAdd, btnCopyAlert!!)

        // The safe call allows for getDeleteButton returning null. Each checked alert is deleted
        // with its own call, and the table is reloaded once after all of them.
        val btnDeleteChecked = TableFactory.getDeleteButton(alertsTable as AbstractComponent)
        btnDeleteChecked?.addClickListener {
            val checked = TableFactory.getCheckedItems(alertsTable as AbstractComponent)
            if (checked.isNotEmpty()) {
                for (item in checked) {
                    val alert = item as AlertDTO
                    ApiConfig.restService.alertService.deleteAlert(alert.id)
                }
                checked.clear()
                btnDeleteChecked.isVisible = false
                loadAllAlerts()
            }
        }

        val btnRefresh = ButtonFactory.createRefreshButton()
        btnRefresh.description = "Refresh"
        btnRefresh.addClickListener { loadAllAlerts() }

        return PanelLayout.Builder()
            .caption("Alerts")
            .headerComponent(actions)
            .headerComponent(btnRefresh)
            .headerComponent(btnDeleteChecked)
            .table(alertsTable!!)
            .build()
    }

    // ── Subscribers panel (lower-left) ────────────────────────────────────────

    private fun createSubscribersPanel(): Component {
        subscribersContainer = BeanItemContainer(SubscriberDTO::class.java)

        val subscribersTable = TableFactory.createTable()
        subscribersTable.setContainerDataSource(subscribersContainer)
        subscribersTable.setVisibleColumns("selectColumn", "name")
        subscribersTable.setColumnHeaders("", "Name")
        subscribersTable.setSizeFull()
        subscribersTable.setSelectable(true)
        subscribersTable.setImmediate(true)

        // ComboBox lives in the footer, outside the table
        subscriberCombo = ComboBox()
        subscriberCombo!!.setWidth("100%")
        subscriberCombo!!.setInputPrompt("Select subscriber...")
        subscriberCombo!!.setNullSelectionAllowed(true)
        subscriberCombo!!.setItemCaptionPropertyId("name")

        // + button — adds the combo selection as a subscriber
        val btnAdd = ButtonFactory.createNewButton()
        btnAdd.addClickListener { onAddSubscriber() }

        // − (remove selected row) button — visible only when a row is selected
        val btnRemove = ButtonFactory.createRemoveIconButton()
        btnRemove.addClickListener { onRemoveSubscriber(subscribersTable) }
        btnRemove.isVisible = false
        subscribersTable.addValueChangeListener {
            // The remove button is shown only while a subscriber row is selected.
            btnRemove.isVisible = subscribersTable.value != null
        }

        val actions = HorizontalLayout()
        actions.setSpacing(true)
        actions.addComponents(btnAdd, btnRemove)

        return PanelLayout.Builder()
            .caption("Alert Subscribers")
            .headerComponent(actions)
            .table(subscribersTable)
            .footerComponent(subscriberCombo!!)
            .build()
    }

    // ── Alert properties panel (right) ────────────────────────────────────────

    private fun createAlertPropertiesPanel(): Component {
        nameField = TextField("Name").also { it.setWidth("100%") }
        subjectField = TextField("Subject").also { it.setWidth("100%") }

        // Because null selection is not allowed, onAddAlert seeds the value with "text" so that a
        // new alert always starts with a body type.
        bodyTypeField = ComboBox("Body Type").also { cb ->
            cb.addItems("text", "html")
            cb.setNullSelectionAllowed(false)
            cb.setWidth("90px")
        }

        bodyField = TextArea("Body").also { ta ->
            ta.setWidth("100%")
            ta.setRows(12)
        }

        val form = FormLayout().also { fl ->
            fl.setWidth("100%")
            fl.setMargin(true)
            fl.addComponents(nameField, subjectField, bodyTypeField, bodyField)
        }

        val btnDone = ButtonFactory.createDoneLinkButton()
        btnDone.addClickListener { onSaveAlert() }

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.addClickListener { onCancelEdit() }

        val hlDoneCancel = HorizontalLayout()
        hlDoneCancel.setSpacing(true)
        hlDoneCancel.addComponents(btnDone, btnCancel)

        return PanelLayout.Builder()
            .caption("Alert Properties")
            .row(form)
            .footerComponent(hlDoneCancel)
            .build()
    }

    // ── Subscriber actions ────────────────────────────────────────────────────

    private fun onAddSubscriber() {
        // Both a combo choice and a selected alert are needed, or nothing happens. On success,
        // loadSubscribers rebuilds the combo without the newly linked subscriber before the combo
        // is cleared.
        val selected = subscriberCombo?.value as? SubscriberDTO ?: return
        val alert     = alertsTable?.value as? AlertDTO ?: return
        val rc = ApiConfig.restService.alertService.addSubscriber(alert.id, selected.id)
        if (rc == 0) {
            loadSubscribers(alert.id)
            subscriberCombo?.value = null
        }
    }

    private fun onRemoveSubscriber(table: FilterTable) {
        // Runs only when both a subscriber row and an alert are selected; the list is reloaded
        // only if removeSubscriber returns 0.
        val subscriber = table.value as? SubscriberDTO ?: return
        val alert      = alertsTable?.value as? AlertDTO ?: return
        val rc = ApiConfig.restService.alertService.removeSubscriber(alert.id, subscriber.id)
        if (rc == 0) loadSubscribers(alert.id)
    }

    // ── Alert data ────────────────────────────────────────────────────────────

    private fun loadAllAlerts() {
        // The call returns a pair of return code and list. On a nonzero code or a null list, the
        // container keeps its previous rows. Otherwise it is refilled and sorted by name,
        // ascending.
        val (rc, alerts) = ApiConfig.restService.alertService.getAlerts()
        if (rc == 0 && alerts != null) {
            alertsContainer!!.removeAllItems()
            alertsContainer!!.addAll(alerts)
            alertsContainer!!.sort(arrayOf("name"), booleanArrayOf(true))
        }
    }

    private fun onAlertSelected() {
        // The run block returns from the whole method, so the filling code below is reached only
        // with a real selection.
        val selected = alertsTable?.value as? AlertDTO ?: run {
            showSubscribersPanel(false)
            showPropertiesPanel(false)
            btnCopyAlert?.isVisible = false
            return
        }
        btnCopyAlert?.isVisible = true
        nameField?.setValue(selected.name)
        subjectField?.setValue(selected.subject)
        bodyField?.setValue(selected.body)
        bodyTypeField?.value = selected.bodyType
        loadSubscribers(selected.id)
        showSubscribersPanel(true)
        showPropertiesPanel(true)
    }

    private fun showSubscribersPanel(visible: Boolean) {
        if (visible) {
            // Unlocking at 55 percent lets the user drag the divider while the panel is open.
            leftSplit.setSplitPosition(55f, Sizeable.Unit.PERCENTAGE)
            leftSplit.setLocked(false)
        } else {
            leftSplit.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
            leftSplit.setLocked(true)
        }
    }

    private fun showPropertiesPanel(visible: Boolean) {
        if (visible) {
            dataPanel.setSplitPosition(60f, Sizeable.Unit.PERCENTAGE)
            dataPanel.setLocked(false)
        } else {
            dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
            dataPanel.setLocked(true)
        }
    }

    private fun loadSubscribers(alertId: Int) {
        val (rc, subscriberIds) = ApiConfig.restService.alertService.listSubscribers(alertId)
        // The table is emptied before either call is checked, so if either call fails the table
        // stays empty.
        subscribersContainer!!.removeAllItems()
        // Load all subscribers for the combo (filtered to remove already-added ones)
        val (allRc, all) = ApiConfig.restService.subscriberService.getSubscribers()
        if (allRc == 0 && all != null) {
            allSubscribers = all
            // The combo gets new content only when both calls succeed; otherwise it keeps its
            // earlier list. For example, with all subscribers having ids 1, 2 and 3 and linked ids
            // [2], the table shows 2 and the combo offers 1 and 3.
            if (rc == 0 && subscriberIds != null) {
                val linked = all.filter { it.id in subscriberIds }
                subscribersContainer!!.addAll(linked)
                val notLinked = all.filter { it.id !in subscriberIds.toSet() }
                val itemContainer = BeanItemContainer(SubscriberDTO::class.java)
                itemContainer.addAll(notLinked)
                subscriberCombo!!.setContainerDataSource(itemContainer)
            }
        }
    }

    private fun onAddAlert() {
        // Deselect any alert → form shows in "add" mode
        alertsTable?.select(null)
        nameField?.value = ""
        subjectField?.value = ""
        bodyField?.value = ""
        bodyTypeField?.value = "text"
        btnCopyAlert?.isVisible = false
        showSubscribersPanel(false)
        showPropertiesPanel(true)
    }

    private fun onSaveAlert() {
        // The choice between update and create depends only on whether an alert is selected when
        // Done is clicked. Empty fields are sent as "", and a missing body type as "text".
        val selectedAlert = alertsTable?.value as? AlertDTO
        if (selectedAlert != null) {
            val dto = UpdateAlertDTO()
            dto.id       = selectedAlert.id
            dto.name     = (nameField?.value as? String) ?: ""
            dto.subject  = (subjectField?.value as? String) ?: ""
            dto.body     = (bodyField?.value as? String) ?: ""
            dto.bodyType = bodyTypeField?.value?.toString() ?: "text"
            val rc = ApiConfig.restService.alertService.updateAlert(dto)
            if (rc == 0) loadAllAlerts()
        } else {
            val dto = CreateAlertDTO()
            dto.name     = (nameField?.value as? String) ?: ""
            dto.subject  = (subjectField?.value as? String) ?: ""
            dto.body     = (bodyField?.value as? String) ?: ""
            dto.bodyType = bodyTypeField?.value?.toString() ?: "text"
            val rc = ApiConfig.restService.alertService.insertAlert(dto)
            if (rc == 0) loadAllAlerts()
        }
        // Both panes close whatever the return code was, and the form values are not kept.
        showPropertiesPanel(false)
        showSubscribersPanel(false)
    }

    private fun onCancelEdit() {
        // Only the panes are closed; the form values and the table selection stay as they were.
        showPropertiesPanel(false)
        showSubscribersPanel(false)
    }

    /** Duplicate the selected alert in the same group. */
    private fun onCopyAlert() {
        // The copy goes into the selected alert's own groupId, and the list is reloaded only if
        // copyAlert returns 0.
        val selected = alertsTable?.value as? AlertDTO ?: return
        val rc = ApiConfig.restService.alertService.copyAlert(selected.id, selected.groupId)
        if (rc == 0) loadAllAlerts()
    }
}
