/*
 * Holds one user id as a protobuf message for the pbandk runtime, and computes its encoded size
 * once while comparing, hashing and printing it by value. A zero id is the default and is left off
 * the wire, so defaultInstance equals PersonalIcon().
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class PersonalIcon(
    val userId: Long = 0L,
) : Message<PersonalIcon> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    override val protoSize: Int by lazy {
        var protoSize = 0
        if (userId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(userId)
        protoSize + unknownFields.entries.sumBy { it.value.size() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalIcon) return false
        return userId == other.userId &&
            unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = userId.hashCode() * 31 + unknownFields.hashCode()

    override fun toString(): String = "PersonalIcon(userId=$userId, unknownFields=$unknownFields)"

    companion object {
        val defaultInstance: PersonalIcon by lazy { PersonalIcon(userId = 0L) }
    }

}
