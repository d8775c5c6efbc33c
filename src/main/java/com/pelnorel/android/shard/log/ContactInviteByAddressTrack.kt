/*
 * Groups the string values logged for inviting contacts by address: how the screen was closed,
 * what the flow completed, and whether one or several addresses were selected. Each enum overrides
 * toString to return its value, so an entry can be placed straight into a log string.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class ContactInviteByAddressTrack {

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

        override fun toString(): String = value
    }

    enum class CompleteType(val value: String) {
        COMPLETE_TYPE_SENT_INVITATIONS("sent_invitations"),

        COMPLETE_TYPE_SENT_CONTACT_REQUESTS("sent_contact_requests"),

        UNKNOWN("");

        override fun toString(): String = value
    }

    /** 招待するメールアドレスの種類 */
    enum class SelectMailType(val value: String) {
        /**
         * (単数)
         */
        SINGLE("single"),

        /**
         * (複数)
         */
        MULTIPLE("multiple");

        override fun toString(): String = value

        companion object {
            /**
             * Maps a flag to its enum: true gives MULTIPLE, logged as "multiple", and false gives
             * SINGLE, logged as "single".
             */
            fun fromMultiple(isMultiple: Boolean): SelectMailType = if (isMultiple) {
                MULTIPLE
            } else {
                SINGLE
            }
        }
    }
}
