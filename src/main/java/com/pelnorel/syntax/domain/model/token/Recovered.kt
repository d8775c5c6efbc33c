/*
 * Models a pbandk protobuf message with one string field, text, and keeps unrecognized fields in
 * unknownFields. Equality and hashing cover both properties, and the encoded size is computed
 * lazily from them.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class Recovered(
  val text: String = "",
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Recovered> {
  override operator fun equals(other: Any?): Boolean {
    return other is Recovered && text == other.text &&
        unknownFields == other.unknownFields}

  override fun hashCode(): Int {
    var result = text.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String = "Recovered(text=$text, unknownFields=$unknownFields)"

  override val protoSize by lazy {
    var protoSize = 0
    // Field 1 counts only when non-empty, because an empty string is not written; "ab" adds
    // tagSize(1) plus stringSize("ab").
    if (text.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(text)
    for ((_, value) in unknownFields) protoSize += value.size()

    protoSize
  }

  companion object {
    val defaultInstance by lazy { Recovered() }
  }
}
