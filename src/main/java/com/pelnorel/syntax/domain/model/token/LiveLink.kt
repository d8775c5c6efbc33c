/*
 * Holds three strings, an id, a type and an fqdn, plus any unknown fields, and counts each string
 * toward the protobuf wire size only when it is non-empty. Both size helpers used here count a
 * length prefix plus the UTF-8 bytes of the string.
 */
package com.pelnorel.syntax.domain.model.token

import com.google.protobuf.CodedOutputStream
import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class LiveLink(
  val id: String = "",
  val type: String = "",
  val fqdn: String = "",
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<LiveLink> {
  /**
   * Cached after the first read; the fields are immutable, so the value cannot go stale.
   */
  override val protoSize: Int by lazy { protoSizeImpl() }

  override fun equals(other: Any?): Boolean = this === other ||
      other is LiveLink &&
      id == other.id &&
      type == other.type &&
      fqdn == other.fqdn &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = this.id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + fqdn.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
      "LiveLink(id=$id, type=$type, fqdn=$fqdn, unknownFields=$unknownFields)"

  companion object {
    val defaultInstance: LiveLink by lazy { LiveLink() }
  }
}

private fun LiveLink.protoSizeImpl(): Int {
  var protoSize = 0
  // An id of "abc" costs 1 tag byte, 1 length byte and 3 content bytes, 5 in all; an empty id
  // costs nothing.
  if (id.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(id)
  if (type.isNotEmpty()) protoSize += Sizer.tagSize(2) + CodedOutputStream.computeStringSizeNoTag(type)
  if (fqdn.isNotEmpty()) protoSize += Sizer.tagSize(3) + CodedOutputStream.computeStringSizeNoTag(fqdn)
  protoSize += unknownFields.entries.sumBy { it.value.size() }
  return protoSize
}
