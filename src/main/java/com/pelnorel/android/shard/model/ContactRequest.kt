/*
 * Models a contact request with nine fields and converts it between four forms: ContentValues and
 * Cursor rows for a database, a Parcel, and a JSON object with short keys. The column order
 * written by toContentValues matches the indexes read by fromCursor, and the field order in
 * writeToParcel matches createFromParcel, so changing one side needs the other changed too. On
 * reading, missing strings become empty and missing ids become 0. Equality and hashing look at
 * accountId only.
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.pelnorel.android.shard.Constants

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * コンタクト申請を表す。
 */
class ContactRequest(
    /**
     * 申請者アカウントID
     */
    var accountId: Long = 0,
    /**
     * 申請者グループID
     */
    var groupId: Long = 0,
    /**
     * 申請者名
     */
    var name: String = "",
    /**
     * 申請者組織名
     */
    var organization: String = "",
    /**
     * 申請者部署
     */
    var department: String = "",
    /**
     * 申請者肩書き
     */
    var title: String = "",
    /**
     * 申請者アバターのファイル名
     */
    var avatarImage: String = "",
    /**
     * 申請者アバターのURL
     */
    var avatarUrl: String = "",
    /**
     * 申請メッセージ
     */
    var message: String = ""
) : Parcelable {

    /**
     * The capacity of 9 matches the nine puts below; accountId is stored under the _id key rather
     * than its own name.
     */
    fun toContentValues(): ContentValues = ContentValues(9).apply {
        put("_id", accountId)
        put("groupId", groupId)
        put("name", name)
        put("organization", organization)
        put("department", department)
        put("title", title)
        put("avatarImage", avatarImage)
        put("avatarUrl", avatarUrl)
        put("message", message)
    }

    companion object {
        /**
         * A shared instance with both ids 0 and every string empty.
         */
        @JvmField public val EMPTY: ContactRequest = ContactRequest()
        @JvmField public val CREATOR: Parcelable.Creator<ContactRequest> = object : Parcelable.Creator<ContactRequest> {
            override fun newArray(size: Int): Array<ContactRequest?> = arrayOfNulls(size)

            // Reads in exactly the order writeToParcel writes; the !! relies on every string
            // having been written non-null, as the fields are non-null Strings.
            override fun createFromParcel(parcel: Parcel): ContactRequest = ContactRequest(
                accountId = parcel.readLong(),
                groupId = parcel.readLong(),
                name = parcel.readString()!!,
                organization = parcel.readString()!!,
                department = parcel.readString()!!,
                title = parcel.readString()!!,
                avatarImage = parcel.readString()!!,
                avatarUrl = parcel.readString()!!,
                message = parcel.readString()!!)
        }

        /**
         * Reads by column index 0 to 8, so the cursor's projection must list columns in the order
         * toContentValues puts them; a null string becomes empty.
         */
        fun fromCursor(cursor: Cursor): ContactRequest = ContactRequest(
            accountId = cursor.getLong(0),
            groupId = cursor.getLong(1),
            name = cursor.getString(2) ?: "",
            organization = cursor.getString(3) ?: "",
            department = cursor.getString(4) ?: "",
            title = cursor.getString(5) ?: "",
            avatarImage = cursor.getString(6) ?: "",
            avatarUrl = cursor.getString(7) ?: "",
            message = cursor.getString(8) ?: "")

        /**
         * A missing or non-primitive key falls back to 0 or an empty string, and an id whose text
         * is not a valid long also gives 0; for example {"aid":"12"} gives accountId 12, since
         * longOrNull parses the primitive's content.
         */
        fun fromJson(json: JsonObject): ContactRequest = ContactRequest().apply {
            accountId = (json["aid"] as? JsonPrimitive)?.longOrNull ?: 0
            groupId = (json["gid"] as? JsonPrimitive)?.longOrNull ?: 0
            name = (json["nm"] as? JsonPrimitive)?.content ?: ""
            organization = (json["onm"] as? JsonPrimitive)?.content ?: ""
            department = (json["dp"] as? JsonPrimitive)?.content ?: ""
            title = (json["tt"] as? JsonPrimitive)?.content ?: ""
            // avatarImage must be assigned before avatarUrl on the next line, which reads it.
            avatarImage = (json["av"] as? JsonPrimitive)?.content ?: ""
            // The URL is only built when a file name is present
            avatarUrl = avatarImage.takeIf { it.isNotBlank() }?.let { Constants.avatarUrl + it } ?: ""
            message = (json["mg"] as? JsonPrimitive)?.content ?: ""
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Two requests are equal when they are the same class with the same accountId, whatever their
     * other fields hold.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        else -> accountId == (other as ContactRequest).accountId
    }

    /**
     * Hashes only accountId, so it stays consistent with equals.
     */
    override fun hashCode(): Int = accountId.hashCode()

    /**
     * The write order here must match createFromParcel; flags is not used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(accountId)
            writeLong(groupId)
            writeString(name)
            writeString(organization)
            writeString(department)
            writeString(title)
            writeString(avatarImage)
            writeString(avatarUrl)
            writeString(message)
        }
    }
}
