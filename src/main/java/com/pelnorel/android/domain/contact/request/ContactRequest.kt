/*
 * Holds one contact request and lets it pass through a Parcel. writeToParcel and
 * Creator.createFromParcel must use the same field order: the two Longs first, then the seven
 * strings. Equality and hashing use only requestId, so two requests with the same id but different
 * text count as equal. EMPTY is a value with id 0 and blank strings.
 */
package com.pelnorel.android.domain.contact.request

import android.os.Parcel
import android.os.Parcelable

data class ContactRequest(
    val requestId: Long,
    val accountId: Long,
    val name: String,
    val organization: String,
    val department: String,
    val title: String,
    val avatarImage: String,
    val avatarUrl: String,
    val message: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(requestId)
            writeLong(accountId)
            writeString(name)
            writeString(organization)
            writeString(department)
            writeString(title)
            writeString(avatarImage)
            writeString(avatarUrl)
            writeString(message)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ContactRequest
        return requestId == other.requestId
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }

    class Creator : Parcelable.Creator<ContactRequest> {

        /**
         * Reads fields in the order writeToParcel wrote them; each !! throws if a string slot held
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = ContactRequest(
            requestId = parcel.readLong(),
            accountId = parcel.readLong(),
            name = parcel.readString()!!,
            organization = parcel.readString()!!,
            department = parcel.readString()!!,
            title = parcel.readString()!!,
            avatarImage = parcel.readString()!!,
            avatarUrl = parcel.readString()!!,
            message = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ContactRequest?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContactRequest> = Creator()

        val EMPTY = ContactRequest(
            requestId = 0,
            accountId = 0,
            name = "",
            organization = "",
            department = "",
            title = "",
            avatarImage = "",
            avatarUrl = "",
            message = ""
        )
    }
}
