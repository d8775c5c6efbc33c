/*
 * Models one chat message as a serializable data class that maps short JSON keys such as "aid" and
 * "tm" to readable properties, with nested types for reactions, their accounts and system-message
 * text. Only id, accountId, message and talkTime have no default, so input lacking another key
 * decodes it as null.
 */
package com.pelnorel.android.repository.datasource.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Chat(
    @SerialName("id")
    val id: String,
    @SerialName("aid")
    val accountId: Long,
    @SerialName("rid")
    val roomId: Long? = null,
    @SerialName("msg")
    val message: String,
    @SerialName("mn")
    val isMention: Boolean? = null,
    @SerialName("tm")
    val talkTime: Long,
    @SerialName("utm")
    val editTime: Long? = null,
    @SerialName("index")
    val index: Long? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("reactions")
    val reactions: List<Reaction>? = null,
    @SerialName("system_message_dat")
    val systemMessageData: SystemMessageData? = null,
) {
    companion object {
        /**
         * With encodeDefaults on, encoding through format writes fields still holding their null
         * default as explicit nulls instead of omitting them.
         */
        val format = Json {
            encodeDefaults = true
        }
    }

    /**
     * The JSON key "status" fills isEnable, and accounts has no default, so a reaction object
     * without it fails to decode.
     */
    @Serializable
    data class Reaction(
        @SerialName("reaction_type")
        val reactionType: String,
        @SerialName("accounts")
        val accounts: List<Account>,
        @SerialName("caption")
        val caption: String? = null,
        @SerialName("isPlaceholder")
        val isPlaceholder: Boolean? = null,
        @SerialName("status")
        val isEnable: Boolean? = null
    )

    @Serializable
    data class Account(
        @SerialName("id")
        val accountId: Long
    )

    @Serializable
    data class SystemMessageData(
        @SerialName("message")
        val message: String
    )
}
