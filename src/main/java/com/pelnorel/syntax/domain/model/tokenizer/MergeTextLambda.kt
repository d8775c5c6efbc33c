/*
 * Flattens nested token lists into one list, joining each run of adjacent text tokens into one
 * text token while non-text tokens keep their order; runs may span inner lists. Example: [[text
 * "a"], [text "b", X]] gives [text "ab", X].
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenFactory

@Suppress("NOTHING_TO_INLINE")
internal object MergeTextLambda : (List<List<Token>>) -> List<Token> {

    override fun invoke(outer: List<List<Token>>): List<Token> {

        return ArrayList<Token>().also { result ->

            StringBuilder().also { sb ->

                outer.forEach { inner ->

                    inner.forEach {

                        when (val tokenValue = it.value) {
                            is Token.Value.Text -> sb.append(tokenValue.value)
                            else -> {

                                @Suppress("SimplifiableCallChain")
                                if (sb.length > 0) {
                                    // The builder is cleared after its content is copied, so the
                                    // next run starts empty.
                                    result.add(TokenFactory.text(sb.toString()).also { sb.delete(0, sb.length) })
                                }

                                result.add(it)
                            }
                        }
                    }
                }

                // Text after the last non-text token is emitted only here.
                @Suppress("SimplifiableCallChain")
                if (sb.length > 0) {
                    result.add(TokenFactory.text(sb.toString()))
                }
            }
        }.toList()
    }
}
