package com.pelnorel.android.shard.model

import android.content.Context
import jp.ecstudio.chatworkandroid.R

enum class VideoQuality(val code: String) {
    LOW("0"),
    NORMAL("1");

    fun getLabel(context: Context): String = when (this) {
        LOW -> context.getString(R.string.low_quality_photo)
        NORMAL -> context.getString(R.string.standard)
    }

    companion object {
        /**
         * Unknown or malformed codes fall back to NORMAL rather than failing.
         */
        fun fromCode(code: String): VideoQuality = values().find { quality -> quality.code == code } ?: NORMAL
    }
}
