/*
 * Stores an address and a prefix string with any unknown fields, and derives the protobuf wire
 * size lazily from whichever strings are non-empty. equals and hashCode compare both strings and
 * unknownFields in the same order.
 */
package com.pelnorel.syntax.domain.model.token

import com.google.protobuf.CodedOutputStream
import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class MailAddress(
  val address: String = "",
  val prefix: String = "",
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<MailAddress> {
  override val protoSize: Int by lazy { protoSizeImpl() }

  override fun equals(other: Any?): Boolean = this === other ||
      other is MailAddress &&
      address == other.address &&
      prefix == other.prefix &&
      unknownFields == other.unknownFields

  /**
   * Folds each field in with the usual multiply-by-31 step, so instances equal under equals always
   * get the same hash.
   */
  override fun hashCode(): Int {
    var result = this.address.hashCode()
    result = 31 * result + prefix.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String =
      "MailAddress(address=$address, prefix=$prefix, unknownFields=$unknownFields)"

  companion object {
    val defaultInstance: MailAddress by lazy { MailAddress() }
  }
}

private fun MailAddress.protoSizeImpl(): Int {
  var protoSize = 0
  if (address.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(address)
  // A prefix of "ab" adds 1 tag byte, 1 length byte and 2 content bytes, 4 in all.
  if (prefix.isNotEmpty()) protoSize += Sizer.tagSize(2) + CodedOutputStream.computeStringSizeNoTag(prefix)
  protoSize += unknownFields.entries.sumBy { it.value.size() }
  return protoSize
}
