package com.evvabex.automation.forms

import com.evvabex.rest.dto.ScheduleIntraDayDTO
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** The intra-day runs row of a schedule form, as an edited schedule loads into it. */
class ScheduleFormTest {

    @Test
    fun `a stored count of minutes above 24 loads while the selector shows hours`() {
        val form = DaysForm()
        form.setIntraDayBean(ScheduleIntraDayDTO().apply { multiple = true; every = 45; interval = "minute"; cutoff = "22:30" })
        val read = form.getIntraDayBean()
        assertEquals(45, read.every)
        assertEquals("minute", read.interval)
    }
}
