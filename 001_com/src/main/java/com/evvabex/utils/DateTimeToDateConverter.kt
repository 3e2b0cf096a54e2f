/*
 * Lets a Vaadin field editing java.util.Date bind to a Joda DateTime property. Null passes through
 * both ways, and locale and target type are ignored.
 */
package com.evvabex.utils

import com.vaadin.data.util.converter.Converter
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

class DateTimeToDateConverter : Converter<Date, DateTime> {

    override fun convertToModel(value: Date?, targetType: Class<out DateTime>?, locale: Locale?): DateTime? {
        // The DateTime uses the JVM default time zone; the instant itself is kept.
        return if (value != null) DateTime(value) else null
    }

    override fun convertToPresentation(value: DateTime?, targetType: Class<out Date>?, locale: Locale?): Date? {
        return value?.toDate()
    }

    override fun getModelType(): Class<DateTime> {
        return DateTime::class.java
    }

    override fun getPresentationType(): Class<Date> {
        return Date::class.java
    }
}
