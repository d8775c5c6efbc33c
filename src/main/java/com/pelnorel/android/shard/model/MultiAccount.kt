/*
 * Describes an account entry with its unread count and current-user flag. It is written to and
 * read back from an Android Parcel by hand.
 */
package com.pelnorel.android.shard.model

import android.os.Parcel
import android.os.Parcelable

data class MultiAccount(
    val accountId: Long,
    val name: String,
    val organization: String,
    val avatarUrl: String,
    val unreadCount: Int,
    val isCurrentUser: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields must be written in the same order that createFromParcel reads them, or the values
     * shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(accountId)
        out.writeString(name)
        out.writeString(organization)
        out.writeString(avatarUrl)
        out.writeInt(unreadCount)
        // Parcel has no plain boolean write here, so the flag is stored as 1 or 0.
        out.writeInt(if (isCurrentUser) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiAccount> = object : Parcelable.Creator<MultiAccount> {
            override fun createFromParcel(parcel: Parcel): MultiAccount = MultiAccount(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MultiAccount?> = arrayOfNulls(size)
        }
    }
}
