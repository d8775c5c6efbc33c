/*
 * Declares two factories that build locale-specific formatters: one for dates alone, one with
 * time.
 */
package com.pelnorel.android.shard.application.datetime

import java.time.format.DateTimeFormatter
import java.util.Locale

interface DateTimeFormatterProvider {

    fun createDateFormatter(locale: Locale): DateTimeFormatter

    fun createDateTimeFormatter(locale: Locale): DateTimeFormatter
}
