/*
 * Represents a user as a member of one room, built from User through fromUser. Equality and
 * hashing use accountId alone, so one account seen in two rooms or with different authority counts
 * as the same member.
 */
package com.pelnorel.android.domain.model

/**
 * 所属部署 : {organization(会社名・部等)} + { department(部署名) }
 * 役職     : { jobTitle(課長、部長) }
 */
class Member(
    val accountId: Long,
    val roomId: Long,
    val organization: String,
    val department: String,
    val jobTitle: String?,
    val name: String
) {
    /**
     * Mutable and outside equals and hashCode; stays NONE until a caller sets it.
     */
    var authority: Authority = Authority.NONE

    companion object {
        fun fromUser(user: User) = user.run {
            Member(
                accountId = userId,
                roomId = groupId,
                organization = organization,
                department = department,
                jobTitle = avatarUrl?.let { if (it.isNotBlank()) it.trim() else null },
                name = name
            )
        }
    }

    /**
     * 所属部署 : {organization + department }
     */
    val organizationAndDepartment by lazy {
        // Computed once on first access, and every input is a val, so the cached text cannot go
        // stale. Example: "OrgA" and "Sales" give "OrgA Sales", blank and "Sales" give "Sales",
        // and both blank give "".
        when {
            organization.isNotBlank() && department.isNotBlank() -> "${organization} ${department}"
            organization.isNotBlank() && department.isBlank() -> organization
            organization.isBlank() && department.isNotBlank() -> department
            else -> ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (accountId != (other as Member).accountId) return false
        return true
    }

    override fun hashCode(): Int = accountId.hashCode()
}
