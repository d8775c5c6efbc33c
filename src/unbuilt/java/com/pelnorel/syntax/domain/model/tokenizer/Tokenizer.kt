package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.exception.TokenDepthLimitOverException
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenDepthLimitOver
import com.pelnorel.syntax.domain.model.token.TokenFactory
import com.pelnorel.syntax.domain.model.token.Tokens
import com.github.kmizu.kotbinator.ParseResult
import com.github.kmizu.kotbinator.Parser
import com.github.kmizu.kotbinator.a
import com.github.kmizu.kotbinator.b

object Tokenizer {
    // Deepest nesting of block tokens that is still parsed
    private const val TOKEN_DEPTH_LIMIT = 10

    /**
     * Keyed by depth and delimiter name only, so delimiters that share a name share one cached
     * parser.
     */
    private val parserCache = mutableMapOf<Pair<Int, String>, Parser<List<Token>>>()

    // Parser for a token list at the given nesting depth, cached per depth and delimiter
    private fun parserFor(
        nestDepth: Int,
        delimiter: Pair<String, Parser<*>>? = null
    ): Parser<List<Token>> {
        // This throws before getOrPut stores anything, so no entry is cached for a depth past the
        // limit; parse turns it into a depth-limit token.
        if (nestDepth > TOKEN_DEPTH_LIMIT) throw TokenDepthLimitOverException()
        return parserCache.getOrPut(nestDepth to (delimiter?.first ?: "")) {
            val tokenPrefixes = TokenizerInline.prefixes.value +
                TokenizerBlock.blockPrefixes +
                TokenizerCommon.prefixes.value
            // These are the characters that can begin some token; runs containing none of them
            // become plain text.
            val tokenFirstChars = tokenPrefixes.map(String::first).toSet()

            val textNotToken = charWhile { c -> c !in tokenFirstChars }
                .b { s -> listOf(TokenFactory.text(s)) }

            val tokenParser = (
                TokenizerInline.inlineTokens.value.a(
                    TokenizerBlock.parserFor(
                        nestDepth = nestDepth
                    )
                ).a(TokenizerCommon.parserFor(delimiter))
                )

            val textCharacters =
                charsWhileIn(
                    ('a'..'z') + ('A'..'Z') + ('0'..'7') + listOf(
                        '9', '!', '"', '#', '$', '%', '&', '\'', '*', '+', ',', '-', '.', '/',
                        '<', '=', '>', '?', '@', '^', '_', '`', '{', '}', '~'
                    )
                )

            val textToken = textCharacters
                .a(b())
                .b { s -> listOf(TokenFactory.text(s)) }

            val nonTextToken = textNotToken.a(tokenParser).a(textToken)

            (if (delimiter != null) rep(delimiter.second.c().h(nonTextToken), 1) else rep(nonTextToken, 1))
                .b(mergeTextAndInsertLLB)
        }
    }

    /**
     * Built once, on the first parse.
     */
    private val mergedParser: Parser<Tokens> by lazy {
        parserFor(0)
            .g(a())
            .let { nonText ->
                TokenizerSpecial.specialParser.value.a(nonText)
                    .b { Tokens(list = it) }
            }
    }

    /**
     * Going past the depth limit still returns success: the whole input becomes one
     * TokenDepthLimitOver token that carries the limit.
     */
    fun parse(s: String): ParseResult<Tokens> = try {
        mergedParser.e(s)
    } catch (e: TokenDepthLimitOverException) {
        ParseResult.ParseSuccess(
            Tokens(
                list = listOf(
                    Token(
                        Token.Value.TokenDepthLimitOver(
                            TokenDepthLimitOver(s, e.nestDepthLimit)
                        )
                    )
                )
            ),
            ""
        )
    }
}
