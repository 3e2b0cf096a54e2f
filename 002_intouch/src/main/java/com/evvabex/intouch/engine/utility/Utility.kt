package com.evvabex.intouch.engine.utility

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/** JSON mapper that ignores unknown properties, for task, schedule and settings JSON. */
@get:JvmName("sharedPermissiveMapper")
val permissiveMapper: JsonMapper = getPermissiveMapper()

/**
 * Each call builds a new mapper. The Kotlin module lets Jackson fill constructor parameters and
 * use their defaults.
 */
fun getPermissiveMapper(): JsonMapper = JsonMapper.builder()
    .addModule(kotlinModule())
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    .build()

/** ISO-8601 text of the date, e.g. 2024-05-01T13:45:00.000Z */
fun getISOFormattedDate(date: DateTime): String = ISODateTimeFormat.dateTime().print(date)

/**
 * The Date is read in the default time zone, and the text shows that zone's offset.
 */
fun getISOFormattedDate(date: Date): String = getISOFormattedDate(DateTime(date))

/**
 * Accepts date-only text and any offset; malformed text throws IllegalArgumentException.
 */
fun String.getDateFromISOFormat(): DateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(this)

/** Hour of day (0-23) of an epoch-millisecond time, in the default time zone. */
fun getDateTimeHour(ms: Long): Int = DateTime(ms).hourOfDay

/**
 * Also in the default time zone, like the hour.
 */
fun getDateTimeMinutes(ms: Long): Int = DateTime(ms).minuteOfHour

fun getDateTimeSeconds(ms: Long): Int = DateTime(ms).secondOfMinute

/** This date and time with the seconds (and milliseconds) taken from [from]. */
fun DateTime.setTimeSecondPortion(from: DateTime): DateTime =
    withSecondOfMinute(from.secondOfMinute).withMillisOfSecond(from.millisOfSecond)

/** This date and time with the minutes, seconds (and milliseconds) taken from [from]. */
fun DateTime.setTimeMinuteSecondPortion(from: DateTime): DateTime =
    withMinuteOfHour(from.minuteOfHour).setTimeSecondPortion(from)
