/*
 * Holds the media picker log values; toString gives value, so MOVIE prints as movie.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class MediaPickerTrack {

    /** 画像と動画のどちらを選んでいたか */
    enum class Source(val value: String) {
        IMAGE("image"),
        MOVIE("movie");

        override fun toString(): String = value
    }
}
