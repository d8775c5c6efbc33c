/*
 * Holds one account's membership in a room, built from a User by fromUser. Identity rests on the
 * account id alone; authority starts at NONE and is set afterwards.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.Authority

class Member(
    val accountId: Long,
    val roomId: Long,
    val organization: String,
    val department: String,
    val jobTitle: String?,
    val name: String,
) {
    var authority: Authority = Authority.NONE

    /**
     * Computed once, on first access. When both parts are non-blank they are joined with a space
     * ("Sales" and "East" give "Sales East"). When one is blank, the other is returned; when both
     * are blank, the result is empty.
     */
    val organizationAndDepartment: String by lazy {
        when {
            organization.isBlank() || department.isBlank() -> {
                when {
                    organization.isNotBlank() && department.isBlank() -> organization
                    organization.isBlank() && department.isNotBlank() -> department
                    else -> ""
                }
            }

            else -> {
                "$organization $department"
            }
        }
    }

    fun isMe(): Boolean = accountId == Me.myId()


    /**
     * Equality and hashCode use only accountId, so the same account in two rooms compares equal
     * and collapses to one entry in a set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Member

        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    companion object {
        fun fromUser(user: User): Member {
            return Member(
                accountId = user.userId,
                roomId = user.groupId,
                organization = user.organization,
                department = user.department,
                jobTitle = user.avatarUrl?.takeIf { it.isNotBlank() }?.trim(),
                name = user.name
            )
        }
    }
}
