/*
 * An enabled switch plus a list of flags. defaultHolidays is seven false entries, built once on
 * first access.
 */
package com.pelnorel.android.shard.model

data class HolidaySetting(
    val enabled: Boolean,
    val setting: List<Boolean>
) {
    companion object {
        val defaultHolidays by lazy { listOf(false, false, false, false, false, false, false) }
    }
}
