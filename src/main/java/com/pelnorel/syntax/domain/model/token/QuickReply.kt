/*
 * Pairs a list of Token messages used as a button label with an optional hiddenLineBreaks message,
 * and sizes, compares, hashes and prints the pair by value for pbandk. An empty list and a null
 * message are the defaults and add nothing to the size.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

class QuickReply(
    val buttonLabel: List<Token> = emptyList(),
    val hiddenLineBreaks: HiddenLineBreaks? = null,
) : Message<QuickReply> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    override val protoSize: Int by lazy {
        var protoSize = 0
        // Example: three tokens cost three tag bytes plus each token's own length-prefixed size.
        if (buttonLabel.isNotEmpty()) {
            // every element carries its own tag
            protoSize += buttonLabel.size * Sizer.tagSize(1)
            buttonLabel.forEach { protoSize += Sizer.messageSize(it) }
        }
        hiddenLineBreaks?.let { protoSize += Sizer.tagSize(2) + Sizer.messageSize(it) }
        protoSize + unknownFields.entries.sumBy { it.value.size() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickReply) return false
        // List equality goes element by element in order, so the same tokens in a different order
        // make two replies unequal.
        return buttonLabel == other.buttonLabel &&
            hiddenLineBreaks == other.hiddenLineBreaks &&
            unknownFields == other.unknownFields
    }

    override fun hashCode(): Int =
        (buttonLabel.hashCode() * 31 + (hiddenLineBreaks?.hashCode() ?: 0)) * 31 + unknownFields.hashCode()

    override fun toString(): String =
        "QuickReply(buttonLabel=$buttonLabel, hiddenLineBreaks=$hiddenLineBreaks, unknownFields=$unknownFields)"

    companion object {
        val defaultInstance: QuickReply by lazy {
            QuickReply(
                buttonLabel = emptyList(),
                hiddenLineBreaks = null
            )
        }
    }

}
