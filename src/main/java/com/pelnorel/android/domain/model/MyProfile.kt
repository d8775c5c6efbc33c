/*
 * Profile value object holding name, organization, department, pelnorelId and avatar URL, compared
 * field by field.
 */
package com.pelnorel.android.domain.model

class MyProfile(
    val name: String,
    val organization: String,
    val department: String,
    val pelnorelId: String,
    val avatarUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyProfile) return false

        if (name != other.name) return false
        if (organization != other.organization) return false
        if (department != other.department) return false
        if (pelnorelId != other.pelnorelId) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination over the same five fields as equals, so equal
     * profiles hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + organization.hashCode()
        result = 31 * result + department.hashCode()
        result = 31 * result + pelnorelId.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyProfile(name=$name, organization=$organization, department=$department, pelnorelId=$pelnorelId, avatarUrl=$avatarUrl)"
    }

    /**
     * Empty companion so other code can declare extension members on MyProfile.Companion.
     */
    companion object
}
