/*
 * Shows active and completed jobs side by side in a split panel inside a "Live" panel, and
 * refreshes them on a client-side timer whose interval is picked from a combo box. Entering the
 * view builds the layout first, then notifies the presenter. Picking a combo value turns it into
 * milliseconds and restarts the TimerExtension attached to the panel. On each tick, the presenter
 * refreshes while the session is active; otherwise the view calls killTimer and shows an error
 * notification.
 */
package com.evvabex.activity

import com.evvabex.components.PanelLayout
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.AbstractClientConnector
import com.vaadin.server.Sizeable
import com.vaadin.ui.ComboBox
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout

import de.akquinet.engineering.vaadin.timerextension.TimerExtension

class MonitorJobsView : VerticalLayout(), View {
    private val presenter: MonitorJobsPresenter = MonitorJobsPresenter(this);

    private val views = HorizontalSplitPanel()

    private var activeView: ActiveJobsView? = null
    private var completeView: CompleteJobsView? = null

    companion object {
        private const val DEFAULT_REFRESH = 1
    }

    var panel: PanelLayout? = null

    private var cbRefresh: ComboBox? = null
    private var timer: TimerExtension? = null
    private var timerListener: TimerExtension.TimerListener? = null

    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        createLayout()
        presenter.viewEntered()
    }

    private fun createLayout() {
        setSizeFull()
        setSpacing(true)

        views.setSizeFull()
        activeView = ActiveJobsView()
        completeView = CompleteJobsView()

        views.addComponents(activeView, completeView)

        panel = createMonitorJobsPanel()
        addComponent(panel)

        // Order matters here: the timer attaches to panel, so panel must already be set, and it
        // must exist before the select below, whose listener dereferences timer.
        createTimer()

        // Selecting 1 fires the value listener: 1 is not negative, so setMinuteTimer(1) sets a
        // 60000 ms interval and starts the timer.
        cbRefresh!!.select(DEFAULT_REFRESH) // refresh every 1 minute
    }

    private fun createMonitorJobsPanel(): PanelLayout {
        cbRefresh = createRefreshComboBox()
        val layout = PanelLayout.Builder()
                .caption("Live")
                .headerComponent(cbRefresh)
                .row(views)
                .build()

        return layout
    }

    /**
     * Delegates to each subview's presenter; both views exist only after createLayout, otherwise
     * the non-null assertions throw.
     */
    fun refresh() {
        activeView!!.presenter.refreshJobs()
        completeView!!.presenter.fetchJobsCompletedToday()
    }

    private fun createRefreshComboBox(): ComboBox {
        val cb = ComboBox("Refresh every")
        cb.setWidth(10.0f, Sizeable.Unit.EM)

        // The sign of an item id sets its unit: -45 means 45 seconds, positive ids mean minutes,
        // and 0 turns refreshing off.
        cb.addItem(-45)
        cb.setItemCaption(-45, "45 seconds")

        cb.addItem(-30)
        cb.setItemCaption(-30, "30 seconds")

        cb.addItem(-15)
        cb.setItemCaption(-15, "15 seconds")

        cb.addItem(0)
        cb.setItemCaption(0, "OFF")

        cb.addItem(1)
        cb.setItemCaption(1, "1 minute")

        cb.addItem(2)
        cb.setItemCaption(2, "2 minutes")

        cb.addItem(3)
        cb.setItemCaption(3, "3 minutes")

        cb.addItem(4)
        cb.setItemCaption(4, "4 minutes")

        cb.addItem(5)
        cb.setItemCaption(5, "5 minutes")

        cb.addItem(15)
        cb.setItemCaption(15, "15 minutes")

        cb.addItem(30)
        cb.setItemCaption(30, "30 minutes")

        cb.addItem(60)
        cb.setItemCaption(60, "1 hour")

        cb.isTextInputAllowed = false
        // Negative values are seconds, non-negative values are minutes
        cb.addValueChangeListener { valueChangeEvent ->
            val delay: Int = valueChangeEvent.property.value as? Int ?: 0
            if (delay >= 0) {
                setMinuteTimer(delay)
            } else {
                // For example, -30 becomes setSecondTimer(30), a 30000 ms interval.
                setSecondTimer(delay * -1)
            }
        }

        return cb
    }

    private fun createTimer() {
        timer = TimerExtension(panel as AbstractClientConnector)
        timerListener = TimerExtension.TimerListener {
            if (presenter.isSessionActive) {
                presenter.refresh()
            } else {
                presenter.killTimer()
                Notification.show("Session is no longer active",
                        Notification.Type.ERROR_MESSAGE)
            }
        }

        timer!!.addTimerListener(timerListener)
    }

    private fun setMinuteTimer(minutes: Int) {
        // The largest option, 60 minutes, gives 3,600,000 ms, which fits in an Int.
        setTimer(1000 * 60 * minutes)
    }

    private fun setSecondTimer(seconds: Int) {
        setTimer(1000 * seconds)
    }

    private fun setTimer(delayMs: Int) {
        // If delay is 0, there is no point in enabling the timer
        if (delayMs == 0) {
            timer!!.stop()
        } else {
            // A running timer is stopped first, then started again with the new interval.
            if (timer!!.isStarted) {
                timer!!.stop()
            }

            timer!!.intervalInMs = delayMs
            timer!!.start()
        }
    }

    private fun clearTimer() {
        setTimer(0)
    }

    /**
     * This is true once createTimer has run, whether or not the timer is started, and destroyTimer
     * does not reset it.
     */
    val isTimerActive: Boolean
        get() = timer != null

    /**
     * Stops the timer if it is running, then removes the extension; the timer reference itself is
     * kept.
     */
    fun destroyTimer() {
        if (timer != null) {
            if (timer!!.isStarted) {
                timer!!.stop()
            }

            timer!!.remove()
        }
    }
}
