package com.evvabex.intouch.engine.logging

import java.util.Collections

/** The activity log of a running object: its messages in the order written. */
open class Activity {
    /**
     * Single adds are thread safe; iterating needs a lock on the list.
     */
    val activity: MutableList<ActivityMessage> = Collections.synchronizedList(ArrayList())

    open fun put(message: ActivityMessage) {
        activity.add(message)
    }

    fun putAll(messages: Collection<ActivityMessage>) {
        activity.addAll(messages)
    }
}
