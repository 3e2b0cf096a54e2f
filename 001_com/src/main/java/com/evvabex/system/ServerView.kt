/*
 * Builds a Vaadin server-administration screen: one panel whose header holds the server action
 * buttons and a help button, and whose body shows version and license fields and, unless
 * isPersonal() is true, a filterable multi-select sessions table. Every button click and table
 * selection change is forwarded to ServerPresenter. The presenter calls back the public setters
 * and show/hide methods to fill fields, replace session rows, set the status caption and choose
 * which buttons are visible. Those methods dereference the button and field properties with !!, so
 * they may run only after init has built the layout.
 */
package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Image
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable
import unnamed.isPersonal

class ServerView : HorizontalLayout() {

    /**
     * Property initializers run in declaration order before init, so the presenter is constructed
     * while every button and field property below is still null.
     */
    private val presenter: ServerPresenter = ServerPresenter(this)

    private var sessionsTable: FilterTable? = null
    private var pnlMain: PanelLayout? = null
    /**
     * Replaced with a fresh container in createSessionsTable, so setSessions fills whichever
     * container that table is bound to; when isPersonal() is true the table is never built and
     * this initial container stays unbound.
     */
    private var sessionsContainer = BeanItemContainer(SessionDTO::class.java)
    private var btnStop: Button? = null
    private var btnStart: Button? = null
    private var btnSuspend: Button? = null
    private var btnResume: Button? = null
    private var btnRestart: Button? = null
    private var btnDisableLogins: Button? = null
    private var btnEnableLogins: Button? = null
    private var btnKillSession: Button? = null

    private val imgServerState = Image()
    private val imgLoginState = Image()

    private var txMySession: TextField? = null
    private var txServerBuild: TextField? = null
    private var txServerLicense: TextField? = null

    /**
     * Overwritten by createButtons inside createMainPanel before the panel is built.
     */
    private var serverActionBar: HorizontalLayout = HorizontalLayout()

    init {
        createLayout()
    }

    private fun createLayout() {
        addStyleName("admin-settings")
        pnlMain = createMainPanel()
        addComponent(pnlMain)
        setSizeFull()
    }

    /**
     * Reloads the screen by delegating to presenter.viewEntered().
     */
    fun refresh() {
        presenter.viewEntered()
    }

    private fun createMainPanel(): PanelLayout {
        // The button row must exist before the builder runs, because the builder takes the row as
        // a header component.
        serverActionBar = createButtons()
        // The caption stays "Unknown" until updateStatus changes it through pnlMain.
        val layout = PanelLayout.Builder().caption("Server Status: Unknown")
                .headerComponent(serverActionBar)
                .headerComponent(createHelpButton())
                .row(createMainSection())
                .build()
        return layout
    }

    private fun createMainSection(): VerticalLayout {
        val vlMain = VerticalLayout()
        vlMain.setSpacing(true)
        vlMain.setSizeFull()

        txServerBuild = createServerBuildField()
        txServerLicense = createServerLicenseField()
        vlMain.addComponents(txServerBuild, txServerLicense)

        // With an expand ratio of 1 and no ratio on the two text fields, the sessions panel takes
        // all remaining height in the full-size layout.
        if (!isPersonal()) {
            val sessionsPanel = createSessionsPanel()
            vlMain.addComponent(sessionsPanel)
            vlMain.setExpandRatio(sessionsPanel, 1f)
        }
        return vlMain
    }

    private fun createSessionsPanel(): PanelLayout {
        sessionsTable = createSessionsTable()
        // txMySession is assigned only here, so it stays null when isPersonal() is true;
        // setCurrentSessionId checks for that.
        txMySession = createMySessionField()
        val layout = PanelLayout.Builder().caption("Sessions")
                .headerComponent(txMySession)
                .row(sessionsTable)
                .build()
        return layout
    }

    private fun createSessionsSection(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        layout.setSizeFull()
        sessionsTable = createSessionsTable()
        layout.addComponents(txMySession, serverActionBar, sessionsTable)
        layout.setExpandRatio(serverActionBar, 0.2f)
        layout.setExpandRatio(sessionsTable, 0.8f)
        return layout
    }

    private fun createSessionsTable(): FilterTable {
        // Terminates a single session from its row button: the clicked button's data must be a
        // SessionDTO, and any other value makes the cast throw ClassCastException.
        val sessionDeleteListener = Button.ClickListener { event ->
            val data = event.button.data
            presenter.sessionTerminate(data as SessionDTO)
        }
        var table = TableFactory.createTableWithTerminateColumn(sessionDeleteListener)
        table.setFilterBarVisible(true)
        // A new container is created and bound here, so later setSessions calls fill the rows of
        // this table.
        sessionsContainer = BeanItemContainer(SessionDTO::class.java)
        table.setContainerDataSource(sessionsContainer)

        // These ids are SessionDTO bean property names looked up in the BeanItemContainer, and
        // their order sets the column order.
        val os = arrayOf(
                SessionProperty.SessionId.id,
                SessionProperty.Started.id,
                SessionProperty.LastActivity.id,
                SessionProperty.PublisherId.id,
                SessionProperty.PublisherName.id
        )
        table.setVisibleColumns(*os)

        // Headers pair with visible columns by index: sessionId gets "Session ID", started gets
        // "Started", and publisher, the fifth, gets "Publisher".
        val ss = arrayOf("Session ID", "Started", "Last Activity", "Publisher ID", "Publisher")
        table.setColumnHeaders(*ss)

        // Shows 25 rows per page.
        table.setPageLength(25)
        table.setSizeFull()
        table.setMultiSelect(true)
        table.setMultiSelectMode(MultiSelectMode.DEFAULT)
        // Keeps the presenter told whether any row is selected. For example, selecting two rows
        // calls sessionWasSelected, and clearing both later calls sessionDeselected.
        table.addValueChangeListener {
            // In multi-select mode the table value is the set of selected sessions
            val sessions = sessionsTable!!.value as Set<*>
            if (sessions.size > 0) {
                presenter.sessionWasSelected()
            } else {
                presenter.sessionDeselected()
            }
        }
        return table
    }

    private fun createServerBuildField(): TextField {
        val tf = TextField("Version")
        tf.setWidth("480px")
        return tf
    }

    private fun createServerLicenseField(): TextField {
        val tf = TextField("License")
        tf.setWidth("480px")
        return tf
    }

    private fun createButtons(): HorizontalLayout {
        val row = HorizontalLayout()
        row.setSpacing(true)
        btnStart = createStartButton()
        btnStop = createStopButton()
        btnSuspend = createSuspendButton()
        btnResume = createResumeButton()
        btnRestart = createRestartButton()
        btnKillSession = createKillSessionButton()
        btnDisableLogins = createDisableLoginsButton()
        btnEnableLogins = createEnableLoginsButton()

        // The five lifecycle buttons are always shown, while the login toggles and the kill button
        // are added only when isPersonal() is false.
        row.addComponents(btnStart, btnStop, btnSuspend, btnResume, btnRestart)
        if (!isPersonal()) {
            row.addComponents(btnDisableLogins, btnEnableLogins, btnKillSession)
        }
        return row
    }

    private fun createRefreshButton(): Button {
        val button = ButtonFactory.createRefreshButton()
        button.addClickListener { presenter.update() }
        button.setDescription("Refresh")
        return button
    }

    /**
     * Terminates every selected row in one call by copying the table's selection set into a list
     * of SessionDTO.
     */
    private fun createKillSessionButton(): Button {
        val button = ButtonFactory.createStopIconButton()
        button.setDescription("Terminate Session")
        button.addClickListener {
            val selectedSessions = sessionsTable!!.value as Set<*>
            val sessionList = arrayListOf<SessionDTO>()
            // The cast holds because the only container bound to the table holds SessionDTO beans.
            sessionList.addAll(selectedSessions as Collection<SessionDTO>)
            presenter.sessionTerminate(sessionList)
        }
        // Starts hidden; showKillSessionVisible, reached through setSession, reveals it once the
        // presenter reports a selection.
        button.setVisible(false)
        return button
    }

    private fun createStopButton(): Button {
        val button = ButtonFactory.createStopIconButton()
        button.addClickListener { presenter.stopServer() }
        return button
    }

    private fun createStartButton(): Button {
        val button = ButtonFactory.createStartIconButton()
        button.addClickListener { presenter.startServer() }
        return button
    }

    private fun createSuspendButton(): Button {
        val button = ButtonFactory.createPauseIconButton()
        button.setDescription("Suspend")
        button.addClickListener { presenter.suspendServer() }
        return button
    }

    private fun createResumeButton(): Button {
        val button = ButtonFactory.createResumeIconButton()
        button.addClickListener { presenter.resumeServer() }
        return button
    }

    private fun createRestartButton(): Button {
        val button = ButtonFactory.createIconButton(ThemeResource("icons/icons8-up-and-down-arrow-48.png"), "Restart")
        button.addStyleName("icon-24")
        button.addClickListener { presenter.restartServer() }
        return button
    }

    private fun createDisableLoginsButton(): Button {
        val button = ButtonFactory.createLinkButton("Disable Logins")
        button.addClickListener { presenter.disableLogins() }
        return button
    }

    private fun createEnableLoginsButton(): Button {
        val button = ButtonFactory.createLinkButton("Enable Logins")
        button.addClickListener { presenter.enableLogins() }
        return button
    }

    /**
     * Called by the presenter on selection changes: setSession shows the kill button and
     * resetSession hides it.
     */
    fun setSession() {
        showKillSessionVisible()
    }

    fun resetSession() {
        hideKillSessionVisible()
    }

    /**
     * Does nothing when isPersonal() is true, because the field holding the session id is never
     * created then.
     */
    fun setCurrentSessionId(id: Int) {
        if (txMySession != null) {
            updateMySessionField("You are session $id")
        }
    }

    /**
     * Fills the build field and then locks it against editing.
     */
    fun setBuildVersion(build: String) {
        txServerBuild!!.setValue(build)
        txServerBuild!!.setReadOnly(true)
    }

    fun setLicense(license: String) {
        txServerLicense!!.setValue(license)
        txServerLicense!!.setReadOnly(true)
    }

    /**
     * Replaces every row: old items are removed first, so an empty list leaves the table empty.
     */
    fun setSessions(sessions: List<SessionDTO>) {
        sessionsContainer.removeAllItems()
        sessionsContainer.addAll(sessions)
    }

    fun showRunning() {
        updateStatus(RUNNING_ICON, "Server Status: Running")
    }

    fun showStopped() {
        updateStatus(STOPPED_ICON, "Server Status: Stopped")
    }

    fun showSuspended() {
        updateStatus(SUSPENDED_ICON, "Server Status: Paused")
    }

    fun showUnknown() {
        updateStatus(WONKY_ICON, "Server Status: Unknown")
    }

    /**
     * Shows the control that reverses the current state. Enabled logins show "Disable Logins", and
     * disabled logins show "Enable Logins". Nothing changes when isPersonal() is true.
     */
    fun setLoginStatus(enabled: Boolean) {
        if (!isPersonal()) {
            if (enabled) {
                imgLoginState.setIcon(ThemeResource("icons/$LOGINS_ENABLED_ICON"))
                imgLoginState.setCaption("Logins enabled")
                showDisableLoginsVisible()
            } else {
                imgLoginState.setIcon(ThemeResource("icons/$LOGINS_DISABLED_ICON"))
                imgLoginState.setCaption("Logins disabled")
                showEnableLoginsVisible()
            }
        }
    }

    /**
     * The icon goes to imgServerState and the caption to the main panel header.
     */
    private fun updateStatus(icon: String, caption: String) {
        imgServerState.setIcon(ThemeResource("icons/$icon"))
        pnlMain!!.updateCaption(caption)
    }

    /**
     * Each of the three show methods leaves one state's controls visible: stop, suspend and
     * restart for a running server, start alone for a stopped one, and resume alone for a
     * suspended one.
     */
    fun showStopSuspendVisible() {
        btnStart!!.setVisible(false)
        btnResume!!.setVisible(false)
        btnStop!!.setVisible(true)
        btnSuspend!!.setVisible(true)
        btnRestart!!.setVisible(true)
    }

    fun showStartVisible() {
        btnStart!!.setVisible(true)
        btnStop!!.setVisible(false)
        btnSuspend!!.setVisible(false)
        btnResume!!.setVisible(false)
        btnRestart!!.setVisible(false)
    }

    fun showResumeVisible() {
        btnResume!!.setVisible(true)
        btnStart!!.setVisible(false)
        btnStop!!.setVisible(false)
        btnSuspend!!.setVisible(false)
        btnRestart!!.setVisible(false)
    }

    /**
     * The isPersonal() guard matches createButtons, which adds the login toggles and the kill
     * button to the row only in that case.
     */
    fun hideButtons() {
        btnStart!!.setVisible(false)
        btnStop!!.setVisible(false)
        btnSuspend!!.setVisible(false)
        btnResume!!.setVisible(false)
        btnRestart!!.setVisible(false)
        if (!isPersonal()) {
            btnEnableLogins!!.setVisible(false)
            btnDisableLogins!!.setVisible(false)
            btnKillSession!!.setVisible(false)
        }
    }

    /**
     * Enable and Disable are never shown together; showDisableLoginsVisible and
     * hideEnableDisableLogins keep the same rule.
     */
    fun showEnableLoginsVisible() {
        if(!isPersonal()) {
            btnEnableLogins!!.setVisible(true)
            btnDisableLogins!!.setVisible(false)
        }
    }

    fun showDisableLoginsVisible() {
        if(!isPersonal()) {
            btnEnableLogins!!.setVisible(false)
            btnDisableLogins!!.setVisible(true)
        }
    }

    fun hideEnableDisableLogins() {
        if(!isPersonal()) {
            btnEnableLogins!!.setVisible(false)
            btnDisableLogins!!.setVisible(false)
        }
    }

    /**
     * Only changes visibility when isPersonal() is false.
     */
    fun showKillSessionVisible() {
        if (!isPersonal()) btnKillSession!!.setVisible(true)
    }

    fun hideKillSessionVisible() {
        if (!isPersonal()) btnKillSession!!.setVisible(false)
    }

    private fun createMySessionField(): TextField {
        val text = TextField()
        text.setReadOnly(true)
        return text
    }

    /**
     * Vaadin's setValue on a read-only field throws ReadOnlyException, so the field is unlocked
     * for the write and relocked to keep it non-editable.
     */
    private fun updateMySessionField(value: String) {
        txMySession!!.setReadOnly(false)
        txMySession!!.setValue(value)
        txMySession!!.setReadOnly(true)
    }

    private fun createHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.helpSelected() }
        return button
    }

    /**
     * Each id must equal a SessionDTO property name, because createSessionsTable uses these ids as
     * container property ids.
     */
    enum class SessionProperty constructor(val id: String) {
        PublisherName("publisher"),
        Started("started"),
        LastActivity("lastActivity"),
        SessionId("sessionId"),
        PublisherId("publisherId")
    }

    /**
     * The icon names are resolved under the theme's icons/ folder by setLoginStatus and
     * updateStatus.
     */
    companion object {
        private val CREDENTIAL_TIP = "Required to perform server actions"
        private val RUNNING_ICON = "server_web_green_32.png"
        private val STOPPED_ICON = "server_red_32.png"
        private val SUSPENDED_ICON = "server_web_yellow_32.png"
        private val WONKY_ICON = "server_web_gray_32.png"
        private val LOGINS_ENABLED_ICON = "connect_established_32.png"
        private val LOGINS_DISABLED_ICON = "connect_no_32.png"
    }
}
