package com.pelnorel.android.shard.util

import android.text.format.DateFormat
import java.time.ZoneId
import java.util.Locale

interface CwDateUtils {

    /**
     * These are skeletons for getBestDateTimePattern. The locale decides field order and
     * separators.
     */
    companion object{
        const val WEEK_DAY_PATTERN = "yyyyMMMdE"
        const val DATE_PATTERN = "yyyyMMMd"
        const val DATE_TIME_PATTERN_24HOUR = "yyyyMMMd HHHmmm"
        const val DATE_TIME_PATTERN_12HOUR = "yyyyMMMd hhhmmm"

        /** The locale a pattern falls back to when the requested one fails. */
        val FB_LOCALE: Locale = Locale.US

        fun getDefaultZoneId(): ZoneId = ZoneId.systemDefault()

        /** Hours and minutes in the locale's own order and hour cycle, e.g. "H:mm" or "h:mm a". */
        fun getTimeFormat(locale: Locale): String = DateFormat.getBestDateTimePattern(locale, "jmm")
    }

}
