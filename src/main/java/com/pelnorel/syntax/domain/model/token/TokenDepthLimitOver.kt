/*
 * Protobuf message carrying a text and a depth limit, used as the payload of the Token alternative
 * sized under field number 10001. Its encoded size is computed once, lazily, and leaves out any
 * field at its default.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class TokenDepthLimitOver(
    val text: String = "",
    val depthLimit: Int = 0,
    val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<TokenDepthLimitOver> {
    private val protoSizeLazy: Lazy<Int> = lazy {
        var protoSize = 0
        if (text.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(text)
        // With text "abc" and depthLimit 3, the size is 1+1+3 bytes for the text plus 1+1 for the
        // limit, seven bytes. A negative limit takes ten value bytes.
        if (depthLimit != 0) protoSize += Sizer.tagSize(2) + Sizer.int32Size(depthLimit)
        protoSize += unknownFields.entries.sumOf { it.value.size() }
        protoSize
    }

    override val protoSize: Int by protoSizeLazy
    companion object {
        private val defaultInstance = lazy { TokenDepthLimitOver() }
    }
}
