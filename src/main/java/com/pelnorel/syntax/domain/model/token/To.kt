/*
 * Protobuf message holding one user id, used as the payload of the To token alternative. Its
 * encoded size is computed once, lazily, and leaves the id out when it is zero.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class To(
    val toUserId: Long = 0L,
    val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<To> {
    private val protoSizeLazy: Lazy<Int> = lazy {
        var protoSize = 0
        // For example, toUserId 5 costs a one-byte key plus a one-byte varint, two bytes in all.
        if (toUserId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(toUserId)
        protoSize += unknownFields.entries.sumOf { it.value.size() }
        protoSize
    }

    override val protoSize: Int by protoSizeLazy
    companion object {
        private val defaultInstance = lazy { To() }
    }
}
