/*
 * Sets the launcher badge count when the launcher supports badges and displayOnBadge is true. The
 * function's result is Boolean or Unit.
 */
package com.pelnorel.android.shard.helper

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

object HomeBadgeHelper {
    fun updateBadgeCount(context: Context, count: String, displayOnBadge: Boolean) = try {
        if (ShortcutBadger.isBadgeCounterSupported(context) && displayOnBadge) {
            // A blank or negative count becomes 0, so "5" gives 5 and "-3" gives 0; a non-numeric
            // count like "abc" throws, and the catch returns Unit.
            val num = if (count.isBlank()) {
                0
            } else if (count.toInt() >= 0) {
                count.toInt()
            } else {
                0
            }
            ShortcutBadger.applyCount(context, num)
        } else {
            false
        }
    } catch (e: NumberFormatException) {
        Unit
    }
}
