/*
 * Holds the contact tab log values; toString gives value, so REQUEST_SENT prints as request_sent.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class ContactTrack {

    /** 選択されたコンタクトのタブ */
    enum class ContactType(val value: String) {
        LIST("list"),
        REQUEST_RECEIVED("request_received"),
        REQUEST_SENT("request_sent");

        override fun toString(): String = value
    }
}
