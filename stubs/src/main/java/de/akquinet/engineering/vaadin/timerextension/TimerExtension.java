// Stand-in for the TimerExtension add-on (de.akquinet.engineering.vaadin.timerextension), which no
// registry serves: calls its listeners every intervalInMs while started, through the UI's polling.
package de.akquinet.engineering.vaadin.timerextension;

import com.vaadin.event.UIEvents;
import com.vaadin.server.AbstractClientConnector;
import com.vaadin.ui.UI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimerExtension implements Serializable {

    public interface TimerListener extends Serializable {
        void timer();
    }

    private AbstractClientConnector target;
    private final List<TimerListener> listeners = new ArrayList<>();
    private final UIEvents.PollListener pollListener = e -> onPoll();
    private int intervalInMs = 1000;
    private UI ui;
    private int previousPollInterval;
    private long lastFired;

    public TimerExtension(AbstractClientConnector target) {
        this.target = target;
    }

    public void addTimerListener(TimerListener listener) {
        listeners.add(listener);
    }

    public int getIntervalInMs() {
        return intervalInMs;
    }

    public void setIntervalInMs(int intervalInMs) {
        this.intervalInMs = intervalInMs;
    }

    public boolean isStarted() {
        return ui != null;
    }

    /** Polls at this interval, or at the UI's own polling rate when that is faster. */
    public void start() {
        if (isStarted() || target == null) {
            return;
        }
        ui = target.getUI() != null ? target.getUI() : UI.getCurrent();
        previousPollInterval = ui.getPollInterval();
        if (previousPollInterval <= 0 || previousPollInterval > intervalInMs) {
            ui.setPollInterval(intervalInMs);
        }
        lastFired = System.currentTimeMillis();
        ui.addPollListener(pollListener);
    }

    public void stop() {
        if (!isStarted()) {
            return;
        }
        ui.removePollListener(pollListener);
        if (ui.getPollInterval() == intervalInMs) {
            ui.setPollInterval(previousPollInterval);
        }
        ui = null;
    }

    /** Stops and lets go of the component. */
    public void remove() {
        stop();
        target = null;
    }

    private void onPoll() {
        long now = System.currentTimeMillis();
        // A poll may arrive a little early: a tenth of the interval counts as on time.
        if (now - lastFired >= intervalInMs - intervalInMs / 10) {
            lastFired = now;
            for (TimerListener listener : new ArrayList<>(listeners)) {
                listener.timer();
            }
        }
    }
}
