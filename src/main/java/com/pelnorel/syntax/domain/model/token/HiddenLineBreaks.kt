/*
 * Protobuf message carrying four hidden-line-break flags for the opening and closing sides, as
 * fields 1 to 4 in declaration order; its encoded size is computed lazily, once.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class HiddenLineBreaks(
    val hasBeforeOpening: Boolean = false,
    val hasAfterOpening: Boolean = false,
    val hasBeforeClosing: Boolean = false,
    val hasAfterClosing: Boolean = false,
    val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<HiddenLineBreaks> {
    // A bool value always takes a single byte on the wire.
    override val protoSize by lazy {
        var protoSize = 0
        with(Sizer) {
            // A false flag is the proto3 default and is skipped, so all four true gives 4 ×
            // (1-byte tag + 1) = 8 bytes.
            if (hasBeforeOpening != false) protoSize += (tagSize(1) + 1)
            if (hasAfterOpening != false) protoSize += (tagSize(2) + 1)
            if (hasBeforeClosing != false) protoSize += (tagSize(3) + 1)
            if (hasAfterClosing != false) protoSize += (tagSize(4) + 1)
            unknownFields.forEach { protoSize += it.value.size() }
        }
        protoSize
    }
    companion object {
        val defaultInstance: HiddenLineBreaks by lazy { HiddenLineBreaks() }
    }
}
