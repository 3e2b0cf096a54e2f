/*
 * Passes view entry, refresh and timer shutdown through to MonitorJobsView, and reports session
 * activity by querying the server with the current UI session's id and publisher.
 */
package com.evvabex.activity

import com.evvabex.InTouchUI
import com.evvabex.rest.ApiConfig

class MonitorJobsPresenter(private val view: MonitorJobsView) {

    fun viewEntered() {
        view.refresh()
    }

    fun refresh() {
        view.refresh()
    }

    fun killTimer() {
        view.destroyTimer()
    }

    val isSessionActive: Boolean
        get() = ApiConfig.restService.serverService.isSessionActive(InTouchUI.getCurrent().getSessionDTO().sessionId, InTouchUI.getCurrent().getSessionDTO().publisher).second == true
}
