/*
 * Checks two static helpers of AiTriggerThread: isTrue, which reads a yes-or-no verdict from free
 * text, and nextDate, which moves a trigger bean forward by its schedule type and increment.
 */
package com.evvabex.intouch.engine.threading

import com.evvabex.intouch.common.beans.AiTriggerBean
import org.joda.time.DateTime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AiTriggerThreadTest {

    @Test
    fun `the first true or false word decides, and a late trigger is rescheduled from now`() {
        // Yes/no words count as well as true/false, and the first one found decides: the third
        // string has false before true, and the last has no such word, which counts as false.
        assertEquals(listOf(true, true, false, false, false),
            listOf("TRUE, the disk is full", "Yes.", "False - it is not true", "no", "I cannot tell").map { AiTriggerThread.isTrue(it) })
        val due = DateTime().minusMinutes(10)
        val onTime = AiTriggerBean().apply { scheduleType = "hour"; increment = 1; nextExecutionDate = due.toDate() }
        // Ten minutes overdue plus one hour is still in the future, so the date steps once from
        // its old value rather than from now.
        assertEquals(due.plusHours(1), AiTriggerThread.nextDate(onTime))
        val late = AiTriggerBean().apply { scheduleType = "day"; increment = 2; nextExecutionDate = DateTime().minusDays(5).toDate() }
        val next = AiTriggerThread.nextDate(late)
        // Five days overdue with a two-day step lands two days from now; the one-minute window
        // allows for the clock being read after nextDate ran.
        assertEquals(true, next.isAfter(DateTime().plusDays(2).minusMinutes(1)) && next.isBefore(DateTime().plusDays(2).plusMinutes(1)))
    }
}
