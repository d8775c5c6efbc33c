/*
 * Read-only contact entry that can be passed through a Parcel, with an affiliation text derived
 * for display.
 */
package com.pelnorel.android.domain.contact.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactSearchUser(
    val accountId: Long,
    val name: String,
    val organization: String,
    val department: String,
    val avatarUrl: String
) : Parcelable {

    /**
     * Joins organization and department with one space when both have non-blank text, else returns
     * whichever one does, else an empty string; e.g. organization "Head office" with a blank
     * department gives "Head office".
     */
    val affiliation: String
        get() = when {
            organization.isNotBlank() && department.isNotBlank() -> "$organization $department"
            organization.isNotBlank() || department.isNotBlank() -> when {
                organization.isNotBlank() -> organization
                department.isNotBlank() -> department
                else -> null
            }
            else -> null
        }.orEmpty()

    companion object {
        val empty = ContactSearchUser(
            accountId = 0,
            name = "",
            organization = "",
            department = "",
            avatarUrl = ""

        )
    }
}
