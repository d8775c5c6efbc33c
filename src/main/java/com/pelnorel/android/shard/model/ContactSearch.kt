/*
 * Holds a contact search entry that can be built from a database cursor, a User or a JSON object,
 * and written out as ContentValues or through a Parcel. The factories set requested differently:
 * fromCursor reads it from a column, fromUser forces false and fromJson forces true.
 * toContentValues and fromCursor form a store-and-load pair, while writeToParcel and Creator must
 * keep the same field order. Identity rests on accountId alone, so entries with equal accountId
 * count as duplicates in sets and maps.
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

class ContactSearch(
    var accountId: Long = 0L,
    var groupId: Long = 0L,
    var name: String = "",
    var organization: String = "",
    var department: String = "",
    var title: String = "",
    var avatarImage: String = "",
    var avatarUrl: String = "",
    var requested: Boolean = false
) : Parcelable {

    companion object {
        val EMPTY = ContactSearch()

        /**
         * Reads columns by position, so the query must select them in this order: account id,
         * group id, name, organization, department, title, avatar image, avatar URL, requested.
         * Null text becomes an empty string, and requested is true only for exactly 1, so a stored
         * 2 reads as false.
         */
        fun fromCursor(cursor: Cursor): ContactSearch {
            return ContactSearch().apply {
                accountId = cursor.getLong(0)
                groupId = cursor.getLong(1)
                name = cursor.getString(2) ?: ""
                organization = cursor.getString(3) ?: ""
                department = cursor.getString(4) ?: ""
                title = cursor.getString(5) ?: ""
                avatarImage = cursor.getString(6) ?: ""
                avatarUrl = cursor.getString(7) ?: ""
                requested = cursor.getInt(8) == 1
            }
        }

        fun fromUser(user: User): ContactSearch {
            return ContactSearch().apply {
                accountId = user.userId
                groupId = user.groupId
                name = user.name
                organization = user.organization
                department = user.department
                title = user.title
                avatarImage = user.avatarImage
                avatarUrl = user.avatarUrl
                requested = false
            }
        }

        /**
         * A key that is missing, not a primitive, or not numeric where a number is expected falls
         * back to 0 or an empty string; for example aid "abc" gives accountId 0.
         */
        fun fromJson(json: JsonObject): ContactSearch {
            return ContactSearch().apply {
                accountId = (json["aid"] as? JsonPrimitive)?.longOrNull ?: 0L
                groupId = (json["gid"] as? JsonPrimitive)?.longOrNull ?: 0L
                name = (json["nm"] as? JsonPrimitive)?.content ?: ""
                organization = (json["onm"] as? JsonPrimitive)?.content ?: ""
                department = (json["dp"] as? JsonPrimitive)?.content ?: ""
                title = (json["tt"] as? JsonPrimitive)?.content ?: ""
                // avatarImage keeps the raw value even when blank, but only a non-blank value
                // builds a URL; av "p.png" gives the base URL followed by "p.png".
                val image = (json["av"] as? JsonPrimitive)?.content ?: ""
                avatarImage = image
                // The avatar URL is the base URL followed by the image name, or empty without an image
                avatarUrl = image.takeIf { it.isNotBlank() }?.let { "${Constants.avatarUrl}$it" } ?: ""
                requested = true
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContactSearch> = Creator()
    }

    class Creator : Parcelable.Creator<ContactSearch> {
        override fun createFromParcel(parcel: Parcel): ContactSearch {
            // Reads in the same order writeToParcel writes, with accountId and groupId first. The
            // !! fails if a string slot holds null, which writeToParcel does not produce because
            // every string field is non-null.
            return ContactSearch(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactSearch?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Stores accountId under the _id column and requested as 1 or 0, which fromCursor reads back
     * as true only for 1.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues(9)
        values.put("_id", accountId)
        values.put("groupId", groupId)
        values.put("name", name)
        values.put("organization", organization)
        values.put("department", department)
        values.put("title", title)
        values.put("avatarImage", avatarImage)
        values.put("avatarUrl", avatarUrl)
        values.put("requested", if (requested) 1 else 0)
        return values
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only accountId, so two entries that differ in name or requested are still equal;
     * hashCode uses the same single field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContactSearch
        if (accountId != other.accountId) return false
        return true
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(accountId)
        parcel.writeLong(groupId)
        parcel.writeString(name)
        parcel.writeString(organization)
        parcel.writeString(department)
        parcel.writeString(title)
        parcel.writeString(avatarImage)
        parcel.writeString(avatarUrl)
        parcel.writeInt(if (requested) 1 else 0)
    }
}
