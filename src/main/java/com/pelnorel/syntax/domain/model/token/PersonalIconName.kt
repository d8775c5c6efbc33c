/*
 * Wraps a single user id as a pbandk protobuf message with a lazily computed size and value-based
 * equals, hashCode and toString; zero counts as unset.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class PersonalIconName(
    val userId: Long = 0L,
) : Message<PersonalIconName> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    override val protoSize: Int by lazy {
        var protoSize = 0
        // Worked example: userId = 300 takes one tag byte plus a two-byte varint, so protoSize is
        // 3, while userId = 0 gives 0.
        if (userId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(userId)
        protoSize + unknownFields.entries.sumBy { it.value.size() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalIconName) return false
        return userId == other.userId &&
            unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = userId.hashCode() * 31 + unknownFields.hashCode()

    override fun toString(): String = "PersonalIconName(userId=$userId, unknownFields=$unknownFields)"

    companion object {
        val defaultInstance: PersonalIconName by lazy { PersonalIconName(userId = 0L) }
    }

}
