/*
 * A pbandk protobuf message with one string field numbered 1 plus retained unknown fields. Its
 * size, equality and hashing follow the same pattern as the enum message.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message

class ExternalLink(
    val url: String = "",
    val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message<ExternalLink> {
    override val protoSize by lazy {
        var protoSize = 0

        // An empty url is not encoded. "abc" costs a one-byte tag, a one-byte length and three
        // bytes, which gives 5.
        if (url.isNotEmpty()) protoSize += pbandk.Sizer.tagSize(1) + pbandk.Sizer.stringSize(url)
        protoSize += unknownFields.entries.sumBy { it.value.size() }

        protoSize
    }

    override fun equals(other: Any?) = other is ExternalLink && url == other.url && unknownFields == other.unknownFields

    override fun hashCode(): Int {
        return url.hashCode() * 31 + unknownFields.hashCode()
    }

    override fun toString(): String = "ExternalLink(url=$url, unknownFields=$unknownFields)"

    companion object {
        val defaultInstance by lazy { ExternalLink() }
    }
}
