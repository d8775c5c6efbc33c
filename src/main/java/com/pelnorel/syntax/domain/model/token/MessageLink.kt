/*
 * Identifies a message by room id, message id and an fqdn string, and sizes these for the protobuf
 * wire, leaving out any field still at its zero or empty default. Value equality, hashing and
 * toString cover all four properties.
 */
package com.pelnorel.syntax.domain.model.token

import com.google.protobuf.CodedOutputStream
import pbandk.Sizer
import pbandk.Message
import pbandk.UnknownField

class MessageLink(
  val roomId: Long = 0L,
  val messageId: Long = 0L,
  val fqdn: String = "",
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<MessageLink> {
  override val protoSize: Int by lazy { protoSizeImpl() }

  override fun equals(other: Any?): Boolean = this === other ||
      other is MessageLink &&
      roomId == other.roomId &&
      messageId == other.messageId &&
      fqdn == other.fqdn &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = roomId.hashCode()
    result = 31 * result + messageId.hashCode()
    result = 31 * result + fqdn.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
      "MessageLink(roomId=$roomId, messageId=$messageId, fqdn=$fqdn, unknownFields=$unknownFields)"

  companion object {
    /**
     * Built lazily with both ids 0 and an empty fqdn, so its protoSize is 0.
     */
    val defaultInstance: MessageLink by lazy { MessageLink() }
  }
}

private fun MessageLink.protoSizeImpl(): Int {
  var protoSize = 0
  // int64 varints grow with the value: 1 costs 1 byte, 300 costs 2 and any negative id costs 10,
  // each plus a 1-byte tag.
  if (roomId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(roomId)
  if (messageId != 0L) protoSize += Sizer.tagSize(2) + Sizer.int64Size(messageId)
  if (fqdn.isNotEmpty()) protoSize += Sizer.tagSize(3) + CodedOutputStream.computeStringSizeNoTag(fqdn)
  protoSize += unknownFields.entries.sumBy { it.value.size() }
  return protoSize
}
