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

fun getPermissiveMapper(): JsonMapper = JsonMapper.builder()
    .addModule(kotlinModule())
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    .build()

/** ISO-8601 text of the date, e.g. 2024-05-01T13:45:00.000Z */
fun getISOFormattedDate(date: DateTime): String = ISODateTimeFormat.dateTime().print(date)

fun getISOFormattedDate(date: Date): String = getISOFormattedDate(DateTime(date))

fun String.getDateFromISOFormat(): DateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(this)
