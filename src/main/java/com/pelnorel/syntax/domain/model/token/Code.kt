/*
 * Protobuf message, built on pbandk, for a code token holding text and optional hidden line
 * breaks. protoSize is computed once on first access, which is valid because every field is a val.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class Code(
  val text: String = "",
  val hiddenLineBreaks: HiddenLineBreaks? = null,
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Code> {
    override val protoSize: Int by lazy { Sizer.run {
        var protoSize = 0
        if (text.isNotEmpty()) protoSize += tagSize(1) + Sizer.stringSize(text)
        // Field 2 counts only when set, so a null hiddenLineBreaks adds no bytes.
        if(hiddenLineBreaks != null) protoSize += tagSize(2) + Sizer.messageSize(hiddenLineBreaks)
        protoSize += unknownFields.entries.sumBy { it.value.size() }
        protoSize
    } }
    companion object { val defaultInstance: Code by lazy { Code() } }
}
