/*
 * Carries one user id as a pbandk protobuf message, sized once on first read and compared, hashed
 * and printed by value; an id of zero is the default and costs no bytes.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class PersonalName(
    val userId: Long = 0L,
) : Message<PersonalName> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    override val protoSize: Int by lazy {
        var protoSize = 0
        if (userId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(userId)
        protoSize + unknownFields.entries.sumBy { it.value.size() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalName) return false
        return userId == other.userId &&
            unknownFields == other.unknownFields
    }

    /**
     * Mixes the id hash with the unknown-field map using the usual 31 multiplier, so instances
     * that are equal under equals also hash equal.
     */
    override fun hashCode(): Int = userId.hashCode() * 31 + unknownFields.hashCode()

    override fun toString(): String = "PersonalName(userId=$userId, unknownFields=$unknownFields)"

    companion object {
        val defaultInstance: PersonalName by lazy { PersonalName(userId = 0L) }
    }

}
