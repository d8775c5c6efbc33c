/*
 * A pbandk protobuf message pairing a roomId with an fqdn string, and its size, equality, hash and
 * text form all cover both fields plus unknownFields.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class RoomLink(
    val roomId: Long = 0L,
    val fqdn: String = ""
) : Message<RoomLink> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    /**
     * Computed once on first use, which works because every field is a val. Default values are
     * skipped because proto3 omits them, so roomId 5 with an empty fqdn costs 1 tag byte plus 1
     * varint byte.
     */
    override val protoSize by lazy {
        var protoSize = 0
        if (roomId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(roomId)
        if (fqdn.isNotEmpty()) protoSize += Sizer.tagSize(2) + Sizer.stringSize(fqdn)
        unknownFields.forEach { (_, value) -> protoSize += value.size() }
        protoSize
    }

    companion object {
        /**
         * Built on first access and shared by every caller, and it equals any RoomLink left at its
         * defaults.
         */
        val defaultInstance: RoomLink by lazy { RoomLink(0L, "") }
    }

    override fun equals(other: Any?) = other is RoomLink &&
        roomId == other.roomId &&
        fqdn == other.fqdn &&
        unknownFields == other.unknownFields

    override fun hashCode() = 31 * (
        31 * roomId.hashCode() + fqdn.hashCode()
        ) + unknownFields.hashCode()

    override fun toString() = "RoomLink(roomId=$roomId, fqdn=$fqdn, unknownFields=$unknownFields)"
}
