/*
 * Relative date ranges, in the order SelectFactory's date combo lists them.
 */
package com.evvabex.utils;

public enum DateFilter {
    TODAY,
    YESTERDAY,
    LAST7DAYS,
    THISMONTH,
    THISYEAR,
    ONSPECIFIC
}
