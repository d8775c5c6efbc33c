/*
 * Holds the display fields of a contact search user as an immutable value that can be passed
 * through a Parcel. Equality comes from the data class over all five properties, and the custom
 * hashCode mixes the same five, so the two stay consistent.
 */
package com.pelnorel.android.shard.model

import android.os.Parcel
import android.os.Parcelable

data class ContactSearchUser(
    val name: String,
    val organization: String,
    val department: String,
    val avatarUrl: String,
    val accountId: Long
) : Parcelable {
    companion object {
        val EMPTY = ContactSearchUser("", "", "", "", 0L)

        @JvmField
        val CREATOR: Parcelable.Creator<ContactSearchUser> = Creator()
    }

    class Creator : Parcelable.Creator<ContactSearchUser> {
        override fun createFromParcel(parcel: Parcel): ContactSearchUser {
            // writeToParcel writes accountId first, so it is read before the strings even though
            // it is the last constructor argument.
            val accountId = parcel.readLong()
            return ContactSearchUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                accountId
            )
        }

        override fun newArray(size: Int): Array<ContactSearchUser?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(accountId)
        parcel.writeString(name)
        parcel.writeString(organization)
        parcel.writeString(department)
        parcel.writeString(avatarUrl)
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + organization.hashCode()
        result = result * 31 + department.hashCode()
        result = result * 31 + avatarUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactSearchUser(accountId=$accountId, name=$name, organization=$organization, " +
            "department=$department, avatarUrl=$avatarUrl)"
    }

    /**
     * Joins the non-blank parts with a space: organization "Sales" and department "East" give
     * "Sales East", a blank organization gives "East", and both blank give an empty string.
     */
    fun getOrganizationDepartment(): String {
        return if (organization.isNotBlank() && department.isNotBlank()) {
            "$organization $department"
        } else if (organization.isNotBlank()) {
            organization
        } else if (department.isNotBlank()) {
            department
        } else {
            ""
        }
    }
}
