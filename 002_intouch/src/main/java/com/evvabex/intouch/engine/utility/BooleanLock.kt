package com.evvabex.intouch.engine.utility

/**
 * A boolean that threads can wait on. Changes and waits synchronize on the lock itself, so a
 * caller holding its monitor cannot miss a change.
 */
class BooleanLock(initialValue: Boolean) {
    private var value: Boolean = initialValue

    val isTrue: Boolean
        @Synchronized get() = value

    val isFalse: Boolean
        @Synchronized get() = !value

    @Synchronized
    fun setValue(newValue: Boolean) {
        // Waiters are woken only by a real change; setting the same value again notifies nobody.
        if (newValue != value) {
            value = newValue
            (this as Object).notifyAll()
        }
    }

    /** Waits until the value is true; msTimeout 0 waits without limit. Returns the value reached. */
    @Synchronized
    @Throws(InterruptedException::class)
    fun waitUntilTrue(msTimeout: Long): Boolean = waitUntil(true, msTimeout)

    @Synchronized
    @Throws(InterruptedException::class)
    fun waitUntilFalse(msTimeout: Long): Boolean = waitUntil(false, msTimeout)

    /**
     * Runs under the lock that the synchronized callers hold, which wait() needs.
     */
    private fun waitUntil(state: Boolean, msTimeout: Long): Boolean {
        if (msTimeout == 0L) {
            // The loop checks again after every wake; with no limit it returns only once the value
            // is reached.
            while (value != state) (this as Object).wait()
            return true
        }
        // A fixed deadline keeps early wakes from stretching the wait: a 500 ms limit woken after
        // 200 ms waits at most 300 ms more.
        val endTime = System.currentTimeMillis() + msTimeout
        var remaining = msTimeout
        while (value != state && remaining > 0) {
            (this as Object).wait(remaining)
            remaining = endTime - System.currentTimeMillis()
        }
        return value == state
    }
}
