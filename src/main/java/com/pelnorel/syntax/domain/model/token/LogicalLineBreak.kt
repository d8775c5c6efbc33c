/*
 * Represents a line-break marker with no fields of its own, so its wire size, equality and hash
 * depend only on the unknown fields it keeps.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.UnknownField

class LogicalLineBreak(
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<LogicalLineBreak> {
  override val protoSize: Int by lazy { protoSizeImpl() }

  override fun equals(other: Any?): Boolean = this === other ||
      other is LogicalLineBreak &&
      unknownFields == other.unknownFields

  override fun hashCode(): Int {
    var result = unknownFields.hashCode()
    return result
  }

  override fun toString(): String = "LogicalLineBreak(unknownFields=$unknownFields)"

  companion object {
    val defaultInstance: LogicalLineBreak by lazy { LogicalLineBreak() }
  }
}

private fun LogicalLineBreak.protoSizeImpl(): Int {
  var protoSize = 0
  // With no unknown fields this returns 0, the size of defaultInstance.
  protoSize += unknownFields.entries.sumBy { it.value.size() }
  return protoSize
}
