/*
 * Holds a draft message text together with the room it belongs to.
 */
package com.pelnorel.android.repository.datasource.draftchat

data class DraftChatResult(
    val roomId: Long,
    val message: String
)
