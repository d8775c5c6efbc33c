/*
 * Describes a quote of another message: the sender's id, an optional timestamp, the quoted tokens
 * and an optional hidden line-break message. The wire size walks these fields in tag order,
 * skipping zero, null and empty values, and then adds the bytes of any unknown fields.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField
import pbandk.wkt.Int64Value

class MessageQuote(
  val fromUserId: Long = 0L,
  val timestamp: Long? = null,
  val quotedTokens: List<Token> = emptyList(),
  val hiddenLineBreaks: HiddenLineBreaks? = null,
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<MessageQuote> {
  override val protoSize: Int by lazy { protoSizeImpl() }

  /**
   * Lists compare element by element, so the same tokens in a different order make two quotes
   * unequal.
   */
  override fun equals(other: Any?): Boolean = this === other ||
      other is MessageQuote &&
      fromUserId == other.fromUserId &&
      timestamp == other.timestamp &&
      quotedTokens == other.quotedTokens &&
      hiddenLineBreaks == other.hiddenLineBreaks &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = this.fromUserId.hashCode()
    result = 31 * result + (timestamp?.hashCode() ?: 0)
    result = 31 * result + quotedTokens.hashCode()
    result = 31 * result + (hiddenLineBreaks?.hashCode() ?: 0)
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
      "MessageQuote(fromUserId=$fromUserId, timestamp=$timestamp, quotedTokens=$quotedTokens, " +
      "hiddenLineBreaks=$hiddenLineBreaks, unknownFields=$unknownFields)"

  companion object {
    val defaultInstance: MessageQuote by lazy { MessageQuote() }
  }
}

private fun MessageQuote.protoSizeImpl(): Int {
  var protoSize = 0
  // Only a non-zero fromUserId is counted, while the timestamp below is skipped only when null, so
  // a timestamp of 0 still adds a tag and a wrapper.
  if (fromUserId != 0L) protoSize += Sizer.tagSize(1) + Sizer.int64Size(fromUserId)
  // The optional timestamp is sized as a wrapped Int64Value message.
  if (timestamp != null) protoSize += Sizer.tagSize(2) + Sizer.messageSize(Int64Value(timestamp))
  // Every repeated element carries its own tag.
  if (quotedTokens.isNotEmpty()) {
    // Three tokens each sized at 10 bytes by messageSize give 3 * 1 tag bytes + 30 = 33.
    protoSize += (Sizer.tagSize(3) * quotedTokens.size) + quotedTokens.sumBy { Sizer.messageSize(it) }
  }
  if (hiddenLineBreaks != null) protoSize += Sizer.tagSize(4) + Sizer.messageSize(hiddenLineBreaks)
  protoSize += unknownFields.entries.sumBy { it.value.size() }
  return protoSize
}
