package com.pelnorel.android.shard.application.datetime

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formatters for dates, and for dates with times, in the given locale.
 */
interface DateTimeFormatterProvider {
    fun createDateFormatter(locale: Locale): DateTimeFormatter
    fun createDateTimeFormatter(locale: Locale): DateTimeFormatter
}
