/*
 * Protobuf message holding a list of Token messages and unknown fields, with its encoded size
 * worked out lazily on first protoSize read.
 */
package com.pelnorel.syntax.domain.model.token

import kotlin.Lazy

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class Tokens(
    val tokens: List<Token> = emptyList(),
    val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Tokens> {

    override val protoSize: Int get() = serializedSize.value

    /**
     * Cached once per instance; the properties are read-only, so the size cannot go stale.
     */
    private val serializedSize: Lazy<Int> = lazy {
        var protoSize = 0
        if (tokens.isNotEmpty()) {
            // Each element pays the field-1 tag (one byte) plus its message size, so two
            // 5-byte-body tokens give 2 + 2 × messageSize.
            val size = (Sizer.tagSize(1) * tokens.size) + tokens.sumBy(Sizer::messageSize)
            protoSize += size
        }

        if (unknownFields.isNotEmpty()) {
            unknownFields.values.forEach {
                protoSize += it.size()
            }
        }
        protoSize
    }

    companion object {

        /**
         * Shared empty instance, built on first access.
         */
        val defaultInstance: Tokens by lazy { Tokens() }
    }
}
