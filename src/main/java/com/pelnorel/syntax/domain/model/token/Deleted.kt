/*
 * Protobuf marker message with no fields; its size comes only from kept unknown fields, so
 * Deleted() has size 0.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.UnknownField

data class Deleted(
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Deleted> {
    override val protoSize: Int by lazy {  unknownFields.entries.sumBy { it.value.size() } }
    companion object { val defaultInstance: Deleted by lazy { Deleted() } }
}
