/*
 * Holds one user's profile and converts it between database rows, JSON objects and display text.
 * fromCursor reads the 26 fields by column index 0–25, and toContentValues writes them back under
 * named keys, so the two must stay in step. fromJson maps short JSON keys to the same fields and
 * records each userId-to-groupId pair in the shared groupIds map. Users with no name and no
 * Pelnorel ID become a deleted-user placeholder. Equality and hashing use userId alone, so any
 * user with userId 0 counts as EMPTY.
 */
package com.pelnorel.android.shard.model

import android.content.Context
import android.content.ContentValues
import android.database.Cursor
import androidx.collection.LongSparseArray
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.helper.ResourceFindHelper
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class User {

    var userId: Long = 0
    var groupId: Long = 0
    var mention: Long = 0
    var name: String = ""
    var nickname: String = ""
    var organization: String = ""
    var department: String = ""
    var title: String = ""
    var avatarImage: String = ""
    var avatarUrl: String = ""
    var coverImage: String = ""
    var coverUrl: String = ""
    var twitterId: String = ""
    var facebookId: String = ""
    var skypeId: String = ""
    var address: String = ""
    var url: String = ""
    var pelnorelId: String = ""
    var introduction: String = ""
    var mail: String = ""
    var officeTel: String = ""
    var extensionTel: String = ""
    var cellularTel: String = ""
    var terminated: Boolean = false
    var contacted: Boolean = false
    var hasDirectChat: Boolean = false

    /**
     * Computed once on first access, so later changes to organization or department are not
     * reflected. For example, "Acme" and "Sales" give "Acme Sales", a blank organization with
     * "Sales" gives "Sales", and two blanks give "".
     */
    private val organizationAndDepartment =
            lazy {
                when {
                    organization.isNotBlank() && department.isNotBlank() -> "$organization $department"
                    organization.isNotBlank() && department.isBlank() -> organization
                    organization.isBlank() && department.isNotBlank() -> department
                    else -> ""
                }
            }


    fun getRawName(): String {
        return name
    }

    /**
     * Checks run in order. The current user always gets the raw name. If the always-nickname
     * setting is off and preferNickname is true, the nickname is skipped. Otherwise a non-blank
     * nickname wins, and the fallback is the name with a Japanese honorific in Japanese locales.
     * Example: with the setting off, preferNickname false and nickname "Ken", the result is "Ken".
     */
    fun getDisplayName(preferNickname: Boolean): String {
        // Read from shared preferences on every call, so a changed setting takes effect at once.
        val useAlwaysNickname = CwApplication.context().getSharedPreferences("PelnoRel", Context.MODE_PRIVATE)
            .getBoolean("IS_USE_ALWAYS_NICKNAME", false)
        val isJa = CwLocale.isJapanese()
        return when {
            userId == Me.myId() -> name
            !useAlwaysNickname && preferNickname -> if (isJa) "$name さん" else name
            nickname.isNotBlank() -> nickname
            isJa -> "$name さん"
            else -> name
        }
    }

    fun getOrganizationAndDepartment() = organizationAndDepartment.value

    /**
     * Uses equals, which compares only userId, so the canceled placeholder and deleted users from
     * fromJson (userId 0) also count as empty.
     */
    fun isEmpty() = this == User.EMPTY

    /**
     * The userId goes in under "_id". Booleans are stored as 1 or 0 to match the == 1 checks in
     * fromCursor.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put("_id", userId)
        values.put("groupId", groupId)
        values.put("mention", mention)
        values.put("name", name)
        values.put("nickname", nickname)
        values.put("organization", organization)
        values.put("department", department)
        values.put("title", title)
        values.put("avatarImage", avatarImage)
        values.put("avatarUrl", avatarUrl)
        values.put("coverImage", coverImage)
        values.put("coverUrl", coverUrl)
        values.put("twitterId", twitterId)
        values.put("facebookId", facebookId)
        values.put("skypeId", skypeId)
        values.put("address", address)
        values.put("url", url)
        values.put("pelnorelId", pelnorelId)
        values.put("introduction", introduction)
        values.put("mail", mail)
        values.put("officeTel", officeTel)
        values.put("extensionTel", extensionTel)
        values.put("cellularTel", cellularTel)
        values.put("terminated", (if (this.terminated) 1 else 0))
        values.put("contacted", (if (this.contacted) 1 else 0))
        values.put("hasDirectChat", (if (this.hasDirectChat) 1 else 0))
        return values
    }

    companion object {

        @JvmField
        val EMPTY = User()

        /**
         * Built on first use, with the deleted-user strings resolved at that moment. Every
         * getCanceled call then returns this same instance.
         */
        private val canceled = lazy {
            User().apply {
                userId = 0L
                groupId = 0L
                avatarUrl = "file:///android_asset/img/ico_avatar_not_found.png"
                name = ResourceFindHelper.getStringById(R.string.deleted_user)
                nickname = ResourceFindHelper.getStringById(R.string.deleted_user)
                terminated = true
            }
        }

        @JvmStatic
        fun getCanceled(): User = canceled.value

        /**
         * Process-wide map from userId to groupId, filled by every fromJson call.
         */
        internal val groupIds = lazy {
            LongSparseArray<Long>()
        }

        @JvmStatic
        fun fromCursor(cursor: Cursor): User {
            val user = User()
            user.userId = cursor.getLong(0)
            user.groupId = cursor.getLong(1)
            user.mention = cursor.getLong(2)
            user.name = cursor.getString(3) ?: ""
            user.nickname = cursor.getString(4) ?: ""
            user.organization = cursor.getString(5) ?: ""
            user.department = cursor.getString(6) ?: ""
            user.title = cursor.getString(7) ?: ""
            user.avatarImage =
                cursor.getString(8) ?: ""
            user.avatarUrl = cursor.getString(9) ?: ""
            user.coverImage =
                cursor.getString(10) ?: ""
            user.coverUrl = cursor.getString(11) ?: ""
            user.twitterId = cursor.getString(12) ?: ""
            user.facebookId = cursor.getString(13) ?: ""
            user.skypeId = cursor.getString(14) ?: ""
            user.address = cursor.getString(15) ?: ""
            user.url = cursor.getString(16) ?: ""
            user.pelnorelId = cursor.getString(17) ?: ""
            user.introduction =
                cursor.getString(18) ?: ""
            user.mail = cursor.getString(19) ?: ""
            user.officeTel = cursor.getString(20) ?: ""
            user.extensionTel =
                cursor.getString(21) ?: ""
            user.cellularTel =
                cursor.getString(22) ?: ""
            user.terminated = cursor.getInt(23) == 1
            user.contacted = cursor.getInt(24) == 1
            user.hasDirectChat = cursor.getInt(25) == 1
            return user
        }

        @JvmStatic
        fun fromJson(
            id: String,
            json: JsonObject,
            contacted: Boolean
        ): User {
            val user = User()
            // Throws NumberFormatException if id is not a decimal long.
            user.userId = id.toLong()
            user.contacted = contacted
            // Missing or non-primitive keys fall back to 0 or "". longOrNull also turns a
            // non-numeric value into 0.
            user.groupId = (json["gid"] as? JsonPrimitive)?.longOrNull ?: 0L
            user.mention = (json["mn"] as? JsonPrimitive)?.longOrNull ?: 0L
            user.name = (json["nm"] as? JsonPrimitive)?.content ?: ""
            user.nickname = (json["nn"] as? JsonPrimitive)?.content ?: ""
            user.organization = (json["onm"] as? JsonPrimitive)?.content ?: ""
            user.department = (json["dp"] as? JsonPrimitive)?.content ?: ""
            user.title = (json["tt"] as? JsonPrimitive)?.content ?: ""
            // avatarImage keeps the raw value. avatarUrl is the same value prefixed with
            // Constants.avatarUrl, or "" when the value is absent or JSON null.
            user.avatarImage = (json["av"] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
                ?: ""
            user.avatarUrl = json["av"]?.takeUnless { it is JsonNull }
                ?.let { Constants.avatarUrl + it.jsonPrimitive.content } ?: ""
            user.pelnorelId = (json["cwid"] as? JsonPrimitive)
                ?.takeUnless { it is JsonNull }?.content ?: ""
            user.url = (json["url"] as? JsonPrimitive)?.content ?: ""
            user.address = (json["ad"] as? JsonPrimitive)?.content ?: ""
            user.introduction =
                (json["intro"] as? JsonPrimitive)?.content ?: ""
            user.mail = (json["mail"] as? JsonPrimitive)?.content ?: ""
            user.officeTel = (json["otel"] as? JsonPrimitive)?.content ?: ""
            user.extensionTel =
                (json["etel"] as? JsonPrimitive)?.content ?: ""
            user.cellularTel =
                (json["mtel"] as? JsonPrimitive)?.content ?: ""
            user.twitterId = (json["tw"] as? JsonPrimitive)?.content ?: ""
            user.facebookId = (json["fb"] as? JsonPrimitive)?.content ?: ""
            user.skypeId = (json["sp"] as? JsonPrimitive)?.content ?: ""
            // JSON supplies only a cover URL, built from "cv" with the Constants.coverUrl prefix,
            // so the image field stays blank.
            user.coverImage = ""
            user.coverUrl = json["cv"]?.takeUnless { it is JsonNull }
                ?.let { Constants.coverUrl + it.jsonPrimitive.content } ?: ""
            user.hasDirectChat = (json["has_direct_chat"] as? JsonPrimitive)?.booleanOrNull ?: false
            // A user flagged as deleted keeps its id and name but is marked terminated and not
            // contacted. A user with neither a name nor a Pelnorel ID is rewritten to match the
            // getCanceled placeholder, including userId 0.
            val isDeleted = (json["is_deleted"] as? JsonPrimitive)?.booleanOrNull ?: false
            if (isDeleted) {
                user.terminated = true
                user.contacted = false
            } else if (user.name.isBlank() && user.pelnorelId.isBlank()) {
                // Neither name nor Pelnorel ID: show as a deleted user
                user.userId = 0L
                user.groupId = 0L
                user.avatarUrl = "file:///android_asset/img/ico_avatar_not_found.png"
                user.name = ResourceFindHelper.getStringById(R.string.deleted_user)
                user.nickname = ResourceFindHelper.getStringById(R.string.deleted_user)
                user.terminated = true
                user.contacted = false
            }
            // Runs after any placeholder rewrite, so a placeholder is recorded as 0 mapped to 0.
            groupIds.value.put(user.userId, user.groupId)
            return user
        }

        @JvmStatic
        fun fromJsonObject(
            json: JsonObject,
            contacted: Boolean
        ): User {
            return when {
                // toString renders the element as JSON text, so a numeric aid such as 123 becomes
                // "123". Without an "aid" key, the shared EMPTY instance is returned.
                json.containsKey("aid") -> fromJson(json["aid"].toString(), json, contacted)
                else -> {
                    User.EMPTY
                }
            }
        }
    }

    /**
     * Only the exact User class matches, and only userId is compared. Two users with the same id
     * are equal even if their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != User::class.java) return false
        other as User
        return userId == other.userId
    }

    override fun hashCode(): Int = userId.hashCode()

}
