/*
 * Models a daily off-time window with an enabled flag; the companion lazily parses its 18:00 and
 * 09:00 defaults with a shared HH:mm formatter.
 */
package com.pelnorel.android.domain.model

import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class OffTimeSetting(
    val enabled: Boolean,
    val from: LocalTime,
    val to: LocalTime
) {
    companion object {
        val offTimeFormat: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("HH:mm") }
        val defaultFrom: LocalTime by lazy { LocalTime.parse("18:00", offTimeFormat) }
        val defaultTo: LocalTime by lazy { LocalTime.parse("09:00", offTimeFormat) }
        /**
         * The default window starts disabled.
         */
        internal val defaultOffTime by lazy { OffTimeSetting(false, defaultFrom, defaultTo) }
    }
}
