/*
 * A pbandk protobuf message carrying a single url string as field 1, and its wire size, equality,
 * hash and text form are based on url and unknownFields.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class TaggedExternalLink(
    val url: String = ""
) : Message<TaggedExternalLink> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    override val protoSize by lazy {
        var protoSize = 0
        // An empty url is not encoded, while url "abc" costs 1 tag byte, 1 length byte and 3
        // content bytes, 5 in all.
        if (url.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(url)
        unknownFields.forEach { (_, value) -> protoSize += value.size() }
        protoSize
    }

    companion object {
        val defaultInstance: TaggedExternalLink by lazy { TaggedExternalLink("") }
    }

    override fun equals(other: Any?) = other is TaggedExternalLink && url == other.url && unknownFields == other.unknownFields

    override fun hashCode() = 31 * url.hashCode() + unknownFields.hashCode()

    override fun toString() = "TaggedExternalLink(url=$url, unknownFields=$unknownFields)"
}
