/*
 * Protobuf message for a token that carries one string key, with unknown fields kept so they
 * survive a round trip.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class DText(
  val key: String = "",
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<DText> {
    override val protoSize: Int by lazy { Sizer.run {
        var protoSize = 0
        // An empty key is the default and is skipped, so DText() has size 0.
        if (key.isNotEmpty()) protoSize += tagSize(1) + Sizer.stringSize(key)
        protoSize += unknownFields.entries.sumBy { it.value.size() }
        protoSize
    } }
    companion object { val defaultInstance: DText by lazy { DText() } }
}
