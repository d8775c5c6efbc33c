/*
 * Holds one chat message on top of Message, built either from a server JSON object or field by
 * field through create. Reactions live only as a raw JSON string in reactionsJson. getReactions
 * parses that string on every call, and addMyReaction and removeMyReaction re-parse it, edit the
 * list and encode it back, so each read sees the latest write. A message type that MessageType
 * does not know falls back to plain text, with the system-message fields cleared.
 */
package com.pelnorel.android.domain.model

import com.pelnorel.android.domain.syntax.MessageType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

class Chat : Message() {

    var talkTime: Long = 0
    var updateTime: Long = 0
    var unread: Boolean = false
    var deleted: Boolean = false
    var flagged: Boolean = false
    var isSystemMessage: Boolean = false
    var isAutoCreatedMessage: Boolean = false
    var index: Long = 0

    var mention: Boolean = false

    var messageType: String = "text_message_type"
        set(value) {
            field = value
        }
    var systemMessage: String = ""
    var reactionsJson: String = ""
    /** The body's links, in token order; PelnorelSyntax fills it when it parses the body. */
    val reactionTypes: ArrayList<Link> = arrayListOf()
    val links: ArrayList<Link> get() = reactionTypes

    /**
     * Lets Message fill accountIds first, then adds this chat's sender and returns the same set.
     */
    override fun extractAccountIds(): HashSet<Long> {
        super.extractAccountIds()
        accountIds.add(accountId)
        return accountIds
    }

    // Parses the stored reactions JSON; with nonEmptyOnly, reactions without accounts are dropped.
    fun getReactions(nonEmptyOnly: Boolean): ArrayList<ReactionType> {
        // A blank string gives an empty list without parsing. Non-blank text that is not a JSON
        // array throws instead.
        if (reactionsJson.isBlank()) return arrayListOf()
        val array = Json.parseToJsonElement(reactionsJson).jsonArray
        val list = arrayListOf<ReactionType>()
        array.forEach { element ->
            val obj = element as? JsonObject ?: return@forEach
            val type = (obj["reaction_type"] as? JsonPrimitive)?.content ?: ""
            val accounts =
                (obj["accounts"] as? JsonArray)?.mapNotNull {
                    when (it) {
                        is JsonObject -> (it["id"] as? JsonPrimitive)?.longOrNull
                        else -> (it as? JsonPrimitive)?.longOrNull
                    }
                }?.toMutableList()
            val caption = (obj["caption"] as? JsonPrimitive)?.content ?: ""
            val isPlaceholder = (obj["isPlaceholder"] as? JsonPrimitive)?.booleanOrNull ?: false
            list.add(ReactionType(type = type, accountIds = accounts, caption = caption, isPlaceholder = isPlaceholder))
        }
        val all = ArrayList(list)
        if (!nonEmptyOnly) return all
        // For reactions with accounts [1,2], [] and null, only the first is kept.
        return ArrayList(all.filter {
            it.accountIds?.isNotEmpty() == true
        })
    }

    fun findReactionByAccount(accountId: Long): ReactionType? {
        // Searches the unfiltered list, and the first reaction that holds the account wins.
        return getReactions(false).find { it.accountIds?.contains(accountId) ?: false }
    }

    /**
     * With talkTime 100, updateTime 150 and not deleted, this is true. An updateTime of 0 counts
     * as never updated.
     */
    fun isUpdatedSinceTalk(): Boolean = updateTime != 0L && talkTime != updateTime && !deleted
    /**
     * Compares with != against the shared EMPTY instance, so the result rests on Message's
     * equality.
     */
    fun isRealChat(): Boolean = this != Chat.EMPTY

    override fun toString(): String {
        return "${super.toString()}, Chat{" +
            "talkTime=$talkTime" +
            ", updateTime=$updateTime" +
            ", unread=$unread" +
            ", deleted=$deleted" +
            ", initializedMention=false" +
            ", mention=$mention" +
            ", type=$messageType" +
            ", systemMessage=$systemMessage" +
            ", isSystemMessage=$isSystemMessage" +
            ", isAutoCreatedMessage=$isAutoCreatedMessage" +
            '}'
    }

    companion object {

        /**
         * These companion instances are shared, and their fields are vars, so a change to one is
         * seen by every holder.
         */
        val EMPTY = Chat()
        val MY_CHAT = Chat().apply {
            messageId = "1"
        }
        val OTHER_CHAT = Chat().apply {
            messageId = "2"
        }

        fun create(chatId: String, message: String, accountId: Long,
            roomId: Long, talkTime: Long, updateTime: Long, reactionsJson: String): Chat {
            val result = Chat()

            result.messageId = chatId
            result.body = message
            result.accountId = accountId
            result.roomId = roomId
            result.talkTime = talkTime
            result.updateTime = updateTime

            result.systemMessage = ""
            result.isSystemMessage = false
            result.isAutoCreatedMessage = false

            // Must run after accountId is set above, because extractAccountIds adds that field to
            // the set.
            result.extractAccountIds()
            result.reactionsJson = reactionsJson
            return result
        }

        fun fromJson(roomId: Long, json: JsonObject): Chat {
            val chat = Chat().apply {
                this.roomId = roomId
                // "id", "aid" and "tm" are required. A missing key throws at !!, and a non-numeric
                // "aid" or "tm" throws at long.
                this.messageId = json["id"]!!.jsonPrimitive.content
                this.body = (json["msg"] as? JsonPrimitive)?.content ?: ""
                this.mention = (json["mn"] as? JsonPrimitive)?.booleanOrNull ?: false
                this.accountId = json["aid"]!!.jsonPrimitive.long
                this.talkTime = json["tm"]!!.jsonPrimitive.long
                this.updateTime = (json["utm"] as? JsonPrimitive)?.longOrNull ?: 0
                // Set from the raw type before messageType is normalised, so it stays true even if
                // the type later falls back to text.
                this.deleted = (json["type"] as? JsonPrimitive)?.content == "delete_message_type"
                // The whole reactions element is stored re-serialised. An absent key gives "".
                this.reactionsJson = json["reactions"]?.toString() ?: ""
                this.index = json["index"]?.jsonPrimitive?.long ?: 0
                this.messageType = (json["type"] as? JsonPrimitive)?.content ?: "text_message_type"
                // Plain text skips this block, so the system-message fields keep their defaults.
                if (this.messageType != "text_message_type") {
                    if (!MessageType.isKnownMessageType(this.messageType)) {
                        this.messageType = "text_message_type"
                        this.systemMessage = ""
                        this.isSystemMessage = false
                        this.isAutoCreatedMessage = false
                    } else {
                        val systemMessageDat = json["system_message_dat"] as? JsonObject
                        val pText = (systemMessageDat?.get("message") as? JsonPrimitive)?.content ?: ""
                        this.systemMessage = pText
                        // A known type whose system_message_dat has no non-blank "message" is
                        // still not a system message.
                        this.isSystemMessage = pText.isNotBlank()
                        this.isAutoCreatedMessage = when (this.messageType) {
                            "add_contact_by_business_auto_connection_message_type",
                            "add_member_by_system_message_type",
                            "create_my_chat_message_type",
                            "add_contact_message_type" -> true
                            else -> false
                        }
                    }
                }
            }
            return chat
        }
    }

    /**
     * Every placeholder flag is cleared, this account is taken out of its current reaction, and
     * reactions left with empty account lists are dropped. The account is then added to the chosen
     * type, or to a new placeholder entry. For example, with like:[5] and smile:[7], account 5
     * choosing smile has like emptied and removed, then smile gets addReaction(5).
     */
    suspend fun addMyReaction(reactionType: String, accountId: Long, updateList: suspend (MutableList<ReactionType>) -> List<ReactionType>) {
        val list = getReactions(false)
        list.forEach { it.isPlaceholder = false }
        list.firstOrNull {
            it.accountIds?.contains(accountId) == true
        }?.removeReaction(accountId)
        // Every placeholder flag was cleared just above, so this drops every reaction whose
        // account list is empty but not null.
        list.removeAll { !it.isPlaceholder && it.accountIds?.isEmpty() == true }
        if (list.any { it.type == reactionType }) {
            list.firstOrNull { it.type == reactionType }?.addReaction(accountId)
        } else {
            // Only this new entry can reach updateList marked as a placeholder.
            list.add(
                ReactionType(
                    type = reactionType,
                    accountIds = mutableListOf(accountId),
                    isPlaceholder = true
                )
            )
        }
        // The callback's returned list is stored, not the local one. The callback may suspend
        // before reactionsJson is written.
        val result = updateList(list)
        reactionsJson = Json.encodeToString(
            ListSerializer(ReactionType.serializer()),
            result
        )
    }

    /**
     * Unlike addMyReaction, this keeps reactions left with no accounts and calls no callback.
     * getReactions(true) hides those emptied entries.
     */
    fun removeMyReaction(accountId: Long) {
        val list = getReactions(false)
        list.forEach { it.isPlaceholder = false }
        list.firstOrNull {
            it.accountIds?.contains(accountId) == true
        }?.removeReaction(accountId)
        reactionsJson = Json.encodeToString(
            ListSerializer(ReactionType.serializer()),
            list
        )
    }
}
