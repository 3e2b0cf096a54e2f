/*
 * Vaadin converter between a Date shown in the UI and epoch milliseconds held as a Long in the
 * model; a null value passes through as null in either direction.
 */
package com.evvabex.utils

import com.vaadin.data.util.converter.Converter

import java.util.Date
import java.util.Locale

class LongToDateConverter : Converter<Date, Long> {
    override fun convertToModel(value: Date?, targetType: Class<out Long>?, locale: Locale?): Long? {
        return value?.let { it.time }
    }

    override fun convertToPresentation(value: Long?, targetType: Class<out Date>?, locale: Locale?): Date? {
        return value?.let { Date(it) }
    }

    override fun getModelType(): Class<Long> {
        // The boxed java.lang.Long is used rather than primitive long so that null model values
        // fit.
        return Long::class.javaObjectType
    }

    override fun getPresentationType(): Class<Date> {
        return Date::class.java
    }

    companion object {
        val INSTANCE = LongToDateConverter()
    }
}
