/*
 * Converts between strings and integers as its Vaadin base converter does, but with digit grouping
 * turned off.
 */
package com.evvabex.jobmanagement.credential

import com.vaadin.data.util.converter.StringToIntegerConverter

import java.text.NumberFormat
import java.util.Locale

class UngroupedIntegerConverter : StringToIntegerConverter() {
    override fun getFormat(locale: Locale?): NumberFormat {
        val fmt: NumberFormat = super.getFormat(locale)
        // With grouping off, 12345 is formatted as 12345 rather than 12,345.
        fmt.isGroupingUsed = false
        return fmt
    }
}
