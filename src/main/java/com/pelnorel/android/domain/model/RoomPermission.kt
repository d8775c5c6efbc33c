/*
 * Holds four flags for seeing members, uploading files, adding tasks and sending messages.
 */
package com.pelnorel.android.domain.model

data class RoomPermission(
    val allowSeeMember: Boolean,
    val allowUploadFile: Boolean,
    val allowAddTask: Boolean,
    val allowSendMessage: Boolean
)
