/*
 * Account summary for multiple accounts, passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must use the same field order and types. Equality and hashing
 * cover all six fields.
 */
package com.pelnorel.android.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * マルチアカウント用のアカウント情報
 */
class MultiAccount(
    val accountId: Long,
    val name: String,
    val organization: String,
    val avatarUrl: String,
    val unreadCount: Int,
    val isCurrentUser: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes accountId, name, organization, avatarUrl, unreadCount, then isCurrentUser. Any change
     * here must be mirrored in createFromParcel, or values shift into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(accountId)
            writeString(name)
            writeString(organization)
            writeString(avatarUrl)
            writeInt(unreadCount)
            // Encoded as 1 or 0; createFromParcel treats any non-zero value as true.
            writeInt(if (isCurrentUser) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiAccount) return false

        if (accountId != other.accountId) return false
        if (name != other.name) return false
        if (organization != other.organization) return false
        if (avatarUrl != other.avatarUrl) return false
        if (unreadCount != other.unreadCount) return false
        if (isCurrentUser != other.isCurrentUser) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + organization.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + isCurrentUser.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiAccount(accountId=$accountId, name=$name, organization=$organization, avatarUrl=$avatarUrl, unreadCount=$unreadCount, isCurrentUser=$isCurrentUser)"
    }

    /**
     * Android looks up a static field named CREATOR, which this companion name provides.
     */
    companion object CREATOR : Parcelable.Creator<MultiAccount> {
        /**
         * The !! assertions hold for parcels from writeToParcel, which writes only non-null
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): MultiAccount = parcel.run {
            MultiAccount(
                accountId = readLong(),
                name = readString()!!,
                organization = readString()!!,
                avatarUrl = readString()!!,
                unreadCount = readInt(),
                isCurrentUser = readInt() != 0
            )
        }

        /**
         * Slots start null for Android to fill.
         */
        override fun newArray(size: Int): Array<MultiAccount?> = arrayOfNulls(size)
    }
}
