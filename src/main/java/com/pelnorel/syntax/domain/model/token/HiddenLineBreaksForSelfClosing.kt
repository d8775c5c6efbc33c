/*
 * Protobuf message with the before (field 1) and after (field 2) hidden-line-break flags of a
 * self-closing element, sized like the four-flag form.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class HiddenLineBreaksForSelfClosing(
        val hasBefore: Boolean = false,
        val hasAfter: Boolean = false,
        val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<HiddenLineBreaksForSelfClosing> {
    // A bool value always takes a single byte on the wire.
    override val protoSize by lazy {
        var protoSize = 0
        with(Sizer) {
            // Only true flags add bytes, so both set gives 2 × (1 + 1) = 4 and none gives 0.
            if (hasBefore != false) protoSize += (tagSize(1) + 1)
            if (hasAfter != false) protoSize += (tagSize(2) + 1)
            unknownFields.forEach { protoSize += it.value.size() }
        }
        protoSize
    }
    companion object {
        val defaultInstance: HiddenLineBreaksForSelfClosing by lazy { HiddenLineBreaksForSelfClosing() }
    }
}
