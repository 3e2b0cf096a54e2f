package com.evvabex.intouch.engine.utility

/** Time unit conversions. */
object Time {
    /**
     * The Long factor keeps large counts from overflowing Int: 50000 minutes is 3000000000 ms.
     */
    fun minutes2ms(minutes: Int): Long = minutes * 60_000L
}
