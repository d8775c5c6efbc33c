/*
 * Holds one contact entry that can be passed through a Parcel, built either from the primary
 * constructor or by copying a User in fromUser. All properties are vars, so callers edit an entry
 * in place. Equality rests on accountId alone: equals and hashCode ignore the other eight
 * properties, so two entries for one account but with different names or selected flags are equal.
 */
package com.pelnorel.android.domain.contact.search

import android.os.Parcelable
import com.pelnorel.android.domain.model.User
import kotlinx.parcelize.Parcelize

@Parcelize
class ContactSearch(
    // ユーザーのアカウントID
    var accountId: Long,
    // ユーザーのcontactId
    var contactId: Long,
    // ユーザーの名前
    var name: String,
    // ユーザーの組織名（所属会社  ）
    var organization: String,
    // ユーザーの組織名（部署）
    var department: String,
    // ユーザーの肩書き
    var title: String,
    // ユーザーのアバター画像
    var avatarImage: String,
    //  ユーザーのアバターのSrc
    var avatarUrl: String,
    // 選択可否
    var selected: Boolean
) : Parcelable {
    /**
     * Zero ids, empty strings and unselected; fromUser starts from this and then overwrites every
     * field.
     */
    constructor() : this(
        accountId = 0L,
        contactId = 0L,
        name = "",
        organization = "",
        department = "",
        title = "",
        avatarImage = "",
        avatarUrl = "",
        false
    )

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Null or a different runtime class is unequal, so the cast below cannot fail.
            javaClass != other?.javaClass -> false
            else -> {

                other as ContactSearch

                accountId == other.accountId
            }
        }
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    companion object {
        val empty = ContactSearch()

        /**
         *　User -> ContactSearch
         */
        fun fromUser(user: User): ContactSearch {
            return ContactSearch().also {
                it.accountId = user.userId
                // contactId is filled from the user's groupId.
                it.contactId = user.groupId
                it.name = user.name
                it.organization = user.organization
                it.department = user.department
                it.title = user.title
                it.avatarImage = user.avatarImage
                it.avatarUrl = user.avatarUrl
                it.selected = false
            }
        }
    }
}
