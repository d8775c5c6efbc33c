/*
 * Two video quality levels, each paired with a string code, that resolve to localized labels
 * through Android string resources and can be looked up from their codes.
 */
package com.pelnorel.android.domain.videoquality

import android.content.Context
import jp.ecstudio.chatworkandroid.R

/**
 * fromCode matches on these code strings and returns the first hit, so each code must stay
 * distinct.
 */
enum class VideoQuality(val code: String) {
    Low("0"),
    Standard("1");

    fun getLabel(context: Context): String = when (this) {
        Low -> context.getString(R.string.low_quality_photo)
        Standard -> context.getString(R.string.standard)
    }

    companion object {
        /**
         * Unknown or malformed codes fall back to Standard rather than failing.
         */
        fun fromCode(code: String): VideoQuality = values().find { quality -> quality.code == code } ?: Standard
    }
}
