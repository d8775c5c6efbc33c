/*
 * Protobuf message for a date token whose size sums its wrapped timestamp and any kept unknown
 * fields.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField
import pbandk.wkt.Int64Value

/**
 * Date is a token that has a timestamp.
 */
data class Date(
  val timestamp: Long? = null,
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Date> {
    override val protoSize: Int by lazy { Sizer.run {
        var protoSize = 0
        // The timestamp is sized as an embedded Int64Value message, so a set value, even 0L, adds
        // a tag and a message, while null adds nothing.
        if(timestamp != null) protoSize += tagSize(1) + Sizer.messageSize(Int64Value(timestamp))
        protoSize += unknownFields.entries.sumBy { it.value.size() }
        protoSize
    } }
    companion object { val defaultInstance: Date by lazy { Date() } }
}
