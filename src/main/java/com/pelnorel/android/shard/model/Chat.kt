/*
 * Models one chat message in a room, built from a server JSON object, from a database cursor row,
 * or from explicit values through create, and written back with toContentValues. Reactions live as
 * a JSON array string in reactions. getReactionTypes parses it into fresh ReactionType objects,
 * and addMyReaction and clearMyReaction edit that list, re-encode it and persist the chat through
 * ChatDataStore. Formatted talk times are cached per locale so repeated rendering reuses them.
 * updateFromJson normalizes the message type and derives the system-message flags from it.
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.dao.ReactionTypeDao
import com.pelnorel.android.shard.dao.datastore.ChatDataStore
import com.pelnorel.android.shard.util.CwDateUtils
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class Chat : Message {

    /**
     * Epoch seconds, as getTalkTimeText reads it with Instant.ofEpochSecond.
     */
    var talkTime: Long = 0
    var updateTime: Long = 0
    var unread: Boolean = false
    var deleted: Boolean = false
    var initializedMention = false
        private set
    var isSystemMessage = false
        private set
    var isAutoCreatedMessage = false
        private set
    var index: Long = 0
        private set
    var mention: Boolean = false
        private set
    /**
     * Also the fallback that updateFromJson assigns when the JSON type is missing or not one of
     * the known types.
     */
    internal var messageType = "text_message_type"
    private var systemMessage = ""
    var reactions = ""
    val reactionList: ArrayList<ReactionType> = ArrayList()
    /**
     * Filled lazily by getTalkTimeText, with long and short formats in separate maps keyed by
     * locale.
     */
    private val longTimeCache: MutableMap<Locale, String> = LinkedHashMap()
    private val shortTimeCache: MutableMap<Locale, String> = LinkedHashMap()
    private val timeCache: MutableMap<Locale, String> = LinkedHashMap()

    constructor() : super()

    constructor(json: JsonObject) {
        // A missing or non-numeric "rid" gives room 0.
        roomId = (json["rid"] as? JsonPrimitive)?.longOrNull ?: 0L
        updateFromJson(json)
    }

    constructor(roomId: Long, json: JsonObject) {
        this.roomId = roomId
        updateFromJson(json)
    }

    /**
     * Relies on the superclass call filling accountIds, then adds the author's own id, so the
     * returned set holds the sender as well as anyone mentioned.
     */
    override fun parseMentionedIds(): HashSet<Long> {
        super.parseMentionedIds()
        accountIds.add(accountId)
        return accountIds
    }

    /**
     * Booleans are stored as 1 or 0, and fromCursor turns them back with == 1.
     */
    override fun toContentValues(): ContentValues {
        return super.toContentValues().apply {
            put("mention", if (mention) 1 else 0)
            put("talkTime", talkTime)
            put("updateTime", updateTime)
            put("unread", if (unread) 1 else 0)
            put("deleted", if (deleted) 1 else 0)
            put("type", messageType)
            put("systemMessage", systemMessage)
            put("isSystemMessage", if (isSystemMessage) 1 else 0)
            put("isAutoCreatedMessage", if (isAutoCreatedMessage) 1 else 0)
            put("reactions", reactions)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        sb.append(", Chat{talkTime=").append(talkTime)
        sb.append(", updateTime=").append(updateTime)
        sb.append(", unread=").append(unread)
        sb.append(", deleted=").append(deleted)
        sb.append(", initializedMention=").append(initializedMention)
        sb.append(", mention=").append(mention)
        sb.append(", type=").append(messageType)
        sb.append(", systemMessage=").append(systemMessage)
        sb.append(", isSystemMessage=").append(isSystemMessage)
        sb.append(", isAutoCreatedMessage=").append(isAutoCreatedMessage)
        sb.append('}')
        return sb.toString()
    }

    /**
     * Keeps at most one reaction per user: any earlier reaction of mine is removed first, then
     * mine is added to the chosen type. The list is ordered as enabled reaction types and stored,
     * and the chat is saved.
     */
    fun addMyReaction(reactionType: String) {
        val current = getReactionTypes().apply {
            forEach {
                // Clearing every placeholder flag makes the removeAll below drop each entry whose
                // account list is now empty, including former placeholders.
                it.isPlaceholder = false
            }
        }
        current.firstOrNull { it.isMyReaction() }?.removeMyReaction()
        current.removeAll { !it.isPlaceholder && it.accountIds?.isEmpty() == true }

        val isReacted = current.isNotEmpty() && current.any { it.type == reactionType }
        if (isReacted) {
            current.firstOrNull { it.type == reactionType }?.addMyReaction()
        } else {
            // A type nobody has used yet gets a new entry holding only my id, marked as a
            // placeholder.
            current += ReactionType(type = reactionType, accountIds = mutableListOf(Me.myId()), isPlaceholder = true)
        }
        val baseSortOrder = ReactionTypeDao.getEnabledReactionTypes().map { it.type }
        // Types absent from the enabled list get index -1 and sort first. For example, with
        // enabled [like, ok], the list [ok, x, like] becomes [x, like, ok].
        val jsonArray = current.sortedWith { o1, o2 -> baseSortOrder.indexOf(o1.type).compareTo(baseSortOrder.indexOf(o2.type)) }
        reactions = Json.encodeToString(jsonArray)
        ChatDataStore.saveChat(this)
    }

    /**
     * Blank text gives an empty list. Non-object elements are skipped, and a missing reaction_type
     * or caption becomes "". Each call builds new objects, so changing them does not touch
     * reactions until it is re-encoded.
     */
    fun getReactionTypes(
        isRemovePlaceHolder: Boolean = false,
    ): ArrayList<ReactionType> {
        if (reactions.isBlank()) return arrayListOf()
        val reactionTypeJsonParsed = Json.parseToJsonElement(reactions).jsonArray.mapNotNull { reactionElement ->
            (reactionElement as? JsonObject)?.let { reactionJson ->
                val reactionType = (reactionJson["reaction_type"] as? JsonPrimitive)?.content.orEmpty()
                // Accepts both account forms. For example, [{"id":5}, 7, "x"] gives [5, 7]. A
                // missing "accounts" key leaves accountIds null.
                val accounts = (reactionJson["accounts"] as? JsonArray)?.mapNotNull { accountElement ->
                    (accountElement as? JsonObject)?.let {
                        (it["id"] as? JsonPrimitive)?.longOrNull
                    } ?: (accountElement as? JsonPrimitive)?.longOrNull
                }?.toMutableList()
                val caption = (reactionJson["caption"] as? JsonPrimitive)?.content.orEmpty()
                val isPlaceholder = (reactionJson["isPlaceholder"] as? JsonPrimitive)?.booleanOrNull == true
                ReactionType(
                    type = reactionType,
                    accountIds = accounts,
                    caption = caption,
                    isPlaceholder = isPlaceholder,
                )
            }
        }
        val orderedReactionsWithPlaceHolder = ArrayList(reactionTypeJsonParsed).toMutableList()
        // When isRemovePlaceHolder is true, entries whose accountIds is null or empty are dropped.
        val orderedReactions = if (isRemovePlaceHolder) orderedReactionsWithPlaceHolder.filter { !it.accountIds.isNullOrEmpty() } else orderedReactionsWithPlaceHolder
        return ArrayList(orderedReactions)
    }

    fun getMyReactionType(): String {
        return getReactionTypes().firstOrNull { it.isMyReaction() }?.type.orEmpty()
    }

    /**
     * The cache key is only the locale and format length, so the text computed first for a locale
     * is returned again even if talkTime changes later.
     */
    fun getTalkTimeText(long: Boolean): String {
        val currentLocale = CwLocale.getCurrentLocale()
        val targetCache = if (long) longTimeCache else shortTimeCache
        var current = targetCache[currentLocale]

        if (current == null) {
            val instant = Instant.ofEpochSecond(talkTime)
            // The time is rendered in the zone from CwDateUtils.getDefaultZoneId, not the zone of
            // the device locale.
            val date: ZonedDateTime = ZonedDateTime.ofInstant(instant, CwDateUtils.getDefaultZoneId())
            val format: DateTimeFormatter = CwDateUtils.getPattern(currentLocale, long)
            current = date.format(format)

            targetCache[currentLocale] = current
        }

        return current
    }

    /**
     * "id", "aid" and "tm" are required: if one is missing, the !! throws, and a non-numeric "aid"
     * or "tm" throws NumberFormatException. A missing msg becomes "", mn false, utm 0 and index 0.
     */
    fun updateFromJson(json: JsonObject) {
        messageId = json["id"]!!.jsonPrimitive.content
        message = (json["msg"] as? JsonPrimitive)?.content.orEmpty()
        mention = (json["mn"] as? JsonPrimitive?)?.booleanOrNull ?: false
        accountId = json["aid"]!!.jsonPrimitive.content.toLong()
        talkTime = json["tm"]!!.jsonPrimitive.content.toLong()
        updateTime = (json["utm"] as? JsonPrimitive?)?.longOrNull ?: 0L
        val type = (json["type"] as? JsonPrimitive)?.content
        deleted = type == "delete_message_type"
        // Keeps the raw JSON text of the reactions element. An absent key becomes "", which
        // getReactionTypes reads as no reactions.
        reactions = json["reactions"]?.let { it.toString() }.orEmpty()
        index = json["index"]?.let { it.jsonPrimitive.content.toLong() } ?: 0
        messageType = (json["type"] as? JsonPrimitive)?.content ?: "text_message_type"

        // For plain text messages, systemMessage and the two flags keep whatever values they
        // already had.
        if (messageType != "text_message_type") {
            when (messageType) {
                // 定義から外れたものはsystemMessageにヒモづかない
                "create_room_message_type",
                "add_room_member_message_type",
                "invite_room_message_type",
                "text_message_type",
                "update_room_message_type",
                "join_room_message_type",
                "upload_message_type",
                "leave_room_message_type",
                "live_message_type",
                "delete_message_type",
                "add_contact_message_type",
                "add_contact_by_business_auto_connection_message_type",
                "create_my_chat_message_type",
                "add_task_message_type",
                "edit_file_message_type",
                "done_task_message_type",
                "undone_task_message_type",
                "update_task_message_type",
                "add_member_by_system_message_type",
                "notification_for_over_limit_room_message_type",
                -> {
                    // Reads system_message_dat.message. isSystemMessage is true only when that
                    // text is not blank, so a known type without system text is not a system
                    // message.
                    val system = ((json["system_message_dat"] as? JsonObject?)?.get("message") as? JsonPrimitive?)?.content.orEmpty()
                    systemMessage = system
                    isSystemMessage = system.isNotBlank()
                    // Marks as auto-created only the four types that come from system or contact
                    // automation.
                    isAutoCreatedMessage = when (messageType) {
                        "add_member_by_system_message_type",
                        "create_my_chat_message_type",
                        "add_contact_by_business_auto_connection_message_type",
                        "add_contact_message_type",
                        -> true
                        else -> false
                    }
                }
                // 定義されていないメッセージは、テキストメッセージとして扱う
                else -> {
                    // Unknown types are downgraded to text and lose any system-message state.
                    messageType = "text_message_type"
                    systemMessage = ""
                    isSystemMessage = false
                    isAutoCreatedMessage = false
                }
            }
        }
    }

    fun isNotEmptyChat(): Boolean {
        return !isEmptyChat()
    }

    fun isEmptyChat(): Boolean {
        // Compares with the shared EMPTY instance using ==, that is equals.
        return this == EMPTY
    }

    fun hasSameTalkTimeText(chat: Chat): Boolean {
        // Uses the short format in the current locale, so two chats match when their rendered text
        // is equal even if their seconds differ.
        return getTalkTimeText(false) == chat.getTalkTimeText(false)
    }

    fun clearMyReaction() {
        // Unlike addMyReaction, this keeps entries left with no accounts and does not re-sort. It
        // still clears every placeholder flag before encoding.
        val allReactions = getReactionTypes().apply {
            forEach {
                it.isPlaceholder = false
            }
        }
        val myReaction = allReactions.firstOrNull { it.isMyReaction() }
        myReaction?.removeMyReaction()
        reactions = Json.encodeToString(allReactions)
        ChatDataStore.saveChat(this)
    }

    companion object {
        /**
         * Shared sentinel tested by isEmptyChat, so changing its fields affects every caller that
         * compares with it.
         */
        @JvmField
        val EMPTY = Chat()

        val SAMPLE_FIRST = Chat().apply { messageId = "1" }
        val SAMPLE_SECOND = Chat().apply { messageId = "2" }

        @JvmStatic
        fun fromCursor(cursor: Cursor): Chat = Chat().apply {
            messageId = cursor.getString(0)
            message = cursor.getString(1)
            accountId = cursor.getLong(2)
            // The stored account id text is turned back into the set that parseMentionedIds fills
            // for new chats.
            accountIds = parseAccountIds(cursor.getString(3))
            roomId = cursor.getLong(8)
            talkTime = cursor.getLong(9)
            updateTime = cursor.getLong(10)
            unread = cursor.getInt(11) == 1
            deleted = cursor.getInt(12) == 1
            mention = cursor.getInt(13) == 1
            messageType = cursor.getString(14)
            systemMessage = cursor.getString(15)
            isSystemMessage = cursor.getInt(16) == 1
            isAutoCreatedMessage = cursor.getInt(17) == 1
            reactions = cursor.getString(18)
        }

        /**
         * Builds a plain text chat: messageType keeps its text default, and mentions are parsed
         * from the given message.
         */
        fun create(
            chatId: String,
            message: String,
            accountId: Long,
            roomId: Long,
            talkTime: Long,
            updateTime: Long,
            reactions: String,
        ): Chat = Chat().apply {
            messageId = chatId
            this.message = message
            this.accountId = accountId
            this.roomId = roomId
            this.talkTime = talkTime
            this.updateTime = updateTime
            systemMessage = ""
            isSystemMessage = false
            isAutoCreatedMessage = false
            // Must run after message and accountId are assigned, because the override adds
            // accountId to the parsed set.
            parseMentionedIds()
            this.reactions = reactions
        }
    }
}
