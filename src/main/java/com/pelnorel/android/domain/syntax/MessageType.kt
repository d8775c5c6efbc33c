/*
 * Holds a lookup that tells whether a raw message type string is one the app recognises.
 * isKnownMessageType returns true only when the string exactly equals one of the literals listed
 * in the when. Any other value returns false, including one that differs only in case or has
 * surrounding spaces.
 */
package com.pelnorel.android.domain.syntax

sealed class MessageType {

    companion object {
        /**
         * Suppresses a static-analysis complexity warning caused by the many branches of the when
         * below.
         */
        @Suppress("CyclomaticComplexMethod")
        fun isKnownMessageType(messageType: String): Boolean {
            // Matching uses exact String equality, so a new message type must be added to this
            // list or it is reported as unknown.
            return when (messageType) {
                "create_room_message_type",
                "update_room_message_type",
                "add_room_member_message_type",
                "leave_room_message_type",
                "invite_room_message_type",
                "join_room_message_type",
                "create_my_chat_message_type",
                "text_message_type",
                "live_message_type",
                "upload_message_type",
                "add_task_message_type",
                "update_task_message_type",
                "done_task_message_type",
                "undone_task_message_type",
                "add_contact_message_type",
                "add_member_by_system_message_type",
                "add_contact_by_business_auto_connection_message_type",
                "delete_message_type",
                "notification_for_over_limit_room_message_type",
                "edit_file_message_type" -> true
                else -> false
            }
        }
    }
}
