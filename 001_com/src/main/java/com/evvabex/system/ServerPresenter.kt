/*
 * Drives the server status panel. On entry it fills in the build version, the license tag and the
 * current session id, then asks the serverService for the server status. Unless isPersonal() is
 * true, it also loads the session list and the logins-enabled state. The integer status code is
 * mapped to four display states (stopped, running, suspended, unknown), and each state picks which
 * control buttons the view shows. Every server action is confirmed in a YES/NO message box first,
 * and only the YES branch calls the REST service. Stop, start, suspend, resume and restart call
 * update() on a 0 result, while the login toggles and session termination refresh only their own
 * part. The presenter keeps no state of its own.
 */
package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.styled
import com.vaadin.ui.Notification

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener

import unnamed.isPersonal

class ServerPresenter(private val view: ServerView) {

    /**
     * The order matters. In the stopped and suspended branches, update() forces the login display
     * to false. The final setLoginStatus then replaces that with the value the server reports,
     * when its query succeeds.
     */
    fun viewEntered() {
        setSessionInformation()
        update()
        if (!isPersonal())
            setLoginStatus()
    }

    fun update() {
        updateServerStatus()
        if (!isPersonal())
            updateSessions()
    }

    private fun setSessionInformation() {
        // The return code in first is ignored here. A null version is passed on as an empty
        // string.
        view.setBuildVersion(ApiConfig.restService.configurationService.getBuildVersion().second ?: "")

        // The tag is requested only when the UI's license is valid. A null tag leaves the view's
        // license field untouched.
        if (InTouchUI.getCurrent().licenseDTO.isValid) {
            val tag = ApiConfig.restService.configurationService.getLicenseTag().second
            if (tag != null)
                view.setLicense(tag)
        }

        setCurrentSessionId()
    }

    private fun setCurrentSessionId() {
        view.setCurrentSessionId(InTouchUI.getCurrent().sessionDTO.sessionId)
    }

    private fun updateServerStatus() {
        val (rc, status) = ApiConfig.restService.serverService.getStatusCode()
        if (rc == 0) {
            // Safe to assert non-null because rc is 0. As a trace, status 6 falls into the running
            // branch, while a code such as 7 reaches else, which shows unknown and hides all
            // buttons.
            when (status!!) {
                0, 1 -> {
                    view.showStopped()
                    view.showStartVisible()
                    if (!isPersonal()) {
                        // When stopped, logins are shown as disabled, and the login toggle and
                        // kill-session controls are hidden.
                        showLoginsDisabled()
                        view.hideEnableDisableLogins()
                        view.hideKillSessionVisible()
                    }
                }
                // In the running states the real login state is queried, not forced.
                2, 3, 6 -> {
                    view.showRunning()
                    view.showStopSuspendVisible()
                    if (!isPersonal())
                        setLoginStatus()
                }
                4, 5 -> {
                    view.showSuspended()
                    view.showResumeVisible()
                    // The suspended branch forces logins off and hides the toggle, but unlike the
                    // stopped branch it does not hide the kill-session control.
                    if (!isPersonal()) {
                        showLoginsDisabled()
                        view.hideEnableDisableLogins()
                    }
                }
                else -> {
                    // The login state is still queried before the buttons are hidden, so the login
                    // display can stay current even when the status is unknown.
                    view.showUnknown()
                    if (!isPersonal())
                        setLoginStatus()
                    view.hideButtons()
                }
            }
        }
    }

    private fun updateSessions() {
        // The session table is replaced only on a 0 code. A failed call keeps the previous rows.
        val (rc, sessions) = ApiConfig.restService.serverService.getSessions()
        if (rc == 0) {
            view.setSessions(sessions!!)
        }
    }

    private fun setLoginStatus() {
        // The isPersonal() check is repeated here, so this is a no-op in personal mode whichever
        // method calls it.
        if (!isPersonal()) {
            // The status is only applied when the query succeeds and returns a value.
            val (rc, enabled) = ApiConfig.restService.serverService.isLoginsEnabled()
            if (rc == 0 && enabled != null)
                view.setLoginStatus(enabled)
        }
    }

    private fun showLoginsDisabled() {
        // Same guard as setLoginStatus, so forcing the display to false never happens in personal
        // mode.
        if (!isPersonal())
            view.setLoginStatus(false)
    }

    fun sessionWasSelected() {
        view.setSession()
    }

    fun sessionDeselected() {
        view.resetSession()
    }

    fun helpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("server_help")
    }

    fun stopServer() {
        MessageBox.showPlain(
            Icon.WARN,
            "Confirm Stop Server",
            "Do you *REALLY* want to stop the server? " +
            "All active sessions and jobs will be terminated",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    // A 0 result triggers update(), which re-reads the status so the visible
                    // buttons match the new state. Any other result shows nothing and leaves the
                    // panel unchanged.
                    val result = ApiConfig.restService.serverService.stop()
                    if (result == 0) {
                        update()
                        Notification.show("Server stopped", Notification.Type.WARNING_MESSAGE)
                    }
                }
            },
            ButtonId.YES, ButtonId.NO
        ).styled()
    }

    fun startServer() {
        MessageBox.showPlain(
            Icon.WARN,
            "Confirm Start Server",
            "Do you want to start the server?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    val result = ApiConfig.restService.serverService.start()
                    if (result == 0) {
                        update()
                        Notification.show("Server started", Notification.Type.HUMANIZED_MESSAGE)
                    }
                }
            },
            ButtonId.YES, ButtonId.NO
        ).styled()
    }

    fun suspendServer() {

        MessageBox.showPlain(
            Icon.WARN,
            "Confirm Suspend Server",
            "Do you really want to suspend the server?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    val result = ApiConfig.restService.serverService.suspend()
                    if (result == 0) {
                        update()
                        Notification.show("Server suspended", Notification.Type.WARNING_MESSAGE)
                    }
                }
            },
            ButtonId.YES, ButtonId.NO
        ).styled()
    }

    fun disableLogins() {
        if (!isPersonal()) {
            MessageBox.showPlain(
                Icon.WARN,
                "Confirm Disable Server Logins",
                "Do you really want to disable logins on the server?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        val result = ApiConfig.restService.serverService.disableLogins()
                        if (result == 0)
                            Notification.show("Server logins disabled", Notification.Type.WARNING_MESSAGE)
                        // Runs whatever the result was. The shown login state is re-read from the
                        // server even when disabling failed, though the notification appears only
                        // on 0.
                        setLoginStatus()
                    }
                },
                ButtonId.YES, ButtonId.NO
            ).styled()
        }
    }

    fun enableLogins() {
        if (!isPersonal()) {
            MessageBox.showPlain(
                Icon.WARN,
                "Confirm Enable Server Logins",
                "Do you really want to enable logins on the server?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        val result = ApiConfig.restService.serverService.enableLogins()
                        if (result == 0)
                            Notification.show("Server logins enabled", Notification.Type.HUMANIZED_MESSAGE)
                        // As in disableLogins, the login state is re-read even when enabling
                        // returned a non-zero code.
                        setLoginStatus()
                    }
                },
                ButtonId.YES, ButtonId.NO
            ).styled()
        }
    }

    fun resumeServer() {
        MessageBox.showPlain(
            Icon.WARN,
            "Confirm Resume Server",
            "Do you really want to resume the server?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    val result = ApiConfig.restService.serverService.resume()
                    if (result == 0) {
                        update()
                        Notification.show("Server resumed", Notification.Type.HUMANIZED_MESSAGE)
                    }
                }
            },
            ButtonId.YES, ButtonId.NO
        ).styled()
    }

    fun restartServer() {
        MessageBox.showPlain(
            Icon.WARN,
            "Confirm Restart Server",
            "Do you really want to restart the server?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    val result = ApiConfig.restService.serverService.restart()
                    if (result == 0) {
                        update()
                        Notification.show("Server restarted", Notification.Type.HUMANIZED_MESSAGE)
                    }
                }
            },
            ButtonId.YES, ButtonId.NO
        ).styled()
    }

    /**
     * Overload for several sessions. The message counts them, so an empty list asks about 0
     * sessions, and YES then only reloads the table.
     */
    fun sessionTerminate(sessions: List<SessionDTO>) {
        MessageBox.showPlain(
            Icon.WARN,
            "Confirm Terminate Session",
            "Do you really want to terminate " + sessions.size + " sessions?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    // Sessions are terminated one at a time, in list order. Their return codes are
                    // ignored, so one failure neither stops the loop nor shows a message.
                    sessions.forEach {
                        ApiConfig.restService.serverService.terminatePublisherSession(it.sessionId)
                    }
                    // The table is reloaded once, after all the termination calls, whether or not
                    // they succeeded.
                    updateSessions()
                }
            },
            ButtonId.YES, ButtonId.NO
        ).styled()
    }

    fun sessionTerminate(session: SessionDTO) {
        MessageBox.showPlain(
            Icon.WARN,
            "Confirm Terminate Session",
            "Do you really want to terminate session id: ${session.sessionId} publisher: ${session.publisher}?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    // Unlike the list overload, this one checks the result. The notification and
                    // the table reload happen only on 0.
                    val result = ApiConfig.restService.serverService.terminatePublisherSession(session.sessionId)
                    if (result == 0) {
                        Notification.show(
                            "Session ${session.sessionId} servicing publisher ${session.publisher} terminated",
                            Notification.Type.TRAY_NOTIFICATION
                        )
                        updateSessions()
                    }
                }
            },
            ButtonId.YES, ButtonId.NO
        ).styled()
    }
}
