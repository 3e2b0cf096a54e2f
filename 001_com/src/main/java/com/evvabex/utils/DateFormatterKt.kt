/*
 * Turns dates and durations into display strings. formatShortDateTime formats with the current
 * UI's locale. formattedPeriod chooses between two prebuilt Joda formatters by whether the period
 * reaches a whole day. formatSeconds normalizes a raw second count before passing it to
 * formattedPeriod.
 */
@file:JvmName("DateFormatterKt")

package com.evvabex.utils

import com.vaadin.ui.UI
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

fun formatShortDateTime(date: Date?): String = when {
    // A zero epoch time is treated like null and shown as "never".
    date == null || date.time == 0L -> "never"
    else -> {
        // UI.getCurrent() is null outside a UI request thread, hence the JVM default fallback.
        val locale = UI.getCurrent()?.locale ?: Locale.getDefault()
        DateFormat
                .getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, locale)
                .format(date)
    }
}

/**
 * printZeroAlways keeps zero fields, so one day, two hours, three minutes and four seconds prints
 * as "01d : 02h : 03m : 04s".
 */
private val fullFormatter: PeriodFormatter = PeriodFormatterBuilder()
        .printZeroAlways().minimumPrintedDigits(2).appendDays().appendSuffix("d")
        .appendSeparator(" : ")
        .printZeroAlways().minimumPrintedDigits(2).appendHours().appendSuffix("h")
        .appendSeparator(" : ")
        .printZeroAlways().minimumPrintedDigits(2).appendMinutes().appendSuffix("m")
        .appendSeparator(" : ")
        .printZeroAlways().minimumPrintedDigits(2).appendSeconds().appendSuffix("s")
        .toFormatter()

private val shortFormatter: PeriodFormatter = PeriodFormatterBuilder()
        .printZeroAlways().minimumPrintedDigits(2).appendHours().appendSuffix("h")
        .appendSeparator(" : ")
        .printZeroAlways().minimumPrintedDigits(2).appendMinutes().appendSuffix("m")
        .appendSeparator(" : ")
        .printZeroAlways().minimumPrintedDigits(2).appendSeconds().appendSuffix("s")
        .toFormatter()

fun formattedPeriod(period: Period?): String {
    if (period == null) return ""
    // toStandardDays counts whole days only, so 23 hours gives 0 and uses the short form without a
    // day field.
    return if (period.toStandardDays().days > 0)
        fullFormatter.print(period)
    else
        shortFormatter.print(period)
}

fun formatSeconds(seconds: Int): String {
    // Normalizing to days and time splits the seconds into fields; 93784 seconds becomes 1d 2h 3m
    // 4s, printed in full form.
    val period = Period.seconds(seconds).normalizedStandard(PeriodType.dayTime())
    return formattedPeriod(period)
}
