/*
 * Groups the string values logged for inviting contacts by email: how the screen was closed and
 * what the flow completed.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class ContactInviteByEmailTrack {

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

        /**
         * Returns the logged text, such as "sent_invitations" for COMPLETE_TYPE_SENT_INVITATIONS.
         */
        override fun toString(): String = value
    }
}
