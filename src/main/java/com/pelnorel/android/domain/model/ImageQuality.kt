/*
 * Maps each image quality level to a string code and a localized label, and parses a code back
 * into a level.
 */
package com.pelnorel.android.domain.model

import android.content.Context
import jp.ecstudio.chatworkandroid.R

enum class ImageQuality(val code: String) {
    LOW("0"),
    NORMAL("1"),
    HIGH("2");

    fun getDisplayName(context: Context): String {
        return when(this) {
            LOW -> context.getString(R.string.low_quality_photo)
            NORMAL -> context.getString(R.string.standard)
            HIGH -> context.getString(R.string.high_quality_photo)
        }
    }

    companion object {
        /**
         * Scans the constants in order, and a null or unmatched code, such as "5", falls back to
         * NORMAL instead of failing.
         */
        fun fromCode(code: String?): ImageQuality {
            values().forEach {
                if (it.code == code) return it
            }

            return NORMAL
        }
    }
}
