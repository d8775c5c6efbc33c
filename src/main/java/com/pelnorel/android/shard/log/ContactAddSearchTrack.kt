/*
 * Defines the string values logged for how the contact add search screen was closed.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class ContactAddSearchTrack {

    /**
     * 以下の状態でクローズされた
     * キャンセルボタンを押した
     * 以下の状態でクローズされた
     * キャンセルボタン以外を押した
     */
    enum class CancelType(val value: String) {
        /** 「キャンセル」ボタンを押下したことを意味する */
        BUTTON("button"),

        /** 以下の状態でクローズされた
         * キャンセルボタン以外を押した
         */
        OTHER("other");

        /**
         * Logs get the lowercase value, such as "button", instead of the entry name.
         */
        override fun toString(): String = value
    }
}
