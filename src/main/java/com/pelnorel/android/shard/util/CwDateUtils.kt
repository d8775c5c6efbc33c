package com.pelnorel.android.shard.util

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
    }

}
