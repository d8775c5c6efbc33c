/*
 * Holds the mention guide log values; toString gives value, so SHOW prints as show.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class MentionMemberTrack {

    /** メンションガイドの表示状態 */
    enum class GuideStatus(val value: String) {
        SHOW("show"),
        HIDE("hide");

        override fun toString(): String = value
    }
}
