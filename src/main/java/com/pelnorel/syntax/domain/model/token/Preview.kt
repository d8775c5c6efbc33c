/*
 * Describes a preview by id, height and an optional nested hiddenLineBreaks message, and sizes,
 * compares, hashes and prints it by value in the pbandk message shape. Zero scalars and a null
 * nested message are the defaults and take no bytes.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class Preview(
    val id: Long = 0L,
    val height: Int = 0,
    val hiddenLineBreaks: HiddenLineBreaksForSelfClosing? = null,
) : Message<Preview> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    /**
     * Computing this lazily works because every field is a val, so the size cannot change after
     * the first read.
     */
    override val protoSize: Int by lazy {
        var protoSize = 0
        if (id != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(id)
        // a negative int32 always takes ten bytes on the wire
        if (height != 0) protoSize += Sizer.tagSize(2) + (if (height >= 0) Sizer.uInt32Size(height) else 10)
        // A null message is absent, while any non-null one, even one with no fields set, still
        // adds its tag and its length-prefixed size.
        hiddenLineBreaks?.let { protoSize += Sizer.tagSize(3) + Sizer.messageSize(it) }
        protoSize + unknownFields.entries.sumBy { it.value.size() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preview) return false
        return id == other.id &&
            height == other.height &&
            hiddenLineBreaks == other.hiddenLineBreaks &&
            unknownFields == other.unknownFields
    }

    override fun hashCode(): Int =
        ((id.hashCode() * 31 + height.hashCode()) * 31 + (hiddenLineBreaks?.hashCode() ?: 0)) * 31 +
            unknownFields.hashCode()

    override fun toString(): String =
        "Preview(id=$id, height=$height, hiddenLineBreaks=$hiddenLineBreaks, unknownFields=$unknownFields)"

    companion object {
        val defaultInstance: Preview by lazy {
            Preview(
                id = 0L,
                height = 0,
                hiddenLineBreaks = null
            )
        }
    }

}
