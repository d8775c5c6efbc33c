/*
 * An enabled flag plus a from and to time window, formatted and parsed as 24-hour HH:mm.
 */
package com.pelnorel.android.shard.model

import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class OffTimeSetting(val enabled: Boolean, val from: LocalTime, val to: LocalTime) {
    fun formatFrom(): String = from.format(offTimeFormat)

    fun formatTo(): String = to.format(offTimeFormat)

    companion object {
        internal val offTimeFormat by lazy { DateTimeFormatter.ofPattern("HH:mm") }
        // Depends on offTimeFormat, which lazy creates on first use.
        val defaultFrom by lazy { LocalTime.parse("18:00", offTimeFormat) }
        // The default window, 18:00 to 09:00, crosses midnight, so to is earlier than from.
        val defaultTo by lazy { LocalTime.parse("09:00", offTimeFormat) }
        // Disabled by default.
        val defaultOffTime by lazy { OffTimeSetting(false, defaultFrom, defaultTo) }
    }
}
