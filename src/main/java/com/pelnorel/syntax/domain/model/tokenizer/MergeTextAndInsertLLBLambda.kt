/*
 * Flattens nested token lists into one list, joining each run of adjacent text tokens into one
 * text token, even across inner-list boundaries. The run collects in a string builder and is
 * flushed when a non-text token arrives or the input ends. A logical line break goes before a
 * non-text token that reports an opening before it, if the previous token reports a closing after
 * it or is text ending in a newline. Example: text "a\n" then an opening token gives text "a\n",
 * break, token.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenFactory

@Suppress("NOTHING_TO_INLINE")
internal object MergeTextAndInsertLLBLambda : (List<List<Token>>) -> List<Token> {

    override fun invoke(outer: List<List<Token>>): List<Token> {

        return ArrayList<Token>().also { result ->

            var lastToken: Token? = null
            StringBuilder().also { sb ->

                outer.forEach { inner ->

                    inner.forEach {

                        // process lastToken
                        when (it.value) {
                            is Token.Value.Text -> Unit
                            else -> {

                                if (sb.isNotEmpty()) {
                                    // Flushing before any break is added keeps the break between
                                    // the merged text and the current token.
                                    result.add(TokenFactory.text(sb.toString()).also { sb.delete(0, sb.length) })
                                }

                                // The previous single token is checked, not the merged run, so
                                // only the last text piece decides the newline case; the first
                                // token never gets a break.
                                lastToken?.let { last ->
                                    val lastV = last.value
                                    if (it.hasBeforeOpening()) {
                                        if (!last.hasAfterClosing()) {

                                            val isAfterLLB = when (lastV) {
                                                is Token.Value.Text -> lastV.value.lastOrNull()?.equals('\n') ?: false
                                                else -> false
                                            }

                                            if (isAfterLLB) {
                                                result.add(TokenFactory.logicalLineBreak)
                                            }
                                        } else {
                                            result.add(TokenFactory.logicalLineBreak)
                                        }
                                    }
                                }
                            }
                        }

                        // process current token
                        when (val tokenValue = it.value) {
                            is Token.Value.Text -> sb.append(tokenValue.value)
                            else -> {
                                result.add(it)
                            }
                        }

                        // Updated for every token, text included, so the newline check sees the
                        // latest text piece.
                        lastToken = it
                    }
                }

                // Emits any text left after the last non-text token.
                @Suppress("SimplifiableCallChain")
                if (sb.length > 0) {
                    result.add(TokenFactory.text(sb.toString()))
                }
            }
        }.toList()
    }

}
