/*
 * Holds a user profile whose identity is userId alone. equals and hashCode use only that id, so
 * two Users with the same id but different names are equal. Because empty has userId 0, isNotEmpty
 * is false for any User with id 0, whatever its other fields hold. The companion object supplies
 * that shared empty instance and a lazily created LongSparseArray keyed by Long.
 */
package com.pelnorel.android.domain.model

import androidx.collection.LongSparseArray

class User(
    var userId: Long = 0,
    var groupId: Long = 0,
    var mention: Long = 0,
    var name: String = "",
    var nickname: String = "",
    var organization: String = "",
    var department: String = "",
    var title: String = "",
    var avatarImage: String = "",
    var avatarUrl: String = "",
    var coverImage: String = "",
    var coverUrl: String = "",
    var twitterId: String = "",
    var facebookId: String = "",
    var skypeId: String = "",
    var address: String = "",
    var url: String = "",
    var pelnorelId: String = "",
    var introduction: String = "",
    var mail: String = "",
    var officeTel: String = "",
    var extensionTel: String = "",
    var cellularTel: String = "",
    var isTerminated: Boolean = false,
    var isContacted: Boolean = false,
    var hasDirectChat: Boolean = false
) {

    fun isNotEmpty() = !this.equals(empty)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has no javaClass, so it also returns false here, as does any subclass
        // instance.
        if (other?.javaClass != User::class.java) return false

        other as User

        return userId == other.userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    /**
     * Computed once on first read, so later changes to organization or department do not show
     * here. It joins the two non-blank parts with one space, so "Sales" and "East" give "Sales
     * East", and it yields "" when both are blank.
     */
    val organizationAndDepartment: String by lazy {
        if (organization.isNotBlank() && department.isNotBlank()) {
            organization + " " + department
        } else if (organization.isNotBlank() && department.isBlank()) {
            organization
        } else if (organization.isBlank() && department.isNotBlank()) {
            department
        } else {
            ""
        }
    }

    override fun toString(): String {
        return "User(userId=$userId, " +
                "groupId=$groupId, " +
                "mention=$mention, " +
                "name=$name, " +
                "nickname=$nickname, " +
                "organization=$organization, " +
                "department=$department, " +
                "title=$title, " +
                "avatarImage=$avatarImage, " +
                "avatarUrl=$avatarUrl, " +
                "coverImage=$coverImage, " +
                "coverUrl=$coverUrl, " +
                "twitterId=$twitterId, " +
                "facebookId=$facebookId, " +
                "skypeId=$skypeId, " +
                "address=$address, " +
                "url=$url, " +
                "pelnorelId=$pelnorelId, " +
                "introduction=$introduction, " +
                "mail=$mail, " +
                "officeTel=$officeTel, " +
                "extensionTel=$extensionTel, " +
                "cellularTel=$cellularTel, " +
                "isTerminated=$isTerminated, " +
                "isContacted=$isContacted, " +
                "hasDirectChat=$hasDirectChat)"
    }

    companion object {
        val empty = User()
        /**
         * The array is created on the first read of groupIds.value, and every caller then gets
         * that same instance.
         */
        val groupIds = lazy { LongSparseArray<Long>() }
    }

}
