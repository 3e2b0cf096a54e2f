/*
 * Maps a numeric expiration choice onto the component's enable and disable methods: 1 disables
 * both extra fields, 2 enables only the expires date, and 3 enables only the runs limit.
 */
package com.evvabex.automation.components

class ActiveTimeframePresenter(private val view: ActiveTimeframeComponent) {

    fun expireOptionChanged(value: Int) {
        when (value) {
            1 -> neverExpireOptionSelected()
            2 -> onDateExpireOptionSelected()
            3 -> afterNumbersOfRunsOptionSelected()
            else -> {
            }
        }
    }

    private fun afterNumbersOfRunsOptionSelected() {
        view.enableNumberOfRunsField()
        view.disableExpiresDateField()
    }

    private fun onDateExpireOptionSelected() {
        view.enableExpiresDateField()
        view.disableNumberOfRunsField()
    }

    private fun neverExpireOptionSelected() {
        view.disableExpiresDateField()
        view.disableNumberOfRunsField()
    }
}
