/*
 * Points at the target of a reply by user, room and message id, and gives its encoded size, value
 * equality, hash and text form for pbandk. Each id of zero is treated as unset and costs no bytes.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class Reply(
    val toUserId: Long = 0L,
    val toRoomId: Long = 0L,
    val toMessageId: Long = 0L,
) : Message<Reply> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    override val protoSize: Int by lazy {
        var protoSize = 0
        // Each id is sized on its own. With only toMessageId = 5 set, protoSize is 2: one tag byte
        // and one varint byte. A negative id takes ten varint bytes.
        if (toUserId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(toUserId)
        if (toRoomId != 0L) protoSize += Sizer.tagSize(2) + Sizer.int64Size(toRoomId)
        if (toMessageId != 0L) protoSize += Sizer.tagSize(3) + Sizer.int64Size(toMessageId)
        protoSize + unknownFields.entries.sumBy { it.value.size() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reply) return false
        return toUserId == other.toUserId &&
            toRoomId == other.toRoomId &&
            toMessageId == other.toMessageId &&
            unknownFields == other.unknownFields
    }

    override fun hashCode(): Int =
        ((toUserId.hashCode() * 31 + toRoomId.hashCode()) * 31 + toMessageId.hashCode()) * 31 +
            unknownFields.hashCode()

    override fun toString(): String = "Reply(toUserId=$toUserId, toRoomId=$toRoomId, toMessageId=$toMessageId, unknownFields=$unknownFields)"

    companion object {
        val defaultInstance: Reply by lazy {
            Reply(
                toUserId = 0L,
                toRoomId = 0L,
                toMessageId = 0L
            )
        }
    }

}
