/*
 * Models a token with a string id, a numeric room id and an optional nested line-break message,
 * and reports its protobuf wire size through the private protoSizeImpl extension. Equality,
 * hashing and toString all cover every field, unknownFields included.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class Live(
  val id: String = "",
  val roomId: Long = 0L,
  val hiddenLineBreaks: HiddenLineBreaksForSelfClosing? = null,
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Live> {
  /**
   * Evaluated once on first access and then cached, which holds because every constructor field is
   * a val.
   */
  override val protoSize: Int by lazy { protoSizeImpl() }

  override fun equals(other: Any?): Boolean = this === other ||
      other is Live &&
      id == other.id &&
      roomId == other.roomId &&
      hiddenLineBreaks == other.hiddenLineBreaks &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = this.id.hashCode()
    result = 31 * result + roomId.hashCode()
    result = 31 * result + (hiddenLineBreaks?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
      "Live(id=$id, roomId=$roomId, hiddenLineBreaks=$hiddenLineBreaks, unknownFields=$unknownFields)"

  companion object {
    val defaultInstance: Live by lazy { Live() }
  }
}

private fun Live.protoSizeImpl(): Int {
  var protoSize = 0
  if (id.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(id)
  // A zero room id is skipped like an empty id; a room id of 300 adds 1 tag byte plus a 2-byte
  // varint, giving 3.
  if (roomId != 0L) protoSize += Sizer.tagSize(2) + Sizer.int64Size(roomId)
  if (hiddenLineBreaks != null) protoSize += Sizer.tagSize(3) + Sizer.messageSize(hiddenLineBreaks)
  protoSize += unknownFields.entries.sumBy { it.value.size() }
  return protoSize
}
