/*
 * Holds one chat room's state and moves it between three forms. The first is the server's JSON
 * object with short keys: fromJson builds a room from it and updateFromJson patches an existing
 * one. The second is a SQLite row: toContentValues writes named columns and fromCursor reads them
 * back by position. The third is the plain fields, which screens read through alias properties.
 * Member roles are kept as JSON text in membersJsonString, which parseMembers re-parses on every
 * call; the permission checks, isMyAdmin and hasOtherMembers all look up the current user there.
 * roomType selects the group, direct and my-chat branches, and updateIconUrl runs last in both
 * JSON paths so it sees the roomType they set.
 */
package com.pelnorel.android.domain.model

import android.content.Context
import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.dao.datastore.UserDataStore
import com.pelnorel.android.shard.ext.hasKey
import com.pelnorel.android.shard.ext.putValue
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.User
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * A mutable record built with no arguments. Every field starts at zero, false or empty text,
 * except memberRequestsJsonString, which starts as an empty JSON array.
 */
class Room() {
    var roomId: Long = 0
    var title: String = ""
    var department: String = ""
    var organization: String = ""
    var stick: Boolean = false
    var lastTalkingTime: Long = 0
    var allChatCount: Long = 0
    var allTaskCount: Long = 0
    var allFileCount: Long = 0
    var allowSeeMember: Boolean = false
    var allowAddTask: Boolean = false
    var allowSendMessage: Boolean = false
    var allowUploadFile: Boolean = false
    var description: String = ""
    var directChatAccountId: Long = 0
    var draftMessage: String = ""
    /**
     * JSON object text mapping each member's user id, as a decimal string, to a role number from
     * the ROLE_ pairs below. For example, {"12":1,"34":2} makes user 12 an admin and user 34 a
     * member.
     */
    var membersJsonString: String = ""
    var mentionCount: Long = 0
    var myTaskCount: Long = 0
    var readCount: Long = 0
    var unreadCount: Long = 0
    var roomType: Long = 0
    var publicChatName: String = ""
    var publicChatDescription: String = ""
    var headerImage: String = ""
    var iconUrl: String = ""
    var presetIcon: Boolean = false
    var externalMember: Boolean = false
    var mute: Boolean = false
    /**
     * JSON array text of pending join requests. hasMemberRequests treats blank text and "[]"
     * alike, as no requests.
     */
    var memberRequestsJsonString: String = "[]"
    var publicChat: Boolean = false
    var judgeAdmin: Boolean = false
    var hasDraftMessage: Boolean = false

    /*
     * The chat room model's names for the fields above, as the room list, the timeline and the
     * settings screens read and write them.
     */
    var id: Long
        get() = roomId
        set(value) { roomId = value }
    var name: String
        get() = title
        set(value) { title = value }
    var roomName: String
        get() = title
        set(value) { title = value }
    var roomDescription: String
        get() = description
        set(value) { description = value }
    var type: Long
        get() = roomType
        set(value) { roomType = value }
    var pinned: Boolean
        get() = stick
        set(value) { stick = value }
    var sticky: Boolean
        get() = stick
        set(value) { stick = value }
    /**
     * sticky already compiles its setter to setSticky, and Kotlin would give isSticky's setter
     * that same JVM name, so this setter is renamed to keep the two signatures from clashing.
     */
    @set:JvmName("setIsSticky")
    var isSticky: Boolean
        get() = stick
        set(value) { stick = value }
    val isPinned: Boolean
        get() = stick
    var iconPath: String
        get() = iconUrl
        set(value) { iconUrl = value }
    var hasPresetIcon: Boolean
        get() = presetIcon
        set(value) { presetIcon = value }
    var directAccountId: Long
        get() = directChatAccountId
        set(value) { directChatAccountId = value }
    var memberRoles: String
        get() = membersJsonString
        set(value) { membersJsonString = value }
    var joinRequestsJson: String
        get() = memberRequestsJsonString
        set(value) { memberRequestsJsonString = value }
    var messageCount: Long
        get() = allChatCount
        set(value) { allChatCount = value }
    var chatNum: Long
        get() = allChatCount
        set(value) { allChatCount = value }
    var readNum: Long
        get() = readCount
        set(value) { readCount = value }
    var unreadNum: Long
        get() = unreadCount
        set(value) { unreadCount = value }
    var unreadNumber: Long
        get() = unreadCount
        set(value) { unreadCount = value }
    var unreadMentionNumber: Long
        get() = mentionCount
        set(value) { mentionCount = value }
    var taskCount: Long
        get() = myTaskCount
        set(value) { myTaskCount = value }
    var totalCount: Long
        get() = allTaskCount
        set(value) { allTaskCount = value }
    var lastUpdateTime: Long
        get() = lastTalkingTime
        set(value) { lastTalkingTime = value }
    var isPublic: Boolean
        get() = publicChat
        set(value) { publicChat = value }
    var linkName: String
        get() = publicChatName
        set(value) { publicChatName = value }
    var publicDescription: String
        get() = publicChatDescription
        set(value) { publicChatDescription = value }
    var headerImageUrl: String
        get() = headerImage
        set(value) { headerImage = value }
    var listingMemberAllowed: Boolean
        get() = allowSeeMember
        set(value) { allowSeeMember = value }
    var creatingTaskAllowed: Boolean
        get() = allowAddTask
        set(value) { allowAddTask = value }
    var sendingMessageAllowed: Boolean
        get() = allowSendMessage
        set(value) { allowSendMessage = value }
    var uploadingFileAllowed: Boolean
        get() = allowUploadFile
        set(value) { allowUploadFile = value }
    val isFileUploadable: Boolean
        get() = allowUploadFile

    /*
     * Chat room state that the stored form above has no column for.
     */
    var lastSeenTime: Long = 0
    var pendingCount: Long = 0
    var version: Long = 0
    var lastMessageSeq: Long = 0
    var maxMessageId: String = ""
    var joinedTime: Long = 0
    var isInRoomIds: Boolean = false
    var groupState: String = ""
    var needAcceptanceToJoin: Boolean = false
    var isEditable: Boolean = false
    var isDescriptionEditable: Boolean = false
    var isDeletable: Boolean = false
    var isReadOnly: Boolean = false
    var isPrivate: Boolean = false
    var hasInvitationLink: Boolean = false
    var canInviteMembers: Boolean = false
    var invitationCode: String = ""
    var notificationWhenCallEnabled: Boolean = false
    var settings: Map<SettingItem, String> = emptyMap()

    /**
     * The members' roles, keyed by user id as a decimal string.
     */
    val members: Members
        get() = Members(parseMembers())

    /**
     * Wraps the parsed roles. Because members builds a new instance from parseMembers on each
     * read, a later change to membersJsonString shows up on the next read, but an instance already
     * held does not follow it.
     */
    class Members(val roles: JsonObject)

    enum class UserRole {
        ADMIN,
        MEMBER,
        READ_ONLY,
        UNKNOWN,
    }

    /**
     * The room settings an edit sends along with the name and description.
     */
    enum class SettingItem {
        SEE_MEMBER,
        ADD_TASK,
        SEND_MESSAGE,
        UPLOAD_FILE,
    }

    fun membersJson(): String = membersJsonString

    fun updateName(name: String) {
        title = name
    }

    fun updateIcon(url: String) {
        iconUrl = url
    }

    fun isDirectChat(): Boolean = isDirect()

    fun isGroupChat(): Boolean = isGroup()

    /**
     * Looks up the current user's role by Me.myId(); a missing or non-numeric entry counts as
     * read-only. Read-only always gets false and admin always gets true; anyone else depends on
     * allowAddTask. For example, role 2 with allowAddTask false gives false, while role 1 gives
     * true whatever the flag.
     */
    fun canAddTask(): Boolean {
        val myRole = (parseMembers()[Me.myId().toString()] as? JsonPrimitive)
            ?.longOrNull
            ?: ROLE_READONLY.first
        return myRole != ROLE_READONLY.first && (allowAddTask || myRole == ROLE_ADMIN.first)
    }

    /**
     * Same role rule as canAddTask, applied to allowSendMessage.
     */
    fun canSendMessage(): Boolean {
        val myRole = (parseMembers()[Me.myId().toString()] as? JsonPrimitive)
            ?.longOrNull
            ?: ROLE_READONLY.first
        return myRole != ROLE_READONLY.first && (allowSendMessage || myRole == ROLE_ADMIN.first)
    }

    /**
     * Same role rule as canAddTask, applied to allowUploadFile. In addition, a stored
     * "IS_PROHIBIT_SEND_FILE" preference set to true forbids uploads for every role, admins
     * included; a missing preference reads as false.
     */
    fun canUploadFile(): Boolean {
        val myRole = (parseMembers()[Me.myId().toString()] as? JsonPrimitive)
            ?.longOrNull
            ?: ROLE_READONLY.first
        return !SHARED_PREFS.getBoolean("IS_PROHIBIT_SEND_FILE", false) &&
                myRole != ROLE_READONLY.first &&
                (allowUploadFile || myRole == ROLE_ADMIN.first)
    }

    /**
     * Booleans are stored as 1 or 0 so that fromCursor's == 1 test reads them back. The settings
     * map and the fields without a column are not written.
     */
    fun toContentValues(): ContentValues {
        val map = ContentValues()
        map.put("_id", roomId)
        map.put("title", title)
        map.put("department", department)
        map.put("organization", organization)
        map.put("stick", if (stick) 1 else 0)
        map.put("lastTalkingTime", lastTalkingTime)
        map.put("allChatCount", allChatCount)
        map.put("allTaskCount", allTaskCount)
        map.put("allFileCount", allFileCount)
        map.put("allowAddTask", if (allowAddTask) 1 else 0)
        map.put("allowSendMessage", if (allowSendMessage) 1 else 0)
        map.put("allowUploadFile", if (allowUploadFile) 1 else 0)
        map.put("description", description)
        map.put("directChatAccountId", directChatAccountId)
        map.put("draftMessage", draftMessage)
        map.put("membersJsonString", membersJsonString)
        map.put("mentionCount", mentionCount)
        map.put("myTaskCount", myTaskCount)
        map.put("readCount", readCount)
        map.put("unreadCount", unreadCount)
        map.put("roomType", roomType)
        map.put("publicChatName", publicChatName)
        map.put("publicChatDescription", publicChatDescription)
        map.put("headerImage", headerImage)
        map.put("iconUrl", iconUrl)
        map.put("presetIcon", if (presetIcon) 1 else 0)
        map.put("externalMember", if (externalMember) 1 else 0)
        map.put("mute", if (mute) 1 else 0)
        map.put("memberRequestsJsonString", memberRequestsJsonString)
        map.put("publicChat", if (publicChat) 1 else 0)
        map.put("judgeAdmin", if (judgeAdmin) 1 else 0)
        map.put("hasDraftMessage", if (hasDraftMessage) 1 else 0)
        map.put("allowSeeMember", if (allowSeeMember) 1 else 0)

        return map
    }

    companion object {
        /**
         * Room has no equals override, so isEmptyRoom() matches only this shared instance and never a
         * freshly built Room().
         */
        val EMPTY = Room()

        /**
         * Another name for EMPTY; isEmptyRoom matches it because both refer to the same instance.
         */
        val E: Room
            get() = EMPTY

        /**
         * Each pair joins the number stored in the members JSON with the name that
         * encodeAuthorities accepts.
         */
        val ROLE_NONE = 0L to "none"
        val ROLE_ADMIN = 1L to "admin"
        val ROLE_MEMBER = 2L to "member"
        val ROLE_READONLY = 3L to "readonly"

        /**
         * Builds the same URL that an "ic" value of 1 produces in updateIconUrl.
         */
        val DEFAULT_ICON_URL = Constants.iconUrl + Constants.presetIconFiles[0]

        private val CONTEXT by lazy { CwApplication.context() }
        /**
         * Created on first use, so CwApplication.context() must be available by the first
         * canUploadFile call.
         */
        private val SHARED_PREFS by lazy { CONTEXT.getSharedPreferences("PelnoRel", Context.MODE_PRIVATE) }

        /**
         * Turns a user-id-to-role-name map into members JSON text. Entries set to "none" are
         * dropped, and any other unknown name is written as 0. For example, {5:"admin", 7:"none",
         * 9:"guest"} gives {"5":1,"9":0}.
         */
        fun encodeAuthorities(authority: Map<Long, String>): String =
                buildJsonObject {
                    authority.forEach { (k, v) ->
                        if (v == ROLE_NONE.second) return@forEach
                        val key = k.toString(10)
                        val value = when (v) {
                            ROLE_ADMIN.second -> ROLE_ADMIN.first
                            ROLE_MEMBER.second -> ROLE_MEMBER.first
                            ROLE_READONLY.second -> ROLE_READONLY.first
                            else -> ROLE_NONE.first
                        }
                        put(key, JsonPrimitive(value))
                    }
                }.toString()

        /**
         * Copies into a LinkedHashMap, which keeps the input map's iteration order and is
         * independent of later changes to the caller's map.
         */
        fun toSettings(settings: Map<SettingItem, String>): Map<SettingItem, String> = LinkedHashMap(settings)

        /**
         * For example, "star" gives Constants.iconUrl + "ico_star.png".
         */
        fun buildIconUrl(iconName: String): String {
            return Constants.iconUrl + "ico_" + iconName + ".png"
        }

        /**
         * Builds a direct-chat room locally from a user record. The room id is the negated user
         * id, so for a positive user id isValidId reports false, which keeps the room apart from
         * server rooms.
         */
        fun fromUser(user: com.pelnorel.android.domain.model.User, accountId: String): Room {
            return Room().apply {
                roomId = -user.userId
                allowSeeMember = true
                allowAddTask = true
                allowSendMessage = true
                allowUploadFile = true
                externalMember = false
                presetIcon = false
                stick = false
                allChatCount = 0
                allFileCount = 0
                allTaskCount = 0
                directChatAccountId = user.userId
                lastTalkingTime = 0
                mentionCount = 0
                myTaskCount = 0
                readCount = 0
                roomType = 1
                unreadCount = 0
                department = ""
                description = ""
                draftMessage = ""
                headerImage = ""
                iconUrl = user.avatarUrl
                // Both the other user and accountId get the member role, so neither party is an
                // admin of this room.
                membersJsonString = "{\"${user.userId}\":${ROLE_MEMBER.first},\"$accountId\":${ROLE_MEMBER.first}}"
                organization = user.organization
                publicChatDescription = ""
                publicChatName = ""
                title = user.name
                mute = false
                // Blank rather than "[]"; hasMemberRequests treats both alike, and publicChat is
                // false here anyway.
                memberRequestsJsonString = ""
                publicChat = false
                judgeAdmin = true
                hasDraftMessage = false
            }
        }

        /**
         * Reads columns by index, not by name, so the query's projection must list the columns in
         * exactly this order. A getString on a NULL column may return null into a non-null field.
         */
        fun fromCursor(cursor: Cursor): Room {
            return Room().apply {
                roomId = cursor.getLong(0)
                allowAddTask = cursor.getInt(1) == 1
                allowSendMessage = cursor.getInt(2) == 1
                allowUploadFile = cursor.getInt(3) == 1
                externalMember = cursor.getInt(4) == 1
                presetIcon = cursor.getInt(5) == 1
                stick = cursor.getInt(6) == 1
                allChatCount = cursor.getLong(7)
                allFileCount = cursor.getLong(8)
                allTaskCount = cursor.getLong(9)
                directChatAccountId = cursor.getLong(10)
                lastTalkingTime = cursor.getLong(11)
                mentionCount = cursor.getLong(12)
                myTaskCount = cursor.getLong(13)
                readCount = cursor.getLong(14)
                roomType = cursor.getLong(15)
                unreadCount = cursor.getLong(16)
                department = cursor.getString(17)
                description = cursor.getString(18)
                draftMessage = cursor.getString(19)
                headerImage = cursor.getString(20)
                iconUrl = cursor.getString(21)
                membersJsonString = cursor.getString(22)
                organization = cursor.getString(23)
                publicChatDescription = cursor.getString(24)
                publicChatName = cursor.getString(25)
                title = cursor.getString(26)
                mute = cursor.getInt(27) == 1
                memberRequestsJsonString = cursor.getString(28)
                publicChat = cursor.getInt(29) == 1
                judgeAdmin = cursor.getInt(30) == 1
                hasDraftMessage = cursor.getInt(31) == 1
                allowSeeMember = cursor.getInt(32) == 1
            }
        }

        /**
         * Builds a room from one server entry whose key is id. A non-numeric id, a missing "tp" or
         * a non-numeric "tp" throws. hasDraftMessage is taken from the caller rather than from the
         * JSON, and the draft text itself is always reset to empty.
         */
        fun fromJson(
            id: String,
            accountId: String,
            json: JsonObject,
            hasDraftMessage: Boolean,
            myChatName: String,
            isDirectChatMentionEnabled: Boolean
        ): Room {
            return Room().apply {
                // Unread is derived as posted minus read. For example, "c" 10 and "r" 7 give 3
                // unread. "c" 10 and "r" 12 would give -2, so the block below raises allCount to
                // 12 and sets unread to 0.
                var allCount = (json["c"] as? JsonPrimitive)?.longOrNull ?: 0L
                val readCount = (json["r"] as? JsonPrimitive)?.longOrNull ?: 0L
                var unreadCount = allCount - readCount
                // more read than posted: treat everything as read
                if (unreadCount < 0) {
                    allCount = readCount
                    unreadCount = 0
                }

                // Each step hands the next one either the object returned by putValue or its own
                // input unchanged. A missing "m" is replaced by a members object naming accountId
                // with role 1, which is the admin number.
                json.let { obj ->
                    if (!obj.containsKey("m")) obj.putValue("m", buildJsonObject {
                        put(accountId, JsonPrimitive(1))
                    }) else obj
                }.let { obj ->

                    roomType = obj["tp"]!!.jsonPrimitive
                            .content.toLong() - 1

                    // roomType must already be set, since isMyChat() reads it. "tp" 1, 2 and 3
                    // give roomType 0 (group), 1 (direct) and 2 (my chat); a missing "tp" throws.
                    if (isMyChat()) obj.putValue("n", JsonPrimitive(myChatName)) else obj

                }.let { obj ->

                    this@apply.roomId = id.toLong(10)

                    allChatCount = allCount
                    allTaskCount = (obj["t"] as? JsonPrimitive)?.longOrNull ?: 0
                    allFileCount = (obj["f"] as? JsonPrimitive)?.longOrNull ?: 0
                    // A missing or non-numeric permission flag allows the action; only an explicit
                    // number other than 1 forbids it.
                    allowSeeMember = (obj["aml"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
                    allowAddTask = (obj["at"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
                    allowSendMessage = (obj["am"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
                    allowUploadFile = (obj["af"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
                    title = (obj["n"] as? JsonPrimitive)?.content ?: ""
                    department = (obj["dp"] as? JsonPrimitive)?.content ?: ""
                    organization = (obj["onm"] as? JsonPrimitive)?.content ?: ""
                    description = (obj["d"] as? JsonPrimitive)?.content ?: ""
                    directChatAccountId = (obj["aid"] as? JsonPrimitive)?.longOrNull ?: 0
                    this@apply.draftMessage = ""
                    lastTalkingTime = (obj["lt"] as? JsonPrimitive)?.longOrNull ?: 0
                    membersJsonString = obj["m"].toString()
                    mentionCount = (obj["mn"] as? JsonPrimitive)?.longOrNull ?: 0
                    myTaskCount = (obj["mt"] as? JsonPrimitive)?.longOrNull ?: 0
                    this@apply.readCount = readCount
                    this@apply.unreadCount = unreadCount
                    // stick, unlike the permission flags, is false unless "s" is exactly 1.
                    stick = (obj["s"] as? JsonPrimitive)?.longOrNull == 1L

                    publicChatName = (obj["ln"] as? JsonPrimitive)?.content ?: ""
                    publicChatDescription = (obj["pd"] as? JsonPrimitive)?.content ?: ""
                    headerImage = (obj["hr"] as? JsonPrimitive)?.content ?: ""
                    externalMember = false
                    mute = (obj["mute"] as? JsonPrimitive)?.longOrNull == 1L
                    // Anything but a JSON array, including a missing key, falls back to "[]".
                    memberRequestsJsonString = (obj["mr"] as? JsonArray)?.toString() ?: "[]"
                    // Any non-zero number makes the room public; a missing or non-numeric value
                    // does not.
                    publicChat = (obj["p"] as? JsonPrimitive)?.longOrNull?.let { it != 0L } ?: false
                    judgeAdmin = (obj["ja"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
                    this@apply.hasDraftMessage = hasDraftMessage

                    // For group rooms, the "n" title is overridden by the cached user's name found
                    // under directChatAccountId, but only when that user exists and the name is
                    // not blank.
                    if (isGroup()) {
                        val user = UserDataStore.findUserById(directChatAccountId.toString())
                        if (user != null && user.name.isNotBlank()) {
                            title = user.name
                        }
                    }

                    // Runs after roomType is set, because the icon rules branch on it.
                    updateIconUrl(obj)
                }
            }
        }
    }

    /**
     * Blank text, text that is not valid JSON, and JSON that is not an object all give an empty
     * object, so callers never see an exception. The text is parsed again on every call.
     */
    fun parseMembers(): JsonObject =
            when {
                membersJsonString.isBlank() -> JsonObject(emptyMap())
                else -> try {
                    Json.parseToJsonElement(membersJsonString).jsonObject
                } catch (e: Exception) {
                    JsonObject(emptyMap())
                }
            }

    /**
     * Returns false without checking members when the current user is a guest or offline, or when
     * groupIds is empty. Otherwise, each member key is read as a decimal long and looked up in
     * groupIds with -1 as the fallback, and any result other than my account id makes the answer
     * true. A non-numeric member key throws from toLong.
     */
    fun hasOtherMembers(): Boolean {
        var result = false
        if (!Me.isGuest() && !Me.isOffline()) {
            val groupIds = User.groupIds.value
            if (groupIds.size() > 0) {
                val myAccountId = Me.myAccountId()
                result = parseMembers().keys
                        .map { it.toLong(10) }
                        .map { groupIds.get(it, -1L) }
                        .filter { accountId ->
                            accountId == null || accountId != myAccountId
                        }
                        .any()
            }
        }
        // Also stored, so that toContentValues writes the latest answer to the externalMember
        // column.
        externalMember = result
        return result
    }

    fun isMyAdmin(): Boolean {
        // Only group rooms (roomType 0) can report admin.
        if (!isGroup()) return false
        val key = Me.myId().toString()
        // A member list without the current user's id returns false, as does a role that is not 1.
        val value = parseMembers().filter { it.key == key }.values.firstOrNull() ?: return false
        return (value as? JsonPrimitive)?.longOrNull == ROLE_ADMIN.first
    }

    fun isGroup(): Boolean = roomType == 0L

    fun isDirect(): Boolean = roomType == 1L

    fun isMyChat(): Boolean = roomType == 2L

    /**
     * Non-positive ids include EMPTY's 0 and the negated ids that fromUser assigns.
     */
    fun isValidId(): Boolean = roomId > 0

    // is this class not empty (different from isEmpty meaning)
    fun isNotEmpty(): Boolean = !isEmptyRoom()

    // is this class empty (different from isEmpty meaning)
    fun isEmptyRoom(): Boolean = this == EMPTY

    /**
     * Requires publicChat, so a private room reports no requests even if request text is stored.
     */
    fun hasMemberRequests(): Boolean = publicChat && memberRequestsJsonString.isNotBlank() && memberRequestsJsonString != "[]"

    /**
     * The order of the cases matters. My-chat rooms always use the current user's avatar, or the
     * default icon when that avatar is blank, and ignore "ic". Otherwise "ic" decides the icon.
     * With no "ic", direct rooms get the default icon and group rooms keep their current one. A
     * non-primitive "ic" throws from jsonPrimitive.
     */
    fun updateIconUrl(json: JsonObject) {
        when {
            isMyChat()   -> {
                iconUrl = Me.myUser().avatarUrl.takeIf(String::isNotBlank) ?: DEFAULT_ICON_URL
                presetIcon = false
            }
            json.containsKey("ic") -> {
                val value = json["ic"]!!.jsonPrimitive

                when {
                    value.longOrNull != null -> {
                        // A numeric value is a 1-based index into presetIconFiles. For example, 3
                        // picks presetIconFiles[2]; 0 or a number past the end throws an index
                        // error.
                        iconUrl = Constants.iconUrl + Constants.presetIconFiles[(value.content.toLong() - 1).toInt()]
                        presetIcon = true
                    }
                    value.isString -> {
                        // The my-chat test here is always false, since my-chat rooms took the
                        // first case. So direct rooms join the name to Constants.iconUrl and group
                        // rooms join it to Constants.avatarUrl.
                        val baseUrl = if (!isGroup() && !isMyChat()) Constants.iconUrl else Constants.avatarUrl
                        iconUrl = baseUrl + value.content
                        presetIcon = false
                    }
                    else -> {
                        // A primitive that is neither a number nor a string, such as true or JSON
                        // null, falls back to the default preset.
                        iconUrl = DEFAULT_ICON_URL
                        presetIcon = true
                    }
                }
            }
            isDirect()        -> {
                iconUrl = DEFAULT_ICON_URL
                presetIcon = true
            }
        }
    }

    /**
     * Patches the room in place from a partial server entry. Keys that are absent keep their old
     * values for the title, description, members, task and file counts, stick, public name and
     * description, header, type, last talking time and mute. However, the permission flags,
     * mention and task counts, member requests, publicChat and judgeAdmin are reset to their
     * defaults when absent. The read, unread and chat counts are always recomputed, so a missing
     * "c" and "r" zero all three.
     */
    fun updateFromJson(json: JsonObject) {
        var allCount = (json["c"] as? JsonPrimitive)?.longOrNull ?: 0L
        val readCount = (json["r"] as? JsonPrimitive)?.longOrNull ?: 0L
        var unreadCount = allCount - readCount
        // more read than posted: treat everything as read
        if (unreadCount < 0) {
            allCount = readCount
            unreadCount = 0
        }
        this.unreadCount = unreadCount

        when {
            // This group check reads roomType before "tp" is applied further down, so it uses the
            // room's previous type.
            json.containsKey("n") -> {
                title = json["n"]!!.jsonPrimitive.content

                if (isGroup()) {
                    val user = UserDataStore.findUserById(directChatAccountId.toString())
                    if (user != null && user.name.isNotBlank()) {
                        title = user.name
                    }
                }
            }
            Me.myRoomId() != roomId -> {
                title = if (title.isEmpty()) "" else title
            }
        }

        // A non-primitive "d" throws from jsonPrimitive.
        if (json.containsKey("d")) description = json["d"]!!.jsonPrimitive.content

        json.hasKey("c")
        allChatCount = allCount
        json.hasKey("r")

        this.readCount = readCount

        // Throws if "m" is present but is not a JSON object.
        json["m"]?.also { membersJsonString = it.jsonObject.toString() }

        // A "t" or "f" value that is not a decimal number throws from toLong.
        json["t"]?.also { allTaskCount = it.jsonPrimitive.content.toLong() }

        json["f"]?.also { allFileCount = it.jsonPrimitive.content.toLong() }

        // A missing "s" leaves stick unchanged.
        if (json["s"] != null) stick = (json["s"] as? JsonPrimitive)?.longOrNull == 1L

        // Unlike the keys above, these flags are not kept when absent; each absent flag resets to
        // allowed.
        allowSeeMember = (json["aml"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
        allowUploadFile = (json["af"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
        allowAddTask = (json["at"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true
        allowSendMessage = (json["am"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true

        json["ln"]?.also { publicChatName = it.jsonPrimitive.content }
        json["pd"]?.also { publicChatDescription = it.jsonPrimitive.content }
        json["hr"]?.also { headerImage = it.jsonPrimitive.content }
        // Applied after the title and group checks above, but before updateIconUrl, so only the
        // icon sees the new type.
        json["tp"]?.also { roomType = it.jsonPrimitive.content.toLong() - 1 }
        json["lt"]?.also { lastTalkingTime = it.jsonPrimitive.content.toLong() }
        json["mute"]?.also { mute = (it as? JsonPrimitive)?.longOrNull == 1L }
        // These reset to zero or to their defaults when the keys are absent, rather than keeping
        // their old values.
        mentionCount = (json["mn"] as? JsonPrimitive)?.longOrNull ?: 0
        myTaskCount = (json["mt"] as? JsonPrimitive)?.longOrNull ?: 0
        memberRequestsJsonString = (json["mr"] as? JsonArray)?.toString() ?: "[]"
        publicChat = (json["p"] as? JsonPrimitive)?.longOrNull?.let { it != 0L } ?: false
        judgeAdmin = (json["ja"] as? JsonPrimitive)?.longOrNull?.let { it == 1L } ?: true

        // Runs last so the icon branch sees the roomType that may have just changed.
        updateIconUrl(json)
    }

}
