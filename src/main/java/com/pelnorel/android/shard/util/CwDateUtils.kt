package com.pelnorel.android.shard.util

import android.text.format.DateFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

interface CwDateUtils {

    fun getDateFormatter(isShowWeekday: Boolean): DateTimeFormatter

    fun getDateTimeFormatter(): DateTimeFormatter

    /**
     * These are skeletons for getBestDateTimePattern. The locale decides field order and
     * separators.
     */
    companion object{
        const val WEEK_DAY_PATTERN = "yyyyMMMdE"
        const val DATE_PATTERN = "yyyyMMMd"
        const val DATE_TIME_PATTERN_24HOUR = "yyyyMMMd HHHmmm"
        const val DATE_TIME_PATTERN_12HOUR = "yyyyMMMd hhhmmm"

        /**
         * Used for both the pattern and the formatting when the requested locale fails.
         */
        val FB_LOCALE: Locale = Locale.US

        /**
         * The device's time zone.
         */
        fun getDefaultZoneId(): ZoneId = ZoneId.systemDefault()

        /**
         * The locale's date and time pattern; "j" takes the hour cycle (12 or 24) the locale uses.
         */
        fun getTimeFormat(locale: Locale): String = DateFormat.getBestDateTimePattern(locale, "yyyyMMMd jjjmmm")

        /**
         * A message's time: the date and time when long, the date alone otherwise.
         */
        fun getPattern(locale: Locale, long: Boolean): DateTimeFormatter = DateTimeFormatter.ofPattern(
            if (long) getTimeFormat(locale) else DateFormat.getBestDateTimePattern(locale, DATE_PATTERN),
            locale
        )
    }

}
