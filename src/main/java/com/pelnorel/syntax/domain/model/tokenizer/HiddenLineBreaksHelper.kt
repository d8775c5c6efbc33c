/*
 * Routes a token's value to one of two line-break checks and returns its answer. Hr, Live and
 * Preview pass their HiddenLineBreaksForSelfClosing to the second lambda, and Download, Code,
 * Info, Task, MessageQuote and QuickReply pass their HiddenLineBreaks to the first. Every other
 * kind answers false. hasAfterClosing and hasBeforeOpening reuse this by choosing which flag each
 * lambda reads.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.model.token.HiddenLineBreaks
import com.pelnorel.syntax.domain.model.token.HiddenLineBreaksForSelfClosing
import com.pelnorel.syntax.domain.model.token.Token

fun Token.hasLineBreaks(
    handleClosing: (HiddenLineBreaks) -> Boolean,
    handleSelfClosing: (HiddenLineBreaksForSelfClosing) -> Boolean
): Boolean {
    return when (val value = value) {
        is Token.Value.Hr -> {
            // The !! throws a NullPointerException if the token has no hidden line-break record,
            // so tokens of these kinds must carry one.
            handleSelfClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.Live -> {
            handleSelfClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.Preview -> {
            handleSelfClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.Download -> {
            handleClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.Code -> {
            handleClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.Info -> {
            handleClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.Task -> {
            handleClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.MessageQuote -> {
            handleClosing(value.value.hiddenLineBreaks!!)
        }

        is Token.Value.QuickReply -> {
            handleClosing(value.value.hiddenLineBreaks!!)
        }

        else -> {
            // Kinds without hidden line-break data, such as plain text, count as having no line
            // breaks.
            false
        }
    }
}

/**
 * A Code token answers with hasAfterClosing, and an Hr token answers with hasAfter.
 */
fun Token.hasAfterClosing(): Boolean =
    hasLineBreaks({ it.hasAfterClosing }, { it.hasAfter })

fun Token.hasBeforeOpening(): Boolean =
    hasLineBreaks({ it.hasBeforeOpening }, { it.hasBefore })
