package com.pelnorel.android.domain.model

/**
 * Entries are nullable, so a day may be unset rather than true or false.
 */
data class HolidaySetting(
    val enabled: Boolean,
    val setting: List<Boolean?>
) {

    companion object {
        // One entry per day of the week, none of them a holiday by default
        @JvmField
        val defaultHolidays: Lazy<List<Boolean?>> = lazy {
            listOf(false, false, false, false, false, false, false)
        }
    }
}
