/*
 * Protobuf message with no declared fields, used as the payload of the ToAll token alternative.
 * Its encoded size is only the total of any unknown fields it carries.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.UnknownField

data class ToAll(
    val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<ToAll> {
    private val protoSizeLazy: Lazy<Int> = lazy {
        var protoSize = 0
        // With no unknown fields the size is zero.
        protoSize += unknownFields.entries.sumOf { it.value.size() }
        protoSize
    }

    override val protoSize: Int by protoSizeLazy
    companion object {
        private val defaultInstance = lazy { ToAll() }
    }
}
