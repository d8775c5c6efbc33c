/*
 * Protobuf message whose only known field, 1, holds optional self-closing line-break flags.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Sizer
import pbandk.UnknownField

data class Hr(
    val hiddenLineBreaks: HiddenLineBreaksForSelfClosing? = null,
    val unknownFields: Map<Int, UnknownField> = emptyMap()
): pbandk.Message<Hr> {
    override val protoSize by lazy {
        var protoSize = 0
        // A null value is left off the wire, but a set instance with both flags false still adds
        // its tag and nested size.
        if (hiddenLineBreaks != null) protoSize += Sizer.tagSize(1) + Sizer.messageSize(hiddenLineBreaks)
        unknownFields.forEach { protoSize += it.value.size() }
        protoSize
    }
    companion object {
        val defaultInstance: Hr by lazy { Hr() }
    }
}
