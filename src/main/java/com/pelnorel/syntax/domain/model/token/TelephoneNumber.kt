/*
 * A pbandk protobuf message holding a number string and a prefix string as fields 1 and 2, and its
 * size, equality, hash and text form each cover both fields plus unknownFields.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class TelephoneNumber(
    val number: String = "",
    val prefix: String = ""
) : Message<TelephoneNumber> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    /**
     * Each non-empty string costs a tag, a length varint and its UTF-8 bytes, so number "12345"
     * with an empty prefix gives 1 + 1 + 5 = 7.
     */
    override val protoSize by lazy {
        var protoSize = 0
        if (number.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(number)
        if (prefix.isNotEmpty()) protoSize += Sizer.tagSize(2) + Sizer.stringSize(prefix)
        unknownFields.forEach { (_, value) -> protoSize += value.size() }
        protoSize
    }

    companion object {
        val defaultInstance: TelephoneNumber by lazy { TelephoneNumber("", "") }
    }

    override fun equals(other: Any?) = other is TelephoneNumber &&
        number == other.number &&
        prefix == other.prefix &&
        unknownFields == other.unknownFields

    override fun hashCode() = 31 * (
        31 * number.hashCode() + prefix.hashCode()
        ) + unknownFields.hashCode()

    override fun toString() = "TelephoneNumber(number=$number, prefix=$prefix, unknownFields=$unknownFields)"
}
